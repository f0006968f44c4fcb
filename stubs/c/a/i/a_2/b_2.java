// Stand-in for the ad library's exit / enjoy dialog callback (shortened name c.a.i.a_2.b_2): the
// screen that shows the dialog gives it its interstitial builder and fills its native ad slot.
package c.a.i.a_2;

import android.app.Activity;
import android.widget.LinearLayout;

public interface b_2 {

    c.a.e.b_2 a(Activity activity);

    void a(Activity activity, LinearLayout nativeContainer);
}
