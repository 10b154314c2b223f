/*
 * Callback that edits one object inside the given Realm, and may throw RealmDataException.
 */
package com.talderex.book.reader.data.realm;

import io.realm.Realm;
import io.realm.RealmObject;

public interface RealmDataEditor<T extends RealmObject> {
    void edit(Realm realm, T t) throws RealmDataException;
}
