/*
 * Shows a splash layout, then after 1250 ms opens AppActivity with a custom transition and
 * finishes itself. The pending start is cancelled if the activity is destroyed first.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.lm.sdk.R;

public class LaunchActivity extends AppCompatActivity {
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jgsdk_find_psw_home_page2);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startGameActivity();
            }
        }, 1250);
    }

    @Override
    protected void onDestroy() {
        // Clears every pending callback, so the delayed start cannot fire after destruction, for
        // example if the user leaves within the 1.25 s wait.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void startGameActivity() {
        Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.btn_checkbox_to_checked_box_inner_merged_animation, R.anim.btn_checkbox_to_checked_box_inner_merged_animation);
        // Finishing takes this screen off the back stack, so pressing back in the game does not
        // return here.
        finish();
    }
}
