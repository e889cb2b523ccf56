/*
 * Receives a deep-link intent, logs whether it has extras, then hands control to
 * SplashScreenActivity and closes itself. A first launch (onCreate) and an intent delivered again
 * to a running instance (onNewIntent) both go through getIntentData. So both take the same path,
 * and the forward happens whatever the intent holds, even when it is null.
 */
package fusion.sdk.channel.vivo.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import fusion.lm.communal.element.SplashScreenActivity;
import fusion.lm.communal.utils.various.LmGameLogger;

public class DeeplinkActivity extends Activity {
    private static final String TAG = "DeeplinkActivity_vivo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData(getIntent());
        Log.i(TAG, "onCreate");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentData(intent);
        Log.i(TAG, "onNewIntent");
    }

    /**
     * Looks at the intent only to write log lines. Whichever branch runs, control falls through to
     * goCpLauncherActivity at the end.
     */
    private void getIntentData(Intent intent) {
        Log.i(TAG, "getIntentDataing");
        if (intent != null) {
            final String key = "vivo_push_messageId";
            Log.i(TAG, "receive data from push, key = ");
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Log.i(TAG, "bundle != null");
                intent.getStringExtra(key);

            } else {
                Log.i(TAG, "bundle == null");
            }
        } else {
            Log.i(TAG, "intent is null");
        }
        goCpLauncherActivity();
    }

    /**
     * Starts SplashScreenActivity with a new, empty intent, so no extras from the incoming intent
     * are passed on. If starting throws, the exception is logged and finish is skipped, leaving
     * this activity open.
     */
    private void goCpLauncherActivity() {
        try {
            Intent intent = new Intent();
            intent.setClass(DeeplinkActivity.this, SplashScreenActivity.class);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            LmGameLogger.Ex(TAG, e);
        }
    }
}
