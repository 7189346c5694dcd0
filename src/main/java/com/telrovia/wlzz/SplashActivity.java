/*
 * Splash screen built on the SDK's base class. When it stops, it opens GameActivity and finishes,
 * so Back cannot return to the splash.
 */
package com.telrovia.wlzz;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.dralelin.sdk.AimiSplashActivity;

public class SplashActivity extends AimiSplashActivity {

        private RelativeLayout rlSplash;

        @Override
        public void onSplashStop() {
            startActivity(new Intent(this,GameActivity.class));
            finish();
        }
}
