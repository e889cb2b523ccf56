/*
 * Looks up a view id by resource name in the app's own package. An unknown name gives 0.
 */
package cn.lm.sdk.util;

import android.content.Context;

public class ResourceUtil {
    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
