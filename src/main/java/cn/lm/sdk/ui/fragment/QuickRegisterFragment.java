/*
 * Shows a quick-register screen that prefills a generated user name and, when the init config
 * allows it, a generated password, then sends both to the presenter for registration. The
 * presenter answers through the LoginContract.View methods: success, bind completion and real-name
 * completion each report the result and finish the activity, while the pop requests jump to
 * BindPhoneFragment or RealNameFragment through mFragmentCallBack. The login link and the back key
 * move to other login fragments instead.
 */
package cn.lm.sdk.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.LoginActivity;
import cn.lm.sdk.entry.InitResult;
import cn.lm.sdk.ui.BaseFragment;
import cn.lm.sdk.ui.bindphone.BindPhoneFragment;
import cn.lm.sdk.ui.realname.RealNameFragment;
import cn.lm.sdk.util.AllCapTransformationMethod;
import cn.lm.sdk.util.DialogHelper;
import cn.lm.sdk.util.ResourceUtil;
import cn.lm.sdk.util.ScreenShotUtils;
import cn.lm.sdk.util.ToastUitl;
import cn.lm.sdk.util.Utils;

public class QuickRegisterFragment
  extends BaseFragment
  implements LoginContract.View
{
  EditText password;
  private Button registerBtn;
  private TextView loginBtn;
  EditText userName;
  LoginContract.Presenter mPresenter;
  private Dialog dialog;

  protected void findViewById()
  {
    this.userName = ((EditText)findViewById(ResourceUtil.getId(this.mActivity, "pb_register_account_username")));
    this.password = ((EditText)findViewById(ResourceUtil.getId(this.mActivity, "pb_register_account_password")));
    this.registerBtn = ((Button)findViewById(ResourceUtil.getId(this.mActivity, "pb_register_account_register")));
    this.loginBtn = ((TextView)findViewById(ResourceUtil.getId(this.mActivity, "pb_register_account_login")));
  }

  protected void loadViewLayout()
  {
    setContentView("lmsdk_fast_register_account");
  }

  public void onAttach(Context context)
  {
    super.onAttach(context);
    new LoginPresenter(this).start();
  }

  protected void processLogic()
  {
    // The name is only displayed in capitals; the text sent on register stays as generated, and
    // the field is locked so it cannot be edited.
    this.userName.setTransformationMethod(new AllCapTransformationMethod());
    this.userName.setFocusable(false);
    String name = Utils.getRandomUserNameOrPassword();
    this.userName.setText(name);
    InitResult initResult = CallbackResultService.initResult;
    // Only regAutoPwdCfg == 1 generates and locks a password; a null initResult or any other value
    // leaves the field for the user to fill.
    if ((initResult != null) && (initResult.getRegAutoPwdCfg() == 1)) {
      String password = Utils.getRandomUserNameOrPassword();
      this.password.setText(password);
      this.password.setFocusable(false);
    }
  }

  protected void setListener()
  {
    this.registerBtn.setOnClickListener(this);
    this.loginBtn.setOnClickListener(this);
  }

  protected void getExtraParams()
  {
  }

  protected void onFastClick(View v) {

  }

  protected void onSingleClick(View v) {
    if (this.loginBtn == v) {
      // Log event 1 is recorded before moving to the account login screen.
      LoginActivity.recordLog(this.mActivity, 1);
      this.mFragmentCallBack.jump(AccountLoginFragment.class, null);
    } else if (this.registerBtn == v) {
      // Both fields are trimmed before they are sent, so surrounding spaces the user typed are
      // dropped.
      this.mPresenter.accoutRegister(1, 1, this.userName.getText().toString().trim(), this.password.getText().toString().trim(), true);
    }
  }

  public void showCodeCountdown()
  {
  }

  public void showLoginNotice()
  {
  }

  public void showLoginSuccess()
  {
    this.mPresenter.callBackLoginResult();
    if (getActivity() != null)
      getActivity().finish();
  }

  public void showLoading(String msg)
  {
    if (this.dialog == null) {
      // The dialog is created once and reused until dismissLoading nulls it, so msg is ignored
      // while an existing dialog is still held.
      this.dialog = DialogHelper.showProgress(this.mActivity, msg, false);
    }
    this.dialog.show();
  }

  public void showRealNamePop(boolean cancelBindPhone)
  {
    Bundle bundle = new Bundle();
    // The flag is passed as an int, for example showRealNamePop(true) puts from_type=1 and false
    // puts 0.
    bundle.putInt("from_type", cancelBindPhone ? 1 : 0);
    this.mFragmentCallBack.jump(RealNameFragment.class, bundle);
  }

  public void showBindPhonePop()
  {
    this.mFragmentCallBack.jump(BindPhoneFragment.class, null);
  }

  public void dismissLoading()
  {
    try {
      if ((this.dialog != null) && (this.dialog.isShowing())) {
        this.dialog.dismiss();
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Clearing the field in finally ensures the next showLoading builds a new dialog even if
      // dismiss threw.
      this.dialog = null;
    }
  }

  public void showToast(String msg)
  {
    ToastUitl.ToastMessage(this.mActivity, msg);
  }

  public void showScreenShotSucc() {
    try {
      // The file name is the time in whole seconds, e.g. 12345678 ms gives "12345", so two
      // captures within one second share a name.
      long timeStamp = System.currentTimeMillis() / 1000L;
      Bitmap bitmap = ScreenShotUtils.captureScreenWindow(this.mActivity);
      ScreenShotUtils.saveBitmapForSdCard(this.mActivity, timeStamp + "", bitmap);
    } catch (Exception e) {
      // Capture or save failures are only logged; the registration flow continues.
      e.printStackTrace();
    }
  }

  public void completeBindPhone()
  {
    this.mPresenter.callBackLoginResult();
    // Finishing is skipped when the fragment is no longer attached.
    if (getActivity() != null)
      getActivity().finish();
  }

  public void completeRealName()
  {
    this.mPresenter.callBackLoginResult();
    if (getActivity() != null)
      getActivity().finish();
  }

  public void setPresenter(LoginContract.Presenter presenter)
  {
    this.mPresenter = presenter;
  }

  public boolean onBackPressed() {
    // Back always returns to LoginFragment and reports the event as handled.
    this.mFragmentCallBack.jump(LoginFragment.class, null);
    return true;
  }
}
