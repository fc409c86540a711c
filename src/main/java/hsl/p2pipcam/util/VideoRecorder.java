/*
 * Records video by queueing each frame passed to callBackVideoData and letting a background thread
 * write the frames, oldest first, to the Device. Frames are dropped unless startRecorder has run
 * and stopRecorder has not. The isRecording flag and the queue's monitor let the callback thread,
 * the writer thread and stopping work together.
 */
package hsl.p2pipcam.util;

import hsl.p2pipcam.bean.VideoDataModel;
import hsl.p2pipcam.manager.Device;

import java.util.Vector;

public class VideoRecorder {
	
	// 是否正在录像
	private boolean isRecording = true;
	
	private Device device;
	private VideoRecordThread recordThread;
	
	public VideoRecorder(Device device) {
		this.device = device;
	}
	
	public void startRecorder(){
		isRecording = true;
		recordThread = new VideoRecordThread();
		recordThread.start();
	}
	
	public void stopRecorder(){
		if(recordThread != null){
			recordThread.stopTask();
			recordThread = null;
		}
	}
	
	public void callBackVideoData(byte[] data, int type, int size) {
		// Reading the field once keeps a concurrent stopRecorder, which nulls it, from breaking
		// the null check below.
		VideoRecordThread thread = recordThread;
		if(thread != null){
			VideoDataModel model = new VideoDataModel();
			model.setData(data);
			model.setType(type);
			model.setSize(size);
			thread.notify(model);
		}
	}

	// 视频录制线程
	private class VideoRecordThread extends Thread {
		private Vector<VideoDataModel> queue = new Vector<VideoDataModel>();

		public VideoRecordThread() {

		}

		@Override
		public void run() {
			while (isRecording) {
				synchronized (queue) {
					if (queue.isEmpty()) {
						if (!isRecording) {
							return;
						} else {
							try {
								queue.wait();
							} catch (InterruptedException e) {
								return;
							}
						}
					}

					// A wake with nothing queued, as after stopTask clears the queue, ends the
					// thread.
					if (!queue.isEmpty()) {
						VideoDataModel model = queue.remove(0);
						device.writeVideoData(model.getData(), model.getSize(), model.getType());
					} else {
						break;
					}
				}
			}
		}

		public void notify(VideoDataModel data) {
			synchronized (queue) {
				queue.add(data);
				queue.notify();
			}
		}

		public void stopTask() {
			synchronized (queue) {
				isRecording = false;
				// Frames still pending are discarded, not written.
				queue.clear();
				queue.notify();
			}
		}
	}
	
	
}
