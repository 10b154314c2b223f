/*
 * Callback that receives an open Realm and one object, and may throw RealmDataException.
 */
package com.talderex.book.reader.data.realm;

import io.realm.Realm;
import io.realm.RealmObject;

public interface RealmDataConsumer<T extends RealmObject> {
    void consume(Realm realm, T t) throws RealmDataException;
}
