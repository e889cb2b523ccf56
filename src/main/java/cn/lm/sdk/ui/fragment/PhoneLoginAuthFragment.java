package cn.lm.sdk.ui.fragment;

import android.app.Activity;

import com.module.jpush.sdk.JGVerifyHelper;

/**
 * One-tap phone sign-in: PhoneLoginAuthFragment$1 takes the answer; a token logs in through the
 * presenter and ends as a quick register does.
 */
public class PhoneLoginAuthFragment
  extends QuickRegisterFragment
{
  static Activity access$500(PhoneLoginAuthFragment f) { return f.mActivity; }
  static LoginContract.Presenter access$600(PhoneLoginAuthFragment f) { return f.mPresenter; }
  static FragmentCallBack access$700(PhoneLoginAuthFragment f) { return f.mFragmentCallBack; }
  static FragmentCallBack access$800(PhoneLoginAuthFragment f) { return f.mFragmentCallBack; }
  static Activity access$900(PhoneLoginAuthFragment f) { return f.mActivity; }
  static Activity access$1000(PhoneLoginAuthFragment f) { return f.mActivity; }

  protected void loadViewLayout()
  {
    setContentView("lmsdk_phone_login_auth");
  }

  protected void setListener() {}

  protected void processLogic()
  {
    showLoading("一键登录中...");
    JGVerifyHelper.loginAuth(this.mActivity, new PhoneLoginAuthFragment$1(this));
  }
}
