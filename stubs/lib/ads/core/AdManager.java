// Stand-in for the ad library's AdManager. No ad ever fills, so the interstitial "shows" and
// closes at once: reload() reports it shown to the listeners after the module's delay, on the
// main looper, when the module's remote key switches it on.
package lib.ads.core;

import android.os.Handler;
import android.os.Looper;

import com.common.config.RemoteConfig;

import java.util.List;

import lib.ads.admob.AdConfig;

public class AdManager {

    public static final int EVENT_INTERSTITIAL = 1;

    public interface Listener {
        void onAdEvent(int eventType, Class<? extends AdFormat> format, boolean loaded, boolean shown);
    }

    private final List<AdFormat> modules;
    private final List<Listener> listeners;
    private final Handler handler = new Handler(Looper.getMainLooper());

    AdManager(List<AdFormat> modules, List<Listener> listeners) {
        this.modules = modules;
        this.listeners = listeners;
    }

    /** Drops a show still waiting from an earlier reload. */
    public void reload() {
        handler.removeCallbacksAndMessages(null);
        for (final AdFormat module : modules) {
            if (module instanceof AdConfig
                    && RemoteConfig.getInstance().getBoolean(((AdConfig) module).configKey)) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (Listener listener : listeners) {
                            listener.onAdEvent(EVENT_INTERSTITIAL, module.getClass(), true, true);
                        }
                    }
                }, ((AdConfig) module).delay);
            }
        }
    }
}
