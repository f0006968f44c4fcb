// Stand-in for the ad library's store helper (c.a.e.d_2): opens a package's store page.
package c.a.e;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class d_2 {

    public static void a(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
