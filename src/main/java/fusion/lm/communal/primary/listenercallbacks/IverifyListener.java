/*
 * Verifier supplied by the channel. PolymerChannelSdk.login calls it on the UI thread once
 * login_check returns code 0.
 */
package fusion.lm.communal.primary.listenercallbacks;

import fusion.lm.communal.bean.ServerLoginResult;

import java.util.Map;

public interface IverifyListener {
    /** Runs after the server accepted the login; the returned map (may be null) goes to the game. */
    Map<String, String> onVerifySuccess(ServerLoginResult serverLoginResult);
}
