/*
 * Carries what the game sends for one purchase. AimiSdkPay reads amount, productid, productname,
 * roleid, serverid, remarks and paytoken into its "/order" form. It then writes orderid and hands
 * the same object to the channel payment; the other fields are plain storage with no checks.
 */
package com.dralelin.sdk.base;

/**
 * 游戏发起支付的参数; orderid 由 AimiSdkPay 从SDK服务器下单后填入
 */
public class AimiPayParams {

	/**
	 * Null until AimiSdkPay sets it from the "/order" reply, just before channel payment.
	 */
	private String orderid;
	/**
	 * A decimal string; QianYouAdapterTest expects "6.5" to reach the channel as 650, and "6.005",
	 * with three decimals, to be logged as a bad amount and sent as 0.
	 */
	private String amount;
	private int count;
	private int gameCount;
	/**
	 * A string; in the same test "10" is passed on as rate 10, while "1元=100元宝" is logged as bad
	 * and rate 1 is used.
	 */
	private String ratio;
	private String roleid;
	private String rolename;
	private String serverid;
	private String servername;
	private String productid;
	private String productname;
	private String productDesc;
	private String currencyName;
	private String remarks;
	private String vip;
	private String level;
	private String balance;
	private String partyName;
	/**
	 * Sent to the SDK server under the key "sign", not "paytoken".
	 */
	private String paytoken;
	private String roleCreateTime;

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setGameCount(int gameCount) {
		this.gameCount = gameCount;
	}

	public String getRatio() {
		return ratio;
	}

	public void setRatio(String ratio) {
		this.ratio = ratio;
	}

	public String getRoleid() {
		return roleid;
	}

	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}

	public String getRolename() {
		return rolename;
	}

	public void setRolename(String rolename) {
		this.rolename = rolename;
	}

	public String getServerid() {
		return serverid;
	}

	public void setServerid(String serverid) {
		this.serverid = serverid;
	}

	public void setServername(String servername) {
		this.servername = servername;
	}

	public String getProductid() {
		return productid;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

	public String getProductname() {
		return productname;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public String getPaytoken() {
		return paytoken;
	}

	public void setPaytoken(String paytoken) {
		this.paytoken = paytoken;
	}

	public void setRoleCreateTime(String roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}
}
