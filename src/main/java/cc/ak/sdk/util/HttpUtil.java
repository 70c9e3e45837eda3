/*
 * Each public call names a server action and its success and failure result codes. get builds the
 * URL, fetches it on a fresh thread, then parses the answer and reports on the UI thread. A
 * success code of 0 means only the callback runs on success, which init and pay rely on.
 */
package cc.ak.sdk.util;

import android.app.Activity;

import cc.ak.sdk.AkSDK;
import cc.ak.sdk.AkSDKConfig;
import cc.ak.sdk.bean.AkPayParam;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.json.JSONObject;

/**
 * GETs to the game's server (AK_URL + sdkframe.php) off the UI thread. Back on it, an answer
 * {code:0, data:{...}} goes to the callback; anything else reports the call's failure code with {msg}.
 */
public class HttpUtil {

	public interface SuccessCallback {
		void onSuccess(JSONObject data) throws Exception;
	}

	public static void init(Activity activity, SuccessCallback callback) {
		get(activity, "init", "", 0, 2, callback);
	}

	/** On success the data (uid, account) is reported as 3. */
	public static void login(Activity activity, String sid, SuccessCallback callback) {
		get(activity, "login", param("sid", sid), 3, 4, callback);
	}

	public static void pay(Activity activity, String uid, AkPayParam payParam, SuccessCallback callback) {
		String query = param("uid", uid) + param("cpbill", payParam.getCpBill())
				+ param("price", String.valueOf(payParam.getPrice())) + param("extension", payParam.getExtension());
		get(activity, "pay", query, 0, 11, callback);
	}

	private static String param(String name, String value) {
		// Each present pair starts with '&' so it chains after the fixed query, and the value is
		// URL-encoded; a null value drops the whole pair, so a null extension sends no extension=
		// at all.
		return value == null ? "" : "&" + name + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8);
	}

	private static void get(final Activity activity, final String act, String query, final int okCode,
			final int failCode, final SuccessCallback callback) {
		final String url = AkSDKConfig.AK_URL + "sdkframe.php?act=" + act + "&type=" + AkSDKConfig.AK_CTYPE
				+ "&gid=" + AkSDKConfig.AK_GID + "&cid=" + AkSDKConfig.AK_CID + query;
		new Thread(new Runnable() {
			public void run() {
				String text;
				// Any connection or read error becomes a code -1 answer, so the UI-thread step has
				// a single path to the failure report.
				try (InputStream in = new URL(url).openStream()) {
					text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				} catch (Exception e) {
					text = "{code:-1, msg:" + JSONObject.quote(e.toString()) + "}";
				}
				final String answer = text;
				activity.runOnUiThread(new Runnable() {
					public void run() {
						String msg;
						try {
							JSONObject result = new JSONObject(answer);
							msg = result.optString("msg");
							// A missing code or data field, a body that is not JSON, or onSuccess
							// throwing all land in the catch and are reported with the failure
							// code instead.
							if (result.getInt("code") == 0) {
								JSONObject data = result.getJSONObject("data");
								callback.onSuccess(data);
								if (okCode != 0) {
									AkSDK.getInstance().getResultCallback().onResult(okCode, data);
								}
								return;
							}
						} catch (Exception e) {
							LogUtil.e("http " + act + " fail", e);
							msg = e.toString();
						}
						// Reached for any nonzero code: a pay answered with {"code":1,"msg":"no
						// uid"} gives onResult(11, {"msg":"no uid"}).
						AkSDK.getInstance().getResultCallback().onResult(failCode,
								new JSONObject(Collections.singletonMap("msg", msg)));
					}
				});
			}
		}).start();
	}
}
