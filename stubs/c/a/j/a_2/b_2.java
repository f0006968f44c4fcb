// Stand-in for the ad library's app-update dialog (shortened name c.a.j.a_2.b_2); a() builds, and
// the built dialog's a() checks for an update and shows the dialog when there is one. With no
// store to ask, it finds no update, so nothing is shown.
package c.a.j.a_2;

import android.app.Activity;
import android.util.Log;

public class b_2 {

    public b_2(Activity activity) {
    }

    public Check a() {
        return new Check();
    }

    public static class Check {
        public void a() {
            Log.i("UpdateDialog", "no update found");
        }
    }
}
