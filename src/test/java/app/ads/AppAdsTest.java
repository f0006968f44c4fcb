/*
 * Robolectric tests of the ad support classes: activity tracking, stored preference flags, a timed
 * ad expiry and named counters. setUp clears NamedCounter's shared instances so that counts do not
 * carry over between tests.
 */
package app.ads;

import static java.util.Arrays.asList;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppAdsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        NamedCounter.instances.clear();
    }

    @Test
    public void trackerFollowsResumedActivityAndForwardsCallbacks() {
        // Activities built after this line are seen without any further call, so building the
        // tracker is enough to follow the lifecycle.
        ActivityTracker tracker = new ActivityTracker(new SdkContext(app), app);
        List<String> calls = new ArrayList<>();
        tracker.addListener(new ActivityListener() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                calls.add("created");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                calls.add("resumed");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                calls.add("stopped");
            }
        });
        // Nothing has resumed yet.
        assertNull(tracker.getActivity());

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertSame(first.get(), tracker.getActivity());
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        // The second activity resumed before the first one stops, so it stays current.
        first.pause().stop();

        assertSame(second, tracker.getActivity());
        // Trace: first created and resumed, second created and resumed, then first stopped. Pause
        // is not overridden, so it is not recorded.
        assertEquals(asList("created", "resumed", "created", "resumed", "stopped"), calls);
    }

    @Test
    public void flagReadsNullUntilSetAndSetFlagTellsWhetherItChanged() {
        assertNull(AdPreferenceFlags.getFirstFlag(app));
        // From unset to false counts as a change and returns true; the same value again returns
        // false; a switch to true returns true.
        assertTrue(AdPreferenceFlags.setFirstFlag(false, app));
        assertFalse(AdPreferenceFlags.setFirstFlag(false, app));
        assertTrue(AdPreferenceFlags.setFirstFlag(true, app));
        assertEquals(Boolean.TRUE, AdPreferenceFlags.getFirstFlag(app));
        // The second flag is stored apart from the first and stays unset.
        assertNull(AdPreferenceFlags.getSecondFlag(app));
    }

    @Test
    public void expiringAdCallsListenerOnceItsTimeHasPassed() {
        SdkContext sdk = new SdkContext(app);
        ActivityController<Activity> shown = Robolectric.buildActivity(Activity.class).setup();
        int[] expired = {0};
        // A one-element array serves as a counter the lambda can change.
        ExpiringAd ad = new ExpiringAd(sdk, () -> expired[0]++);

        ad.schedule(1000);
        ShadowLooper.idleMainLooper(999, MILLISECONDS);
        assertEquals(0, expired[0]);
        // The ad fires at exactly the scheduled delay: not at 999 ms, once at 1000 ms.
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals(1, expired[0]);

        ad.schedule(1000);
        // stop drops the pending expiry, so even 2000 ms later the count stays the same.
        ad.stop();
        ShadowLooper.idleMainLooper(2000, MILLISECONDS);
        assertEquals(1, expired[0]);

        // In the background the timer is cancelled; back in front the ad is checked again.
        ad.schedule(0);
        // Pause and stop run before the zero-delay timer is idled, so the timer is cancelled
        // before it can fire.
        shown.pause().stop();
        ShadowLooper.idleMainLooper();
        assertEquals(1, expired[0]);
        shown.start();
        // start alone re-runs the check with no idling, and the elapsed zero delay counts at once.
        assertEquals(2, expired[0]);
    }

    @Test
    public void countersCountPerNameAndKey() {
        NamedCounter counter = NamedCounter.getInstance("clicks");
        // One instance per name.
        assertSame(counter, NamedCounter.getInstance("clicks"));
        assertEquals(1, (int) counter.incrementCounter("banner"));
        assertEquals(2, (int) counter.incrementCounter("banner"));
        assertEquals(1, (int) counter.incrementCounter("native"));
        // Counts start at 1 and are kept per key within a name; another name keeps its own counts.
        assertEquals(1, (int) NamedCounter.getInstance("views").incrementCounter("banner"));
    }
}
