/*
 * Checks DBManager under Robolectric. setUp builds a new manager for each test and tearDown closes
 * it, and each test expects to start with empty tables. The tests show that add, query, deleteAll
 * and the delete methods work on one table, while add2, query2 and updateAge work on another. They
 * also cover a batch holding a null element, a closed manager, and a schema version bump.
 */
package cn.welvetro.infostatistics.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    private Context context;
    private DBManager manager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        manager = new DBManager(context);
    }

    @After
    public void tearDown() {
        manager.closeDB();
    }

    private static InfoObject info(String id) {
        return new InfoObject(id, "android", "type-" + id, "key", "1.0", "ch", "t0",
                "10.0.0." + id, "15", "bb", "k6", "imei" + id, "imsi" + id, "model", "35");
    }

    /**
     * Keeps the order rows were returned in, so the assertions below also check ordering.
     */
    private static List<String> ids(List<InfoObject> rows) {
        String[] out = new String[rows.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = rows.get(i).gwebDeviceID;
        }
        return Arrays.asList(out);
    }

    @Test
    public void addThenQueryReturnsEveryField() {
        manager.add(Arrays.asList(info("1"), info("2")));
        List<InfoObject> rows = manager.query();
        assertEquals(2, rows.size());
        // Index 1 is the second record added, so query must return rows in insertion order.
        InfoObject r = rows.get(1);
        List<String> expected = Arrays.asList("2", "android", "type-2", "key", "1.0", "ch", "t0",
                "10.0.0.2", "15", "bb", "k6", "imei2", "imsi2", "model", "35");
        // Compares all fifteen fields in constructor-argument order, so any column read into the
        // wrong field fails here.
        assertEquals(expected, Arrays.asList(r.gwebDeviceID, r.osType, r.devtype, r.appKey,
                r.app_version, r.Channel, r.Systime, r.ip, r.sysversion, r.baseband, r.kernelver,
                r.IMEI, r.IMSI, r.Mtype, r.SdkVersion));
    }

    @Test
    public void batchWithNullElementRollsBackWholeBatch() {
        try {
            // The null second element throws after the first element was handled. The empty query
            // below shows that the first insert was not kept either, so a batch is stored whole or
            // not at all.
            manager.add(Arrays.asList(info("1"), null));
            fail("null element should throw");
        } catch (NullPointerException expected) {
        }
        assertTrue(manager.query().isEmpty());
    }

    @Test
    public void add2GoesToUpdateTableOnly() {
        manager.add2(Arrays.asList(info("7")));
        List<InfoObject> rows = manager.query2();
        assertEquals(Arrays.asList("7"), ids(rows));
        assertEquals("type-7", rows.get(0).devtype);
        // add2 must leave the table read by query untouched.
        assertTrue(manager.query().isEmpty());
    }

    @Test
    public void updateAgeSetsIpOfThatDeviceInUpdateTable() {
        manager.add2(Arrays.asList(info("1"), info("2")));
        InfoObject moved = info("1");
        moved.ip = "10.9.9.9";
        manager.updateAge(moved);
        List<InfoObject> rows = manager.query2();
        assertEquals(Arrays.asList("10.9.9.9", "10.0.0.2"), Arrays.asList(rows.get(0).ip, rows.get(1).ip));
    }

    @Test
    public void deleteAllEmptiesInfoTableAndKeepsUpdateTable() {
        manager.add(Arrays.asList(info("1"), info("2")));
        manager.add2(Arrays.asList(info("3")));
        manager.deleteAll();
        assertTrue(manager.query().isEmpty());
        // deleteAll clears only the query table, so device 3 in the add2 table survives.
        assertEquals(Arrays.asList("3"), ids(manager.query2()));
    }

    @Test
    public void deletesRemoveOnlyThatDevice() {
        manager.add(Arrays.asList(info("1"), info("2"), info("3")));
        manager.deleteinfo("2");
        assertEquals(Arrays.asList("1", "3"), ids(manager.query()));
        // deleteOldObject takes a whole record; here it removes device 1 and leaves device 3.
        manager.deleteOldObject(info("1"));
        assertEquals(Arrays.asList("3"), ids(manager.query()));
    }

    @Test
    public void afterCloseQueryReturnsNullAndQuery2Throws() {
        // On a closed manager, query returns null while query2 throws IllegalStateException, so
        // callers of each face a different failure.
        manager.closeDB();
        assertNull(manager.query());
        try {
            manager.query2();
            fail("query2 on a closed database should throw");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void upgradeRecreatesBothTablesEmpty() {
        manager.add(Arrays.asList(info("1")));
        manager.add2(Arrays.asList(info("2")));
        manager.closeDB();
        // Reopens TestDB2.db at version 2 after closing the manager. This passes only if DBManager
        // had created the file at a lower version, so that the upgrade runs. Both tables then come
        // back empty, which shows the upgrade drops stored rows.
        SQLiteDatabase db = new DatabaseHelper(context, "TestDB2.db", null, 2).getWritableDatabase();
        try {
            assertEquals(2, db.getVersion());
            for (String table : new String[]{DatabaseHelper.TABLE_NAME, DatabaseHelper.TABLE_NAME2}) {
                assertEquals(0, DatabaseUtils.queryNumEntries(db, table));
            }
        } finally {
            db.close();
        }
    }
}
