/*
 * Shows a phone-binding screen where the user enters a number, asks for a verification code and
 * submits both to a LoginPresenter created on attach. Clicks reach the presenter through
 * mPresenter, which only setPresenter assigns, so every click path needs it set first. Both a
 * successful bind and the close icon end in completeBindPhone, which reports the login result and
 * finishes the host activity. The fields that findViewById fills are used by setListener and
 * processLogic, so views must be found first.
 */
package cn.lm.sdk.ui.bindphone;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.ui.BaseFragment;
import cn.lm.sdk.ui.fragment.LoginContract;
import cn.lm.sdk.ui.fragment.LoginPresenter;
import cn.lm.sdk.ui.weight.CountDownTimerButton;
import cn.lm.sdk.util.DialogHelper;
import cn.lm.sdk.util.ResourceUtil;
import cn.lm.sdk.util.ToastUitl;

import org.json.JSONException;

public class BindPhoneFragment
  extends BaseFragment
  implements View.OnClickListener, LoginContract.View
{
  private Button addBindPhoneBtn;
  private EditText etCode;
  private EditText etPhoneNumber;
  private TextView getCode;
  private ImageView mCloseIv;
  private LoginContract.Presenter mPresenter;
  private Dialog dialog;
  
  /**
   * The presenter is built with this fragment as its view and then started; no reference to it is
   * kept here.
   */
  public void onAttach(Context context)
  {
    super.onAttach(context);
    new LoginPresenter(this).start();
  }
  
  /**
   * Each call wraps the code view in a new CountDownTimerButton, so every code request starts its
   * own timer.
   */
  public void showCodeCountdown()
  {
    CountDownTimerButton timerButton = new CountDownTimerButton(this.getCode);
    timerButton.start();
  }
  
  /**
   * The dialog is built once and reused until dismissLoading clears it, so msg only matters when a
   * new dialog is created; a later call with other text shows the old message.
   */
  public void showLoading(String msg) {
    if (this.dialog == null) {
      this.dialog = DialogHelper.showProgress(getContext(), msg, false);
    }
    this.dialog.show();
  }
  
  public void showBindPhonePop() {}
  
  public void dismissLoading() {
	  try {
	      if ((this.dialog != null) && (this.dialog.isShowing())) {
	        this.dialog.dismiss();
	      }
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    } finally {
	      // Dropping the reference in finally, even if dismiss throws, makes the next showLoading
	      // build a fresh dialog.
	      this.dialog = null;
	    }
  }
  
  public void showToast(String msg)
  {
    ToastUitl.ToastMessage(this.getContext(), msg);
  }
  
  public void showLoginSuccess() {}
  
  public void showLoginNotice() {}
  
  public void completeBindPhone()
  {
    this.mPresenter.callBackLoginResult();
    // The null check covers the fragment having already been detached from its activity.
    if (getActivity() != null) {
      getActivity().finish();
    }
  }
  
  public void completeRealName() {}
  
  public void showRealNamePop(boolean cancelBindPhone) {}
  
  public void showScreenShotSucc() {}
  
  /**
   * This is the listener registered in setListener; onSingleClick holds the same routing.
   */
  public void onClick(View v)
  {
    if (this.addBindPhoneBtn == v)
    {
      // The submitted number is not trimmed, unlike the one sent for a code request.
      this.mPresenter.bindPhone(this.etPhoneNumber.getText().toString(), this.etCode.getText().toString());
    }
    else if (this.getCode == v)
    {
      // Code type 2 is sent with the trimmed number.
      this.mPresenter.getCode(2, this.etPhoneNumber.getText().toString().trim());
    }
    else
    {
      if (this.mCloseIv == v) {
        // Closing counts as completion: the result is reported and the activity finishes without a
        // bind.
        completeBindPhone();
      }
    }
  }
  
  protected void onSingleClick(View v)
  {
    if (this.addBindPhoneBtn == v)
    {
      this.mPresenter.bindPhone(this.etPhoneNumber.getText().toString(), this.etCode.getText().toString());
    }
    else if (this.getCode == v)
    {
      this.mPresenter.getCode(2, this.etPhoneNumber.getText().toString().trim());
    }
    else
    {
      if (this.mCloseIv == v) {
        completeBindPhone();
      }
    }
  }
  
  public boolean onBackPressed()
  {
    // Always returns true and does nothing else.
    return true;
  }
  
  protected void findViewById()
  {
    this.etPhoneNumber = ((EditText)findViewById(ResourceUtil.getId(this.getContext(), "pb_bind_phone_add_name")));
    this.etCode = ((EditText)findViewById(ResourceUtil.getId(this.getContext(), "pb_bind_phone_add_code")));
    this.getCode = ((TextView)findViewById(ResourceUtil.getId(this.getContext(), "pb_bind_phone_get_code")));
    this.addBindPhoneBtn = ((Button)findViewById(ResourceUtil.getId(this.getContext(), "pb_bind_phone_add_commit")));
    // IDs are looked up by name at runtime; the close icon resolves against mActivity rather than
    // getContext.
    this.mCloseIv = ((ImageView)findViewById(ResourceUtil.getId(this.mActivity, "pb_bind_phone_close")));
  }
  
  protected void loadViewLayout()
  {
    setContentView("lmsdk_bind_phone_add");
  }
  
  protected void processLogic()
  {
    try
    {
      // Visibility changes only when a session with riskTipsCfg exists. Mode 2 hides close so
      // binding cannot be skipped; other modes show it. A missing "mode" key throws
      // JSONException, which is logged and leaves the layout default.
      if ((CallbackResultService.mSession != null) && (CallbackResultService.mSession.riskTipsCfg != null))
      {
        if (CallbackResultService.mSession.riskTipsCfg.getInt("mode") == 2) {
          this.mCloseIv.setVisibility(View.GONE);
        } else {
          this.mCloseIv.setVisibility(View.VISIBLE);
        }
      }
    }
    catch (JSONException e) {
      e.printStackTrace();
    }
  }
  
  protected void setListener()
  {
    this.getCode.setOnClickListener(this);
    this.addBindPhoneBtn.setOnClickListener(this);
    this.mCloseIv.setOnClickListener(this);
  }
  
  protected void getExtraParams() {}
  
  public void setPresenter(LoginContract.Presenter presenter)
  {
    this.mPresenter = presenter;
  }
  
  protected void onFastClick(View v) {}
}
