// Stand-in for the ad library's exit / enjoy dialog (shortened name c.a.i.a_2.c_2); a() builds,
// and the built dialog's a() shows it. Plain: it asks its callback for the interstitial builder
// and shows it (no ad fills, so it closes at once), gives the callback an ad slot (which stays
// empty), then tells the closed listener.
package c.a.i.a_2;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

public class c_2 {

    private final Activity activity;
    private final b_2 callback;
    private d_2 closedListener;

    public c_2(Activity activity, b_2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void a(d_2 closedListener) {
        this.closedListener = closedListener;
    }

    public Shown a() {
        return new Shown();
    }

    public class Shown {
        public void a() {
            callback.a(activity).a().i();
            callback.a(activity, new LinearLayout(activity));
            Log.i("ExitDialog", "shown and closed");
            closedListener.a(true);
        }
    }
}
