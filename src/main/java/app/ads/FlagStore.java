package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps flags in the library's SharedPreferences file.
 */
public class FlagStore {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_ads_flags", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T read(FlagKey<T> key, T defaultValue, Context context) {
        Object value = prefs(context).getAll().get(key.name);
        return value != null ? (T) value : defaultValue;
    }

    public static <T> void write(FlagKey<T> key, T value, Context context) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // Every key so far holds a Boolean; null clears the flag.
        if (value == null) {
            editor.remove(key.name);
        } else {
            editor.putBoolean(key.name, (Boolean) value);
        }
        editor.apply();
    }
}
