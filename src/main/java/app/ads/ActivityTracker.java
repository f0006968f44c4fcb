/*
 * Keeps a weak handle on the most recently resumed Activity and relays every Application activity
 * lifecycle callback to a list of ActivityListeners. The constructor registers the tracker with
 * the Application, so callbacks start as soon as it is built, and listeners may be added or
 * removed at any time, including from inside a callback.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Synchronized so that add and remove calls from different threads do not corrupt the list.
     */
    public final List<ActivityListener> listeners = Collections.synchronizedList(new ArrayList<ActivityListener>());
    /**
     * Starts empty, so getActivity returns null until a resume is seen, unless the constructor was
     * given an Activity.
     */
    public WeakReference<Activity> activityRef = new WeakReference<>(null);

    /**
     * The application context must be an Application instance, or the cast throws.
     */
    public ActivityTracker(SdkContext sdk, Context context) {
        if (context instanceof Activity) {
            this.activityRef = new WeakReference<>((Activity) context);
        }

        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    /**
     * Pause and destroy do not clear the reference, so this can return an Activity that is no
     * longer in the foreground until it is collected or another one resumes.
     */
    public Activity getActivity() {
        return this.activityRef.get();
    }

    public void addListener(ActivityListener activityListener) {
        listeners.add(activityListener);
    }

    public void removeListener(ActivityListener activityListener) {
        listeners.remove(activityListener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Iterates over a copy, so a listener that adds or removes listeners during dispatch does
        // not disturb the loop, and its change applies from the next event.
        for (ActivityListener activityListener : new ArrayList<>(listeners)) {
            activityListener.onActivityCreated(activity, bundle);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ActivityListener activityListener : new ArrayList<>(listeners)) {
            activityListener.onActivityDestroyed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityListener activityListener : new ArrayList<>(listeners)) {
            activityListener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Recorded before listeners run, so a listener that calls getActivity sees the activity
        // being resumed.
        this.activityRef = new WeakReference<>(activity);

        for (ActivityListener activityListener : new ArrayList<>(listeners)) {
            activityListener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        for (ActivityListener activityListener : new ArrayList<>(listeners)) {
            activityListener.onActivitySaveInstanceState(activity, bundle);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (ActivityListener activityListener : new ArrayList<>(listeners)) {
            activityListener.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (ActivityListener activityListener : new ArrayList<>(listeners)) {
            activityListener.onActivityStopped(activity);
        }
    }
}
