/*
 * Reads one manifest meta-data value as a string via String.valueOf. A missing key gives null, and
 * so does a manifest with no meta-data at all, whose null bundle throws into the catch.
 */
package fusion.lm.communal.utils.various;

import android.content.Context;
import android.content.pm.PackageManager;

public class ManifestUtil {
    public static String getMetaMsg(Context context, String key) {
        try {
            Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (Exception e) {
            LmGameLogger.Ex("ManifestUtil", e);
            return null;
        }
    }
}
