/*
 * Shows a short toast from any thread by routing the call through the activity's UI thread.
 */
package fusion.lm.communal.utils.various;

import android.app.Activity;
import android.widget.Toast;

public class UIUtil {
    public static void toastShortOnMain(final Activity activity, final String msg) {
        activity.runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
    }
}
