// Stand-in for the one-tap phone sign-in SDK; see README.
package com.module.jpush.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Answers a sign-in with the result a caller set: 6000 with token and operator, or a failure code
 * (6001, no token, when nothing is set).
 */
public class JGVerifyHelper {
    public static int code = 6001;
    public static String token;
    public static String operator;

    public static void loginAuth(Context context, final JGVerifyListener listener) {
        final int answer = code;
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(answer, answer == 6000 ? token : "fail", operator));
    }
}
