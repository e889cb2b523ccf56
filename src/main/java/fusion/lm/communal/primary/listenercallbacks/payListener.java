/*
 * Payment result callback: onPaySuc when the payment succeeds, onPayFail otherwise, each with a
 * message.
 */
package fusion.lm.communal.primary.listenercallbacks;

public interface payListener {
    void onPaySuc(String msg);

    void onPayFail(String msg);
}
