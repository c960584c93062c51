// Stand-in for Realm Java 3.0's Realm: an in-memory store per configuration name that keeps the
// model instances themselves (no proxies).
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A handle on one named store. Stored objects are "managed": queries return them, and changes to
 * their fields are the stored data. Copies in and out are deep, so callers' own objects stay apart.
 */
public class Realm {

    private static final Map<String, Map<Class<?>, List<Object>>> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    final Map<Class<?>, List<Object>> store;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        synchronized (STORES) {
            Map<Class<?>, List<Object>> s = STORES.get(configuration.name);
            if (s == null) {
                s = new LinkedHashMap<>();
                STORES.put(configuration.name, s);
            }
            store = s;
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * The Context is ignored and the data lives in memory per configuration name, unlike Realm,
     * which stores files under the app's context; a default configuration is set only while none
     * exists.
     */
    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Each call builds a new handle on the shared store, with no per-thread caching or
        // reference counting as Realm does.
        return new Realm(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Runs the transaction under the store's lock; an exception propagates to the caller.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            // An exception leaves every change already made in place, unlike Realm, which cancels
            // the transaction and rolls those changes back before rethrowing.
            transaction.execute(this);
        }
    }

    /**
     * These three do nothing in this stub, so writes apply at once and cancelTransaction undoes
     * nothing, unlike Realm.
     */
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public void cancelTransaction() {
    }

    /**
     * Stores a deep copy of the object (and of the objects it links to) and returns that copy.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        // No write transaction is required here, whereas Realm throws IllegalStateException when
        // this is called outside one.
        return manage(object, false);
    }

    /**
     * Like copyToRealm, but an object whose @PrimaryKey value is already stored updates that one.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass().getName());
        }
        return manage(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> result = new ArrayList<>();
        for (E object : objects) {
            result.add(copyToRealmOrUpdate(object));
        }
        return result;
    }

    /**
     * Returns a deep copy that is not stored.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        // Any object is copied, stored or not, whereas Realm throws IllegalArgumentException for
        // objects it does not manage.
        return (E) copy(object, null, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> result = new ArrayList<>();
        for (E object : objects) {
            result.add(copyFromRealm(object));
        }
        return result;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        synchronized (store) {
            store.remove(clazz);
        }
    }

    public void deleteAll() {
        synchronized (store) {
            store.clear();
        }
    }

    public void close() {
        // Only a flag is set, so the handle keeps working afterwards, unlike Realm, which throws
        // IllegalStateException on use of a closed instance.
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    @SuppressWarnings("unchecked")
    private <E> E manage(E object, boolean update) {
        synchronized (store) {
            return (E) copy(object, Boolean.valueOf(update), new IdentityHashMap<>());
        }
    }

    /**
     * Deep-copies a model. With update null the copy is detached; otherwise the copy (and each
     * linked model) goes into the store, merging into a stored object with the same primary key
     * when update is true.
     */
    private Object copy(Object src, Boolean update, Map<Object, Object> seen) {
        if (src == null) {
            return null;
        }
        if (seen.containsKey(src)) {
            return seen.get(src);
        }
        Class<?> clazz = src.getClass();
        Object dst = null;
        if (update != null) {
            List<Object> rows = rows(clazz);
            for (Object row : rows) {
                if (row == src) {
                    return src;
                }
            }
            Field pk = primaryKey(clazz);
            if (pk != null) {
                Object key = get(pk, src);
                for (Object row : rows) {
                    if (same(get(pk, row), key)) {
                        if (!update) {
                            throw new IllegalArgumentException("Primary key value already exists: " + key);
                        }
                        dst = row;
                    }
                }
            }
            if (dst == null) {
                dst = newInstance(clazz);
                rows.add(dst);
            }
        } else {
            dst = newInstance(clazz);
        }
        seen.put(src, dst);
        for (Field f : fields(clazz)) {
            Object v = get(f, src);
            if (v instanceof RealmModel) {
                v = copy(v, update, seen);
            } else if (v instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (RealmList<?>) v) {
                    list.add(item instanceof RealmModel ? copy(item, update, seen) : item);
                }
                v = list;
            }
            try {
                f.set(dst, v);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return dst;
    }

    List<Object> rows(Class<?> clazz) {
        List<Object> rows = store.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            store.put(clazz, rows);
        }
        return rows;
    }

    /**
     * Removes a stored object from whichever store holds it.
     */
    static void removeEverywhere(Object object) {
        synchronized (STORES) {
            for (Map<Class<?>, List<Object>> s : STORES.values()) {
                synchronized (s) {
                    List<Object> rows = s.get(object.getClass());
                    if (rows != null) {
                        for (int i = 0; i < rows.size(); i++) {
                            if (rows.get(i) == object) {
                                rows.remove(i);
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a no-argument constructor", e);
        }
    }

    /**
     * The persisted fields of a model: declared fields up to RealmObject, minus static and
     * transient ones.
     */
    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> list = FIELDS.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class;
                    c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) {
                        f.setAccessible(true);
                        list.add(f);
                    }
                }
            }
            FIELDS.put(clazz, list);
        }
        return list;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in '"
                + clazz.getSimpleName() + "'.");
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Equality as queries see it: numbers by value whatever their boxed type.
     */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        return a == null ? b == null : a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
