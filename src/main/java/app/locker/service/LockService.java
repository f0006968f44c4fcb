package app.locker.service;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import app.locker.data.LockStore;
import app.locker.ui.PermissionDialog;

import com.bridetor.applocker.activities.PasswordActivity;

/**
 * Watches which app comes to the front and covers a locked one with the lock screen.
 */
public class LockService extends Service {
    /** Sent by the lock screen with the package the right password let through. */
    public static final String EXTRA_UNLOCKED = "unlocked";
    private static final long POLL_INTERVAL = 1000;
    private static final long EVENT_WINDOW = 60000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String foregroundPackage;
    private String passedPackage;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            checkForeground();
            handler.postDelayed(this, POLL_INTERVAL);
        }
    };

    /**
     * Starts the watcher. The locker is only offered below Oreo, so it is not started from Oreo on.
     */
    public static void init(Application app) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            app.startService(new Intent(app, LockService.class));
        }
    }

    public static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public static void requestUsageAccess(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }

    /**
     * Shows PermissionDialog while usage access or the password is missing.
     */
    public static void checkPermissions(FragmentActivity activity) {
        if (!hasUsageAccess(activity) || !LockStore.getInstance(activity).isPasswordSet()) {
            new PermissionDialog().show(activity.getSupportFragmentManager(), "permissions");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler.post(poll);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_UNLOCKED)) {
            passedPackage = intent.getStringExtra(EXTRA_UNLOCKED);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(poll);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Takes the last app moved to the front within the event window. When that changes to a locked
     * package the lock screen is shown, unless the password has just let that package through.
     * Our own screens (the lock screen among them) change nothing.
     */
    private void checkForeground() {
        long now = System.currentTimeMillis();
        UsageStatsManager usageStats = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        UsageEvents events = usageStats.queryEvents(now - EVENT_WINDOW, now);
        UsageEvents.Event event = new UsageEvents.Event();
        String top = null;
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                top = event.getPackageName();
            }
        }
        if (top == null || top.equals(foregroundPackage)) return;
        foregroundPackage = top;
        if (top.equals(getPackageName()) || top.equals(passedPackage)) return;
        passedPackage = null;
        if (LockStore.getInstance(this).getLockedApps().contains(top)) {
            startActivity(new Intent(this, PasswordActivity.class)
                    .putExtra(PasswordActivity.EXTRA_PACKAGE, top)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
