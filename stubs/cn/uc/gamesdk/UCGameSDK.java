/* Stand-in for the UC game SDK, not rebuilt here: it answers at once from its public fields. */
package cn.uc.gamesdk;

import android.app.Activity;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

public class UCGameSDK {

	private static UCGameSDK instance;

	public boolean inited, loggedIn, floatCreated, floatShown, exitShown;
	public UCOrientation orientation;
	public UCLoginFaceType loginFaceType;
	public String sid, extendKey;
	public JSONObject extendData;
	public PaymentInfo payment;
	/** Switches: the user closes login (-600); payments go through (tests only); exit's answer. */
	public boolean loginClosed, paid;
	public int exitCode = -703;

	private UCCallbackListener<String> logoutListener;

	public static UCGameSDK defaultSDK() {
		if (instance == null) {
			instance = new UCGameSDK();
		}
		return instance;
	}

	private static <T> UCCallbackListener<T> check(UCCallbackListener<T> listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
		return listener;
	}

	/** -10 before init, -11 when nobody is logged in, else 0. */
	private int state() {
		return !inited ? -10 : loggedIn ? 0 : -11;
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		logoutListener = check(listener);
	}

	public void setOrientation(UCOrientation orientation) {
		this.orientation = orientation;
	}

	public void setLoginUISwitch(UCLoginFaceType loginFaceType) {
		this.loginFaceType = loginFaceType;
	}

	public void initSDK(Activity activity, UCLogLevel level, boolean debug, GameParamInfo info,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		inited = info.getGameId() > 0;
		check(listener).callback(inited ? 0 : -2, inited ? "ok" : "bad game id");
	}

	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		if (inited && !loginClosed) {
			loggedIn = true;
			sid = "sid" + System.nanoTime();
		}
		listener.callback(!inited ? -10 : loginClosed ? -600 : 0, "login");
	}

	public String getSid() {
		return sid;
	}

	public void logout() throws UCCallbackListenerNullException {
		int code = state();
		loggedIn = false;
		check(logoutListener).callback(code, "logout");
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		check(listener);
		if (!loggedIn) {
			throw new UCFloatButtonCreateException();
		}
		floatCreated = true;
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible) throws UCCallbackListenerNullException {
		floatShown = floatCreated && visible;
	}

	public void destoryFloatButton(Activity activity) {
		floatCreated = floatShown = false;
	}

	public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
		exitShown = true;
		listener.callback(exitCode, "exit");
	}

	public void enterUserCenter(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener).callback(state(), "user center");
	}

	public void pay(Activity activity, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		payment = info;
		check(listener).callback(paid ? 0 : -500, paid ? new OrderInfo(info) : null);
	}

	public void submitExtendData(String key, JSONObject data) {
		extendKey = key;
		extendData = data;
	}
}
