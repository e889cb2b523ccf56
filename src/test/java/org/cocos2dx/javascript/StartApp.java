/*
 * Launches the app as the launcher would and prints what each step shows. It resolves the
 * package's launch intent and builds that activity with the intent. It prints the first view, then
 * advances the main looper by 1250 ms of simulated time and reports whether the splash is
 * finishing and which intent it started. Last, startGame opens AppActivity and its content is
 * printed.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beeplay.lib.core.AppConstants;

import java.time.Duration;

import org.junit.*;
import org.robolectric.*;

/** Starts the app as the launcher does and prints what each step shows: mvn -q test -Dtest=StartApp */
public class StartApp extends AppTestBase {
    @BeforeClass
    public static void printLogs() {
        // Makes Robolectric echo android.util.Log output to standard out, so the SDK's logs appear
        // between the == lines.
        System.setProperty("robolectric.logging", "stdout");
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("== " + app.getClass().getName() + " started, first launch: " + AppConstants.Core.isAppFirstLaunch);
        // This is null when the manifest declares no launcher activity, and the next line then
        // throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher component is not an Activity.
        // setup() takes the activity through create, start and resume with the launch intent.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("== splash shows " + content(splash));
        // Runs every main-looper task that falls due within 1250 ms of simulated time. A 1000 ms
        // postDelayed fires here; a 1500 ms one does not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1250));
        // getNextStartedActivity returns, and removes, the oldest intent the splash started, or
        // null if it started none.
        System.out.println("== 1250 ms later the splash is finishing: " + splash.isFinishing() + ", it opened " + shadowOf(splash).getNextStartedActivity());
        startGame();
        System.out.println("== AppActivity shows " + content(game));
    }

    private static Object content(Activity activity) {
        // Assumes the first child of the content frame is a TextView. Any other view throws
        // ClassCastException, and an empty frame throws NullPointerException.
        return ((TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getText();
    }
}
