// Stands in for Realm Java's RealmResults (io.realm:realm-android): the objects a query found.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> objects;
    private final List<Long> rowIds;

    RealmResults(Realm realm, List<E> objects, List<Long> rowIds) {
        this.realm = realm;
        this.objects = objects;
        this.rowIds = rowIds;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** Deletes the found objects from the store; call inside a write transaction. */
    public boolean deleteAllFromRealm() {
        realm.deleteRows(rowIds);
        boolean any = !objects.isEmpty();
        objects.clear();
        rowIds.clear();
        return any;
    }
}
