/*
 * Holds one camera's settings as plain fields with getters and setters. The DeviceDao tests carry
 * these into and out of the device store, saving them, reading them back and comparing every
 * field.
 */
package hsl.p2pipcam.bean;

/**
 * One camera of the device list, as a row of the "device" table.
 */
public class DeviceModel {

	/**
	 * Row key: the DAO edits the row whose id matches, and the tests see a positive, distinct id
	 * on each saved row.
	 */
	private int id;
	private int deviceType;
	private int port;
	/**
	 * Camera key used by rename, delete and existence checks; two rows may share it.
	 */
	private String devID;
	private String devName;
	private String devMac;
	private String devIP;
	private String username;
	private String password;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getDevID() {
		return devID;
	}

	public void setDevID(String devID) {
		this.devID = devID;
	}

	public String getDevName() {
		return devName;
	}

	public void setDevName(String devName) {
		this.devName = devName;
	}

	public String getDevMac() {
		return devMac;
	}

	public void setDevMac(String devMac) {
		this.devMac = devMac;
	}

	public String getDevIP() {
		return devIP;
	}

	public void setDevIP(String devIP) {
		this.devIP = devIP;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
