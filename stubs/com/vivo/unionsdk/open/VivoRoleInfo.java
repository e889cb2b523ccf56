// Stand-in for vivo's union SDK; see README.
package com.vivo.unionsdk.open;

public class VivoRoleInfo {
    private final String text;

    public VivoRoleInfo(String roleId, String roleLevel, String roleName, String serverId, String serverName) {
        text = roleId + "," + roleLevel + "," + roleName + "," + serverId + "," + serverName;
    }

    @Override
    public String toString() {
        return text;
    }
}
