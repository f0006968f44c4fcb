// Stand-in for the ad library's AdMob banner wrapper.
// No ad ever fills: the container stays empty.
package lib.ads.admob;

import android.app.Activity;
import android.widget.LinearLayout;

public class AdmobBanner {

    public AdmobBanner(Activity activity, LinearLayout container, String configKey) {
    }

    public void loadBanner(String adUnitIdKey) {
    }
}
