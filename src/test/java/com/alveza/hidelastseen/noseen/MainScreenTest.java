/*
 * Builds MainActivity under Robolectric and checks where each drawer item leads, how back and the
 * title behave around the drawer, that a chat opened behind an interstitial is redirected unless
 * the ads are fetched again, and which dialogs are logged in the first three seconds. setUp clears
 * the static state in BaseActivity and the premium flag before each new activity is built, records
 * the start time, and empties the started-activity queue. The helpers then drive the main looper
 * by hand: select taps a menu item and pops what it started, idle advances the clock, and slide
 * finishes a drawer move.
 */
package com.alveza.hidelastseen.noseen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.alveza.hidelastseen.noseen.activities.BaseActivity;
import com.alveza.hidelastseen.noseen.activities.FastBrowserActivity;
import com.alveza.hidelastseen.noseen.activities.MainActivity;
import com.alveza.hidelastseen.noseen.activities.PackNameRedirectingActivity;
import com.alveza.hidelastseen.noseen.apps.AppsListTest;
import com.bridetor.wastickers.activities.WAStickersActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.ads.core.PremiumGate;
import ui.fragments.AppsFragment;
import ui.fragments.MessagesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The main screen: its drawer, the redirect after an interstitial, its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private MainActivity main;
    /**
     * Uptime taken just before the activity is built, so the dialog test can measure its three
     * seconds from creation.
     */
    private long created;

    @Before
    public void setUp() {
        // These statics outlive any one activity, so they are reset to give every test the same
        // start.
        BaseActivity.adManager = null;
        BaseActivity.redirectPackage = null;
        PremiumGate.setPremium(null, false);
        created = SystemClock.uptimeMillis();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setup may start activities of its own; clearing them leaves only what the test's own
        // taps start.
        shadowOf(main).clearNextStartedActivities();
    }

    private Intent select(int id) {
        // Runs the item's selection handler as a tap would; flag 0 asks for no special handling.
        main.navigationView.getMenu().performIdentifierAction(id, 0);
        idle(0);
        // getNextStartedActivity removes the intent it returns, and gives null when the tap
        // started nothing, which the locker check relies on.
        return shadowOf(main).getNextStartedActivity();
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs every task due by then; 0 runs
        // only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the drawer's slide end: no frames are drawn here, so one computeScroll stands for them. */
    private void slide() {
        idle(1000);
        main.drawerLayout.computeScroll();
        idle(0);
    }

    @Test
    public void everyDrawerItemRoutes() {
        int[] grids = { R.id.nav_messenger, R.id.nav_social, R.id.nav_video };
        // Parallel to grids: entry i is the browser type the i-th item must send as its int extra
        // "type"; the -1 default makes a missing extra fail.
        FastBrowserActivity.BrowserType[] types = { FastBrowserActivity.BrowserType.MESSENGER,
                FastBrowserActivity.BrowserType.SOCIAL, FastBrowserActivity.BrowserType.VIDEO };
        for (int i = 0; i < grids.length; i++) {
            Intent grid = select(grids[i]);
            assertEquals(FastBrowserActivity.class.getName(), grid.getComponent().getClassName());
            assertEquals(FastBrowserActivity.BrowserType.getValue(types[i]), grid.getIntExtra("type", -1));
        }
        Intent policy = select(R.id.nav_policy);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertTrue(policy.getDataString().endsWith("privacy-policy"));
        // The started intent carries the share intent in EXTRA_INTENT, so the text is read from
        // that inner intent.
        Intent share = ((Intent) select(R.id.nav_share).getParcelableExtra(Intent.EXTRA_INTENT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(main.getString(R.string.app_name)));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + main.getPackageName()));
        Intent stickers = select(R.id.nav_stickers);
        assertEquals(WAStickersActivity.class.getName(), stickers.getComponent().getClassName());
        // Builds the stickers screen from the very intent the drawer sent and reads the first
        // child of its content view as its heading.
        ViewGroup content = Robolectric.buildActivity(WAStickersActivity.class, stickers).setup().get().findViewById(android.R.id.content);
        assertEquals(main.getString(R.string.drawer_stickers), ((TextView) content.getChildAt(0)).getText().toString());

        // SDK 35: no locker below Android O; no WhatsApp installed: no status item.
        Menu menu = main.navigationView.getMenu();
        assertFalse(menu.findItem(R.id.nav_locker).isVisible());
        assertNull(select(R.id.nav_locker));
        assertFalse(menu.findItem(R.id.nav_whatsapp_status).isVisible());

        // Content items swap the fragment in root_layout instead of starting an activity, and set
        // the title to match.
        select(R.id.nav_messages);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.root_layout) instanceof MessagesFragment);
        assertEquals(main.getString(R.string.messages), main.getTitle());
        select(R.id.nav_apps);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.root_layout) instanceof AppsFragment);
        assertEquals(main.getString(R.string.apps), main.getTitle());

        // With WhatsApp installed, the status item shows and opens it.
        ComponentName whatsapp = AppsListTest.installWhatsApp();
        // A fresh activity is built so its drawer menu is set up with the new package present.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.navigationView.getMenu().findItem(R.id.nav_whatsapp_status).isVisible());
        shadowOf(main).clearNextStartedActivities();
        assertEquals(whatsapp, select(R.id.nav_whatsapp_status).getComponent());
    }

    @Test
    public void backClosesTheDrawerFirstAndTheTitleComesBack() {
        // Opening without animation makes the drawer open at once; while it is open the title
        // shows the menu string.
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        assertEquals(main.getString(R.string.menu), main.getTitle());
        // With the drawer open, back only starts closing it; slide then lets that close finish.
        main.onBackPressed();
        slide();
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        // "Apps" is the title the screen has at start, which comes back once the drawer is shut.
        assertEquals("Apps", main.getTitle());

        // A title set by a drawer item is kept when the drawer closes.
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        select(R.id.nav_messages);
        slide();
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(main.getString(R.string.messages), main.getTitle());

        // With the drawer already shut, back is no longer taken by the drawer and the activity
        // finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void redirectRunsAfterTheInterstitialUnlessReset() {
        main.openChat("com.whatsapp");
        // Five seconds covers the interstitial wait, after which the redirecting activity has been
        // started.
        idle(5000);
        assertEquals(PackNameRedirectingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.openChat("com.whatsapp");
        // Fetching ads again before the wait ends drops the pending redirect, so nothing is
        // started afterwards.
        main.fetchAds();
        idle(5000);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void exitDialogThenUpdateDialogAfterThreeSeconds() {
        // Advances to 2900 ms after creation, just short of three seconds; for example, if 40 ms
        // passed during setup, this idles for 2860 ms.
        idle(created + 2900 - SystemClock.uptimeMillis());
        assertTrue(ShadowLog.getLogsForTag("ExitDialog").isEmpty());
        // The next 100 ms reaches the three-second mark.
        idle(100);
        List<String> shown = new ArrayList<>();
        // Keeps only tags ending in "Dialog", in log order, so the assertion checks both the order
        // and that no other dialog tag was logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.endsWith("Dialog")) {
                shown.add(item.tag);
            }
        }
        assertEquals(Arrays.asList("ExitDialog", "UpdateDialog"), shown);
    }
}
