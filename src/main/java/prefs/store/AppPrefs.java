package prefs.store;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    public static AppPrefs instance;

    private static final String TUT_KEY = "UNSEEN_TUT";
    public final SharedPreferences prefs;

    public AppPrefs(Context context) {
        // The application context keeps the shared instance from holding on to an Activity.
        prefs = context.getApplicationContext().getSharedPreferences("pref_file", Context.MODE_PRIVATE);
    }


    public static AppPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AppPrefs(context);
        }
        return instance;
    }

    public boolean isUnseenTutorial() {
        return prefs.getBoolean(TUT_KEY, false);
    }

    public void setUnseenTutorial(boolean seen) {
        // apply writes to disk in the background, and the new value is readable at once.
        prefs.edit().putBoolean(TUT_KEY, seen).apply();
    }

}
