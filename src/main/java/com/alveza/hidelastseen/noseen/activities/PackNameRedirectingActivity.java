package com.alveza.hidelastseen.noseen.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.alveza.hidelastseen.noseen.R;

import lib.ads.core.StoreUtils;

/**
 * Shows a holding screen for 2 seconds, then opens the stored package and closes itself.
 */
public class PackNameRedirectingActivity extends AppCompatActivity {

    /**
     * The package travels in this static field, not in the Intent. A second startRedirect before
     * the delay ends replaces the target the pending run will use.
     */
    public static String targetPackage;

    public static void startRedirect(Context context, String packageName) {
        targetPackage = packageName;
        // The context may be the application's, which starts an activity only with NEW_TASK.
        context.startActivity(new Intent(context, PackNameRedirectingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static String getTargetPackage() {
        return targetPackage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_name_redirecting);

        // Wait before redirecting
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Launch the target package if it has a launch intent
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getTargetPackage());
                // This is null when the package is not installed or has no launcher entry.
                if (launchIntent != null) {
                    startActivity(launchIntent);
                }
                // Otherwise hand the package name to the ad manager helper
                else {
                    StoreUtils.openStorePage(PackNameRedirectingActivity.this, getTargetPackage());
                }

                // Finish the redirecting activity
                finish();
            }
        }, 2000); // 2-second delay before redirecting
    }
}
