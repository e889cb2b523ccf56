/*
 * Order reply for the vivo channel: the shared IOrder fields plus an ext object carrying the
 * amount, extra info and signature. It has getters only, so instances come from Gson mapping, and
 * ext stays null when the reply lacks it.
 */
package fusion.sdk.channel.vivo;

import fusion.lm.communal.bean.IOrder;

public class VivoOrder extends IOrder {
    private Ext ext;

    public Ext getExt() {
        return ext;
    }

    public static class Ext {
        private String orderAmount;
        private String extInfo;
        private String signature;

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getExtInfo() {
            return extInfo;
        }

        public String getSignature() {
            return signature;
        }
    }
}
