// Stand-in for the remote config client (the app's wrapper around a remote config server).
// Nothing is fetched: it serves RemoteDefaults.getDefaultConfig(), the values the app ships with.
package com.common.config;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import c.p.a.a.model.RemoteDefaults;

public class RemoteConfig {

    private static RemoteConfig instance;
    private static boolean enabled;

    private final Map<String, Object> values = new ConcurrentHashMap<>(RemoteDefaults.getDefaultConfig());

    /** Later calls keep the values already served. */
    public static synchronized void init(Context context) {
        getInstance();
        enabled = true;
    }

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    /** True once init has run. */
    public static boolean isEnabled() {
        return enabled;
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    public long getLong(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    /** For tests only: serves another value for the key. */
    public void setValue(String key, Object value) {
        values.put(key, value);
    }
}
