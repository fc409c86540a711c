/*
 * Checks that frames reach the recording file only between startRecorder and stopRecorder, each
 * cut to the byte count in the third argument. It also checks that a later start appends to the
 * same file.
 */
package hsl.p2pipcam.util;

import static org.junit.Assert.assertArrayEquals;

import hsl.p2pipcam.manager.Device;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Recording a camera's frames through VideoRecorder into the Device's recording file.
 */
public class VideoRecorderTest {

	@Test
	public void recordsFramesBetweenEachStartAndStopCutToTheirSize() throws Exception {
		File file = File.createTempFile("record", ".h264");
		file.deleteOnExit();
		VideoRecorder recorder = new VideoRecorder(new Device(file.getPath()));

		// Sent before start, so it is dropped.
		recorder.callBackVideoData(new byte[] { 9, 9, 9 }, 1, 3);
		recorder.startRecorder();
		recorder.callBackVideoData(new byte[] { 1, 2, 3, 0 }, 1, 3);
		recorder.callBackVideoData(new byte[] { 4, 0, 0 }, 0, 1);
		recorder.callBackVideoData(new byte[] { 5, 6, 7, 8, 0, 0 }, 0, 4);
		byte[] expected = { 1, 2, 3, 4, 5, 6, 7, 8 };
		// Polls up to 100 times at 50 ms, about five seconds, for the 8 bytes to reach the file
		// before stopping.
		for (int i = 0; i < 100 && file.length() < expected.length; i++) {
			Thread.sleep(50);
		}
		recorder.stopRecorder();
		// Sent after stop; the next check finds it not written.
		recorder.callBackVideoData(new byte[] { 9, 9 }, 1, 2);

		assertArrayEquals(expected, Files.readAllBytes(file.toPath()));

		recorder.startRecorder();
		recorder.callBackVideoData(new byte[] { 10 }, 1, 1);
		for (int i = 0; i < 100 && file.length() <= expected.length; i++) {
			Thread.sleep(50);
		}
		recorder.stopRecorder();

		assertArrayEquals(new byte[] { 1, 2, 3, 4, 5, 6, 7, 8, 10 }, Files.readAllBytes(file.toPath()));
	}
}
