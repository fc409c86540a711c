/*
 * Stores per-device event messages in the SQLite table message through the shared DatabaseHelper,
 * and maps rows back to MessageModel objects. Each row ties a did to a message text, a msg_type, a
 * file path, a time, an alarm type and a device name. The count queries treat msg_type 1 as a
 * picture and 2 as a video. saveMessage returns the new row id, and setPicturePaht can later use
 * that id to change the row's path. queryMessage rebuilds the models for one did and, for rows
 * that are not type 2, also loads a Bitmap from the stored path through FileHelper.
 */
package hsl.p2pipcam.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import hsl.p2pipcam.bean.MessageModel;
import hsl.p2pipcam.util.FileHelper;

import java.util.ArrayList;
import java.util.List;

public class MessageDao {

	private DatabaseHelper helper;
	private Context context;
	private static MessageDao instance;

	public MessageDao(Context context) {
		this.helper = DatabaseHelper.getInstance(context);
		this.context = context;
	}

	/**
	 * Only the Context from the first call is used; later arguments are ignored.
	 */
	public static MessageDao getInstance(Context context) {
		if (instance == null) {
			instance = new MessageDao(context);
		}
		return instance;
	}
	/**
	 * save message model to database
	 * */
	public int saveMessage(MessageModel model) {
		ContentValues values = new ContentValues();
		values.put("did", model.getDid());
		values.put("message", model.getMessage());
		values.put("msg_type", model.getMsgType());
		values.put("path", model.getPath());
		values.put("time", model.getTime());
		values.put("alarm_type", model.getAlarmType());
		values.put("device_name", model.getDeviceName());
		SQLiteDatabase db = this.helper.getWritableDatabase();
		// insert returns a long row id, or -1 on failure. The int cast keeps -1 intact and only
		// changes ids above Integer.MAX_VALUE.
		return (int) db.insert("message", null, values);
	}

	/**
	 * delete message from database
	 * */
	public boolean deleteMessage(int _id) {
		SQLiteDatabase db = this.helper.getWritableDatabase();
		// Returns true only if at least one row had this _id; when 0 rows are deleted it returns
		// false.
		return db.delete("message", "_id = ?", new String[] { String.valueOf(_id) }) > 0;
	}

	/**
	 * query all messages from database by did
	 * */
	public List<MessageModel> queryMessage(String did) {
		SQLiteDatabase db = this.helper.getReadableDatabase();
		List<MessageModel> list = new ArrayList<MessageModel>();
		String sql = "select * from message where did = ?";
		// A did with no stored messages gives an empty list.
		Cursor cursor = db.rawQuery(sql, new String[] { did });
		while (cursor.moveToNext()) {
			MessageModel model = new MessageModel();
			model.setId(getInt(cursor, "_id"));
			model.setAlarmType(getInt(cursor, "alarm_type"));
			model.setDeviceName(getString(cursor, "device_name"));
			model.setDid(getString(cursor, "did"));
			model.setTime(getLong(cursor, "time"));
			model.setMsgType(getInt(cursor, "msg_type"));
			model.setMessage(getString(cursor, "message"));
			String path = getString(cursor, "path");
			model.setPath(path);
			// if the message type is not video, load the bitmap for the record
			if (model.getMsgType() != 2) {
				// Any msg_type other than 2, not just 1, makes this decode the file at path. The
				// decode runs on the calling thread, once per row, so the cost grows with the
				// number of stored images.
				Bitmap bitmap = FileHelper.decodeImage(path);
				model.setBitmap(bitmap);
			}
			list.add(model);
		}
		cursor.close();
		return list;
	}

	/**
	 * get picture count
	 * */
	public int getPictureCount(String did) {
		SQLiteDatabase db = this.helper.getReadableDatabase();
		// Counts by loading every matching row into a cursor and reading getCount, not with SQL
		// COUNT; a did with no pictures gives 0.
		String sql = "select * from message where did = ? and msg_type = 1";
		Cursor cursor = db.rawQuery(sql, new String[] { did });
		int ret = cursor.getCount();
		cursor.close();
		return ret;
	}
	/**
	 * update picture path
	 * */
	public void setPicturePaht(int id,String path) {
		ContentValues values = new ContentValues();
		values.put("path", path);
		SQLiteDatabase db = this.helper.getWritableDatabase();
		// Targets the row by _id, such as the value saveMessage returned; an id that does not
		// exist updates nothing.
		db.update("message", values,"_id = ?", new String[]{String.valueOf(id)});
	}
	/**
	 * get video count
	 * */
	public int getVideoCount(String did) {
		SQLiteDatabase db = this.helper.getReadableDatabase();
		// Works like getPictureCount, but counts msg_type 2 rows.
		String sql = "select * from message where did = ? and msg_type = 2";
		Cursor cursor = db.rawQuery(sql, new String[] { did });
		int ret = cursor.getCount();
		cursor.close();
		return ret;
	}

	/**
	 * getColumnIndex returns -1 for a column the query lacks, so column names passed here must
	 * match the message table's columns.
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
