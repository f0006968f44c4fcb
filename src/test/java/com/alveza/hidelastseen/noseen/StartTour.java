/*
 * Walks the start path the launcher triggers on a first start, from the splash through the three
 * intro pages to the main screen, printing the visible text of each screen and asserting its key
 * strings. The test first marks the user as not premium, installs a WhatsApp package and empties
 * Realm. Each screen is built from the intent the previous one started, popped from that screen's
 * started-activity queue. show walks the view tree through collect and returns the texts it
 * printed, so the same list serves both the printout and the assertions.
 */
package com.alveza.hidelastseen.noseen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alveza.hidelastseen.noseen.activities.MainActivity;
import com.alveza.hidelastseen.noseen.activities.SplashScreen2Activity;
import com.alveza.hidelastseen.noseen.activities.SplashScreenActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import io.realm.Realm;
import lib.ads.core.PremiumGate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does and prints what each screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTour {

    @Test
    public void splashThenIntroThenMain() throws Exception {
        // A phone with WhatsApp on it, and a first start: nothing stored yet.
        PremiumGate.setPremium(null, false);
        // The shadow package manager needs the ApplicationInfo filled in as well as the
        // PackageInfo to install the package.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        whatsApp.applicationInfo = new ApplicationInfo();
        whatsApp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();

        // The app's own launch intent, so the splash starts exactly as it would from the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        show("Splash", splash);
        assertTrue(splash.isFinishing());
        // Queues a task on the app's executor and blocks until it has run; it is queued after
        // anything the splash queued during setup.
        CountDownLatch checked = new CountDownLatch(1);
        MyApplication.getExecutors().getExecutor().execute(checked::countDown);
        checked.await();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashScreen2Activity.class.getName(), next.getComponent().getClassName());
        Activity intro = Robolectric.buildActivity(SplashScreen2Activity.class, next).setup().get();
        // Page texts in order; the button must read next on pages 1 and 2 and done on page 3.
        int[] texts = { R.string.pg1, R.string.pg2, R.string.pg3 };
        for (int page = 0; page < texts.length; page++) {
            List<String> shown = show("Intro page " + (page + 1), intro);
            assertTrue(shown.contains(intro.getString(texts[page])));
            assertTrue(shown.contains(intro.getString(page < 2 ? R.string.next : R.string.done)));
            intro.findViewById(R.id.tutorial_next).performClick();
            // One second of looper time lets the page change run before the next page is read; the
            // third click ends the intro.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(intro.isFinishing());

        next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs tasks posted while the main screen was set up before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(show("Main", main).contains("WhatsApp"));
        // With WhatsApp installed the drawer offers its status item.
        assertTrue(main.navigationView.getMenu().findItem(R.id.nav_whatsapp_status).isVisible());
    }

    private static List<String> show(String screen, Activity activity) {
        List<String> texts = new ArrayList<>();
        // Starts at the decor view so everything in the window is walked, not only the content
        // view.
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + screen + " (" + activity.getTitle() + ")");
        for (String text : texts) {
            System.out.println("   " + text);
        }
        return texts;
    }

    /**
     * Depth first: a view's own text is taken before its children's, and nothing is taken below a
     * view that isShown reports as hidden, which also covers hidden ancestors.
     */
    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        // Empty text views add nothing to the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // For example, with a pager 1080 px wide showing page 2, only the child laid out
                // at left 2160 is walked.
                View child = ((ViewGroup) view).getChildAt(i);
                // A pager's current page only (no frames are drawn here, so its scroll never ends).
                if (!(view instanceof ViewPager)
                        || child.getLeft() == ((ViewPager) view).getCurrentItem() * view.getWidth()) {
                    collect(child, texts);
                }
            }
        }
    }
}
