/*
 * Starts this package's launch activity and finishes at once, so it does not stay in the back
 * stack.
 */
package fusion.lm.communal.element;

import android.app.Activity;
import android.os.Bundle;

public class SplashScreenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        finish();
    }
}
