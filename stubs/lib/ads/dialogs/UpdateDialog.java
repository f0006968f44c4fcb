// Stand-in for the ad library's app-update dialog; build() builds, and the built dialog's show()
// checks for an update and shows the dialog when there is one. With no store to ask, it finds no
// update, so nothing is shown.
package lib.ads.dialogs;

import android.app.Activity;
import android.util.Log;

public class UpdateDialog {

    public UpdateDialog(Activity activity) {
    }

    public Built build() {
        return new Built();
    }

    public static class Built {
        public void show() {
            Log.i("UpdateDialog", "no update found");
        }
    }
}
