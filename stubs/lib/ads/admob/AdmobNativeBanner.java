// Stand-in for the ad library's AdMob native banner wrapper.
// No ad ever fills: the container stays empty.
package lib.ads.admob;

import android.app.Activity;
import android.widget.LinearLayout;

public class AdmobNativeBanner {

    public enum Type { NATIVE_BANNER, NATIVE_XL }

    public AdmobNativeBanner(Activity activity, LinearLayout container, String configKey) {
    }

    public void setType(Type type) {
    }

    public void loadBanner(String adUnitIdKey) {
    }
}
