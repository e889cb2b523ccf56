// Stand-in for vivo's push client; see README.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

/** Turns the push broadcast (extras "type": regid, message or notification, and "content") into a callback. */
public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.vivo.pushclient.action.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String content = intent.getStringExtra("content");
        switch (String.valueOf(intent.getStringExtra("type"))) {
            case "regid":
                onReceiveRegId(context, content);
                break;
            case "message":
                onTransmissionMessage(context, new UnvarnishedMessage(content));
                break;
            case "notification":
                onForegroundMessageArrived(new UPSNotificationMessage(content));
        }
    }

    public abstract void onReceiveRegId(Context context, String regId);

    public abstract void onTransmissionMessage(Context context, UnvarnishedMessage message);

    public abstract void onForegroundMessageArrived(UPSNotificationMessage message);
}
