// Stands in for Realm Java's DynamicRealm (io.realm:realm-android): the string-based view of a
// store that a migration works on.
package io.realm;

public class DynamicRealm {
    private final Realm realm;

    DynamicRealm(Realm realm) {
        this.realm = realm;
    }

    public RealmSchema getSchema() {
        return realm.getSchema();
    }

    public long getVersion() {
        return realm.getVersion();
    }
}
