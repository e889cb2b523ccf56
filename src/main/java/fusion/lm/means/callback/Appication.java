/*
 * Lifecycle hooks that a channel implementation receives from the host application and its
 * activities, each call carrying the Application or Activity it concerns. FusionCommonSdk casts
 * its loaded channel to this type and forwards attachBaseContext, create, terminate and permission
 * results through it, so a channel class must implement it. onCreate and onConfigurationChanged
 * are overloaded: the Application forms serve the process, and the Activity forms serve a single
 * screen.
 */
package fusion.lm.means.callback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface Appication {
    void onCreate(Application application);
    void onAttachBaseContext(Application app, Context base);
    void onConfigurationChanged(Application app, Configuration configuration);
    void onTerminate(Application application);
    void onCreate(Activity activity, Bundle bundle);
    void onStart(Activity activity);
    void onResume(Activity activity);
    void onRestart(Activity activity);
    void onPause(Activity activity);
    void onStop(Activity activity);
    void onConfigurationChanged(Activity activity, Configuration newConfig);
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    void onNewIntent(Activity activity, Intent intent);
    void onBackPressed(Activity activity);
    void onWindowFocusChanged(Activity activity, boolean hasFocus);
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
    void onSaveInstanceState(Activity activity, Bundle outState);
    void onRestoreInstanceState(Activity activity, Bundle savedInstanceState);
}
