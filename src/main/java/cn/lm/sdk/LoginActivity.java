/*
 * Hosts the login screens. It opens the phone-auth fragment or the account login fragment
 * depending on CallbackResultService.isAutoPhoneLogin, and it swaps fragments whenever one of them
 * calls jump. A back press goes to the current fragment first. recordLog submits a record_log post
 * carrying the event type to ThreadManager.
 */
package cn.lm.sdk;

import android.app.Activity;
import android.os.Bundle;

import cn.lm.sdk.ui.BaseFragment;
import cn.lm.sdk.ui.fragment.LoginFragment;
import cn.lm.sdk.ui.fragment.PhoneLoginAuthFragment;

import fusion.lm.communal.urlRequest.PolymerApiUtil;
import fusion.lm.communal.urlRequest.PolymerUrls;
import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.communal.utils.various.ThreadManager;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends Activity implements BaseFragment.FragmentCallBack {
    private BaseFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jump(CallbackResultService.isAutoPhoneLogin ? PhoneLoginAuthFragment.class : LoginFragment.class, null);
    }

    @Override
    public void jump(Class<? extends BaseFragment> fragment, Bundle bundle) {
        try {
            // The fragment class needs a no-argument constructor. If reflection fails, the error
            // is logged and the current screen stays.
            mFragment = fragment.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            LmGameLogger.Ex("LoginActivity", e);
            return;
        }
        mFragment.setArguments(bundle);
        // commitAllowingStateLoss lets a jump from an asynchronous callback replace the screen
        // even after the activity has saved its state.
        getFragmentManager().beginTransaction().replace(android.R.id.content, mFragment).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // The default back action runs when there is no fragment (the first jump failed) or when
        // the fragment declines the press.
        if (mFragment == null || !mFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /** Posts a screen event (type 1: the account login link was opened) to the server. */
    public static void recordLog(Activity activity, int type) {
        final Map<String, String> posts = new HashMap<>();
        posts.put("type", "" + type);
        ThreadManager.getInstance().submit(() -> PolymerApiUtil.post(CallbackResultService.channelName, "2.8",
                PolymerUrls.getInstance().getUrl(2, "user", "record_log"), posts));
    }
}
