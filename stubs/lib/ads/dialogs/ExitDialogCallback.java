// Stand-in for the ad library's exit / enjoy dialog callback: the screen that shows the dialog
// gives it its interstitial builder and fills its native ad slot.
package lib.ads.dialogs;

import android.app.Activity;
import android.widget.LinearLayout;

import lib.ads.core.InterstitialDialogBuilder;

public interface ExitDialogCallback {

    InterstitialDialogBuilder createDialogBuilder(Activity activity);

    void loadNativeAd(Activity activity, LinearLayout nativeContainer);
}
