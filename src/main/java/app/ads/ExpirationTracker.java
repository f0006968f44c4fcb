package app.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds the ads that can expire. When the app's last started activity stops, their timers are
 * cancelled; when an activity starts again, each one checks whether its time has passed.
 */
public class ExpirationTracker implements ActivityListener {
    private final Set<Expirable> expirables = Collections.synchronizedSet(new HashSet<Expirable>());
    private int startedActivities;

    public void add(Expirable expirable) {
        expirables.add(expirable);
    }

    public void remove(Expirable expirable) {
        expirables.remove(expirable);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            // Walks a copy: checkExpired removes and re-adds the ad.
            for (Expirable expirable : new ArrayList<>(expirables)) {
                expirable.checkExpired();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            for (Expirable expirable : new ArrayList<>(expirables)) {
                expirable.cancel();
            }
        }
    }

    public interface Expirable {
        void checkExpired();

        void cancel();
    }
}
