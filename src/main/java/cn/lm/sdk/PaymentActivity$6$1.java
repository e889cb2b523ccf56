package cn.lm.sdk;

import fusion.lm.communal.bean.OrderStatus;
import fusion.lm.communal.urlRequest.PolymerApiUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Polls the status of one order and reports it to the registered charge callback; result code 0
 * means a true status, 1 anything else.
 */
class PaymentActivity$6$1
  implements Runnable
{
  final PaymentActivity$6 this$0;

  PaymentActivity$6$1(PaymentActivity$6 outer)
  {
    this.this$0 = outer;
  }
  
  public void run()
  {
    // The request carries both order ids; the same local is then reused to hold the OrderStatus
    // reply.
    Object orderData = new HashMap();
    ((Map)orderData).put("order_id", this.this$0.val$naf_orderId);
    ((Map)orderData).put("cp_order_id", this.this$0.val$cp_orderId);
    orderData = (OrderStatus)PolymerApiUtil.postNafCommonApi(CallbackResultService.channelName, "2.8", PaymentActivity.access$300(), (Map)orderData, OrderStatus.class);
    ((OrderStatus)orderData).toString();
    try
    {
      JSONObject json = new JSONObject();
      json.put("orderId", this.this$0.val$cp_orderId);
      // Only a true status adds amount, type, equal_date and money; the failure JSON holds only
      // orderId and ext.
      if (((OrderStatus)orderData).isStauts())
      {
        json.put("ext", "支付成功");
        json.put("amount", ((OrderStatus)orderData).getAmount());
        json.put("type", ((OrderStatus)orderData).gettype());
        json.put("equal_date", ((OrderStatus)orderData).getEqual_date());
        json.put("money", ((OrderStatus)orderData).getMoney());
        // With no callback registered the result is dropped without notice.
        if (CallbackResultService.chargeCallBack != null) {
          CallbackResultService.chargeCallBack.callback(0, json.toString());
        }
      }
      else
      {
        json.put("ext", "支付失败");
        if (CallbackResultService.chargeCallBack != null) {
          CallbackResultService.chargeCallBack.callback(1, json.toString());
        }
      }
    }
    catch (Exception e)
    {
      // Any exception here is only logged, so the callback may never fire.
      e.printStackTrace();
    }
  }
}
