package cn.lm.sdk;

import android.view.View;

class PaymentActivity$6 implements View.OnClickListener {
    final PaymentActivity this$0;
    final String val$naf_orderId;
    final String val$cp_orderId;

    PaymentActivity$6(PaymentActivity activity, String nafOrderId, String cpOrderId) {
        this.this$0 = activity;
        this.val$naf_orderId = nafOrderId;
        this.val$cp_orderId = cpOrderId;
    }

    @Override
    public void onClick(View v) {
        new Thread(new PaymentActivity$6$1(this)).start();
    }
}
