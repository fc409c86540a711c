/*
 * Wi-Fi configuration callbacks: a result code after parameters are set, and raw cgiParam strings
 * for the get, scan and status replies.
 */
package hsl.p2pipcam.manager.listener;

public interface WifiListener {

	abstract public void setWifiParamsResult(long nativeContext, long sessionId, int resultCode);

	abstract public void WifiGetParamsResult(long nativeContext, String cgiParam);

	abstract public void WifiScanResult(long nativeContext, String cgiParam);

	abstract public void WifiStatusResult(long nativeContext, String cgiParam);
}
