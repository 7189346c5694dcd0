/*
 * Role details the game reports through AimiSdkAccount.submitData, which passes this same object
 * on to QianYouAdapter. Every field is a String that stays null until its setter is called. No
 * setter checks or converts its value, so numbers such as level, vip, power or balance, and the
 * creation time, keep whatever text the game gives.
 */
package com.dralelin.sdk.base;

/**
 * 游戏上报的角色信息
 */
public class AimiRoleData {

	/**
	 * Free text; this class does not limit it to any set of values.
	 */
	private String roleType;
	private String roleCreateTime;
	private String roleId;
	private String roleName;
	private String level;
	private String zs;
	private String vip;
	private String serverId;
	private String serverName;
	private String power;
	private String job;
	private String jobID;
	private String sex;
	private String balance;
	private String partyId;
	private String partyName;
	private String friendList;
	private String partyRoleId;
	private String partyRoleName;

	public String getRoleType() {
		return roleType;
	}

	public void setRoleType(String roleType) {
		this.roleType = roleType;
	}

	public String getRoleCreateTime() {
		return roleCreateTime;
	}

	public void setRoleCreateTime(String roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setZs(String zs) {
		this.zs = zs;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getPower() {
		return power;
	}

	public void setPower(String power) {
		this.power = power;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public void setJobID(String jobID) {
		this.jobID = jobID;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setPartyId(String partyId) {
		this.partyId = partyId;
	}

	public String getPartyName() {
		return partyName;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public void setFriendList(String friendList) {
		this.friendList = friendList;
	}

	public void setPartyRoleId(String partyRoleId) {
		this.partyRoleId = partyRoleId;
	}

	public void setPartyRoleName(String partyRoleName) {
		this.partyRoleName = partyRoleName;
	}
}
