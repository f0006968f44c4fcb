package app.locker.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the locked package names and the locker's password in SharedPreferences, so both survive
 * restarts.
 */
public class LockStore {

    private static final String LOCKED_KEY = "LOCKED_APPS";
    private static final String PASSWORD_KEY = "PASSWORD";
    private final SharedPreferences prefs;

    private LockStore(Context context) {
        // The application context keeps the store from holding on to an Activity.
        prefs = context.getApplicationContext().getSharedPreferences("locker_file", Context.MODE_PRIVATE);
    }

    /**
     * The state lives in the preferences file, so every store returned reads and writes the same
     * values.
     */
    public static LockStore getInstance(Context context) {
        return new LockStore(context);
    }

    /**
     * @return a copy of the locked package names, which callers may change freely
     */
    public Set<String> getLockedApps() {
        return new HashSet<>(prefs.getStringSet(LOCKED_KEY, new HashSet<String>()));
    }

    public void lockApp(String packageName) {
        Set<String> apps = getLockedApps();
        apps.add(packageName);
        prefs.edit().putStringSet(LOCKED_KEY, apps).apply();
    }

    public void unlockApp(String packageName) {
        Set<String> apps = getLockedApps();
        apps.remove(packageName);
        prefs.edit().putStringSet(LOCKED_KEY, apps).apply();
    }

    public boolean isPasswordSet() {
        return prefs.getString(PASSWORD_KEY, null) != null;
    }

    public void setPassword(String password) {
        prefs.edit().putString(PASSWORD_KEY, password).apply();
    }

    public boolean checkPassword(String password) {
        return password.equals(prefs.getString(PASSWORD_KEY, null));
    }
}
