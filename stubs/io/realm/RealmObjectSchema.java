// Stands in for Realm Java's RealmObjectSchema (io.realm:realm-android): the fields of one
// stored class and their attributes.
package io.realm;

import android.database.Cursor;

import java.util.EnumSet;
import java.util.Set;

public class RealmObjectSchema {
    private final Realm realm;
    private final String className;

    RealmObjectSchema(Realm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    /**
     * Any field type is accepted here and recorded by its class name, whereas Realm Java throws
     * IllegalArgumentException for a type it cannot store.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (hasField(fieldName)) throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        StringBuilder attrs = new StringBuilder();
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.PRIMARY_KEY && getPrimaryKey() != null) {
                throw new IllegalStateException(className + " already has a primary key: " + getPrimaryKey());
            }
            attrs.append(attribute.name()).append(' ');
        }
        realm.db().execSQL("INSERT INTO realm_fields (class, name, type, attrs) VALUES (?, ?, ?, ?)",
                new Object[]{className, fieldName, fieldType.getName(), attrs.toString().trim()});
        if (attrs.indexOf(FieldAttribute.PRIMARY_KEY.name()) >= 0) realm.rekey(className, fieldName);
        return this;
    }

    /** What a migration's transform runs on each stored object of the class. */
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    /** Hands each stored object of the class to the function and keeps what it set. */
    public RealmObjectSchema transform(Function function) {
        realm.transform(className, function);
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        if (!hasField(fieldName)) throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        if (getPrimaryKey() != null) throw new IllegalStateException(className + " already has a primary key: " + getPrimaryKey());
        realm.db().execSQL("UPDATE realm_fields SET attrs = trim(attrs || ' PRIMARY_KEY') WHERE class = ? AND name = ?",
                new Object[]{className, fieldName});
        realm.rekey(className, fieldName);
        return this;
    }

    public boolean hasField(String fieldName) {
        try (Cursor c = realm.db().rawQuery("SELECT 1 FROM realm_fields WHERE class = ? AND name = ?", new String[]{className, fieldName})) {
            return c.moveToFirst();
        }
    }

    public Set<FieldAttribute> getAttributes(String fieldName) {
        Set<FieldAttribute> result = EnumSet.noneOf(FieldAttribute.class);
        try (Cursor c = realm.db().rawQuery("SELECT attrs FROM realm_fields WHERE class = ? AND name = ?", new String[]{className, fieldName})) {
            if (c.moveToFirst()) {
                for (String a : c.getString(0).split(" ")) if (!a.isEmpty()) result.add(FieldAttribute.valueOf(a));
            }
        }
        return result;
    }

    /**
     * Gives null when the class has no primary key; Realm Java throws IllegalStateException
     * instead.
     */
    public String getPrimaryKey() {
        try (Cursor c = realm.db().rawQuery("SELECT name FROM realm_fields WHERE class = ? AND attrs LIKE ?", new String[]{className, "%PRIMARY_KEY%"})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
