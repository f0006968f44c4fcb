// Stand-in for the ad library's timed AdMob interstitial: after the delay, on the main looper, the
// interstitial "shows" and closes at once (no ad ever fills) and the callback is told it closed.
package lib.ads.admob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdmobTimedInterstitial {

    public interface Callback {
        void onClosed(boolean isClosed);
    }

    public static void show(long delay, Activity activity, String configKey, String adUnitIdKey,
                            final Callback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onClosed(true);
            }
        }, delay);
    }
}
