/*
 * Describes the player's role and server for AkSDK's createRole, enterGame and roleUpLevel, which
 * pass it unchanged to the user plugin.
 */
package cc.ak.sdk.bean;

public class AkRoleParam {

	/**
	 * serverId is text; the UC test expects "5" to be submitted as zone 5 and "s5" to submit
	 * nothing.
	 */
	private String roleId, roleName, serverId, serverName;
	private int roleLevel;

	public String getRoleId() { return roleId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public int getRoleLevel() { return roleLevel; }
	public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
	public String getServerId() { return serverId; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public String getServerName() { return serverName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
}
