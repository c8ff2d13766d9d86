/*
 * Wraps one writable SQLite handle, opened once in the constructor through DatabaseHelper, and
 * offers batch inserts, deletes, an ip update and full-table reads over InfoTable and UpdateTable.
 * InfoObject lists go in bound by position to the fifteen TEXT columns, and rows come back read by
 * column name into new InfoObject instances. Every method uses the same db field, so all calls
 * must come before closeDB.
 */
package cn.welvetro.infostatistics.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DBManager {
 
    /**
     * Only the constructor uses the helper, to obtain the handle below.
     */
    private DatabaseHelper helper;
    private SQLiteDatabase db;
 
    /**
     * Requesting the writable database here makes the helper create both tables on first run, so
     * later methods can assume they exist.
     */
    public DBManager(Context context) {
        helper =  new DatabaseHelper(context);
        db = helper.getWritableDatabase();
        
    }
 
    /**
     * Inserts every object into InfoTable in one transaction. If the third of five inserts throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back the first two as well. An
     * empty list commits nothing.
     */
    public void add(List<InfoObject> infoobjs) {
        db.beginTransaction();	//开始事务
        try {
            for (InfoObject infoobj : infoobjs) {
	                // VALUES binds by position, so this argument order must follow the column
	                // order in DatabaseHelper.onCreate, not the InfoObject constructor order,
	                // which puts devtype third.
	                db.execSQL("INSERT INTO InfoTable VALUES(?, ?,?, ?,?, ?,?, ?,?, ?,?, ?,?, ?,?)"
	                		, new Object[]{infoobj.gwebDeviceID, infoobj.osType, infoobj.appKey,
	            			infoobj.app_version, infoobj.Channel, infoobj.Systime,infoobj.devtype,infoobj.ip,infoobj.sysversion,
	            			infoobj.baseband,infoobj.kernelver,infoobj.IMEI,infoobj.IMSI,infoobj.Mtype,infoobj.SdkVersion });
            }
            db.setTransactionSuccessful();	//设置事务成功完成
        } finally {
            db.endTransaction();	//结束事务
        }
    }
    
    /**
     * Same all-or-nothing batch as add, but into UpdateTable.
     */
    public void add2(List<InfoObject> infoobjs) {
        db.beginTransaction();	//开始事务
        try {
            for (InfoObject infoobj : infoobjs) {
	                db.execSQL("INSERT INTO UpdateTable VALUES(?, ?,?, ?,?, ?,?, ?,?, ?,?, ?,?, ?,?)"
	                		, new Object[]{infoobj.gwebDeviceID, infoobj.osType, infoobj.appKey,
	            			infoobj.app_version, infoobj.Channel, infoobj.Systime,infoobj.devtype,infoobj.ip,infoobj.sysversion,
	            			infoobj.baseband,infoobj.kernelver,infoobj.IMEI,infoobj.IMSI,infoobj.Mtype,infoobj.SdkVersion });
            }
            db.setTransactionSuccessful();	//设置事务成功完成
        } finally {
            db.endTransaction();	//结束事务
        }
    }
    
    /**
     * Removes every InfoTable row with this ID, since the table has no key and may hold
     * duplicates.
     */
    public void deleteinfo(String gwebDeviceID) {
        db.delete(DatabaseHelper.TABLE_NAME, 
                "gwebDeviceID = ?", 
                new String[]{gwebDeviceID});
    }
    
    /**
     * A null where clause deletes all rows of InfoTable; UpdateTable is left as it is.
     */
    public void deleteAll() {
        db.delete(DatabaseHelper.TABLE_NAME, 
                null, 
                null);
    }
 
    /**
     * Writes only the object's ip, into UpdateTable, for every row with its gwebDeviceID; the
     * other fields are not written.
     */
    public void updateAge(InfoObject infoobj) {
        ContentValues cv = new ContentValues();
        cv.put("ip", infoobj.ip);
        db.update(DatabaseHelper.TABLE_NAME2, 
                cv, 
                "gwebDeviceID = ?", 
                new String[]{infoobj.gwebDeviceID});
    }
 
    /**
     * Same delete as deleteinfo, taking the ID from the object; String.valueOf turns a null ID
     * into the text "null".
     */
    public void deleteOldObject(InfoObject infoobj) {
 
        db.delete(DatabaseHelper.TABLE_NAME,
        		"gwebDeviceID = ?", 
        		new String[]{String.valueOf(infoobj.gwebDeviceID)});
    }
 
    /**
     * Copies every InfoTable row into a new list, reading columns by name. On any exception it
     * prints the trace and returns null instead of a partial list, so callers must check for null;
     * an empty table gives an empty list.
     */
    public List<InfoObject> query() {
    	Cursor c = null;
    	
        ArrayList<InfoObject> infoobjs = new ArrayList<InfoObject>();
        try{
            c = queryTheCursor();
            
            while (c.moveToNext()) {
            	InfoObject infoobj = new InfoObject();
            	infoobj.gwebDeviceID = c.getString(c.getColumnIndex("gwebDeviceID"));
            	infoobj.osType = c.getString(c.getColumnIndex("osType"));
            	infoobj.appKey = c.getString(c.getColumnIndex("appKey"));
            	infoobj.app_version = c.getString(c.getColumnIndex("app_version"));
            	infoobj.Channel = c.getString(c.getColumnIndex("Channel"));
            	infoobj.Systime = c.getString(c.getColumnIndex("Systime"));
            	infoobj.devtype = c.getString(c.getColumnIndex("devtype"));
            	infoobj.ip = c.getString(c.getColumnIndex("ip"));
            	infoobj.sysversion = c.getString(c.getColumnIndex("sysversion"));
            	infoobj.baseband = c.getString(c.getColumnIndex("baseband"));
            	infoobj.kernelver = c.getString(c.getColumnIndex("kernelver"));
            	infoobj.IMEI = c.getString(c.getColumnIndex("IMEI"));
            	infoobj.IMSI = c.getString(c.getColumnIndex("IMSI"));
            	infoobj.Mtype = c.getString(c.getColumnIndex("Mtype"));
            	infoobj.SdkVersion = c.getString(c.getColumnIndex("SdkVersion"));
                infoobjs.add(infoobj);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The cursor is closed on success and failure alike; it stays null only if
            // queryTheCursor itself threw.
            if (c != null) {
                c.close();
            }
        }
        return infoobjs;
    }
    
    /**
     * Reads UpdateTable like query, but without a catch: exceptions reach the caller, though the
     * cursor is still closed.
     */
    public List<InfoObject> query2() {
    	Cursor c = null;
    	
        ArrayList<InfoObject> infoobjs = new ArrayList<InfoObject>();
        try{
            c = queryTheCursor2();
            
            while (c.moveToNext()) {
            	InfoObject infoobj = new InfoObject();
            	infoobj.gwebDeviceID = c.getString(c.getColumnIndex("gwebDeviceID"));
            	infoobj.osType = c.getString(c.getColumnIndex("osType"));
            	infoobj.appKey = c.getString(c.getColumnIndex("appKey"));
            	infoobj.app_version = c.getString(c.getColumnIndex("app_version"));
            	infoobj.Channel = c.getString(c.getColumnIndex("Channel"));
            	infoobj.Systime = c.getString(c.getColumnIndex("Systime"));
            	infoobj.devtype = c.getString(c.getColumnIndex("devtype"));
            	infoobj.ip = c.getString(c.getColumnIndex("ip"));
            	infoobj.sysversion = c.getString(c.getColumnIndex("sysversion"));
            	infoobj.baseband = c.getString(c.getColumnIndex("baseband"));
            	infoobj.kernelver = c.getString(c.getColumnIndex("kernelver"));
            	infoobj.IMEI = c.getString(c.getColumnIndex("IMEI"));
            	infoobj.IMSI = c.getString(c.getColumnIndex("IMSI"));
            	infoobj.Mtype = c.getString(c.getColumnIndex("Mtype"));
            	infoobj.SdkVersion = c.getString(c.getColumnIndex("SdkVersion"));
                infoobjs.add(infoobj);
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return infoobjs;
    }
  
    /**
     * Returns an open cursor over all InfoTable rows; the caller owns it and must close it, as
     * query does.
     */
    public Cursor queryTheCursor() {
        return db.rawQuery("SELECT * FROM "+DatabaseHelper.TABLE_NAME, null);
    }
    
    /**
     * Same for UpdateTable; query2 closes it.
     */
    public Cursor queryTheCursor2() {
        return db.rawQuery("SELECT * FROM "+DatabaseHelper.TABLE_NAME2, null);
    }
    
    /**
     * The handle is set only in the constructor, so after this a new DBManager is needed to keep
     * working.
     */
    public void closeDB() {
        db.close();
    }
}
