// Stands in for Realm Java's DynamicRealmObject (io.realm:realm-android): one stored object seen
// by its field names, as a migration's transform is handed it.
package io.realm;

import com.google.gson.JsonObject;

public class DynamicRealmObject {
    private final JsonObject data;

    DynamicRealmObject(JsonObject data) {
        this.data = data;
    }

    public void setLong(String fieldName, long value) {
        data.addProperty(fieldName, value);
    }
}
