// Stands in for Realm Java's RealmSchema (io.realm:realm-android): the classes a store file
// holds, kept in the file itself.
package io.realm;

import android.database.Cursor;

public class RealmSchema {
    private final Realm realm;

    RealmSchema(Realm realm) {
        this.realm = realm;
    }

    /** The class's schema, or null if the file holds no such class. */
    public RealmObjectSchema get(String className) {
        return contains(className) ? new RealmObjectSchema(realm, className) : null;
    }

    public boolean contains(String className) {
        try (Cursor c = realm.db().rawQuery("SELECT 1 FROM realm_classes WHERE name = ?", new String[]{className})) {
            return c.moveToFirst();
        }
    }

    public RealmObjectSchema create(String className) {
        if (contains(className)) throw new IllegalArgumentException("Class already exists: " + className);
        realm.db().execSQL("INSERT INTO realm_classes (name) VALUES (?)", new Object[]{className});
        return new RealmObjectSchema(realm, className);
    }
}
