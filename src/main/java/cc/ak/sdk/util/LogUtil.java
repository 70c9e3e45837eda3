/*
 * Logs through android.util.Log under the single tag AkSDK, so one logcat filter shows every line.
 */
package cc.ak.sdk.util;

import android.util.Log;

public class LogUtil {

	private static final String TAG = "AkSDK";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void e(String msg, Throwable e) {
		Log.e(TAG, msg, e);
	}
}
