/*
 * AkSDK forwards login, logout and each role event here; UcUserPlugin implements it.
 */
package cc.ak.sdk.plugin;

import cc.ak.sdk.bean.AkRoleParam;

public interface IUserPlugin {
	void login();

	void logout();

	void createRole(AkRoleParam param);

	void enterGame(AkRoleParam param);

	void roleUpLevel(AkRoleParam param);
}
