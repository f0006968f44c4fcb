// Stand-in for the billing library's premium check (the in-app purchase state of the app).
// Nothing here buys anything: the user is unpaid unless a test itself calls setPremium.
package lib.ads.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PremiumGate {

    private static boolean premium;

    public static boolean isPremium(Context context) {
        return premium;
    }

    /** The premium-only parts stay locked while the user has not paid. */
    public static boolean isLocked(Context context) {
        return !isPremium(context);
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** For tests only. */
    public static void setPremium(Context context, boolean value) {
        premium = value;
    }
}
