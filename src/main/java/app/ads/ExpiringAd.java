/*
 * Fires an ExpiryListener once an ad's deadline passes, using a DelayedTask timer plus membership
 * in the SDK expiry registry. schedule sets the deadline and arms both. When checkExpired runs,
 * the ad either expires at once or is re-armed for the time still left. All state changes happen
 * under one lock.
 */
package app.ads;

public class ExpiringAd implements ExpirationTracker.Expirable {
    public final SdkContext sdk;
    public final ExpiryListener listener;

    public final Object lock = new Object();
    public long expiresAt;

    public DelayedTask timer;

    public ExpiringAd(SdkContext sdk, ExpiryListener listener) {
        this.sdk = sdk;
        this.listener = listener;
    }

    @Override
    public void checkExpired() {
        boolean isExpired = false;
        synchronized (this.lock) {
            // For example, expiresAt of 10000 and a current time of 7000 give 3000, so the ad is
            // re-armed for 3000 ms; at 10000 or later it expires.
            long remainingMillis = this.expiresAt - System.currentTimeMillis();
            if (remainingMillis <= 0) {
                stop();
                isExpired = true;
            } else {
                schedule(remainingMillis);
            }
        }
        // The listener is called after the lock is released, so the callback runs without holding
        // it.
        if (isExpired) {
            this.listener.onAdExpired();
        }
    }

    public void schedule(long delay) {
        synchronized (this.lock) {
            // Clears any earlier timer and registry entry first, so a repeat call replaces the
            // timer rather than adding a second one.
            stop();
            this.expiresAt = System.currentTimeMillis() + delay;
            sdk.getExpiryRegistry().add(this);
            this.timer = DelayedTask.create(delay, sdk, new Runnable() {
                @Override
                public void run() {
                    ExpiringAd.this.stop();
                    ExpiringAd.this.listener.onAdExpired();
                }
            });
        }
    }

    @Override
    public void cancel() {
        synchronized(this.lock) {
            cancelTimer();
        }
    }

    public void stop() {
        synchronized(this.lock) {
            cancelTimer();
            sdk.getExpiryRegistry().remove(this);
        }
    }

    public final void cancelTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    public interface ExpiryListener {
        void onAdExpired();
    }
}
