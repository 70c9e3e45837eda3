/*
 * Pay plugin that hands each payment request, unchanged, to the shared UCSDK instance.
 */
package cc.ak.sdk.uc.plugin;

import android.app.Activity;

import cc.ak.sdk.bean.AkPayParam;
import cc.ak.sdk.plugin.IPayPlugin;
import cc.ak.sdk.uc.UCSDK;

public class UcPayPlugin implements IPayPlugin {
        private Activity mActivity;

	public UcPayPlugin(Activity activity) {
	    mActivity = activity;
	}
	
	@Override
	public void pay(AkPayParam payParam) {
		UCSDK.getInstance().pay(payParam);
	}
}
