/*
 * User plugin that relays login, logout, role creation and game entry to the shared UCSDK
 * instance, which it initializes each time one is constructed.
 */
package cc.ak.sdk.uc.plugin;

import android.app.Activity;

import cc.ak.sdk.bean.AkRoleParam;
import cc.ak.sdk.plugin.IUserPlugin;
import cc.ak.sdk.uc.UCSDK;
import cc.ak.sdk.util.LogUtil;

public class UcUserPlugin implements IUserPlugin {

    private Activity mActivity;

    public UcUserPlugin(Activity activity) {
        mActivity = activity;
        // Init runs in the constructor, so every UCSDK call made through this plugin comes after
        // at least one init.
        UCSDK.getInstance().init();
    }

    @Override
    public void login() {
        UCSDK.getInstance().login();
    }

	@Override
	public void logout() {
		UCSDK.getInstance().logout();
	}
	
	@Override
	public void createRole( AkRoleParam param) {
		UCSDK.getInstance().createRole(param);
	}
	
	@Override
	public void enterGame(AkRoleParam param) {
LogUtil.d("UcUserPlugin enterGame");
        UCSDK.getInstance().enterGame(param);
	}
	
	@Override
	public void roleUpLevel(AkRoleParam param) {
		// Level-ups are not reported to UC.
	}
}
