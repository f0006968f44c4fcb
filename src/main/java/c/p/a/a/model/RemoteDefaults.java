/*
 * Supplies the default remote-config values and two readers of native-ad settings.
 * getDefaultConfig builds a new map on each call, holding boolean flags for ad placements, ad unit
 * ID strings, an integer native density and strings for the "enjoy" prompt. isNativeEnabled and
 * getNativeDensity read their keys through RemoteConfig.getInstance(), so they report remote
 * values when present and these defaults otherwise.
 */
package c.p.a.a.model;

import com.common.config.RemoteConfig;

import java.util.HashMap;

public class RemoteDefaults {

    public static HashMap<String, Object> getDefaultConfig() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("show_custom_banner_main", true);
        map.put("show_admob_3sec", true);
        map.put("show_face_banner_main", true);
        map.put("config_show_admob_interstitial_1", false);
        map.put("config_show_admob_interstitial_2", false);
        map.put("show_ironsource_s1", false);
        map.put("show_ironsource_s2", false);
        map.put("show_ironsource_main", false);
        map.put("show_admob_banner_2", true);
        map.put("show_banner_top_applock", true);
        map.put("show_banner_bottom_applock", true);
        map.put("show_banner_top_booster", true);
        map.put("show_banner_bottom_booster", true);
        map.put("config_show_native_2", true);
        map.put("config_show_admob_interstitial_main", true);
        map.put("show_main_unity", true);
        map.put("native_list_social_enabled", true);
        map.put("config_show_banner_main", true);
        map.put("show_admob_native_banner_main", true);
        map.put("config_show_native", true);
        // Stored as an Integer, while getNativeDensity reads the key with getLong.
        map.put("config_native_density", 4);
        map.put("show_face_main_inter", true);
        map.put("show_admob_inter_main_enjoy", true);
        map.put("show_admob_native_main_enjoy", true);
        map.put("id_admob_inter_main_enjoy", "YOUR_ADMOB_INTER_MAIN_ENJOY_ID");
        map.put("id_admob_native_main_enjoy", "YOUR_ADMOB_NATIVE_MAIN_ENJOY_ID");
        map.put("id_admob_app", "YOUR_ADMOB_APP_ID");
        map.put("id_admob_interstitial_1", "YOUR_ADMOB_INTERSTITIAL_1_ID");
        map.put("id_admob_interstitial_2", "YOUR_ADMOB_INTERSTITIAL_2_ID");
        map.put("id_admob_interstitial_3", "YOUR_ADMOB_INTERSTITIAL_3_ID");
        map.put("id_admob_native_s2", "YOUR_ADMOB_NATIVE_S2_ID");
        map.put("id_admob_banner_s2", "YOUR_ADMOB_BANNER_ID");
        map.put("id_admob_banner", "YOUR_ADMOB_BANNER_ID");
        map.put("id_admob_native", "YOUR_ADMOB_NATIVE_ID");
        map.put("id_admob_3sec", "YOUR_ADMOB_3SEC_ID");
        map.put("id_face_banner_main", "YOUR_FACEBOOK_BANNER_MAIN_ID");
        map.put("id_face_native", "YOUR_FACEBOOK_NATIVE_ID");
        // An empty default makes BannerPageHelper.loadBanners return at its isEmpty check, so no
        // store pages are fetched until a remote value is published.
        map.put("main_list_apps", "");
        //enjoy
        map.put("enjoy_enable", true);
        map.put("enjoy_no", "");
        map.put("enjoy_yes", "");
        map.put("enjoy_title", "");
        map.put("enjoy_image_url", "");
        return map;
    }

    public static boolean isNativeEnabled() {
        // Both the "config_show_native" flag and RemoteConfig.isEnabled() must be true, and
        // isEnabled is only called when the flag is true.
        return RemoteConfig.getInstance().getBoolean("config_show_native") && RemoteConfig.isEnabled();
    }

    public static long getNativeDensity() {
        // Returns 4 unless a remote value overrides the default.
        return RemoteConfig.getInstance().getLong("config_native_density");
    }

}
