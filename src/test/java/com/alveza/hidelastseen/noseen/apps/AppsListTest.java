/*
 * Checks the apps list on the main screen: messengers found at splash time are seeded and listed,
 * a promoted app is read from its store page served by a MockWebServer, tapping a cell goes
 * through the interstitial to the installed app or its store page, and the unseen card opens
 * messages only for premium users. reset makes the app's executor run each task on the calling
 * thread, so background work ends inside the call that queued it, and empties Realm and the
 * promoted-app config; restore hands back the executor saved when the instance was made.
 * installWhatsApp and layout are also used by other test classes.
 */
package com.alveza.hidelastseen.noseen.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alveza.hidelastseen.noseen.MyApplication;
import com.alveza.hidelastseen.noseen.R;
import com.alveza.hidelastseen.noseen.activities.BaseActivity;
import com.alveza.hidelastseen.noseen.activities.MainActivity;
import com.alveza.hidelastseen.noseen.activities.PackNameRedirectingActivity;
import com.alveza.hidelastseen.noseen.activities.SplashScreenActivity;
import com.common.config.RemoteConfig;

import c.p.a.a.banner.BannerPageHelper;
import c.p.a.a.banner.InstalledAppsChecker;
import c.p.a.a.googleplay.GooglePlayElement;
import c.p.a.a.googleplay.RetrofitClient;
import c.p.a.a.model.BannerApp;
import io.realm.Realm;
import lib.ads.core.PremiumGate;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;
import ui.fragments.AppsFragment;
import ui.fragments.MessagesFragment;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The apps list, its promoted apps, the redirect and the unseen card. */
@RunWith(RobolectricTestRunner.class)
public class AppsListTest {

    static String page(String cover) {
        return "<h1 itemprop=\"name\"><span>Promo Chat</span></h1>"
                + "<img itemprop=\"image\" alt=\"Cover art\" src=\"" + cover + "\">";
    }

    /**
     * Read when the instance is built, before reset swaps it, so it keeps the app's own executor.
     */
    Executor executor = MyApplication.getExecutors().executor;

    @Before
    public void reset() {
        // Runnable::run makes every queued task run at once on the caller's thread, which keeps
        // these tests single-threaded.
        MyApplication.getExecutors().executor = Runnable::run;
        PremiumGate.setPremium(null, false);
        BaseActivity.adManager = null;
        BaseActivity.redirectPackage = null;
        // No client is kept from an earlier test; only the promoted-app test installs one.
        RetrofitClient.retrofit = null;
        // An empty list means no promoted apps unless a test sets one.
        RemoteConfig.getInstance().setValue("main_list_apps", "");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
    }

    /** Leaves the shared state as the app has it for the tests that run next. */
    @After
    public void restore() {
        MyApplication.getExecutors().executor = executor;
        PremiumGate.setPremium(null, false);
        RetrofitClient.retrofit = null;
        RemoteConfig.getInstance().setValue("main_list_apps", "");
    }

    @Test
    public void installedMessengersAreSeededSelectedAndListed() {
        for (String pack : Arrays.asList("com.whatsapp", "org.telegram.messenger", "com.viber.voip")) {
            shadowOf(pm()).addPackage(pack);
        }
        // Building the splash is what seeds the selected messengers; the main screen built next
        // lists them.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        List<String> names = listed(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Exactly the three installed messengers, nothing more.
        assertEquals(3, names.size());
        assertTrue(names.containsAll(Arrays.asList("WhatsApp", "Telegram", "Viber")));

        // A later start sees what was installed and removed since.
        shadowOf(pm()).addPackage("org.thoughtcrime.securesms");
        // After Signal is added and Viber removed, a second splash run updates the list, which
        // stays at three entries.
        shadowOf(pm()).removePackage("com.viber.voip");
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        names = listed(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(3, names.size());
        assertTrue(names.containsAll(Arrays.asList("WhatsApp", "Telegram", "Signal")));
    }

    @Test
    public void promotedAppIsReadFromItsPlayPageStoredAndListed() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        // Protocol-relative cover pointing back at the mock server; the stored URL is expected
        // with "http:" in front.
        final String cover = "//" + server.getHostName() + ":" + server.getPort() + "/cover.png";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the details page of the promoted package is served; any other path gets
                // 404.
                boolean details = "/store/apps/details?id=com.promo.chat".equals(request.getPath());
                return details ? new MockResponse().setBody(page(cover)) : new MockResponse().setResponseCode(404);
            }
        });
        // Retrofit is pointed at the mock server's root so the store request goes there.
        RetrofitClient.retrofit = new Retrofit.Builder().baseUrl(server.url("/")).build();
        // Package list in its semicolon-separated form, here with a single entry.
        RemoteConfig.getInstance().setValue("main_list_apps", "com.promo.chat;");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Realm was emptied in reset, so the first banner app is the one just fetched.
        BannerApp app = Realm.getDefaultInstance().where(BannerApp.class).findFirst();
        assertEquals("com.promo.chat", app.getPackageName());
        assertEquals("Promo Chat", app.getName());
        assertEquals("http:" + cover, app.getImageUrl());
        assertTrue(app.selected);
        assertEquals(Arrays.asList("Promo Chat"), listed(main));
        server.shutdown();
    }

    @Test
    public void tapRedirectsToTheInstalledAppOrItsStorePage() {
        ComponentName whatsapp = installWhatsApp();
        // Both apps are stored as selected, but only WhatsApp is installed.
        store(new BannerApp("com.whatsapp", "WhatsApp"));
        store(new BannerApp("com.promo.chat", "Promo Chat"));
        // The screen that built the shared ad manager is closed: the manager keeps none of it.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // A weak reference only, so the test can see whether the closed activity can still be
        // collected.
        WeakReference<MainActivity> closed = new WeakReference<>(first.get());
        first.pause().stop().destroy();
        // Drops the test's own strong reference, leaving only other holders that could keep the
        // activity alive.
        first = null;
        // Ten seconds of looper time run any delayed tasks still posted by the closed screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // System.gc is only a request, so it is retried up to five times until the reference
        // clears.
        for (int i = 0; i < 5 && closed.get() != null; i++) {
            System.gc();
        }
        assertNull(closed.get());

        Intent launched = tapAndRedirect(main, "WhatsApp");
        // An installed app is opened through its launcher entry.
        assertEquals(whatsapp, launched.getComponent());

        launched = tapAndRedirect(main, "Promo Chat");
        // An app that is not installed opens its market details page instead.
        assertEquals(Intent.ACTION_VIEW, launched.getAction());
        assertEquals("market://details?id=com.promo.chat", launched.getDataString());
    }

    @Test
    public void unseenCardOpensMessagesOnlyWhenUnlocked() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View card = main.findViewById(R.id.unseen_card);
        // Without premium the tap leaves the apps fragment in place.
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.root_layout) instanceof AppsFragment);

        // With premium switched on, the same tap replaces it with the messages fragment.
        PremiumGate.setPremium(main, true);
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.root_layout) instanceof MessagesFragment);
        assertEquals(main.getString(R.string.messages), main.getTitle());
    }

    @Test
    public void parseElementReadsNameAndCoverOrNothing() {
        GooglePlayElement element = BannerPageHelper.parseElement(page("//cdn.test/cover.png"));
        assertEquals("Promo Chat", element.name);
        assertEquals("http://cdn.test/cover.png", element.image);
        // Empty input gives null, while a page without the markup gives an element with empty name
        // and cover.
        assertNull(BannerPageHelper.parseElement(""));
        element = BannerPageHelper.parseElement("<html><body><p>Not found</p></body></html>");
        assertEquals("", element.name);
        assertEquals("", element.image);
    }

    @Test
    public void selectionMatchesExactPackagesAndSkipsPremiumUsers() {
        List<String> installed = Arrays.asList("com.whatsapp.w4b", "com.Viber.voip");
        // Matching is by exact string: a longer package name or a different letter case does not
        // match.
        assertFalse(InstalledAppsChecker.contains(installed, "com.whatsapp"));
        assertFalse(InstalledAppsChecker.contains(installed, "com.viber.voip"));
        assertTrue(InstalledAppsChecker.contains(installed, "com.whatsapp.w4b"));

        // With premium on, the splash stores no apps at all.
        PremiumGate.setPremium(null, true);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertEquals(0, Realm.getDefaultInstance().where(BannerApp.class).count());
    }

    /** Installs WhatsApp with a launcher entry and returns that entry. */
    public static ComponentName installWhatsApp() {
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        // Registering the activity with a MAIN and LAUNCHER filter lets the package manager
        // resolve the package's launch intent to this component.
        shadowOf(pm()).addActivityIfNotPresent(whatsapp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm()).addIntentFilterForActivity(whatsapp, launcher);
        return whatsapp;
    }

    static android.content.pm.PackageManager pm() {
        return RuntimeEnvironment.getApplication().getPackageManager();
    }

    static void store(BannerApp app) {
        // Stored as selected so the list shows it; copyToRealmOrUpdate replaces a row with the
        // same primary key rather than adding a second one.
        app.setSelected(true);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(app);
        realm.commitTransaction();
    }

    /** Taps the named cell, waits for the interstitial and the redirect, and returns what it opened. */
    static Intent tapAndRedirect(MainActivity main, String name) {
        cell(main, name).performClick();
        // Six seconds covers the interstitial wait before the redirect starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next;
        // The tap may start other activities first, so intents are popped until the redirecting
        // one comes up.
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (!PackNameRedirectingActivity.class.getName().equals(next.getComponent().getClassName()));
        // The redirecting activity is built from that intent and given two seconds to start its
        // target and finish.
        Activity redirect = Robolectric.buildActivity(PackNameRedirectingActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(redirect.isFinishing());
        return shadowOf(redirect).getNextStartedActivity();
    }

    static List<String> listed(Activity main) {
        List<String> names = new ArrayList<>();
        // Only laid-out rows exist as children, so the list is laid out first; names come back in
        // row order.
        RecyclerView list = layout(main, R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.section_title)).getText().toString());
        }
        return names;
    }

    static View cell(Activity main, String name) {
        RecyclerView list = layout(main, R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.section_title);
            if (name.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        // Fails the test with the missing name when no row matches.
        throw new AssertionError(name + " not listed");
    }

    static RecyclerView layout(Activity activity, int id) {
        // Pending main-looper tasks run first so the adapter has its data before layout.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(id);
        // No frames are drawn in these tests, so the list is measured and laid out by hand at 1080
        // by 4000 px; only rows that fit that height become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }
}
