/*
 * Upgrades older Realm files to the current schema one step at a time. Each step that matches
 * advances oldVersion, so a version-0 file passes through both changes in a single call.
 */
package com.talderex.book.reader.data.realm;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class ArkRealmMigration implements RealmMigration {
    @Override // io.realm.RealmMigration
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if (oldVersion == 0) {
            schema.create("ParaNoteInfo").addField("count", String.class, new FieldAttribute[]{FieldAttribute.REQUIRED}).addField("worksId", String.class, new FieldAttribute[]{FieldAttribute.INDEXED, FieldAttribute.REQUIRED}).addField("paragraphId", String.class, new FieldAttribute[]{FieldAttribute.PRIMARY_KEY, FieldAttribute.INDEXED, FieldAttribute.REQUIRED}).addField("checkedTime", Long.class, new FieldAttribute[0]);
            oldVersion++;
        }
        if (oldVersion == 1) {
            RealmObjectSchema pendingRequest = schema.get("PendingRequest");
            pendingRequest.addField("id", Long.TYPE);
            // The counter is kept in a one-element array because the anonymous function can only
            // capture effectively final locals, yet it must increment. Existing rows get ids 1, 2,
            // 3 in visit order.
            final long[] nextId = {1};
            pendingRequest.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.setLong("id", nextId[0]++);
                }
            });
            // The key is added only after every row holds a distinct id, since primary key values
            // must be unique.
            pendingRequest.addPrimaryKey("id");
        }
    }

    @Override
    public boolean equals(Object object) {
        // Every instance equals every other, and hashCode matches.
        return object instanceof ArkRealmMigration;
    }

    @Override
    public int hashCode() {
        return ArkRealmMigration.class.hashCode();
    }
}
