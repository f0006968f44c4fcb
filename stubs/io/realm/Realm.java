// Stand-in for Realm (io.realm.Realm): Realm's native core cannot load on a desktop JVM, so this
// keeps one in-memory store per process. Objects are kept per class, keyed by their @PrimaryKey
// field (by identity without one); writes copy them in, reads hand out the stored objects. Every
// write moves the store's version on, so results are evaluated again, and each commit notifies the
// auto-updating adapters on the main thread. Thread-safe: one write transaction at a time.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    private static final Map<Class<?>, Map<Object, Object>> TABLES = new HashMap<>();
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();
    static final AtomicLong VERSION = new AtomicLong();
    static final List<Runnable> LISTENERS = new CopyOnWriteArrayList<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    // Nothing to open: the store lives in memory.
    public static void init(Context context) {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void beginTransaction() {
        WRITE_LOCK.lock();
    }

    public void commitTransaction() {
        VERSION.incrementAndGet();
        WRITE_LOCK.unlock();
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable listener : LISTENERS) {
            main.post(listener);
        }
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        E stored = copy(object);
        Object key = new Object();
        for (Class<?> k = object.getClass(); k != null; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    key = valueOf(object, f.getName());
                }
            }
        }
        synchronized (TABLES) {
            Map<Object, Object> table = TABLES.get(object.getClass());
            if (table == null) {
                table = new LinkedHashMap<>();
                TABLES.put(object.getClass(), table);
            }
            table.put(key, stored);
        }
        VERSION.incrementAndGet();
        return stored;
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    public void deleteAll() {
        synchronized (TABLES) {
            TABLES.clear();
        }
        VERSION.incrementAndGet();
    }

    public void close() {
    }

    static List<Object> rows(Class<?> clazz) {
        synchronized (TABLES) {
            Map<Object, Object> table = TABLES.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>(table.values());
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> k = clazz; k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    // Follows a dotted path such as "lastMessage.time"; a null link gives null.
    static Object valueOf(Object object, String path) {
        try {
            for (String name : path.split("\\.")) {
                if (object == null) {
                    return null;
                }
                object = field(object.getClass(), name).get(object);
            }
            return object;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // A shallow copy: lists and linked objects are shared with the original.
    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Class<?> k = object.getClass(); k != null; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        f.set(copy, f.get(object));
                    }
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
