// Stands in for Realm Java's RealmMigration (io.realm:realm-android): called when a store file
// is older than its configuration's schema version.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
