/*
 * Runs a demonstration under Robolectric and prints the results. It stores two device records
 * through DBManager and prints what query returns, before and after deleting one of them by device
 * ID. It then sends a GET and a POST to a local echo server and prints both replies.
 */
package cn.welvetro;

import cn.welvetro.infostatistics.db.DBManager;
import cn.welvetro.infostatistics.db.InfoObject;
import cn.welvetro.passguard.nbcbsuite.HttpUtil;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Example run: mvn -q test -Dtest=Example (start stubs/EchoServer.java first). */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * Prints the title, then one indented line per row with six of the row's fields separated by
     * spaces.
     */
    private static void print(String title, List<InfoObject> rows) {
        System.out.println(title);
        for (InfoObject o : rows) {
            System.out.println("  " + o.gwebDeviceID + " " + o.osType + " " + o.devtype + " " + o.ip
                    + " " + o.app_version + " " + o.Mtype);
        }
    }

    @Test
    public void run() {
        DBManager db = new DBManager(RuntimeEnvironment.getApplication());
        db.add(Arrays.asList(
                new InfoObject("dev-1", "android", "phone", "key1", "1.0", "store", "2026-12-16",
                        "192.168.0.10", "15", "bb1", "6.1", "imei1", "imsi1", "Pixel", "35"),
                new InfoObject("dev-2", "android", "tablet", "key2", "1.1", "web", "2026-12-16",
                        "192.168.0.11", "14", "bb2", "5.15", "imei2", "imsi2", "Tab", "34")));
        print("stored:", db.query());
        // Only dev-2 should remain in the second listing.
        db.deleteinfo("dev-1");
        print("after deleteinfo(dev-1):", db.query());

        // Set the target with -Durl. Because the query string is appended directly, the base URL
        // should end with a slash.
        String url = System.getProperty("url", "http://127.0.0.1:8765/");
        System.out.println("GET:  " + HttpUtil.queryStringForGet(url + "?q=example"));
        System.out.println("POST: " + HttpUtil.queryStringForPost(url));
        // Closed after the HTTP calls, which do not use the database.
        db.closeDB();
    }
}
