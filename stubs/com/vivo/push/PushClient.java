// Stand-in for vivo's push client; see README.
package com.vivo.push;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

import java.util.UUID;

/** Push turns on (state 0) once initialised with the privacy statement agreed; then a reg id exists. */
public class PushClient {
    private static final PushClient INSTANCE = new PushClient();
    private boolean initialized;
    private String regId;

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void initialize(PushConfig config) throws VivoPushException {
        if (!config.agreePrivacyStatement) {
            throw new VivoPushException("privacy statement not agreed");
        }
        initialized = true;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (initialized && regId == null) {
            regId = UUID.randomUUID().toString();
        }
        listener.onStateChanged(initialized ? 0 : 1);
    }

    public void getRegId(IPushQueryActionListener listener) {
        if (regId == null) {
            listener.onFail(1);
        } else {
            listener.onSuccess(regId);
        }
    }
}
