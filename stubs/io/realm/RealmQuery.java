// Stands in for Realm Java's RealmQuery (io.realm:realm-android): conditions on a stored
// class's fields, checked against each stored object.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * The field name is checked only when the query runs, in valueOf, not here as Realm Java does,
     * and values compare by Objects.equals, so an Integer never matches a Long field.
     */
    public RealmQuery<E> equalTo(String fieldName, Object value) {
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    /**
     * Returns a fixed list loaded at this call; Realm Java's results are live and auto-update as
     * the store changes.
     */
    public RealmResults<E> findAll() {
        List<Long> rowIds = new ArrayList<>();
        List<E> all = realm.load(clazz, rowIds);
        List<E> found = new ArrayList<>();
        List<Long> foundIds = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            if (matches(all.get(i))) {
                found.add(all.get(i));
                foundIds.add(rowIds.get(i));
            }
        }
        return new RealmResults<>(realm, found, foundIds);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }

    private boolean matches(E object) {
        for (int i = 0; i < fields.size(); i++) {
            if (!Objects.equals(valueOf(object, fields.get(i)), values.get(i))) return false;
        }
        return true;
    }

    private static Object valueOf(Object object, String name) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: " + name);
    }
}
