// Stand-in for the ad library's ironSource interstitial source: its remote key, app key, placement
// and load timeout. No ad ever fills, so a dialog builder showing it goes on at once.
package lib.ads.ironsource;

public class IronSourceInterstitial {

    public final String configKey;
    public String appKey;
    public String placement;
    public int timeout;

    public IronSourceInterstitial(String configKey) {
        this.configKey = configKey;
    }

    public void setup(String appKey, String placement) {
        this.appKey = appKey;
        this.placement = placement;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
