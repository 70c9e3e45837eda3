/*
 * Carries one purchase from the game through AkSDK.pay to the pay plugin; HttpUtil.pay sends only
 * the bill, price and extension to the server.
 */
package cc.ak.sdk.bean;

/**
 * One purchase: the game's bill number, price and pass-through extension, the buying role, and the
 * server's order id once it is known.
 */
public class AkPayParam {

	private String cpBill, extension, roleId, roleName, orderID;
	/**
	 * Sent as String.valueOf(price), so 6 travels as "6.0"; a null bill or extension is left out
	 * of the request.
	 */
	private float price;
	private int roleLevel;

	public String getCpBill() { return cpBill; }
	public void setCpBill(String cpBill) { this.cpBill = cpBill; }
	public float getPrice() { return price; }
	public void setPrice(float price) { this.price = price; }
	public String getExtension() { return extension; }
	public void setExtension(String extension) { this.extension = extension; }
	public String getRoleId() { return roleId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public int getRoleLevel() { return roleLevel; }
	public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
	public String getOrderID() { return orderID; }
	public void setOrderID(String orderID) { this.orderID = orderID; }
}
