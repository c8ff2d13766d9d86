/*
 * Holds the shared log tag used by the database helper's messages.
 */
package cn.welvetro.infostatistics.db;

public class AppConstants {
	    public static final String LOG_TAG = "Hello DB";
}
