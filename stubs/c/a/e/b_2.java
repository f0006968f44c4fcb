// Stand-in for the ad library's interstitial dialog builder (shortened name c.a.e.b_2): it takes
// the interstitial sources and the next activity; a() builds, i() shows. No source ever has an ad,
// so showing goes straight on: the next activity is started and the current one finished.
package c.a.e;

import android.app.Activity;
import android.content.Intent;

public class b_2 {

    private final Activity activity;
    private Class<? extends Activity> next;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    public b_2 a(c.a.a.b_2 source) {
        return this;
    }

    public b_2 a(c.a.g.a_2 source) {
        return this;
    }

    public b_2 a(Class<? extends Activity> next) {
        this.next = next;
        return this;
    }

    public b_2 a() {
        return this;
    }

    /** Without a next activity the current one stays. */
    public void i() {
        if (next != null) {
            activity.startActivity(new Intent(activity, next));
            activity.finish();
        }
    }
}
