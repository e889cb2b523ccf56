// Stand-in for the studio's base SDK; see README.
package com.beeplay.lib;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.Log;

import java.util.UUID;

/**
 * Logs each hook; initApplication caches a device id in device_id.xml.
 */
public class BeeplaySdk {
    static final String TAG = "BeeplaySdk";
    private static final BeeplaySdk INSTANCE = new BeeplaySdk();
    private final Manager manager = new Manager();

    public static BeeplaySdk getInstance() {
        return INSTANCE;
    }

    public Manager getManager() {
        return manager;
    }

    public void onAppAttach(String sdkName, String appId, String sdkVersion, String gameId, String buildParams) {
        Log.d(TAG, "onAppAttach " + sdkName + " " + appId + " " + sdkVersion + " " + gameId + " " + buildParams);
    }

    public void onApplicationCreate(Application app) {
        Log.d(TAG, "onApplicationCreate");
    }

    public void initApplication(Application app) {
        SharedPreferences preferences = app.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
        if (!preferences.contains("device_id")) {
            preferences.edit().putString("device_id", UUID.randomUUID().toString()).commit();
        }
    }

    public static class Manager {
        public void attachBaseContext(Application app, Context base) {
            Log.d(TAG, "attachBaseContext");
        }

        public void onLowMemory() {
            Log.d(TAG, "onLowMemory");
        }

        public void onTrimMemory(int level) {
            Log.d(TAG, "onTrimMemory " + level);
        }

        public void onConfigurationChanged(Configuration newConfig) {
            Log.d(TAG, "onConfigurationChanged");
        }
    }
}
