/*
 * Login listener used twice by PolymerChannelSdk.login. The channel reports to a wrapper, and the
 * wrapper forwards failures and logouts unchanged to the game's listener.
 */
package fusion.lm.communal.primary.listenercallbacks;

import java.util.Map;

public interface loginStateListener {
    /**
     * The channel passes its login params and the verifier; the game receives the verified user
     * (user_id plus what the verifier returned) and no verifier.
     */
    void onLoginSuc(Map<String, String> params, IverifyListener verifyListener);

    void onLoginFailed(String msg);

    void onLogout(boolean relogin);
}
