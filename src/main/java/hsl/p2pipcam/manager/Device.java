package hsl.p2pipcam.manager;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A camera; here only the part that writes its recording file.
 */
public class Device {

	private String recordPath;

	public Device(String recordPath) {
		this.recordPath = recordPath;
	}

	/**
	 * Appends the first size bytes of data to the recording file, opened anew for each frame.
	 */
	public void writeVideoData(byte[] data, int size, int type) {
		try (FileOutputStream out = new FileOutputStream(recordPath, true)) {
			out.write(data, 0, size);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
