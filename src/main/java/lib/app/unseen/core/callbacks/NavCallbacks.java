package lib.app.unseen.core.callbacks;

/**
 * Implemented by screens whose list cells navigate away, so a tap can reload the ads first.
 */
public interface NavCallbacks {
    void refreshAds();
}
