// Stand-in for the ad library's exit / enjoy dialog; build() builds, and the built dialog's show()
// shows it. Plain: it asks its callback for the interstitial builder and shows it (no ad fills, so
// it closes at once), gives the callback an ad slot (which stays empty), then tells the closed
// listener.
package lib.ads.dialogs;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

public class ExitDialog {

    private final Activity activity;
    private final ExitDialogCallback callback;
    private ExitDialogListener closedListener;

    public ExitDialog(Activity activity, ExitDialogCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void setClosedListener(ExitDialogListener closedListener) {
        this.closedListener = closedListener;
    }

    public Built build() {
        return new Built();
    }

    public class Built {
        public void show() {
            callback.createDialogBuilder(activity).build().show();
            callback.loadNativeAd(activity, new LinearLayout(activity));
            Log.i("ExitDialog", "shown and closed");
            closedListener.onClosed(true);
        }
    }
}
