package com.bridetor.applocker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.bridetor.applocker.R;

/**
 * The locker's splash screen: shown for a second, then replaced by HomeActivity.
 */
public class SplashActivity extends AppCompatActivity {
    private static final long SPLASH_DELAY = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable openHome = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(SplashActivity.this, HomeActivity.class));
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.locker_activity_splash);
        handler.postDelayed(openHome, SPLASH_DELAY);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early does not open HomeActivity later.
        handler.removeCallbacks(openHome);
        super.onDestroy();
    }
}
