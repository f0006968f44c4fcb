package common.app.core.base.callbacks;

/**
 * What the main screen offers the screens it holds.
 */
public interface MainCallback {

    /** Clears the pending redirect and reloads the ads. */
    void fetchAds();
}
