/*
 * Turns the login screens' actions into posts to the server's user endpoints and reports back
 * through the view. Every call goes through request, which builds the post from key/value pairs
 * and shows loading. On a code-0 reply it runs that action's handler; otherwise it shows a toast.
 * Register and one-tap phone login share onLogin, which stores the Session that bindPhone and
 * callBackLoginResult later read.
 */
package cn.lm.sdk.ui.fragment;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.entry.Session;

import com.google.gson.Gson;

import fusion.lm.communal.urlRequest.PolymerApiUtil;
import fusion.lm.communal.urlRequest.PolymerUrls;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter implements LoginContract.Presenter {
    private static final String NETWORK_ERROR = "网络异常，请稍后再试";
    private final LoginContract.View mView;

    public LoginPresenter(LoginContract.View view) {
        this.mView = view;
    }

    public void start() {
        mView.setPresenter(this);
    }

    public void accoutRegister(int type, int regType, String userName, String password, boolean autoLogin) {
        request("register", this::onLogin, "type", "" + type, "reg_type", "" + regType, "user_name", userName, "password", password);
    }

    public void phoneLoginAuth(String token, String operator) {
        request("phone_login_auth", this::onLogin, "token", token, "operator", operator);
    }

    public void getCode(int type, String phone) {
        request("send_code", json -> mView.showCodeCountdown(), "type", "" + type, "phone", phone);
    }

    public void bindPhone(String phone, String code) {
        request("bind_phone", json -> mView.completeBindPhone(), "session_id", CallbackResultService.mSession.sessionId, "phone", phone, "code", code);
    }

    public void callBackLoginResult() {
        if (CallbackResultService.loginCallBack != null) {
            // Sends code 0 with JSON such as {"sessionId":"abc"}. Nothing is sent when no login
            // callback is registered.
            CallbackResultService.loginCallBack.callback(0, new Gson().toJson(Collections.singletonMap("sessionId", CallbackResultService.mSession.sessionId)));
        }
    }

    /**
     * session_id is required: a missing one throws JSONException, which request turns into a
     * NETWORK_ERROR toast. riskTipsCfg is optional.
     */
    private void onLogin(JSONObject json) throws JSONException {
        JSONObject data = json.getJSONObject("data");
        Session session = new Session();
        session.sessionId = data.getString("session_id");
        session.riskTipsCfg = data.optJSONObject("riskTipsCfg");
        CallbackResultService.mSession = session;
        // This fires before the branch, so it runs for both the bind-phone pop-up and a plain
        // success.
        mView.showScreenShotSucc();
        if (session.riskTipsCfg != null) {
            mView.showBindPhonePop();
        } else {
            mView.showLoginSuccess();
        }
    }

    /**
     * keysAndValues alternate key and value. For example, ("phone", "138") gives {phone=138}. An
     * odd count throws ArrayIndexOutOfBoundsException at the last key.
     */
    private void request(final String action, final Answer answer, String... keysAndValues) {
        final Map<String, String> posts = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            posts.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        mView.showLoading("请稍候...");
        PolymerApiUtil.postAsync(CallbackResultService.channelName, "2.8", PolymerUrls.getInstance().getUrl(2, "user", action), posts, reply -> {
            // Loading is dismissed before the reply is examined, so it closes on every outcome.
            mView.dismissLoading();
            try {
                // A null reply parses as an empty object. Its missing code reads as -1, so the
                // toast shows NETWORK_ERROR.
                JSONObject json = new JSONObject(reply == null ? "{}" : reply);
                if (json.optInt("code", -1) == 0) {
                    answer.onAnswer(json);
                } else {
                    mView.showToast(json.optString("msg", NETWORK_ERROR));
                }
            } catch (JSONException e) {
                mView.showToast(NETWORK_ERROR);
            }
        });
    }

    /**
     * Lets handlers use the throwing JSON getters; request catches the JSONException and shows
     * NETWORK_ERROR.
     */
    private interface Answer {
        void onAnswer(JSONObject json) throws JSONException;
    }
}
