/*
 * Main screen: it shows the loaded channel's name, starts channel init with a listener that logs
 * the outcome, and forwards destroy and permission results to the SDK.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import fusion.lm.communal.primary.listenercallbacks.initListener;
import fusion.lm.means.proxy.FusionCommonSdk;

/**
 * The game's main activity; a plain screen stands in for the game engine, which is not part of this
 * project.
 */
public class AppActivity extends Activity {
    private static final String TAG = "AppActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        // getChannelName needs the channel already loaded during application attach; without it
        // this line throws.
        view.setText(FusionCommonSdk.getInstance().getChannelName());
        setContentView(view);
        // Init runs after the content view is set; when the app id is missing, the vivo test
        // expects "initFailed appid or cpid is null" to be logged here.
        FusionCommonSdk.getInstance().init(this, new initListener() {
            @Override
            public void initSuc(String result) {
                Log.d(TAG, "initSuc " + result);
            }

            @Override
            public void initFailed(String msg) {
                Log.d(TAG, "initFailed " + msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FusionCommonSdk.getInstance().onDestroy(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Goes to the channel's Appication hook, which decides what reaches PermissionHelper.
        FusionCommonSdk.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
