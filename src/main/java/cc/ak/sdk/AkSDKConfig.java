/*
 * Holds settings shared by the whole SDK: static AK_ fields, most of which HttpUtil puts into
 * every request URL, and a string map of named settings.
 */
package cc.ak.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The game sets the AK_ fields before AkSDK.init; AK_URL ends in '/'.
 */
public class AkSDKConfig {

	public static String AK_URL, AK_GID, AK_CID, AK_CTYPE, AK_PLATFORMID;
	public static String sUid, sAccount;

	private static AkSDKConfig instance;
	/**
	 * getConfig gives null for a key never set, and a second setConfig for a key overwrites the
	 * first.
	 */
	private final Map<String, String> mConfig = new HashMap<String, String>();

	private AkSDKConfig() {}

	public static AkSDKConfig getInstance() {
		if (instance == null) {
			instance = new AkSDKConfig();
		}
		return instance;
	}

	public void setConfig(String key, String value) {
		mConfig.put(key, value);
	}

	public String getConfig(String key) {
		return mConfig.get(key);
	}
}
