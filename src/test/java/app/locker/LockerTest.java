/*
 * Robolectric tests of the app locker across its screens and service: splash and home lists, lock
 * toggling, the permission dialog, the password and lock screens, the lock service and the
 * installed-app loader. setUp installs the locker and fakes three packages, of which only com.a
 * and com.b have launcher activities. The helpers set usage access, post foreground usage events
 * and read the rows of the shown list.
 */
package app.locker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.locker.data.LockStore;
import app.locker.list.InstalledAppsLoader;
import app.locker.model.AppInfo;
import app.locker.service.LockService;

import com.bridetor.applocker.R;
import com.bridetor.applocker.activities.HomeActivity;
import com.bridetor.applocker.activities.PasswordActivity;
import com.bridetor.applocker.activities.SplashActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LockerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs background tasks inline, so app lists are loaded by the time a call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Installs a default locker for each test; the password test installs again with hooks.
        new AppLockerManager.Builder(app).install();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        for (String pkg : new String[]{"com.a", "com.b", "com.c"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            // The label is the package name, so rows() keys map straight to packages.
            info.applicationInfo.nonLocalizedLabel = pkg;
            pm.installPackage(info);
            // com.c gets no launcher entry, which the loader test relies on.
            if (pkg.equals("com.c")) continue;
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addActivityIfNotPresent(main);
            pm.addIntentFilterForActivity(main, filter);
        }
    }

    private void usageAccess(int mode) {
        // Sets the usage-stats app-op for this app's uid, which is what the permission dialog
        // checks.
        shadowOf((AppOpsManager) app.getSystemService(Application.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    /** Rows of the shown list by label, bound as the list binds them. */
    private Map<String, View> rows(HomeActivity home) {
        // Lets pending list updates land before the rows are read.
        ShadowLooper.idleMainLooper();
        RecyclerView list = home.findViewById(R.id.my_recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Every row is built as view type 0 and bound to a fresh holder. The views are
            // detached copies, but their click handlers still act on the store.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            rows.put(((TextView) holder.itemView.findViewById(R.id.applicationName)).getText().toString(), holder.itemView);
        }
        return rows;
    }

    private void idleSecond() {
        // One second on the main looper, enough for the splash to move on and for the lock service
        // to run its checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void front(String pkg, long ago) {
        // The event time is now minus ago, so a smaller ago means more recent.
        shadowOf(app.getSystemService(UsageStatsManager.class))
                .addEvent(pkg, System.currentTimeMillis() - ago, UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    private HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void splashLeadsToListsSplitByLockedSet() {
        // Locked before the splash opens, so the lists start split.
        LockStore.getInstance(app).lockApp("com.a");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleSecond();
        Intent next = shadowOf(splash).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // The default list shows both launchable apps.
        assertTrue(rows(home).keySet().containsAll(List.of("com.a", "com.b")));
        home.findViewById(R.id.home_locked).performClick();
        // The locked tab shows only com.a.
        assertEquals(List.of("com.a"), new ArrayList<>(rows(home).keySet()));
        home.findViewById(R.id.home_unlocked).performClick();
        // The unlocked tab shows com.b and leaves com.a out.
        assertTrue(rows(home).containsKey("com.b"));
        assertFalse(rows(home).containsKey("com.a"));
    }

    @Test
    public void tapTogglesLockAndKeepsIt() {
        View row = rows(home()).get("com.b");
        // A tap on an unlocked row locks it and checks its switch.
        row.performClick();
        assertTrue(((ToggleButton) row.findViewById(R.id.switchView)).isChecked());
        // A new home screen reads the lock from the store, so the lock persists.
        HomeActivity again = home();
        again.findViewById(R.id.home_locked).performClick();
        assertTrue(rows(again).containsKey("com.b"));
        // The old row's second tap unlocks the app again.
        row.performClick();
        assertFalse(LockStore.getInstance(app).getLockedApps().contains("com.b"));
    }

    private View dialogAfterTap(HomeActivity home) {
        rows(home).get("com.b").performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is found by its tag; null means no dialog was shown.
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("permissions");
        return dialog == null ? null : dialog.getView();
    }

    @Test
    public void permissionDialogOffersOnlyMissingSteps() {
        // Usage access is granted and no password is set yet.
        usageAccess(AppOpsManager.MODE_ALLOWED);
        HomeActivity home = home();
        View dialog = dialogAfterTap(home);
        // A step that is already met gets no click handler, and its arrow is hidden.
        assertFalse(dialog.findViewById(R.id.perm_usage_access_container).hasOnClickListeners());
        assertEquals(View.GONE, dialog.findViewById(R.id.perm_usage_access_arrow).getVisibility());
        dialog.findViewById(R.id.password_container).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PasswordActivity.class.getName(), next.getComponent().getClassName());
        // The password step opens PasswordActivity in set mode.
        assertTrue(next.getBooleanExtra("set", false));

        LockStore.getInstance(app).setPassword("1234");
        // Now the password is set and usage access is denied, so only the usage step stays active.
        usageAccess(AppOpsManager.MODE_IGNORED);
        dialog = dialogAfterTap(home);
        assertFalse(dialog.findViewById(R.id.password_container).hasOnClickListeners());
        dialog.findViewById(R.id.perm_usage_access_container).performClick();
        // The usage step opens the system usage access settings.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());

        usageAccess(AppOpsManager.MODE_ALLOWED);
        // With both steps met, no dialog appears.
        assertNull(dialogAfterTap(home));
    }

    private void enter(Activity screen, String password) {
        ((EditText) screen.findViewById(R.id.password_input)).setText(password);
        screen.findViewById(R.id.password_ok).performClick();
    }

    @Test
    public void passwordIsSetThenRequiredOnLockScreen() {
        List<String> hooks = new ArrayList<>();
        // Replaces the default install with one that records the lock screen hooks.
        new AppLockerManager.Builder(app).setHooks(new AppLockerManager.LockerHooks() {
            @Override
            public void onLockShown(Activity activity, LinearLayout adView) { hooks.add("shown"); }
            @Override
            public void onLockHidden(Activity activity, LinearLayout adView) { hooks.add("hidden"); }
        }).install();
        HomeActivity home = home();
        // true asks for set mode, which stores the entered password and finishes.
        PasswordActivity.start(home, true);
        PasswordActivity set = Robolectric.buildActivity(PasswordActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        enter(set, "1234");
        assertTrue(set.isFinishing());
        assertTrue(LockStore.getInstance(app).isPasswordSet());

        LockStore.getInstance(app).lockApp("com.a");
        // com.a came to the front 10 ms ago, so the newly created service should cover it.
        front("com.a", 10);
        Robolectric.buildService(LockService.class).create();
        ShadowLooper.idleMainLooper();
        // The lock screen is started from the application and carries the locked package.
        Intent lockIntent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.a", lockIntent.getStringExtra(PasswordActivity.EXTRA_PACKAGE));
        var lock = Robolectric.buildActivity(PasswordActivity.class, lockIntent).setup();
        // onLockShown fires once the lock screen is set up.
        assertEquals(List.of("shown"), hooks);

        enter(lock.get(), "0000");
        assertFalse(lock.get().isFinishing());
        // A wrong password keeps the screen open and starts nothing.
        assertNull(shadowOf(lock.get()).getNextStartedActivity());
        enter(lock.get(), "1234");
        assertTrue(lock.get().isFinishing());
        assertEquals("com.a", shadowOf(lock.get()).getNextStartedActivity().getPackage());
        // The right password relaunches com.a and tells the service that com.a has been passed.
        assertEquals("com.a", shadowOf(lock.get()).getNextStartedService().getStringExtra(LockService.EXTRA_UNLOCKED));
        lock.destroy();
        // onLockHidden fires when the lock screen is destroyed.
        assertEquals(List.of("shown", "hidden"), hooks);

        // Back on the lock screen goes to the home screen, not on to the locked app.
        PasswordActivity again = Robolectric.buildActivity(PasswordActivity.class, lockIntent).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        // The home intent is checked by its category.
        assertTrue(shadowOf(again).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void lockScreenCoversOnlyLockedAppsUntilPassed() {
        LockStore.getInstance(app).lockApp("com.a");
        var service = Robolectric.buildService(LockService.class).create();
        front("com.b", 30);
        ShadowLooper.idleMainLooper();
        // com.b is not locked, so no lock screen starts.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Marks com.a as passed, as the lock screen does after a right password.
        service.withIntent(new Intent().putExtra(LockService.EXTRA_UNLOCKED, "com.a")).startCommand(0, 1);
        front("com.a", 20);
        idleSecond();
        // A passed app in front is not covered again.
        assertNull(shadowOf(app).getNextStartedActivity());
        front("com.b", 10);
        idleSecond();
        front("com.a", 5);
        idleSecond();
        // Once another app comes to the front, the pass is spent and com.a is covered again.
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loaderKeepsOnlyLaunchableApps() {
        // A null context gives an empty list rather than a failure.
        assertTrue(InstalledAppsLoader.loadInstalledApps(null).isEmpty());
        List<String> names = new ArrayList<>();
        for (AppInfo info : InstalledAppsLoader.loadInstalledApps(app)) names.add(info.getPackageName());
        assertTrue(names.contains("com.a"));
        // Apps without a launcher activity are left out.
        assertFalse(names.contains("com.c"));
    }

    @Test
    public void lockerItemHiddenFromOreoOnAndUnknownIdThrows() {
        HomeActivity home = home();
        NavigationView drawer = new NavigationView(home);
        // Uses the drawer menu resource from the other module's R.
        drawer.inflateMenu(com.alveza.hidelastseen.noseen.R.menu.drawer_main);
        AppLockerManager.setMenuItemVisibility(drawer, R.id.nav_locker);
        // The locker item is expected hidden at the SDK level these tests run on.
        assertFalse(drawer.getMenu().findItem(R.id.nav_locker).isVisible());
        AppLockerManager.launchSplash(home);
        // launchSplash starts nothing at that level either.
        assertNull(shadowOf(home).getNextStartedActivity());
        // An id that is not in the menu throws instead of being skipped.
        assertThrows(IllegalStateException.class,
                () -> AppLockerManager.setMenuItemVisibility(drawer, R.id.home_all));
    }
}
