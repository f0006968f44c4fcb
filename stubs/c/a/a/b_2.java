// Stand-in for the ad library's AdMob interstitial source (shortened name c.a.a.b_2): its remote
// key and ad unit id key. No ad ever fills, so a dialog builder showing it goes on at once.
package c.a.a;

public class b_2 {

    public final String configKey;
    public String adUnitIdKey;

    public b_2(String configKey) {
        this.configKey = configKey;
    }

    public void d(String adUnitIdKey) {
        this.adUnitIdKey = adUnitIdKey;
    }
}
