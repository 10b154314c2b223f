// Stands in for Realm Java's RealmObject (io.realm:realm-android): the base of stored model
// classes; their fields are stored as they are.
package io.realm;

public abstract class RealmObject {
}
