// Stand-in for the ad library's interstitial dialog builder: it takes the interstitial sources and
// the next activity; build() builds, show() shows. No source ever has an ad, so showing goes
// straight on: the next activity is started and the current one finished.
package lib.ads.core;

import android.app.Activity;
import android.content.Intent;

import lib.ads.admob.AdmobInterstitial;
import lib.ads.ironsource.IronSourceInterstitial;

public class InterstitialDialogBuilder {

    private final Activity activity;
    private Class<? extends Activity> next;

    public InterstitialDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public InterstitialDialogBuilder addSource(AdmobInterstitial source) {
        return this;
    }

    public InterstitialDialogBuilder addSource(IronSourceInterstitial source) {
        return this;
    }

    public InterstitialDialogBuilder setNextActivity(Class<? extends Activity> next) {
        this.next = next;
        return this;
    }

    public InterstitialDialogBuilder build() {
        return this;
    }

    /** Without a next activity the current one stays. */
    public void show() {
        if (next != null) {
            activity.startActivity(new Intent(activity, next));
            activity.finish();
        }
    }
}
