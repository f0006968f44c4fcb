package com.bridetor.applocker.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.locker.AppLockerManager;
import app.locker.data.LockStore;
import app.locker.service.LockService;

import com.bridetor.applocker.R;

/**
 * Sets the locker's password, or, as the lock screen, asks for it before a locked app goes on.
 */
public class PasswordActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String EXTRA_PACKAGE = "package";
    private static final String EXTRA_SET = "set";

    private boolean setMode;
    private EditText input;
    private LinearLayout adView;

    /**
     * @param set true to set the password, false to show the lock screen
     */
    public static void start(Activity activity, boolean set) {
        activity.startActivity(new Intent(activity, PasswordActivity.class).putExtra(EXTRA_SET, set));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.locker_activity_password);
        setMode = getIntent().getBooleanExtra(EXTRA_SET, false);
        input = findViewById(R.id.password_input);
        adView = findViewById(R.id.password_ad_view);
        ((TextView) findViewById(R.id.password_title))
                .setText(setMode ? R.string.locker_set_password : R.string.locker_enter_password);
        findViewById(R.id.password_ok).setOnClickListener(this);
        if (!setMode) {
            AppLockerManager.getInstance().getHooks().onLockShown(this, adView);
        }
    }

    @Override
    public void onClick(View view) {
        String password = input.getText().toString();
        LockStore store = LockStore.getInstance(this);
        if (setMode) {
            if (password.isEmpty()) return;
            store.setPassword(password);
        } else if (store.checkPassword(password)) {
            // The service is told first, so the locked app is not covered again when it comes back.
            String packageName = getIntent().getStringExtra(EXTRA_PACKAGE);
            startService(new Intent(this, LockService.class).putExtra(LockService.EXTRA_UNLOCKED, packageName));
            Intent launch = packageName == null ? null : getPackageManager().getLaunchIntentForPackage(packageName);
            if (launch != null) startActivity(launch);
        } else {
            input.setText("");
            input.setError(getString(R.string.locker_wrong_password));
            return;
        }
        finish();
    }

    /**
     * The lock screen leaves for the home screen, so the locked app behind it is not shown
     * uncovered.
     */
    @Override
    public void onBackPressed() {
        if (setMode) {
            super.onBackPressed();
            return;
        }
        startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    @Override
    protected void onDestroy() {
        if (!setMode) {
            AppLockerManager.getInstance().getHooks().onLockHidden(this, adView);
        }
        super.onDestroy();
    }
}
