/*
 * Receives vivo push events and only logs them: the registration id, pass-through message text and
 * foreground notifications. Nothing is stored here, so Vivo's channelPushId comes only from its
 * own getRegId query.
 */
package fusion.sdk.channel.vivo;

import android.content.Context;
import android.util.Log;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoPushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    private static final String TAG = "VivoPushMessage";

    @Override
    public void onReceiveRegId(Context context, String regId) {
        Log.d(TAG, " onReceiveRegId= " + regId);
    }

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage unvarnishedMessage) {
        Log.d(TAG, " onTransmissionMessage= " + unvarnishedMessage.getMessage());
    }

    @Override
    public void onForegroundMessageArrived(UPSNotificationMessage msg) {
        Log.d(TAG, " 收到前台不展示消息 onForegroundMessageArrived= " + msg);
    }
}
