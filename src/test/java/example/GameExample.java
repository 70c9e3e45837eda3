/*
 * Plays the game's side: start makes the server once and resets the AK_ fields and result lists,
 * init records each code with its data in two parallel lists, and await idles the main looper
 * until a code shows up. run walks init, login, enterGame, a failing pay, logout, back and
 * destroy.
 */
package example;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cc.ak.sdk.AkSDK;
import cc.ak.sdk.AkSDKConfig;
import cc.ak.sdk.bean.AkPayParam;
import cc.ak.sdk.bean.AkRoleParam;
import cc.ak.sdk.listener.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdkframe.SdkFrameServer;

/**
 * A game's part, printing each result; the tests start through its static helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

	/**
	 * Static and created once, so every test shares one server along with its growing users and
	 * orders.
	 */
	public static SdkFrameServer server;
	public static final List<Integer> codes = new ArrayList<Integer>();
	public static final List<JSONObject> results = new ArrayList<JSONObject>();

	/** Starts the server stand-in with one game, sets the AK_ fields, builds the Activity. */
	public static Activity start() throws Exception {
		if (server == null) {
			server = new SdkFrameServer();
			server.register("101", "7", "2001", "key2001");
		}
		AkSDKConfig.AK_URL = server.url();
		AkSDKConfig.AK_GID = "101";
		AkSDKConfig.AK_CID = "7";
		AkSDKConfig.AK_CTYPE = "uc";
		AkSDKConfig.AK_PLATFORMID = "3";
		AkSDKConfig.getInstance().setConfig("ORIENTATION", "PORTRAIT");
		codes.clear();
		results.clear();
		// setup() carries the Activity through its lifecycle to resumed.
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	public static void init(Activity activity) {
		AkSDK.getInstance().init(activity, new ResultCallback() {
			public void onResult(int code, JSONObject data) {
				System.out.println(code + " " + data);
				codes.add(code);
				results.add(data);
			}
		});
	}

	/** Idles the main looper until the result comes (10 s at most), and takes it out. */
	public static JSONObject await(int code) throws InterruptedException {
		for (int i = 0; i < 1000 && !codes.contains(code); i++) {
			// HttpUtil posts results with runOnUiThread, which under Robolectric run when the main
			// looper is idled; the sleep gives the network thread time.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue("no result " + code + " in " + codes, codes.contains(code));
		int index = codes.indexOf(code);
		// index is an int, so this removes by position, not by Integer value; results loses the
		// same slot so both lists stay aligned.
		codes.remove(index);
		return results.remove(index);
	}

	public static AkRoleParam role(String serverId) {
		AkRoleParam role = new AkRoleParam();
		role.setRoleId("r1");
		role.setRoleName("Hero");
		role.setRoleLevel(12);
		role.setServerId(serverId);
		role.setServerName("S" + serverId);
		return role;
	}

	public static AkPayParam order() {
		AkPayParam pay = new AkPayParam();
		pay.setCpBill("bill-1");
		// Stored as float 6, so HttpUtil sends price=6.0.
		pay.setPrice(6);
		pay.setExtension("gems");
		return pay;
	}

	@Test
	public void run() throws Exception {
		init(start());
		await(1);
		AkSDK.getInstance().login();
		await(3);
		AkSDK.getInstance().enterGame(role("5"));
		AkSDK.getInstance().pay(order());
		await(11);
		AkSDK.getInstance().logout();
		await(7);
		AkSDK.getInstance().onBackPressed();
		AkSDK.getInstance().onDestroy();
	}
}
