/*
 * Hands out one NamedCounter per name, created on first request and kept in a static map. Each
 * counter tracks how many times each key was incremented, and each map is guarded by its own lock.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;

public class NamedCounter {
    public static final Object instancesLock = new Object();
    public static final Map<String, NamedCounter> instances = new HashMap<>(1);

    public final Object countsLock = new Object();
    public final Map<String, Integer> counts = new HashMap<>();

    public static NamedCounter getInstance(String name) {
        synchronized (NamedCounter.instancesLock) {
            if (!NamedCounter.instances.containsKey(name)) {
                final NamedCounter counter = new NamedCounter();
                NamedCounter.instances.put(name, counter);
            }
            return instances.get(name);
        }
    }

    /**
     * Returns the count after the increment: the first call for a key gives 1, the next gives 2,
     * and past Integer.MAX_VALUE the count wraps to a negative value.
     */
    public Integer incrementCounter(String key) {
        synchronized (this.countsLock) {
            if (this.counts.containsKey(key)) {
                Integer prevCount = this.counts.get(key);
                this.counts.put(key, prevCount + 1);

            } else {
                this.counts.put(key, 1);
            }

            return this.counts.get(key);
        }
    }
}
