/*
 * Base for the screens hosted by LoginActivity. onAttach keeps the host both as a context and as
 * the FragmentCallBack used to switch screens. onCreateView runs the subclass hooks in a fixed
 * order and returns the view built by setContentView. Clicks on views that use the fragment as
 * listener are split into single and fast clicks by the time since the previous click.
 */
package cn.lm.sdk.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A screen of LoginActivity; loadViewLayout calls setContentView. */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    private static final long FAST_CLICK_MS = 500;
    protected Activity mActivity;
    protected FragmentCallBack mFragmentCallBack;
    private View mContentView;
    /**
     * Starts one interval in the past, so a first click at elapsed time 0 is still single: 0 -
     * (-500) = 500, which is not below 500.
     */
    private long lastClickTime = -FAST_CLICK_MS;

    /** The host: shows a new instance of fragment with bundle as its arguments. */
    public interface FragmentCallBack {
        void jump(Class<? extends BaseFragment> fragment, Bundle bundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
        // The host must implement FragmentCallBack, or this cast throws ClassCastException.
        mFragmentCallBack = (FragmentCallBack) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: views exist only after loadViewLayout inflates them, and listeners
        // and logic need those views.
        getExtraParams();
        loadViewLayout();
        findViewById();
        setListener();
        processLogic();
        // This is null if loadViewLayout never called setContentView.
        return mContentView;
    }

    protected void setContentView(String layoutName) {
        // An unknown layout name gives id 0, which inflate rejects with an exception.
        int id = mActivity.getResources().getIdentifier(layoutName, "layout", mActivity.getPackageName());
        mContentView = LayoutInflater.from(mActivity).inflate(id, null);
    }

    protected View findViewById(int id) {
        return mContentView.findViewById(id);
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Example: clicks at 1000 ms and 1300 ms are 300 ms apart, so the second is fast.
        // lastClickTime moves on every click, so steady taps 400 ms apart all stay fast.
        if (now - lastClickTime < FAST_CLICK_MS) {
            onFastClick(v);
        } else {
            onSingleClick(v);
        }
        lastClickTime = now;
    }

    /**
     * Returning false lets LoginActivity run its default back action.
     */
    public boolean onBackPressed() {
        return false;
    }

    protected abstract void loadViewLayout();

    protected void getExtraParams() {}

    protected void findViewById() {}

    protected void setListener() {}

    protected void processLogic() {}

    protected void onFastClick(View v) {}

    protected void onSingleClick(View v) {}
}
