/*
 * Static state shared by the SDK's screens and flows: session, channel name, init config, the
 * phone-login flag, and the game's code-plus-JSON callbacks.
 */
package cn.lm.sdk;

import cn.lm.sdk.entry.InitResult;
import cn.lm.sdk.entry.Session;

public class CallbackResultService {
    /**
     * Set by LoginPresenter.onLogin; bindPhone and callBackLoginResult read it, so it must be set
     * before they run.
     */
    public static Session mSession;
    public static String channelName;
    public static InitResult initResult;
    public static boolean isAutoPhoneLogin;
    public static CallBack loginCallBack;
    public static CallBack chargeCallBack;

    public interface CallBack {
        void callback(int code, String json);
    }
}
