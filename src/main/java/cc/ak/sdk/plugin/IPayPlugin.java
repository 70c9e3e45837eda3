/*
 * AkSDK.pay forwards every purchase here; UcPayPlugin implements it.
 */
package cc.ak.sdk.plugin;

import cc.ak.sdk.bean.AkPayParam;

public interface IPayPlugin {
	void pay(AkPayParam payParam);
}
