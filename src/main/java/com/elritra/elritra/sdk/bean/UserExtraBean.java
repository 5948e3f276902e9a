/*
 * Holds one role report, and dataType chooses how the adapter's submitExtraData treats it. In
 * QuickChSDKTest, types 2, 3, 4 and 1, sent in that order, yield three setGameRoleInfo calls, and
 * the first is marked create=true.
 */
package com.elritra.elritra.sdk.bean;

/**
 * 角色信息，游戏在创建角色、角色升级、选择区服后提交
 */
public class UserExtraBean {
    private int dataType;
    /**
     * An int here, while ElritraPayParamsBean holds its server id as a String.
     */
    private int serverID;
    private String serverName;
    private String roleID;
    private String roleName;
    /**
     * A String here, unlike the int roleLevel of ElritraPayParamsBean.
     */
    private String roleLevel;
    /**
     * When this is left unset, the test still sees vipLevel=1 at the channel.
     */
    private String roleVIP;
    private int moneyNum;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getServerID() {
        return serverID;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleVIP() {
        return roleVIP;
    }

    public void setRoleVIP(String roleVIP) {
        this.roleVIP = roleVIP;
    }

    public int getMoneyNum() {
        return moneyNum;
    }

    public void setMoneyNum(int moneyNum) {
        this.moneyNum = moneyNum;
    }
}
