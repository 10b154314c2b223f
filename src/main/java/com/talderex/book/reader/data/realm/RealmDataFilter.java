/*
 * Callback that queries the given Realm and returns the matching live results.
 */
package com.talderex.book.reader.data.realm;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

public interface RealmDataFilter<T extends RealmObject> {
    RealmResults<T> filter(Realm realm);
}
