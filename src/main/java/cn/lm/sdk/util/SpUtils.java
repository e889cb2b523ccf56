/*
 * Writes one boolean to the private lmsdk preferences with apply, which saves in the background.
 * The value is unboxed, so null throws.
 */
package cn.lm.sdk.util;

import android.content.Context;

public class SpUtils {
    public static void setBooleanValue(Context context, String key, Boolean value) {
        context.getSharedPreferences("lmsdk", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
