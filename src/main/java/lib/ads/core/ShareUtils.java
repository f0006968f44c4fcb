/*
 * Builds a plain-text send intent with the app name as its subject and, as its text, the name plus
 * a store link for this app's package, then shows it in a system chooser.
 */
package lib.ads.core;

import android.app.Activity;
import android.content.Intent;

import com.alveza.hidelastseen.noseen.R;

public class ShareUtils {

    /** Opens a share chooser with the app's name and its store link. */
    public static void shareApp(Activity activity, String appName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        intent.putExtra(Intent.EXTRA_TEXT, appName
                + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The chooser title comes from a string resource.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)));
    }
}
