// Stand-in for the ad library's ironSource interstitial source (shortened name c.a.g.a_2): its
// remote key, app key, placement and load timeout. No ad ever fills, so a dialog builder showing
// it goes on at once.
package c.a.g;

public class a_2 {

    public final String configKey;
    public String appKey;
    public String placement;
    public int timeout;

    public a_2(String configKey) {
        this.configKey = configKey;
    }

    public void a(String appKey, String placement) {
        this.appKey = appKey;
        this.placement = placement;
    }

    public void b(int timeout) {
        this.timeout = timeout;
    }
}
