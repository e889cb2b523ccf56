package cn.lm.sdk.ui.fragment;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.util.SpUtils;
import cn.lm.sdk.util.ToastUitl;

import com.module.jpush.sdk.JGVerifyListener;

class PhoneLoginAuthFragment$1
  implements JGVerifyListener
{
  final PhoneLoginAuthFragment this$0;

  PhoneLoginAuthFragment$1(PhoneLoginAuthFragment fragment)
  {
    this.this$0 = fragment;
  }
  
  /**
   * Code 6000 stores the auth flag in preferences and passes content and operator to the
   * presenter; every other code dismisses loading and falls back to LoginFragment.
   */
  public void onResult(int code, String content, String operator)
  {
    if (code == 6000)
    {
      SpUtils.setBooleanValue(PhoneLoginAuthFragment.access$500(this.this$0), "isPhoneLoginAuth", Boolean.valueOf(true));
      
      PhoneLoginAuthFragment.access$600(this.this$0).phoneLoginAuth(content, operator);
    }
    else
    {
      this.this$0.dismissLoading();
      // Codes below 6000 also switch off automatic phone login.
      if (code < 6000) {
        CallbackResultService.isAutoPhoneLogin = false;
      }
      if (PhoneLoginAuthFragment.access$700(this.this$0) != null) {
        PhoneLoginAuthFragment.access$800(this.this$0).jump(LoginFragment.class, null);
      }
      if (code == 6001) {
        ToastUitl.ToastMessage(PhoneLoginAuthFragment.access$900(this.this$0), "获取loginToken失败");
      } else if (code == 6004) {
        ToastUitl.ToastMessage(PhoneLoginAuthFragment.access$1000(this.this$0), "正在登录中，稍后再试");
      }
    }
  }
}
