/*
 * Stores device records (ID, name, MAC, credentials, IP, type, port) in the SQLite table device
 * through the shared DatabaseHelper, and maps rows back to DeviceModel objects. getInstance
 * returns a lazily created process-wide instance, but the public constructor also allows separate
 * instances over the same helper. saveDevice inserts a record and updateDevice rewrites one by its
 * row _id. updateDeviceName and deleteDevice act on every row with a given did, and queryDevices
 * reads the whole table back. isExistDevice lets callers test for a did, because saveDevice does
 * no existence check of its own.
 */
package hsl.p2pipcam.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import hsl.p2pipcam.bean.DeviceModel;

import java.util.ArrayList;
import java.util.List;

public class DeviceDao {

	private DatabaseHelper helper;
	private Context context;
	private static DeviceDao instance;

	public DeviceDao(Context context) {
		this.helper = DatabaseHelper.getInstance(context);
		this.context = context;
	}

	/**
	 * Only the Context from the first call is used; the argument passed on later calls is ignored.
	 */
	public static DeviceDao getInstance(Context context) {
		if (instance == null) {
			instance = new DeviceDao(context);
		}
		return instance;
	}

	/**
	 * save a device information to the database
	 * */
	public void saveDevice(DeviceModel model) {
		ContentValues values = new ContentValues();
		values.put("did", model.getDevID());
		values.put("name", model.getDevName());
		values.put("mac", model.getDevMac());
		values.put("passwd", model.getPassword());
		values.put("username", model.getUsername());
		values.put("ip", model.getDevIP());
		values.put("type", model.getDeviceType());
		values.put("port", model.getPort());
		SQLiteDatabase db = this.helper.getWritableDatabase();
		// insert returns the new row id, or -1 on failure, and that value is discarded here, so
		// the caller cannot see a failed save.
		db.insert("device", null, values);
	}
	/**
	* modify the device information
	* */
	public void updateDevice(DeviceModel model) {
		ContentValues values = new ContentValues();
		values.put("did", model.getDevID());
		values.put("name", model.getDevName());
		values.put("mac", model.getDevMac());
		values.put("passwd", model.getPassword());
		values.put("username", model.getUsername());
		values.put("ip", model.getDevIP());
		values.put("type", model.getDeviceType());
		values.put("port", model.getPort());
		SQLiteDatabase db = this.helper.getWritableDatabase();
		// Matches on model.getId(), so the model must carry its row _id, as models from
		// queryDevices do; every column, did included, is overwritten.
		db.update("device", values,"_id = ?", new String[]{String.valueOf(model.getId())});
	}
	/**
	* modify the device name
	* */
	public void updateDeviceName(String did,String name) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		SQLiteDatabase db = this.helper.getWritableDatabase();
		// Renames every row with this did; if no row matches, the table is left unchanged.
		db.update("device", values,"did = ?", new String[]{did});
	}
	/**
	* query all devices
	* */
	public List<DeviceModel> queryDevices(){
		SQLiteDatabase db = this.helper.getReadableDatabase();
		List<DeviceModel> list = new ArrayList<DeviceModel>();
		// There is no ORDER BY, so rows come in whatever order SQLite returns them; an empty table
		// gives an empty list.
		String sql = "select * from device";
		Cursor cursor = db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			DeviceModel model = new DeviceModel();
			model.setId(getInt(cursor, "_id"));
			model.setDeviceType(getInt(cursor, "type"));
			model.setDevID(getString(cursor, "did"));
			model.setDevName(getString(cursor, "name"));
			model.setDevIP(getString(cursor, "ip"));
			model.setDevMac(getString(cursor, "mac"));
			model.setPort(getInt(cursor, "port"));
			model.setUsername(getString(cursor, "username"));
			model.setPassword(getString(cursor, "passwd"));
			list.add(model);
		}
		cursor.close();
		return list;
	}
	
	/** delete device */
	public void deleteDevice(String did) {
		SQLiteDatabase db = this.helper.getWritableDatabase();
		db.delete("device", "did = ?", new String[]{did});
	}
	/**
	 * judge whether the device exists
	 * */
	public boolean isExistDevice(String did) {
		boolean isExist = false;
		SQLiteDatabase db = this.helper.getReadableDatabase();
		String sql = "select * from device where did = ?";
		Cursor cursor = db.rawQuery(sql, new String[]{did});
		// Any number of matching rows counts, so a did stored twice still gives true.
		if (cursor.getCount() > 0) {
			isExist = true;
		}
		cursor.close();
		return isExist;
	}

	/**
	 * getColumnIndex returns -1 for a column the query lacks, so column names passed here must
	 * match the table's columns.
	 */
	public String getString(Cursor cursor, String columnName) {
		return cursor.getString(cursor.getColumnIndex(columnName));
	}

	public int getInt(Cursor cursor, String columnName) {
		return cursor.getInt(cursor.getColumnIndex(columnName));
	}

	public long getLong(Cursor cursor, String columnName) {
		return cursor.getLong(cursor.getColumnIndex(columnName));
	}

}
