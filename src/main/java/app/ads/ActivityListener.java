package app.ads;

import android.app.Activity;
import android.os.Bundle;

/**
 * Receives the lifecycle callbacks that ActivityTracker forwards. Every callback does nothing
 * unless overridden.
 */
public interface ActivityListener {
    default void onActivityCreated(Activity activity, Bundle bundle) {}

    default void onActivityStarted(Activity activity) {}

    default void onActivityResumed(Activity activity) {}

    default void onActivityPaused(Activity activity) {}

    default void onActivityStopped(Activity activity) {}

    default void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    default void onActivityDestroyed(Activity activity) {}
}
