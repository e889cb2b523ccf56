/*
 * Entry login screen. Its quick-register view is found by resource name, and tapping it asks the
 * host to show QuickRegisterFragment.
 */
package cn.lm.sdk.ui.fragment;

import android.view.View;

import cn.lm.sdk.ui.BaseFragment;
import cn.lm.sdk.util.ResourceUtil;

public class LoginFragment extends BaseFragment {
    private View quickRegister;

    @Override
    protected void loadViewLayout() {
        setContentView("lmsdk_login");
    }

    @Override
    protected void findViewById() {
        quickRegister = findViewById(ResourceUtil.getId(mActivity, "pb_login_quick_register"));
    }

    @Override
    protected void setListener() {
        quickRegister.setOnClickListener(this);
    }

    /**
     * Only one view gets this listener, so every single click means quick register. Fast clicks
     * within 500 ms fall to the empty onFastClick.
     */
    @Override
    protected void onSingleClick(View v) {
        mFragmentCallBack.jump(QuickRegisterFragment.class, null);
    }
}
