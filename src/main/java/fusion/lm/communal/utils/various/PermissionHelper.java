/*
 * Singleton that logs each permission result as granted or denied; requestCode is never examined,
 * so callers decide which requests reach it.
 */
package fusion.lm.communal.utils.various;

import android.content.pm.PackageManager;

public class PermissionHelper {
    private static final PermissionHelper INSTANCE = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Stops at the shorter of the two arrays, so mismatched lengths never overrun either one.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            LmGameLogger.d("PermissionHelper", permissions[i] + (granted ? " granted" : " denied"));
        }
    }
}
