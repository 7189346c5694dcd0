/*
 * Stand-in for the QianYou channel SDK (com.pgame.sdkall), which can't be had here: a plain
 * replacement with only the members that this project calls. Not the channel's code.
 */
package com.pgame.sdkall.entity;

/** A role report; infoType 0 create, 1 login, 2 level-up. */
public class RoleInfos {

	private int infoType;
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String serverId;
	private String serverName;
	private String createRoleTime;
	private String roleUpLevelTime;
	private String balance;
	private String partyName;
	private String vip;
	private String fightPower;

	public void setInfoType(int infoType) {
		this.infoType = infoType;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setCreateRoleTime(String createRoleTime) {
		this.createRoleTime = createRoleTime;
	}

	public void setRoleUpLevelTime(String roleUpLevelTime) {
		this.roleUpLevelTime = roleUpLevelTime;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public void setFightPower(String fightPower) {
		this.fightPower = fightPower;
	}

	@Override
	public String toString() {
		return "infoType=" + infoType
				+ ", roleId=" + roleId
				+ ", roleName=" + roleName
				+ ", roleLevel=" + roleLevel
				+ ", serverId=" + serverId
				+ ", serverName=" + serverName
				+ ", createRoleTime=" + createRoleTime
				+ ", roleUpLevelTime=" + roleUpLevelTime
				+ ", balance=" + balance
				+ ", partyName=" + partyName
				+ ", vip=" + vip
				+ ", fightPower=" + fightPower;
	}
}
