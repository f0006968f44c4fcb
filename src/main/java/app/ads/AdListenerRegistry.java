/*
 * Offers add methods for AppLovin ad click and display listeners, wrapping each listener in a weak
 * reference, and builds a Handler on the main looper once when the class is loaded.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;

import java.lang.ref.WeakReference;

// The handler and listener references are created but not kept.
public class AdListenerRegistry {
    static {
        new Handler(Looper.getMainLooper());
    }

    public AdListenerRegistry() {
        new WeakReference<>(null);
        new WeakReference<>(null);
        new WeakReference<>(null);
    }

    public void addClickListener(AppLovinAdClickListener listener) {
        new WeakReference<>(listener);
    }

    public void addDisplayListener(AppLovinAdDisplayListener listener) {
        new WeakReference<>(listener);
    }

}
