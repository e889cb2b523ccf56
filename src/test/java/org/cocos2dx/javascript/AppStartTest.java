/*
 * Robolectric tests of app start-up: the application's attach and create hooks, the splash delay,
 * deep links from push, and the push receiver's logging. Each launch check goes through
 * assertOpened, which reads the next started activity and requires the source activity to be
 * finishing.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import cn.lm.sdk.R;

import com.beeplay.lib.core.AppConstants;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import fusion.lm.communal.element.SplashScreenActivity;
import fusion.sdk.channel.vivo.act.DeeplinkActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

public class AppStartTest extends AppTestBase {
    @Test
    public void startUpRunsBothSdksAndTellsFirstLaunch() {
        Application app = RuntimeEnvironment.getApplication();
        // After attach the app counts as a first launch and both SDKs have logged their start
        // lines; onCreate then clears the flag.
        assertTrue(AppConstants.Core.isAppFirstLaunch && logged("BeeplaySdk", "onAppAttach fusion2 200001270 2.1.4 20000 channel=vivo"));
        assertTrue(logged("PolymerChannelSdk", "vivo_appid=sample-appid,vivo_cpid=sample-cpid"));
        app.onCreate();
        assertFalse(AppConstants.Core.isAppFirstLaunch);
        // Trim-memory level 40 and the configuration change are both expected to be forwarded to
        // BeeplaySdk.
        app.onTrimMemory(40);
        app.onConfigurationChanged(new Configuration());
        assertTrue(logged("BeeplaySdk", "onTrimMemory 40") && logged("BeeplaySdk", "onConfigurationChanged"));
    }

    @Test
    public void splashOpensGameAfter1250ms() {
        Activity splash = Robolectric.buildActivity(LaunchActivity.class).create().get();
        // 1249 ms of main-looper time starts nothing; one more millisecond reaches 1250 and opens
        // AppActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1249));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertOpened(splash, AppActivity.class);
        assertEquals(R.anim.btn_checkbox_to_checked_box_inner_merged_animation, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void deepLinkWithOrWithoutExtrasOpensSplashWhichOpensLauncher() {
        ActivityController<DeeplinkActivity> link = Robolectric.buildActivity(DeeplinkActivity.class, new Intent().putExtra("vivo_push_messageId", "m")).setup();
        assertOpened(link.get(), SplashScreenActivity.class);
        // A new intent without extras also routes to the splash screen.
        link.newIntent(new Intent());
        assertOpened(link.get(), SplashScreenActivity.class);
        assertOpened(Robolectric.setupActivity(SplashScreenActivity.class), LaunchActivity.class);
    }

    @Test
    public void pushReceiverLogsTheThreeMessages() {
        for (String type : new String[] {"regid", "message", "notification"}) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(OpenClientPushMessageReceiver.ACTION).putExtra("type", type).putExtra("content", type + "!"));
        }
        // Idling delivers the queued broadcasts before the logs are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("VivoPushMessage", "onReceiveRegId= regid!") && logged("VivoPushMessage", "onTransmissionMessage= message!")
                && logged("VivoPushMessage", "onForegroundMessageArrived= notification!"));
    }

    private static void assertOpened(Activity from, Class<?> to) {
        assertEquals(to.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }
}
