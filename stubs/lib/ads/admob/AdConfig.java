// Stand-in for the ad library's interstitial settings module: the remote key that switches it on,
// its ad unit id key and the delay before it shows after a reload.
package lib.ads.admob;

import lib.ads.core.AdFormat;

public class AdConfig implements AdFormat {

    public final String configKey;
    public String adUnitIdKey;
    public long delay;

    public AdConfig(String configKey) {
        this.configKey = configKey;
    }

    public void setAdUnitId(String adUnitIdKey) {
        this.adUnitIdKey = adUnitIdKey;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }
}
