// Stand-in for the ad library's timed interstitial (shortened name c.a.a.a_2): after the delay,
// on the main looper, the interstitial "shows" and closes at once (no ad ever fills) and the
// callback is told it closed.
package c.a.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class a_2 {

    public interface b_2 {
        void a(boolean isClosed);
    }

    public static void a(long delay, Activity activity, String configKey, String adUnitIdKey,
                         final b_2 callback) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.a(true);
            }
        }, delay);
    }
}
