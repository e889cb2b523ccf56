// Stand-in for vivo's union SDK; see README.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Billing answers unpaid (-2) unless a test sets payResult; paid orders (0, -100) are notified. */
public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    /** {userName, openId, authToken} to sign in; null cancels. */
    public static String[] account;
    public static int payResult = -2;
    public static Boolean realName;
    public static int age;
    public static VivoAccountCallback accountCallback;
    public static final List<OrderResultInfo> missOrders = new CopyOnWriteArrayList<>();
    private static MissOrderEventHandler missOrderHandler;

    public static void getChannelInfo(ChannelInfoCallback callback) {
        callback.onReadResult("vivo");
    }

    public static void onPrivacyAgreed(Context context) {
        Log.d(TAG, "onPrivacyAgreed");
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderHandler = handler;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /**
     * No sign-in screen is shown, unlike the real SDK: the registered callback gets the account
     * array set beforehand, or a cancel when that array is null.
     */
    public static void login(Activity activity) {
        final String[] answer = account;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer == null) {
                accountCallback.onVivoAccountLoginCancel();
            } else {
                accountCallback.onVivoAccountLogin(answer[0], answer[1], answer[2]);
            }
        });
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        final Boolean answer = realName;
        final int years = age;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer == null) {
                callback.onGetRealNameInfoFailed();
            } else {
                callback.onGetRealNameInfoSucc(answer, years);
            }
        });
    }

    public static void queryMissOrderResult(String openId) {
        if (missOrderHandler != null && !missOrders.isEmpty()) {
            missOrderHandler.process(new ArrayList<>(missOrders));
        }
    }

    public static void reportOrderComplete(List<String> transNos) {
        Log.d(TAG, "reportOrderComplete " + transNos);
        missOrders.removeIf(order -> transNos.contains(order.getTransNo()));
    }

    public static void reportLoginResult(Activity activity, String code, String msg) {
        Log.d(TAG, "reportLoginResult " + code);
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        Log.d(TAG, "reportRoleInfo " + roleInfo);
    }

    /**
     * A plain two-button dialog stands in for the SDK's own exit screen.
     */
    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }

    /**
     * No payment page opens, unlike the real SDK. payResult is taken as the outcome, and for 0 or
     * -100 the stub itself posts to notifyUrl the paid notice that vivo's server would send.
     */
    public static void payV2(Activity activity, final VivoPayInfo payInfo, final VivoPayCallback callback) {
        final int result = payResult;
        final OrderResultInfo order = new OrderResultInfo("T" + payInfo.fields.get("cpOrderNo"));
        new Thread(() -> {
            if (result == 0 || result == -100) {
                notifyPaid(payInfo, order.getTransNo());
            }
            if (result == -100) {
                missOrders.add(order);
            }
            new Handler(Looper.getMainLooper()).post(() -> callback.onVivoPayResult(result, order));
        }).start();
    }

    private static void notifyPaid(VivoPayInfo payInfo, String transNo) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(payInfo.fields.get("notifyUrl")).openConnection();
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(("cpOrderNumber=" + payInfo.fields.get("cpOrderNo") + "&orderNumber=" + transNo + "&orderAmount="
                        + payInfo.fields.get("orderAmount") + "&signature=" + payInfo.fields.get("vivoSignature")).getBytes("UTF-8"));
            }
            Log.d(TAG, "notify " + transNo + ": HTTP " + conn.getResponseCode());
        } catch (Exception e) {
            Log.e(TAG, "notify " + transNo + " failed", e);
        }
    }
}
