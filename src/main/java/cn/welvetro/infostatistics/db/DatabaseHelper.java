/*
 * Creates and versions the SQLite file TestDB2.db with two tables, InfoTable and UpdateTable, that
 * share the same fifteen TEXT columns. The open-helper base class calls onCreate when the file is
 * first opened and onUpgrade when DATABASE_VERSION is raised. The one-argument constructor used by
 * DBManager fixes name and version, and Log calls trace each step under AppConstants.LOG_TAG.
 */
package cn.welvetro.infostatistics.db;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {
 
    private static final String DATABASE_NAME = "TestDB2.db";
    /**
     * Raising this makes the next open run onUpgrade, which deletes all stored rows.
     */
    private static final int DATABASE_VERSION = 1;
 
    // 表名
    public static final String TABLE_NAME = "InfoTable";
    /**
     * DBManager reads both table names for its deletes, update and queries.
     */
    public static final String TABLE_NAME2 = "UpdateTable";
    
 
	/**
	 * These two constructors let a caller choose file name, cursor factory, version and error
	 * handler instead of the fixed defaults.
	 */
	public DatabaseHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version,
			DatabaseErrorHandler errorHandler) {
		super(context, name, factory, version, errorHandler);
	}
 
    public DatabaseHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}
    
    
	/**
	 * Only records settings; the file is opened later, when a database is first requested.
	 */
	public DatabaseHelper(Context context) {
		super(context,DATABASE_NAME,null,DATABASE_VERSION);
		Log.d(AppConstants.LOG_TAG, "DatabaseHelper Constructor");
	}
 
    /**
     * Square brackets quote each name. No column is a key or NOT NULL, so duplicate IDs and null
     * values are stored as given. This column order is the positional order that DBManager's
     * INSERTs rely on.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d(AppConstants.LOG_TAG, "DatabaseHelper onCreate");
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("CREATE TABLE [").append(TABLE_NAME).append("] (");
        sBuffer.append("[gwebDeviceID] TEXT,");                                                                                          
        sBuffer.append("[osType] TEXT,"); 
        sBuffer.append("[appKey] TEXT,"); 
        sBuffer.append("[app_version] TEXT,");  
        sBuffer.append("[Channel] TEXT,");
        sBuffer.append("[Systime] TEXT,");
        sBuffer.append("[devtype] TEXT,");
        sBuffer.append("[ip] TEXT,");
        sBuffer.append("[sysversion] TEXT,");
        sBuffer.append("[baseband] TEXT,");
        sBuffer.append("[kernelver] TEXT,");
        sBuffer.append("[IMEI] TEXT,");
        sBuffer.append("[IMSI] TEXT,");
        sBuffer.append("[Mtype] TEXT,");
        sBuffer.append("[SdkVersion] TEXT)");
        
        StringBuffer sBuffer2 = new StringBuffer();
        sBuffer2.append("CREATE TABLE [").append(TABLE_NAME2).append("] (");
        sBuffer2.append("[gwebDeviceID] TEXT,");                                                                                          
        sBuffer2.append("[osType] TEXT,"); 
        sBuffer2.append("[appKey] TEXT,"); 
        sBuffer2.append("[app_version] TEXT,");  
        sBuffer2.append("[Channel] TEXT,");
        sBuffer2.append("[Systime] TEXT,");
        sBuffer2.append("[devtype] TEXT,");
        sBuffer2.append("[ip] TEXT,");
        sBuffer2.append("[sysversion] TEXT,");
        sBuffer2.append("[baseband] TEXT,");
        sBuffer2.append("[kernelver] TEXT,");
        sBuffer2.append("[IMEI] TEXT,");
        sBuffer2.append("[IMSI] TEXT,");
        sBuffer2.append("[Mtype] TEXT,");
        sBuffer2.append("[SdkVersion] TEXT)");
        
        // Both tables are created in the same callback, so a first open yields both together.
        db.execSQL(sBuffer.toString());
        db.execSQL(sBuffer2.toString());
    }
 
    /**
     * Discards both tables with their data, then rebuilds them through onCreate; IF EXISTS keeps a
     * drop from failing when a table is missing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(AppConstants.LOG_TAG, "DatabaseHelper onUpgrade");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME2);
        onCreate(db);
    }
    
    /**
     * Calls the base method first, then only logs.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        Log.d(AppConstants.LOG_TAG, "DatabaseHelper onOpen");
    }
}
