/*
 * Screen that only inflates lmsdk_account_login, with no listeners or logic.
 */
package cn.lm.sdk.ui.fragment;

import cn.lm.sdk.ui.BaseFragment;

public class AccountLoginFragment extends BaseFragment {
    @Override
    protected void loadViewLayout() {
        setContentView("lmsdk_account_login");
    }
}
