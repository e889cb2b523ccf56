/*
 * Robolectric tests of the vivo channel reached through FusionCommonSdk. They cover init, login,
 * logout, role reports, the exit dialog, real-name lookup, permission results, payments and missed
 * orders, VIP and like requests, and the payment check screen. Each test starts the game through
 * the shared base, lets static VivoUnionSDK fields choose the SDK's answers, and checks listener
 * fields, requests recorded by FusionServer, and logged lines.
 */
package fusion.sdk.channel.vivo;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import cn.lm.sdk.*;

import com.google.gson.Gson;
import com.vivo.unionsdk.open.*;

import fusion.lm.communal.primary.listenercallbacks.dialogListener;
import fusion.lm.means.proxy.*;

import java.util.List;

import org.cocos2dx.javascript.*;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.*;

import server.FusionServer;

public class VivoChannelTest extends AppTestBase {
    /**
     * The same singleton that the app loads the channel into during start-up.
     */
    private final FusionCommonSdk sdk = FusionCommonSdk.getInstance();

    @Test
    public void initFetchesConfigAndTurnsOnPush() throws Exception {
        startGame();
        assertTrue(CallbackResultService.initResult.getRegAutoPwdCfg() == 1 && "vivo".equals(CallbackResultService.channelName));
        // Init must leave privacyPass set in the vivo_channel preferences and log a successful
        // push-id lookup.
        assertTrue(game.getSharedPreferences("vivo_channel", 0).getBoolean("privacyPass", false) && logged("PolymerChannelSdk", "查询regid成功"));
    }

    @Test
    public void initWithoutAppIdFailsAndRegistersNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package's metaData is swapped for an empty bundle only around onApplicationCreate,
        // so only that call sees no app id and later reads find the real values.
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        Bundle meta = info.metaData;
        info.metaData = new Bundle();
        sdk.onApplicationCreate(app);
        info.metaData = meta;
        // Cleared so that the final assertion shows init registered no account callback.
        VivoUnionSDK.accountCallback = null;
        Robolectric.setupActivity(AppActivity.class);
        waitFor(() -> logged("AppActivity", "initFailed appid or cpid is null"));
        assertNull(VivoUnionSDK.accountCallback);
    }

    @Test
    public void loginIsCheckedByServerAndOnlyTheFirstReportsRegister() throws Exception {
        startGame();
        VivoUnionSDK.realName = true;
        VivoUnionSDK.age = 20;
        String token = "tok-" + System.nanoTime();
        login(token);
        // The session id is expected to equal the server's user id.
        assertEquals(user.get("user_id"), CallbackResultService.mSession.sessionId);
        // The server check carries the age, the token, and realNameStatus 1 for a real-named user.
        assertTrue(requested("login_check", "age=20, authtoken=" + token) && requested("login_check", "realNameStatus=1"));
        // The first login logs both type 3 and type 4; after the recorded requests are cleared, a
        // second login with the same token logs only type 4.
        waitFor(() -> requested("channel_login_log", "type=3") && requested("channel_login_log", "type=4"));
        FusionServer.requests.clear();
        login(token);
        waitFor(() -> requested("channel_login_log", "type=4"));
        assertFalse(requested("channel_login_log", "type=3"));
    }

    @Test
    public void loginCancelRefusalAndChannelLogoutReachTheGame() throws Exception {
        startGame();
        // A null account makes the vivo login cancel; the game receives this as a failure and the
        // server receives a type 8 log.
        VivoUnionSDK.account = null;
        sdk.login(game, loginListener);
        waitFor(() -> "onVivoAccountLoginCancel".equals(failed) && requested("channel_login_log", "type=8"));
        login("");
        assertEquals("token is empty", failed);
        // A logout raised on the channel side reaches the game with false.
        VivoUnionSDK.accountCallback.onVivoAccountLogout(0);
        assertEquals(false, loggedOut);
    }

    @Test
    public void logoutOnlyAfterLogin() throws Exception {
        startGame();
        // Before any login the logout is ignored and loggedOut stays null.
        sdk.logout(game, true);
        assertNull(loggedOut);
        login("tok-logout");
        sdk.logout(game, true);
        assertEquals(true, loggedOut);
    }

    @Test
    public void roleDataByType() throws Exception {
        startGame();
        login("tok-role");
        // Type 1 reports no role info; type 2 reports it without a login result; type 3 reports
        // login result 0 and then uploads the push id with the user id.
        sdk.submitExtraData(game, role(1));
        assertFalse(logged("VivoUnionSDK", "reportRoleInfo"));
        sdk.submitExtraData(game, role(2));
        assertTrue(logged("VivoUnionSDK", "reportRoleInfo r1,12,hero,s1,S1") && !logged("VivoUnionSDK", "reportLoginResult"));
        sdk.submitExtraData(game, role(3));
        assertTrue(logged("VivoUnionSDK", "reportLoginResult 0"));
        waitFor(() -> requested("channel_push_id", "user_id=" + user.get("user_id")));
    }

    @Test
    public void exitDialogAnswersCancelOrConfirm() throws Exception {
        startGame();
        // Negative first, then positive, so the answers must read cancel then confirm.
        for (int button : new int[] {BUTTON_NEGATIVE, BUTTON_POSITIVE}) {
            sdk.exit(game, new dialogListener() {
                public void clickConfirm() { answers.add("confirm"); }
                public void clickCancel() { answers.add("cancel"); }
            });
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        }
        waitFor(() -> answers.equals(List.of("cancel", "confirm")));
    }

    @Test
    public void realNameAsTheSdkLastAnswered() throws Exception {
        startGame();
        VivoUnionSDK.age = 25;
        // realName true gives true with the SDK's age, while null gives false/0 even though age is
        // set to 25.
        for (Boolean realName : new Boolean[] {true, null}) {
            VivoUnionSDK.realName = realName;
            sdk.getRealNameInfo(game, (isRealName, age) -> answers.add(isRealName + "/" + age));
        }
        waitFor(() -> answers.equals(List.of("true/25", "false/0")));
    }

    @Test
    public void permissionResultsOnlyForCode1110() throws Exception {
        startGame();
        // Only the 1110 result is logged, and -1 reads as denied because only 0 is
        // PERMISSION_GRANTED.
        game.onRequestPermissionsResult(1, new String[] {"p.ONE"}, new int[] {0});
        game.onRequestPermissionsResult(1110, new String[] {"p.TWO"}, new int[] {-1});
        assertTrue(!logged("PermissionHelper", "p.ONE") && logged("PermissionHelper", "p.TWO denied"));
    }

    @Test
    public void paidOrderIsReportedComplete() throws Exception {
        startGame();
        login("tok-pay");
        // A first argument of 0 ends in success here, while -1, -2 and -100 end in failure in the
        // tests below.
        String order = pay(0, 650).getFusionOrder().getOrder_id();
        assertEquals("支付成功", paid);
        assertTrue(requested("create_order", "notify_url=http://127.0.0.1:18765/vivo_notify.php, orderDesc=60gems"));
        // The completed transaction is reported as T followed by the fusion order id.
        assertTrue(logged("VivoUnionSDK", "reportOrderComplete [T" + order + "]"));
    }

    @Test
    public void lostAnswerIsFoundAsMissedOrderAndOnlyPaidOnesAreReported() throws Exception {
        startGame();
        login("tok-miss");
        VivoUnionSDK.missOrders.add(new OrderResultInfo("T-unpaid"));
        // The failed payment triggers a check of T-unpaid, and since it is unpaid it remains the
        // only entry in missOrders.
        pay(-100, 600);
        assertEquals("支付失败", failed);
        waitFor(() -> requested("check_order", "T-unpaid") && VivoUnionSDK.missOrders.size() == 1);
        assertEquals("T-unpaid", VivoUnionSDK.missOrders.remove(0).getTransNo());
    }

    @Test
    public void cancelledUnpaidRefusedAndExtlessOrdersFail() throws Exception {
        startGame();
        login("tok-fail");
        pay(-1, 600);
        assertEquals("取消支付", failed);
        pay(-2, 600);
        assertEquals("支付失败", failed);
        // A zero price fails, and no notify request is made for any of these three attempts.
        pay(0, 0);
        assertEquals("total_price must be positive", failed);
        assertFalse(requested("vivo_notify.php", ""));
        FusionPayParams params = new FusionPayParams();
        // An order reply with no ext field, so payChannel has nothing to build from and shows a
        // toast instead.
        params.setFusionOrder(new Gson().fromJson("{code:0,order_id:N1}", VivoOrder.class));
        new Vivo().payChannel(game, params, null);
        waitFor(() -> "构建订单失败,ext为空".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void vipAndLikesAreAskedWithTheRole() throws Exception {
        startGame();
        // Each callback receives the server's raw JSON for role r1; waiting after each call keeps
        // the two answers in order.
        sdk.showVip(game, role(3), answers::add);
        waitFor(() -> answers.size() == 1);
        sdk.getLike(game, role(3), answers::add);
        waitFor(() -> answers.size() == 2);
        assertEquals(List.of("{\"role_id\":\"r1\",\"vip_level\":1,\"code\":0}", "{\"role_id\":\"r1\",\"like_count\":1,\"code\":0}"), answers);
    }

    @Test
    public void paymentCheckReportsPaidAndUnpaidOrders() throws Exception {
        startGame();
        login("tok-check");
        String order = pay(0, 650).getFusionOrder().getOrder_id();
        // Set after paying so that only the two payment checks below add answers.
        CallbackResultService.chargeCallBack = (code, json) -> answers.add(code + json);
        // One paid order and one unknown id; each opens the payment screen with its ids and
        // presses check.
        for (String id : new String[] {order, "NAF-unknown"}) {
            Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("naf_orderId", id).putExtra("cp_orderId", "cp-" + id))
                    .setup().get().findViewById(R.id.pb_payment_check).performClick();
        }
        waitFor(() -> answers.size() == 2);
        assertTrue(answers.contains("1{\"orderId\":\"cp-NAF-unknown\",\"ext\":\"支付失败\"}"));
        // The paid order answers code 0 with amount 650 and money 6.50, the amount divided by 100;
        // the unknown order answers code 1 with its cp order id.
        assertTrue(answers.stream().anyMatch(a -> a.startsWith("0{\"orderId\":\"cp-" + order + "\",\"ext\":\"支付成功\",\"amount\":\"650\",\"type\":\"vivo\",\"equal_date\":\"20")
                && a.endsWith("\"money\":\"6.50\"}")));
    }
}
