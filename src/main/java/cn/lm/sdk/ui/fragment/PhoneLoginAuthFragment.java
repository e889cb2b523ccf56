/*
 * Shows a loading state and starts one-tap verification as soon as the view is built. The
 * inherited listener setup is replaced with nothing. Clearing isAutoPhoneLogin on codes below 6000
 * makes the next LoginActivity open LoginFragment instead of this screen.
 */
package cn.lm.sdk.ui.fragment;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.util.SpUtils;
import cn.lm.sdk.util.ToastUitl;

import com.module.jpush.sdk.JGVerifyHelper;
import com.module.jpush.sdk.JGVerifyListener;

/**
 * One-tap phone sign-in: a token logs in through the presenter and ends as a quick register does.
 */
public class PhoneLoginAuthFragment
  extends QuickRegisterFragment
{
  protected void loadViewLayout()
  {
    setContentView("lmsdk_phone_login_auth");
  }

  protected void setListener() {}

  protected void processLogic()
  {
    showLoading("一键登录中...");
    JGVerifyHelper.loginAuth(this.mActivity, new JGVerifyListener()
    {
      /**
       * Code 6000 stores the auth flag in preferences and passes content and operator to the
       * presenter; every other code dismisses loading and falls back to LoginFragment.
       */
      public void onResult(int code, String content, String operator)
      {
        if (code == 6000)
        {
          // The flag is written before the server login, so it stays set even if phoneLoginAuth
          // then fails.
          SpUtils.setBooleanValue(mActivity, "isPhoneLoginAuth", true);

          mPresenter.phoneLoginAuth(content, operator);
        }
        else
        {
          dismissLoading();
          // Codes below 6000 also switch off automatic phone login.
          if (code < 6000) {
            CallbackResultService.isAutoPhoneLogin = false;
          }
          // mFragmentCallBack is null when the fragment was never attached.
          if (mFragmentCallBack != null) {
            mFragmentCallBack.jump(LoginFragment.class, null);
          }
          if (code == 6001) {
            ToastUitl.ToastMessage(mActivity, "获取loginToken失败");
          } else if (code == 6004) {
            ToastUitl.ToastMessage(mActivity, "正在登录中，稍后再试");
          }
        }
      }
    });
  }
}
