/*
 * Sets up the app locker once and exposes its callbacks. Builder.install falls back to a no-op
 * LockerHooks when none were given, calls LockService.init, and only then publishes the singleton
 * that getInstance returns. Until install has run, getInstance throws. The splash launch and the
 * navigation menu item are both gated on the same API-level check: the splash starts and the item
 * shows only below API 26.
 */
package app.locker;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import app.locker.service.LockService;

import com.bridetor.applocker.activities.SplashActivity;
import com.google.android.material.navigation.NavigationView;

/**
 * Holds the app locker's hooks and helpers for the splash screen and the navigation menu.
 */
public class AppLockerManager {
    /**
     * Null until Builder.install runs. A second install replaces the stored manager.
     */
    private static AppLockerManager instance;
    private final LockerHooks hooks;

    /**
     * Private, so managers are only created through Builder.install.
     */
    private AppLockerManager(LockerHooks hooks) {
        this.hooks = hooks;
    }

    /**
     * Stores the manager as the shared instance and returns it; install ignores the return value.
     */
    private static AppLockerManager initialize(@NonNull AppLockerManager manager) {
        return instance = manager;
    }

    /**
     * @return AppLockerManager's instance
     * @throws IllegalStateException if {@link Builder#install()} not called previously
     */
    public static AppLockerManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You should initialize AppLockerApp!");
        }
        return instance;
    }

    /**
     * @return true if current version is below API 26(Oreo)
     */
    private static boolean isBelowOreo() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    /**
     * Launches app's splash screen.  It is only launched below Oreo.
     */
    public static void launchSplash(@NonNull Activity activity) {
        if (!isBelowOreo()) return;

        activity.startActivity(new Intent(activity, SplashActivity.class));
    }

    /**
     * A null drawer is ignored, but an id missing from its menu throws. The item is shown only
     * below Oreo: SDK 25 gives visible, SDK 26 gives hidden.
     */
    public static void setMenuItemVisibility(NavigationView mDrawer, @IdRes int menuId) {
        if(mDrawer == null) return;
        MenuItem menuItem = mDrawer.getMenu().findItem(menuId);
        if (menuItem == null)
            throw new IllegalStateException("Given menuId couldn't found!");
        menuItem.setVisible(isBelowOreo());
    }

    /**
     * Returns the hooks given to the builder, or the default no-op instance.
     */
    public LockerHooks getHooks() {
        return hooks;
    }

    public static class Builder {
        private Application app;
        private LockerHooks hooks;

        public Builder(@NonNull Application app) {
            this.app = app;
        }

        public Builder setHooks(@NonNull LockerHooks hooks) {
            this.hooks = hooks;
            return this;
        }

        public void install() {
            // The default keeps getHooks from returning null after install.
            if (hooks == null) {
                hooks = new LockerHooks();
            }
            // The lock service is initialized before the manager is published, so getInstance
            // keeps throwing until this call has returned.
            LockService.init(app);
            initialize(new AppLockerManager(hooks));
        }
    }

    /**
     * Every method here does nothing. Subclass it and pass it to setHooks to react when the lock
     * screen shows or hides, using its activity and ad container.
     */
    public static class LockerHooks {
        public void onLockShown(Activity activity, LinearLayout adView) {
        }

        public void onLockHidden(Activity activity, LinearLayout adView) {
        }
    }
}
