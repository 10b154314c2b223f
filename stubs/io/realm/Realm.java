// Stands in for Realm Java's Realm (io.realm:realm-android); the served AAR's native engine
// cannot load on the JVM. Objects are stored for real in the configuration's file, an SQLite
// database through the framework: one row per object, its fields as JSON.
package io.realm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class Realm implements Closeable {
    static final Gson GSON = new Gson();

    private final RealmConfiguration configuration;
    private final SQLiteDatabase db;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.db = SQLiteDatabase.openOrCreateDatabase(configuration.getPath(), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS realm_meta (key TEXT PRIMARY KEY, value INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS realm_classes (name TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE IF NOT EXISTS realm_fields (class TEXT, name TEXT, type TEXT, attrs TEXT, PRIMARY KEY (class, name))");
        db.execSQL("CREATE TABLE IF NOT EXISTS realm_objects (class TEXT, pk TEXT, data TEXT)");
    }

    /** Opens the configuration's file, running its migration if the file is older. */
    public static Realm getInstance(RealmConfiguration configuration) {
        // Every call opens its own SQLite connection, unlike Realm, which caches an instance per
        // thread and configuration and reference-counts close().
        Realm realm = new Realm(configuration);
        try {
            realm.upgrade();
        } catch (RuntimeException e) {
            realm.close();
            throw e;
        }
        return realm;
    }

    private void upgrade() {
        long target = configuration.getSchemaVersion();
        long current = getVersion();
        if (current < 0) {
            setVersion(target);
        } else if (current > target) {
            throw new IllegalArgumentException("Provided schema version " + target + " is less than last set version " + current);
        } else if (current < target) {
            RealmMigration migration = configuration.getMigration();
            // Throws IllegalStateException, unlike Realm, which throws
            // RealmMigrationNeededException when the stored schema version is behind and no
            // migration is set.
            if (migration == null) throw new IllegalStateException("Migration is required: version " + current + " to " + target);
            db.beginTransaction();
            try {
                migration.migrate(new DynamicRealm(this), current, target);
                setVersion(target);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    /** The file's schema version, or -1 for a file just made. */
    public long getVersion() {
        try (Cursor c = db.rawQuery("SELECT value FROM realm_meta WHERE key = 'version'", null)) {
            return c.moveToFirst() ? c.getLong(0) : -1;
        }
    }

    private void setVersion(long version) {
        db.execSQL("INSERT OR REPLACE INTO realm_meta (key, value) VALUES ('version', ?)", new Object[]{version});
    }

    SQLiteDatabase db() {
        return db;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public RealmSchema getSchema() {
        return new RealmSchema(this);
    }

    public boolean isClosed() {
        return !db.isOpen();
    }

    @Override
    public void close() {
        if (db.isOpen()) db.close();
    }

    public void beginTransaction() {
        // Nests when already in a transaction, unlike Realm, which throws IllegalStateException on
        // a second beginTransaction() in the same instance.
        db.beginTransaction();
    }

    public void commitTransaction() {
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void cancelTransaction() {
        db.endTransaction();
    }

    public boolean isInTransaction() {
        return db.inTransaction();
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    private void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        String className = object.getClass().getSimpleName();
        RealmObjectSchema schema = ensureSchema(object.getClass());
        String primaryKey = schema.getPrimaryKey();
        JsonObject data = GSON.toJsonTree(object).getAsJsonObject();
        String pk = primaryKey == null ? null : keyOf(data.get(primaryKey));
        if (pk != null) {
            try (Cursor c = db.rawQuery("SELECT 1 FROM realm_objects WHERE class = ? AND pk = ?", new String[]{className, pk})) {
                if (c.moveToFirst()) throw new IllegalArgumentException("Primary key value already exists: " + pk);
            }
        }
        ContentValues values = new ContentValues();
        values.put("class", className);
        values.put("pk", pk);
        values.put("data", data.toString());
        db.insertOrThrow("realm_objects", null, values);
        // Returns the caller's own object, unlike Realm, which returns a managed copy; edits made
        // to it afterwards are never written back.
        return object;
    }

    /** Stores the object, replacing the stored one with the same primary key. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        String primaryKey = ensureSchema(object.getClass()).getPrimaryKey();
        if (primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        String pk = keyOf(GSON.toJsonTree(object).getAsJsonObject().get(primaryKey));
        db.delete("realm_objects", "class = ? AND pk = ?", new String[]{object.getClass().getSimpleName(), pk});
        return copyToRealm(object);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        db.delete("realm_objects", "class = ?", new String[]{clazz.getSimpleName()});
    }

    <E extends RealmObject> List<E> load(Class<E> clazz, List<Long> rowIds) {
        List<E> result = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT rowid, data FROM realm_objects WHERE class = ? ORDER BY rowid", new String[]{clazz.getSimpleName()})) {
            while (c.moveToNext()) {
                rowIds.add(c.getLong(0));
                // Each result is a new unmanaged object parsed by Gson, unlike Realm's live
                // managed results, so it does not see later writes.
                result.add(GSON.fromJson(c.getString(1), clazz));
            }
        }
        return result;
    }

    void deleteRows(List<Long> rowIds) {
        checkInTransaction();
        for (Long rowId : rowIds) db.delete("realm_objects", "rowid = ?", new String[]{String.valueOf(rowId)});
    }

    /** Hands each stored object of a class to a migration's function and stores what it set. */
    void transform(String className, RealmObjectSchema.Function function) {
        List<Long> ids = new ArrayList<>();
        List<JsonObject> objects = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT rowid, data FROM realm_objects WHERE class = ? ORDER BY rowid", new String[]{className})) {
            while (c.moveToNext()) {
                ids.add(c.getLong(0));
                objects.add(JsonParser.parseString(c.getString(1)).getAsJsonObject());
            }
        }
        for (int i = 0; i < ids.size(); i++) {
            function.apply(new DynamicRealmObject(objects.get(i)));
            ContentValues values = new ContentValues();
            values.put("data", objects.get(i).toString());
            db.update("realm_objects", values, "rowid = ?", new String[]{String.valueOf(ids.get(i))});
        }
    }

    /** Re-reads the primary key of a class's stored objects after a primary key field is added. */
    void rekey(String className, String field) {
        List<Long> ids = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT rowid, data FROM realm_objects WHERE class = ?", new String[]{className})) {
            while (c.moveToNext()) {
                ids.add(c.getLong(0));
                keys.add(keyOf(JsonParser.parseString(c.getString(1)).getAsJsonObject().get(field)));
            }
        }
        for (int i = 0; i < ids.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("pk", keys.get(i));
            db.update("realm_objects", values, "rowid = ?", new String[]{String.valueOf(ids.get(i))});
        }
    }

    private RealmObjectSchema ensureSchema(Class<?> clazz) {
        RealmSchema schema = getSchema();
        RealmObjectSchema objectSchema = schema.get(clazz.getSimpleName());
        if (objectSchema != null) return objectSchema;
        objectSchema = schema.create(clazz.getSimpleName());
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) continue;
                if (!objectSchema.hasField(field.getName())) objectSchema.addField(field.getName(), field.getType());
            }
        }
        return objectSchema;
    }

    private static String keyOf(JsonElement value) {
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
