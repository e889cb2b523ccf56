/*
 * Login session that LoginPresenter.onLogin stores in CallbackResultService.mSession after a
 * successful login.
 */
package cn.lm.sdk.entry;

import org.json.JSONObject;

public class Session {
    public String sessionId;
    /** Set when the server asks the account to bind a phone; "mode" 2 makes binding compulsory. */
    public JSONObject riskTipsCfg;
}
