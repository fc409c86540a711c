/*
 * Callbacks that deliver a session's status code and image, plus a notice that data changed.
 */
package hsl.p2pipcam.manager.listener;

import android.graphics.Bitmap;

public interface DeviceMessageListener {
	
	abstract public void receiveDeviceStatus(long sessionId, int resultCode);

	abstract public void receiveDeviceImage(long sessionId, Bitmap bitmap);

	abstract public void notifyChangeData();
}
