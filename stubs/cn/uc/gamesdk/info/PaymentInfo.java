/* Stand-in for the UC game SDK, not rebuilt here. */
package cn.uc.gamesdk.info;

public class PaymentInfo {

	private String notifyUrl, transactionNumCP;
	private float amount;

	/**
	 * These setters drop their value; the UC SDK's PaymentInfo keeps it.
	 */
	public void setCustomInfo(String customInfo) {}
	public void setServerId(int serverId) {}
	public void setRoleId(String roleId) {}
	public void setRoleName(String roleName) {}
	public void setGrade(String grade) {}
	public String getNotifyUrl() { return notifyUrl; }
	public void setNotifyUrl(String notifyUrl) { this.notifyUrl = notifyUrl; }
	public float getAmount() { return amount; }
	public void setAmount(float amount) { this.amount = amount; }
	public String getTransactionNumCP() { return transactionNumCP; }
	public void setTransactionNumCP(String transactionNumCP) { this.transactionNumCP = transactionNumCP; }
}
