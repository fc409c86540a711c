/*
 * A single callback that reports a mount result code along with its string data.
 */
package hsl.p2pipcam.manager.listener;

public interface WvrDevicePlayListener {

	abstract public void callBackMountDevice(int result, String data);
}
