/*
 * Order description that the game fills before FusionCommonSdk.pay and the channel reads back; it
 * has plain getters and setters and checks nothing itself. In the vivo tests, a totalPrice of 650
 * is answered with amount 650 and money 6.50, consistent with the price being in fen.
 */
package fusion.lm.means.proxy;

import fusion.lm.communal.bean.IOrder;

/**
 * What the game pays for. totalPrice is in fen; the core sets fusionOrder from the server's reply.
 */
public class FusionPayParams {
    private String productName;
    /**
     * No range check here; the vivo tests expect a price of 0 to fail with "total_price must be
     * positive" before any notify request is made.
     */
    private int totalPrice;
    private int ratio;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private String serverName;
    private int remainCoinNum;
    private String vip;
    private String partyName;
    /**
     * Null until it is filled from the order reply; the vivo tests read getOrder_id from it after
     * paying.
     */
    private IOrder fusionOrder;

    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public int getTotalPrice() { return totalPrice; }
    public void setTotalPrice(int totalPrice) { this.totalPrice = totalPrice; }
    public int getRatio() { return ratio; }
    public void setRatio(int ratio) { this.ratio = ratio; }
    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public int getRoleLevel() { return roleLevel; }
    public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public int getRemainCoinNum() { return remainCoinNum; }
    public void setRemainCoinNum(int remainCoinNum) { this.remainCoinNum = remainCoinNum; }
    public String getVip() { return vip; }
    public void setVip(String vip) { this.vip = vip; }
    public String getPartyName() { return partyName; }
    public void setPartyName(String partyName) { this.partyName = partyName; }
    public IOrder getFusionOrder() { return fusionOrder; }
    public void setFusionOrder(IOrder fusionOrder) { this.fusionOrder = fusionOrder; }
}
