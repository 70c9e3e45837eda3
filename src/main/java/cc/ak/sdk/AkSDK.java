/*
 * Keeps one process-wide entry point: init stores the Activity and result callback and builds the
 * UC user and pay plugins, and then login, logout, the role calls and pay each go straight to one
 * of them. Back-key and destroy events go to the ActivityAdapter a channel registers, and do
 * nothing before one is set.
 */
package cc.ak.sdk;

import android.app.Activity;

import cc.ak.sdk.bean.AkPayParam;
import cc.ak.sdk.bean.AkRoleParam;
import cc.ak.sdk.listener.ResultCallback;
import cc.ak.sdk.listener.adapter.ActivityAdapter;
import cc.ak.sdk.plugin.IPayPlugin;
import cc.ak.sdk.plugin.IUserPlugin;
import cc.ak.sdk.uc.plugin.UcPayPlugin;
import cc.ak.sdk.uc.plugin.UcUserPlugin;

/**
 * The game's entry point; its Activity forwards onBackPressed and onDestroy.
 */
public class AkSDK {

	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static AkSDK instance;

	private Activity mActivity;
	private ResultCallback mResultCallback;
	private ActivityAdapter mActivityListener;
	private IUserPlugin mUserPlugin;
	private IPayPlugin mPayPlugin;

	private AkSDK() {}

	public static AkSDK getInstance() {
		if (instance == null) {
			instance = new AkSDK();
		}
		return instance;
	}

	/**
	 * Must run before login, pay or the role calls, which use the plugins built here; a second
	 * call replaces the plugins and the callback.
	 */
	public void init(Activity activity, ResultCallback callback) {
		mActivity = activity;
		mResultCallback = callback;
		mUserPlugin = new UcUserPlugin(activity);
		mPayPlugin = new UcPayPlugin(activity);
	}

	public Activity getActivity() {
		return mActivity;
	}

	public ResultCallback getResultCallback() {
		return mResultCallback;
	}

	public void setActivityListener(ActivityAdapter listener) {
		mActivityListener = listener;
	}

	public void login() {
		mUserPlugin.login();
	}

	public void logout() {
		mUserPlugin.logout();
	}

	public void createRole(AkRoleParam param) {
		mUserPlugin.createRole(param);
	}

	public void enterGame(AkRoleParam param) {
		mUserPlugin.enterGame(param);
	}

	public void roleUpLevel(AkRoleParam param) {
		mUserPlugin.roleUpLevel(param);
	}

	public void pay(AkPayParam param) {
		mPayPlugin.pay(param);
	}

	/**
	 * False while no listener is set.
	 */
	public boolean onBackPressed() {
		return mActivityListener != null && mActivityListener.onBackPressed();
	}

	public void onDestroy() {
		if (mActivityListener != null) {
			mActivityListener.onDestroy();
		}
	}
}
