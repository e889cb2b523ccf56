/*
 * Order status reply read by PaymentActivity. status picks success or failure, and the other
 * fields fill the success JSON. isStauts and gettype return status and type.
 */
package fusion.lm.communal.bean;

public class OrderStatus extends BaseResultInfo {
    private boolean status;
    private String amount;
    private String type;
    private String equal_date;
    private String money;

    public boolean isStauts() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

    public String gettype() {
        return type;
    }

    public String getEqual_date() {
        return equal_date;
    }

    public String getMoney() {
        return money;
    }
}
