/*
 * Robolectric tests of the login activity's account screens: quick register, bind phone, and
 * one-tap phone login with its fallbacks. Each test presets static CallbackResultService,
 * JGVerifyHelper or FusionServer fields and launches LoginActivity through open. It then drives
 * views with click and waits for toasts, fragments, recorded server requests, or the login answers
 * collected in answers.
 */
package cn.lm.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import cn.lm.sdk.entry.InitResult;
import cn.lm.sdk.ui.bindphone.BindPhoneFragment;
import cn.lm.sdk.ui.fragment.*;

import com.google.gson.Gson;
import com.module.jpush.sdk.JGVerifyHelper;

import java.time.Duration;

import org.cocos2dx.javascript.AppTestBase;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.FusionServer;

public class AccountScreensTest extends AppTestBase {
    private Activity screen;

    @Test
    public void quickRegisterShowsNameInCapitalsRefusesShortPasswordThenAsksToBindPhone() throws Exception {
        open(false, 0);
        click(R.id.pb_login_quick_register);
        String name = view(R.id.pb_register_account_username).getText().toString();
        // The generated name is eight characters drawn from a-z and 2-9 and cannot be edited,
        // while the password field stays editable.
        assertTrue(name.matches("[a-z2-9]{8}") && !view(R.id.pb_register_account_username).isFocusable() && view(R.id.pb_register_account_password).isFocusable());
        // The field's value is lowercase but its laid-out text is uppercase, so the capitals come
        // from display, not from the stored value.
        assertEquals(name.toUpperCase(), view(R.id.pb_register_account_username).getLayout().getText().toString());
        // Five characters, which the next click must refuse with the expected toast.
        view(R.id.pb_register_account_password).setText("12345");
        click(R.id.pb_register_account_register);
        toast("密码至少6位");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Surrounding spaces are trimmed; the register request below carries password=secret.
        view(R.id.pb_register_account_password).setText(" secret ");
        click(R.id.pb_register_account_register);
        waitFor(() -> shown() instanceof BindPhoneFragment);
        assertTrue(requested("register", "password=secret, reg_type=1, type=1, user_name=" + name));
        // Registering also saves a picture named by ten digits into the external pictures folder.
        assertTrue(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES).list()[0].matches("\\d{10}\\.png"));
    }

    @Test
    public void quickRegisterBackAndAccountLoginLink() throws Exception {
        open(false, 0);
        click(R.id.pb_login_quick_register);
        // Back leaves the register screen, so the quick-register button can be clicked again.
        screen.onBackPressed();
        click(R.id.pb_login_quick_register);
        click(R.id.pb_register_account_login);
        assertTrue(shown() instanceof AccountLoginFragment);
        // waitFor is used because the type=1 log request may not have arrived yet.
        waitFor(() -> requested("record_log", "type=1"));
    }

    @Test
    public void bindPhoneChecksPhoneAndCodeThenEndsLogin() throws Exception {
        toBindScreen(1);
        // Seven digits are refused; the eleven-digit number below is accepted.
        view(R.id.pb_bind_phone_add_name).setText("1380000");
        click(R.id.pb_bind_phone_get_code);
        toast("手机号格式错误");
        view(R.id.pb_bind_phone_add_name).setText("13800000001");
        click(R.id.pb_bind_phone_get_code);
        // The code button turns disabled once a code has been sent.
        waitFor(() -> !view(R.id.pb_bind_phone_get_code).isEnabled());
        view(R.id.pb_bind_phone_add_code).setText("x");
        click(R.id.pb_bind_phone_add_commit);
        toast("验证码错误");
        view(R.id.pb_bind_phone_add_code).setText(FusionServer.codes.get("13800000001"));
        click(R.id.pb_bind_phone_add_commit);
        // Expects exactly one login answer, code 0 with a JSON body starting with sessionId, and
        // the login activity closing.
        waitFor(() -> answers.size() == 1 && answers.get(0).startsWith("0{\"sessionId\":") && screen.isFinishing());
    }

    @Test
    public void bindCloseIsHiddenInMode2AndElseEndsLogin() throws Exception {
        toBindScreen(2);
        // With riskMode 2 the close button is hidden and back does not end the screen; with
        // riskMode 1, close ends login with one answer.
        assertFalse(screen.findViewById(R.id.pb_bind_phone_close).isShown());
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        toBindScreen(1);
        click(R.id.pb_bind_phone_close);
        assertTrue(answers.size() == 1 && screen.isFinishing());
    }

    @Test
    public void phoneLoginTokenEndsLoginWithoutBinding() throws Exception {
        // Code 6000 with a token is the success path, so login ends without the bind screen;
        // nanoTime keeps the token unique on each run.
        JGVerifyHelper.code = 6000;
        JGVerifyHelper.token = "pt-" + System.nanoTime();
        JGVerifyHelper.operator = "CM";
        open(true, 0);
        waitFor(() -> answers.size() == 1 && screen.isFinishing());
        assertTrue(screen.getSharedPreferences("lmsdk", 0).getBoolean("isPhoneLoginAuth", false) && requested("phone_login_auth", "operator=CM"));
    }

    @Test
    public void phoneLoginFailuresFallBackToLoginScreen() throws Exception {
        // 4001 must come first: it shows no toast, so the latest toast is null only while no
        // earlier code has shown one.
        for (int code : new int[] {4001, 6001, 6004}) {
            JGVerifyHelper.code = code;
            open(true, 0);
            waitFor(() -> shown() instanceof LoginFragment);
            assertEquals(code == 6001 ? "获取loginToken失败" : code == 6004 ? "正在登录中，稍后再试" : null, ShadowToast.getTextOfLatestToast());
            // The flag is expected to be cleared only for 4001; 6001 and 6004 leave it true.
            assertEquals(code > 6000, CallbackResultService.isAutoPhoneLogin);
        }
    }

    private void open(boolean phoneLogin, int regAutoPwdCfg) {
        // Gson accepts the unquoted key, and only regAutoPwdCfg is set on the init result.
        CallbackResultService.initResult = new Gson().fromJson("{regAutoPwdCfg:" + regAutoPwdCfg + "}", InitResult.class);
        CallbackResultService.isAutoPhoneLogin = phoneLogin;
        CallbackResultService.loginCallBack = (code, json) -> answers.add(code + json);
        // The statics are set first so they are in place when the activity is created.
        screen = Robolectric.setupActivity(LoginActivity.class);
    }

    private void toBindScreen(int riskMode) throws Exception {
        FusionServer.riskMode = riskMode;
        open(false, 1);
        click(R.id.pb_login_quick_register);
        // With regAutoPwdCfg 1 the password arrives pre-filled with eight characters and cannot be
        // edited.
        assertTrue(view(R.id.pb_register_account_password).length() == 8 && !view(R.id.pb_register_account_password).isFocusable());
        click(R.id.pb_register_account_register);
        waitFor(() -> shown() instanceof BindPhoneFragment);
    }

    private Object shown() {
        // Fragments occupy the activity's content view, so this returns the screen currently
        // shown.
        return screen.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private TextView view(int id) {
        return screen.findViewById(id);
    }

    private void click(int id) {
        // Idling before and after runs pending main-thread work, so the click hits the settled
        // screen and its effects finish before the next check.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
