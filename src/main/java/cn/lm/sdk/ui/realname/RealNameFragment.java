/*
 * Screen that only inflates the lmsdk_real_name layout.
 */
package cn.lm.sdk.ui.realname;

import cn.lm.sdk.ui.BaseFragment;

public class RealNameFragment extends BaseFragment {
    @Override
    protected void loadViewLayout() {
        setContentView("lmsdk_real_name");
    }
}
