// Stand-in for the ad library's store helper: opens a package's store page.
package lib.ads.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class StoreUtils {

    public static void openStorePage(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
