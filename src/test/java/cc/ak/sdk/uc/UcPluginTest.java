/*
 * Runs the UC plugins through AkSDK under Robolectric against the shared local sdkframe server and
 * the UC stub, reading the stub's public fields to see what reached UC. Each test gets a new
 * Activity and fresh UC singletons, calls init itself, and reads results with GameExample.await.
 */
package cc.ak.sdk.uc;

import static example.GameExample.await;
import static example.GameExample.codes;
import static example.GameExample.init;
import static example.GameExample.order;
import static example.GameExample.role;
import static example.GameExample.server;
import static example.GameExample.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cc.ak.sdk.AkSDK;
import cc.ak.sdk.AkSDKConfig;

import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UcPluginTest {

	private Activity activity;
	private UCGameSDK uc;

	@Before
	public void setUp() throws Exception {
		// Nulls each class's static instance field so every test starts from new objects.
		for (Class<?> type : new Class<?>[] {UCSDK.class, UCGameSDK.class}) {
			Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		activity = start();
		uc = UCGameSDK.defaultSDK();
	}

	private JSONObject initAndLogin() throws Exception {
		init(activity);
		await(1);
		AkSDK.getInstance().login();
		return await(3);
	}

	@Test
	public void initReportsGameAndSetsUpUc() throws Exception {
		// Set before init; UC is expected to get USE_STANDARD, and PORTRAIT from the ORIENTATION
		// that start sets.
		AkSDKConfig.getInstance().setConfig("LOGIN_FACETYPE", "USE_STANDARD");
		init(activity);
		JSONObject data = await(1);
		assertEquals("101", data.getString("gameId"));
		assertEquals("3", data.getString("platformId"));
		assertTrue(uc.inited);
		assertEquals(UCOrientation.PORTRAIT, uc.orientation);
		assertEquals(UCLoginFaceType.USE_STANDARD, uc.loginFaceType);
	}

	@Test
	public void initFailures() throws Exception {
		AkSDKConfig.AK_GID = "999";
		init(activity);
		assertEquals("unknown game", await(2).getString("msg"));

		server.register("102", "7", "abc", "key");
		AkSDKConfig.AK_GID = "102";
		init(activity);
		// No result code is expected, so this polls the stored APPID instead, for at most about 10
		// s.
		for (int i = 0; i < 1000 && !"abc".equals(AkSDKConfig.getInstance().getConfig("APPID")); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertEquals("abc", AkSDKConfig.getInstance().getConfig("APPID"));
		// Appid "abc" is not numeric: it should be stored, yet give no result and no UC init.
		assertTrue(codes.isEmpty());
		assertFalse(uc.inited);
	}

	@Test
	public void loginExchangesSidAndShowsFloatButton() throws Exception {
		JSONObject data = initAndLogin();
		assertEquals("player" + AkSDKConfig.sUid, data.getString("account"));
		assertEquals(AkSDKConfig.sUid, data.getString("uid"));
		assertTrue(uc.floatShown);
	}

	@Test
	public void loginFailures() throws Exception {
		init(activity);
		await(1);
		uc.loginClosed = true;
		AkSDK.getInstance().login();
		// Checked at once, which suffices because the UC stub calls back synchronously; a closed
		// login UI should report nothing.
		assertTrue(codes.isEmpty());

		uc.loginClosed = false;
		uc.inited = false;
		AkSDK.getInstance().login();
		// Not inited, the stub answers -10; the test expects code 4 with the stub's "login" text,
		// then a new init result.
		assertEquals("login", await(4).getString("msg"));
		await(1);
		assertTrue(uc.inited);
	}

	@Test
	public void logout() throws Exception {
		JSONObject login = initAndLogin();
		AkSDK.getInstance().logout();
		JSONObject data = await(7);
		assertEquals(login.getString("uid"), data.getString("uid"));
		assertEquals(login.getString("account"), data.getString("account"));
		assertFalse(uc.floatCreated);

		AkSDK.getInstance().logout();
		// Nobody is logged in now; code 8 is expected, then a login result.
		assertEquals("未登录", await(8).getString("msg"));
		await(3);
	}

	@Test
	public void pay() throws Exception {
		init(activity);
		await(1);
		AkSDK.getInstance().pay(order());
		// Without a login there is no uid, so the server refuses the pay and UC is never asked.
		assertEquals("no uid", await(11).getString("msg"));
		assertNull(uc.payment);

		AkSDK.getInstance().login();
		await(3);
		AkSDK.getInstance().pay(order());
		// The stub fails with -500 while paid is false; the notify URL is still expected to be
		// built from AK_URL and the AK_ fields.
		await(11);
		assertEquals(server.url() + "sdkframe.php?act=pnotify&type=uc&gid=101&cid=7", uc.payment.getNotifyUrl());

		uc.paid = true;
		AkSDK.getInstance().pay(order());
		// The result should pair the bill with the order id the server stored for it and carry the
		// price as "6.0".
		JSONObject data = await(10);
		assertEquals("bill-1", data.getString("cpOrderNo"));
		assertEquals("bill-1", server.orders.get(data.getString("orderNo")));
		assertEquals("6.0", data.getString("amount"));
		assertEquals("gems", data.getString("extension"));
	}

	@Test
	public void enterGameSubmitsRole() throws Exception {
		init(activity);
		AkSDK.getInstance().enterGame(role("5"));
		// Compared as exact text, so key order counts; zone 5 goes in as a number.
		assertEquals("loginGameRole", uc.extendKey);
		assertEquals("{\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":12,\"zoneId\":5,\"zoneName\":\"S5\"}",
				uc.extendData.toString());

		uc.extendKey = null;
		AkSDK.getInstance().enterGame(role("s5"));
		assertNull(uc.extendKey);
	}

	@Test
	public void backKeyAndDestroy() throws Exception {
		initAndLogin();
		// Back should return false and open the UC exit dialog, yet leave the Activity open with
		// the stub's default -703 answer.
		assertFalse(AkSDK.getInstance().onBackPressed());
		assertTrue(uc.exitShown);
		assertFalse(activity.isFinishing());
		AkSDK.getInstance().onDestroy();
		assertFalse(uc.floatCreated);
	}
}
