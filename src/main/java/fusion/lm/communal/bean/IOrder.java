/*
 * Base for order-creation replies. PolymerChannelSdk.pay attaches one to the pay params before
 * payChannel.
 */
package fusion.lm.communal.bean;

public abstract class IOrder extends BaseResultInfo {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
