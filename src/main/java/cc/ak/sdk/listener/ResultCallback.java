/*
 * HttpUtil invokes it on the UI thread, after its own success callback.
 */
package cc.ak.sdk.listener;

import org.json.JSONObject;

/**
 * Receives every result: 1/2 init, 3/4 login, 7/8 logout, 10/11 pay (ok/failed).
 */
public interface ResultCallback {
	void onResult(int code, JSONObject data);
}
