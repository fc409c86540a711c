package hsl.p2pipcam.bean;

/**
 * One frame of a camera's video stream; only the first size bytes of data belong to it.
 */
public class VideoDataModel {

	private byte[] data;
	private int type;
	private int size;

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}
}
