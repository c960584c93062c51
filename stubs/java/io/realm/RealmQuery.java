// Stand-in for Realm Java 3.0's RealmQuery: filters the in-memory store by field values.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Conditions are ANDed. A field name may be a link path ("users.qiscusEmail"); through a list it
 * matches when any element matches. Unknown fields throw IllegalArgumentException.
 */
public class RealmQuery<E extends RealmModel> {

    private interface Condition {
        boolean test(Object value);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<String[]> paths = new ArrayList<>();
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Realm.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> Realm.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> Realm.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> Realm.same(v, value));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, v -> v instanceof String && ((String) v).contains(value));
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return add(fieldName, v -> v != null && Realm.compare(v, value) > 0);
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        List<String> list = Arrays.asList(values);
        return add(fieldName, list::contains);
    }

    public E findFirst() {
        List<E> all = find();
        return all.isEmpty() ? null : all.get(0);
    }

    public RealmResults<E> findAll() {
        // Results are gathered once at this call, so later writes do not change them, unlike
        // Realm's live, auto-updating RealmResults.
        return find();
    }

    /**
     * Sorts by one field; nulls come first in ascending order.
     */
    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        final String[] path = check(fieldName);
        RealmResults<E> result = find();
        Comparator<E> order = (a, b) -> {
            List<Object> x = new ArrayList<>();
            List<Object> y = new ArrayList<>();
            values(a, path, 0, x);
            values(b, path, 0, y);
            Object p = x.isEmpty() ? null : x.get(0);
            Object q = y.isEmpty() ? null : y.get(0);
            int c = p == null ? (q == null ? 0 : -1) : q == null ? 1 : Realm.compare(p, q);
            return sortOrder == Sort.DESCENDING ? -c : c;
        };
        Collections.sort(result, order);
        return result;
    }

    private RealmQuery<E> add(String fieldName, Condition condition) {
        paths.add(check(fieldName));
        conditions.add(condition);
        return this;
    }

    /**
     * Splits a field path and checks each step against the model classes.
     */
    private String[] check(String fieldName) {
        // Only field names are checked here, not whether the value type fits the field; Realm
        // throws IllegalArgumentException on such a type mismatch, while this stub simply matches
        // nothing.
        String[] path = fieldName.split("\\.");
        Class<?> type = clazz;
        for (String name : path) {
            Field f = Realm.field(type, name);
            type = f.getType();
            if (RealmList.class.isAssignableFrom(type)) {
                Type t = ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
                type = (Class<?>) t;
            }
        }
        return path;
    }

    @SuppressWarnings("unchecked")
    private RealmResults<E> find() {
        RealmResults<E> result = new RealmResults<>();
        synchronized (realm.store) {
            for (Object row : realm.rows(clazz)) {
                if (matches(row)) {
                    result.add((E) row);
                }
            }
        }
        return result;
    }

    private boolean matches(Object row) {
        for (int i = 0; i < paths.size(); i++) {
            List<Object> values = new ArrayList<>();
            values(row, paths.get(i), 0, values);
            boolean any = false;
            for (Object v : values) {
                if (conditions.get(i).test(v)) {
                    any = true;
                    break;
                }
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /**
     * Collects the values at the end of a path, following links and every list element.
     */
    private static void values(Object o, String[] path, int i, List<Object> out) {
        Object v = Realm.get(Realm.field(o.getClass(), path[i]), o);
        if (i == path.length - 1) {
            out.add(v);
        } else if (v instanceof List) {
            for (Object item : (List<?>) v) {
                if (item != null) {
                    values(item, path, i + 1, out);
                }
            }
        } else if (v != null) {
            values(v, path, i + 1, out);
        }
    }
}
