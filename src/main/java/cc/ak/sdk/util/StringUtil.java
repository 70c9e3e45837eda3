/*
 * Wraps the JSONObject constructor so a parse failure gives null rather than a JSONException the
 * caller must catch.
 */
package cc.ak.sdk.util;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtil {

	/**
	 * Parses lenient JSON text such as {msg:'...'}; null where it does not parse.
	 */
	public static JSONObject toJSON(String text) {
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			return null;
		}
	}
}
