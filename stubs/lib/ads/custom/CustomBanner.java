// Stand-in for the ad library's own-promotion banner.
// No ad ever fills: the container stays empty.
package lib.ads.custom;

import android.app.Activity;
import android.widget.LinearLayout;

public class CustomBanner {

    public CustomBanner(Activity activity, LinearLayout container, String configKey) {
    }

    public void setup(String urlKey, String imageKey) {
    }
}
