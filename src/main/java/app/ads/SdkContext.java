package app.ads;

import android.content.Context;

/**
 * What the library's parts share: the expiry registry, which follows the app to the background
 * and back through an ActivityTracker.
 */
public class SdkContext {
    private final ExpirationTracker expiryRegistry = new ExpirationTracker();

    public SdkContext(Context context) {
        new ActivityTracker(this, context).addListener(expiryRegistry);
    }

    public ExpirationTracker getExpiryRegistry() {
        return expiryRegistry;
    }
}
