// Stand-in for the ad library's start-up call, which sets up the ad networks and their remote
// config before any ad is asked for. Here it only readies the remote config the ad stand-ins read.
package lib.ads.core;

import android.app.Activity;

import com.common.config.RemoteConfig;

public class AdNetworks {

    public static void init(Activity activity) {
        RemoteConfig.init(activity);
    }
}
