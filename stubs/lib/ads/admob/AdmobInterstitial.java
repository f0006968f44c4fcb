// Stand-in for the ad library's AdMob interstitial source: its remote key and ad unit id key. No ad
// ever fills, so a dialog builder showing it goes on at once.
package lib.ads.admob;

public class AdmobInterstitial {

    public final String configKey;
    public String adUnitIdKey;

    public AdmobInterstitial(String configKey) {
        this.configKey = configKey;
    }

    public void setAdUnitId(String adUnitIdKey) {
        this.adUnitIdKey = adUnitIdKey;
    }
}
