/*
 * Base class for Robolectric tests that drive the game's SDK layer against a local HTTP server and
 * scripted vivo answers. Before each test it starts the server on the port of PolymerUrls' base
 * url and clears its request log. A test then calls startGame, then login or pay as needed; both
 * take the activity from startGame. Each call sets static answers on VivoUnionSDK, calls
 * FusionCommonSdk, and pumps the main looper until a callback fills one of the result fields. The
 * fields user, failed, paid and loggedOut are written only by those callbacks, and failed is
 * shared by login and pay.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.vivo.unionsdk.open.VivoUnionSDK;

import fusion.lm.communal.primary.listenercallbacks.*;
import fusion.lm.communal.urlRequest.PolymerUrls;
import fusion.lm.means.proxy.*;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.FusionServer;

/** Starts the server stand-in at the manifest's url; plays the game's side of login and pay. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected final List<String> answers = new CopyOnWriteArrayList<>();
    protected AppActivity game;
    protected Map<String, String> user;
    /**
     * failed is written by both the login and the pay callbacks, so login and pay each clear it
     * before their call.
     */
    protected String failed, paid;
    /**
     * Stays null until onLogout runs, then holds its relogin flag.
     */
    protected Boolean loggedOut;
    protected final loginStateListener loginListener = new loginStateListener() {
        public void onLoginSuc(Map<String, String> params, IverifyListener verify) { user = params; }
        public void onLoginFailed(String msg) { failed = msg; }
        public void onLogout(boolean relogin) { loggedOut = relogin; }
    };

    @Before
    public void startServer() throws Exception {
        // start builds the server only while none exists, so later tests reuse the same one.
        // Clearing the log keeps requested() limited to the current test.
        FusionServer.start(PolymerUrls.getInstance().baseUrl);
        FusionServer.requests.clear();
    }

    protected void startGame() throws Exception {
        game = Robolectric.setupActivity(AppActivity.class);
        // Blocks until a message containing initSuc has been logged under the AppActivity tag.
        waitFor(() -> logged("AppActivity", "initSuc"));
    }

    protected void login(String token) throws Exception {
        // The stubbed login answers with this array as userName, openId and authToken, so
        // login("abc") yields openId "open-abc" and token "abc".
        VivoUnionSDK.account = new String[] {"player", "open-" + token, token};
        user = null;
        failed = null;
        FusionCommonSdk.getInstance().login(game, loginListener);
        // The stubbed login posts its answer to the main looper, so it arrives only while waitFor
        // idles the looper.
        waitFor(() -> user != null || failed != null);
    }

    protected FusionPayParams pay(int vivoResult, int fen) throws Exception {
        // payV2 reads this value when it is called. Results 0 and -100 notify the order's
        // notifyUrl, -100 also queues a miss order, and the default -2 does neither.
        VivoUnionSDK.payResult = vivoResult;
        // Gson parses these unquoted keys leniently. fen ends up as totalPrice, so pay(0, 600)
        // sets totalPrice to 600.
        FusionPayParams params = new Gson().fromJson("{productName:gems,ratio:10,totalPrice:" + fen + "}", FusionPayParams.class);
        paid = failed = null;
        FusionCommonSdk.getInstance().pay(game, params, new payListener() {
            public void onPaySuc(String msg) { paid = msg; }
            public void onPayFail(String msg) { failed = msg; }
        });
        waitFor(() -> paid != null || failed != null);
        return params;
    }

    protected static FusionUserExtraData role(int type) {
        return new Gson().fromJson("{roleId:r1,roleLevel:12,roleName:hero,serverId:s1,serverName:S1,dataType:" + type + "}", FusionUserExtraData.class);
    }

    /**
     * Waits at most 500 rounds of about 10 ms each. Idling runs posted callbacks, and sleeping
     * gives background threads such as payV2's time to progress. A condition still false at the
     * end fails the test through assertTrue, with no message.
     */
    protected static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static boolean logged(String tag, String text) {
        // Matches a substring of any log message under the tag that ShadowLog has captured.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    protected static boolean requested(String action, String text) {
        // Each entry is the action, a space, then the TreeMap's sorted toString, e.g.
        // "create_order {total_price=600}". The trailing space keeps a matched action from being a
        // mere prefix of another action's name.
        return FusionServer.requests.stream().anyMatch(r -> r.startsWith(action + " ") && r.contains(text));
    }
}
