/*
 * Thin wrappers over android.util.Log; Ex logs at error level with the exception's text as the
 * message plus its stack trace.
 */
package fusion.lm.communal.utils.various;

import android.util.Log;

public class LmGameLogger {
    private static final String TAG = "LmGameLogger";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void Ex(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }
}
