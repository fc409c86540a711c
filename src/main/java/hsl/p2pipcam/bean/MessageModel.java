/*
 * Holds one alarm record as plain fields that the message store saves and lists, plus a bitmap
 * that is filled when the record is read back rather than stored.
 */
package hsl.p2pipcam.bean;

import android.graphics.Bitmap;

/**
 * One alarm record, as a row of the "message" table; msg_type 1 is a picture, 2 a video.
 */
public class MessageModel {

	/**
	 * Returned by saveMessage and used to delete or repoint one record.
	 */
	private int id;
	private int msgType;
	private int alarmType;
	private long time;
	/**
	 * Device key that queries and the picture and video counts filter on.
	 */
	private String did;
	private String message;
	private String path;
	private String deviceName;
	/**
	 * Decoded from the image at path on query; null when path is no image, as for a video file.
	 */
	private Bitmap bitmap;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public int getAlarmType() {
		return alarmType;
	}

	public void setAlarmType(int alarmType) {
		this.alarmType = alarmType;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getDid() {
		return did;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
