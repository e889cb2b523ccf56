package cn.lm.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import fusion.lm.communal.urlRequest.PolymerUrls;

public class PaymentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lmsdk_payment);
        String nafOrderId = getIntent().getStringExtra("naf_orderId");
        String cpOrderId = getIntent().getStringExtra("cp_orderId");
        ((TextView) findViewById(R.id.pb_payment_order)).setText(cpOrderId);
        findViewById(R.id.pb_payment_check).setOnClickListener(new PaymentActivity$6(this, nafOrderId, cpOrderId));
    }

    /** The order status url. */
    static String access$300() {
        return PolymerUrls.getInstance().getUrl(2, "order", "order_status");
    }
}
