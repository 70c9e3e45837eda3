/* Stand-in for the UC game SDK, not rebuilt here. */
package cn.uc.gamesdk.info;

public class OrderInfo {

	private final PaymentInfo payment;

	public OrderInfo(PaymentInfo payment) { this.payment = payment; }
	public String getOrderId() { return "uc" + payment.getTransactionNumCP(); }
	public float getOrderAmount() { return payment.getAmount(); }
	public int getPayWay() { return 1; }
	public String getPayWayName() { return "stand-in"; }
}
