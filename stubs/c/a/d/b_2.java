// Stand-in for the ad library's start-up call (shortened name c.a.d.b_2), which sets up the ad
// networks and their remote config before any ad is asked for. Here it only readies the remote
// config the ad stand-ins read.
package c.a.d;

import android.app.Activity;

import com.common.config.RemoteConfig;

public class b_2 {

    public static void a(Activity activity) {
        RemoteConfig.init(activity);
    }
}
