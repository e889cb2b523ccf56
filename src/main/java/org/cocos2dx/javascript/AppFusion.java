/*
 * Connects BeeplaySdk and FusionCommonSdk to the application lifecycle. attachBaseContext installs
 * MultiDex before any SDK call and then passes the base context to both SDKs. onCreate notifies
 * both SDKs, and in the main process only it also sets the first-launch flag and runs
 * BeeplaySdk.initApplication. Memory and configuration callbacks go to the Beeplay manager, and
 * termination goes to FusionCommonSdk.
 */
package org.cocos2dx.javascript;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import com.beeplay.lib.BeeplaySdk;
import com.beeplay.lib.core.AppConstants;
import com.beeplaying.cardgame.BuildConfig;

import fusion.lm.means.proxy.FusionCommonSdk;

import java.util.List;

public class AppFusion extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed before the SDK calls below, so that classes in secondary dex
        // files can load on platforms without native multidex support.
        MultiDex.install(this);
        BeeplaySdk.getInstance().onAppAttach("fusion2","200001270", "2.1.4", "20000", BuildConfig.BUILD_PARAMS);
        BeeplaySdk.getInstance().getManager().attachBaseContext(this, base);
        FusionCommonSdk.getInstance().onApplicationAttachBaseContextInApplication(this,base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BeeplaySdk.getInstance().onApplicationCreate(this);
        FusionCommonSdk.getInstance().onApplicationCreate(this);
        String processName = getProcessName(this);
        String packageName = getPackageName();
        // Application.onCreate runs in every process of the app. This check limits first-launch
        // detection and initApplication to the process whose name equals the package name. A null
        // name, where no matching process was found, also skips it.
        if (processName != null && processName.equals(packageName)) {
            SharedPreferences preferences = getSharedPreferences("device_id.xml", MODE_PRIVATE);
            String cacheDeviceId = preferences.getString("device_id", null);
            // First launch is inferred when no device_id is stored in the device_id.xml
            // preferences. For example, a missing key reads as null, which sets the flag to true.
            AppConstants.Core.isAppFirstLaunch = cacheDeviceId == null;
            BeeplaySdk.getInstance().initApplication(this);
        }
    }

    /**
     * Searches the running app processes for the one whose pid matches this process and returns
     * its name. Returns null if the list is null or no entry with a non-null name matches.
     */
    private String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == android.os.Process.myPid()) {
                if (info.processName != null) {
                    return info.processName;
                }
            }
        }
        return null;

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        FusionCommonSdk.getInstance().onApplicationTerminate(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        BeeplaySdk.getInstance().getManager().onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        BeeplaySdk.getInstance().getManager().onTrimMemory(level);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BeeplaySdk.getInstance().getManager().onConfigurationChanged(newConfig);
    }
}
