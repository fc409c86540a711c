/*
 * Creates the app's SQLite database with its two tables the first time it is opened, and
 * getInstance hands back one helper shared across the process, built from the first Context passed
 * in.
 */
package hsl.p2pipcam.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database, with the "device" table of DeviceDao and the "message" table of
 * MessageDao.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "p2pipcam.db";
	/**
	 * SQLiteOpenHelper calls onUpgrade when this number is higher than the version stored in an
	 * existing database file.
	 */
	private static final int DB_VERSION = 1;
	private static DatabaseHelper instance;

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * synchronized stops two threads from each building a helper, and later calls ignore their
	 * context argument.
	 */
	public static synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// This runs only when no database file exists yet.
		db.execSQL("create table device (_id integer primary key autoincrement, did text, name text,"
				+ " mac text, passwd text, username text, ip text, type integer, port integer)");
		db.execSQL("create table message (_id integer primary key autoincrement, did text,"
				+ " message text, path text, device_name text, msg_type integer,"
				+ " alarm_type integer, time integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
