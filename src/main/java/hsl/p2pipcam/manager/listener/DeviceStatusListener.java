/*
 * Callbacks that deliver a device's status code, its zone-arming result, an image per session, and
 * a list of Device objects to load.
 */
package hsl.p2pipcam.manager.listener;

import android.graphics.Bitmap;

import hsl.p2pipcam.manager.Device;

import java.util.List;

public interface DeviceStatusListener {

	abstract public void receiveDeviceStatus(long nativeContext, int resultCode);

	abstract public void receiveDeviceZoneArming(long nativeContext, int result);

	abstract public void receiveDeviceImage(long sessionId, Bitmap bitmap);

	abstract public void loadListData(List<Device> devices);
}
