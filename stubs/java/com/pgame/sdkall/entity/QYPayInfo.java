/*
 * Stand-in for the QianYou channel SDK (com.pgame.sdkall), which can't be had here: a plain
 * replacement with only the members that this project calls. Not the channel's code.
 */
package com.pgame.sdkall.entity;

/** A payment as the game hands it to the SDK. */
public class QYPayInfo {

	private String cpOrderId;
	private String callBackStr;
	private int money;
	private int rate;
	private String productId;
	private String productName;
	private String roleId;
	private String roleName;
	private int payType;
	private int moreCharge;
	private String currency;
	private String gameGold;
	private String exStr;

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public void setCallBackStr(String callBackStr) {
		this.callBackStr = callBackStr;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setMoreCharge(int moreCharge) {
		this.moreCharge = moreCharge;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setGameGold(String gameGold) {
		this.gameGold = gameGold;
	}

	public void setExStr(String exStr) {
		this.exStr = exStr;
	}

	@Override
	public String toString() {
		return "cpOrderId=" + cpOrderId
				+ ", callBackStr=" + callBackStr
				+ ", money=" + money
				+ ", rate=" + rate
				+ ", productId=" + productId
				+ ", productName=" + productName
				+ ", roleId=" + roleId
				+ ", roleName=" + roleName
				+ ", payType=" + payType
				+ ", moreCharge=" + moreCharge
				+ ", currency=" + currency
				+ ", gameGold=" + gameGold
				+ ", exStr=" + exStr;
	}
}
