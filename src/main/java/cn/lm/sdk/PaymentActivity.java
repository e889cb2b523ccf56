/*
 * Lets the player check one order. The screen shows the game-side order id; each tap of the check
 * button starts a new thread that posts both ids to order_status and reports the outcome to
 * CallbackResultService.chargeCallBack. The callback runs on that worker thread, not the UI
 * thread, and repeated taps post and report once per tap.
 */
package cn.lm.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import fusion.lm.communal.bean.OrderStatus;
import fusion.lm.communal.urlRequest.PolymerApiUtil;
import fusion.lm.communal.urlRequest.PolymerUrls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PaymentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lmsdk_payment);
        // Both ids come from the starting intent's extras. A missing extra is null and goes into
        // the post map as null.
        String nafOrderId = getIntent().getStringExtra("naf_orderId");
        String cpOrderId = getIntent().getStringExtra("cp_orderId");
        ((TextView) findViewById(R.id.pb_payment_order)).setText(cpOrderId);
        // Every click uses the ids captured in onCreate, so each tap checks the same order.
        findViewById(R.id.pb_payment_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {
                    /**
                     * Polls the status of one order and reports it to the registered charge callback; result code 0
                     * means a true status, 1 anything else.
                     */
                    public void run() {
                        // The request carries both order ids.
                        Map<String, String> orderData = new HashMap<>();
                        orderData.put("order_id", nafOrderId);
                        orderData.put("cp_order_id", cpOrderId);
                        // Blocks this worker thread until the reply is parsed into OrderStatus.
                        OrderStatus orderStatus = PolymerApiUtil.postNafCommonApi(CallbackResultService.channelName, "2.8", PolymerUrls.getInstance().getUrl(2, "order", "order_status"), orderData, OrderStatus.class);
                        try {
                            // orderId in the reported JSON is the game-side id, not the server
                            // order id.
                            JSONObject json = new JSONObject();
                            json.put("orderId", cpOrderId);
                            // Only a true status adds amount, type, equal_date and money; the failure JSON holds only
                            // orderId and ext.
                            if (orderStatus.isStauts()) {
                                json.put("ext", "支付成功");
                                json.put("amount", orderStatus.getAmount());
                                json.put("type", orderStatus.gettype());
                                json.put("equal_date", orderStatus.getEqual_date());
                                json.put("money", orderStatus.getMoney());
                                // With no callback registered the result is dropped without notice.
                                if (CallbackResultService.chargeCallBack != null) {
                                    CallbackResultService.chargeCallBack.callback(0, json.toString());
                                }
                            } else {
                                json.put("ext", "支付失败");
                                if (CallbackResultService.chargeCallBack != null) {
                                    CallbackResultService.chargeCallBack.callback(1, json.toString());
                                }
                            }
                        } catch (Exception e) {
                            // Any exception here is only logged, so the callback may never fire.
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
    }
}
