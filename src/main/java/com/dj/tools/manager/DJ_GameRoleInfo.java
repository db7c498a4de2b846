/*
 * Role data read from a string map with fixed keys such as "RoleId" and "ZoneName". The type id is
 * static, so every instance shares it and it reflects only the most recent parse.
 */
package com.dj.tools.manager;

import java.util.Map;

public class DJ_GameRoleInfo {
    /**
     * Set by each getRoleInfo call and read by DJ_RoleReport_Http; it is -1 when the last map had
     * no parsable "TypeId".
     */
    public static int typeId;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String zoneId;
    private String zoneName;
    private String balance;
    private String vip;
    private String partyId;
    private String partyName;
    private String createTime;

    /**
     * Builds and returns a new object instead of filling this one, so any instance can be used to
     * call it; keys missing from the map leave the matching field null.
     */
    public DJ_GameRoleInfo getRoleInfo(Map<String, String> map) {
        DJ_GameRoleInfo info = new DJ_GameRoleInfo();
        try {
            // "7" gives 7. A missing key passes null, which parseInt also rejects, so both that
            // case and "abc" give -1.
            typeId = Integer.parseInt(map.get("TypeId"));
        } catch (NumberFormatException e) {
            typeId = -1;
        }
        info.roleId = map.get("RoleId");
        info.roleName = map.get("RoleName");
        info.roleLevel = map.get("RoleLevel");
        info.zoneId = map.get("ZoneId");
        info.zoneName = map.get("ZoneName");
        info.balance = map.get("Balance");
        info.vip = map.get("Vip");
        info.partyId = map.get("PartyId");
        info.partyName = map.get("PartyName");
        info.createTime = map.get("CreateTime");
        return info;
    }

    public String getRoleId() { return roleId; }
    public String getRoleName() { return roleName; }
    public String getRoleLevel() { return roleLevel; }
    public String getZoneId() { return zoneId; }
    public String getZoneName() { return zoneName; }
    public String getBalance() { return balance; }
    public String getVip() { return vip; }
    public String getPartyId() { return partyId; }
    public String getPartyName() { return partyName; }
    public String getCreateTime() { return createTime; }

    @Override
    public String toString() {
        return "DJ_GameRoleInfo{typeId=" + typeId + ", roleId=" + roleId + ", roleName=" + roleName
                + ", roleLevel=" + roleLevel + ", zoneId=" + zoneId + ", zoneName=" + zoneName
                + ", balance=" + balance + ", vip=" + vip + ", partyId=" + partyId
                + ", partyName=" + partyName + ", createTime=" + createTime + "}";
    }
}
