package app.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task once on the main looper after a delay, unless cancelled first.
 */
public class DelayedTask {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task;

    private DelayedTask(Runnable task) {
        this.task = task;
    }

    public static DelayedTask create(long delayMillis, SdkContext sdk, Runnable task) {
        DelayedTask delayedTask = new DelayedTask(task);
        handler.postDelayed(task, delayMillis);
        return delayedTask;
    }

    public void cancel() {
        handler.removeCallbacks(task);
    }
}
