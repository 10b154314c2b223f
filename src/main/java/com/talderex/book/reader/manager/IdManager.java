/*
 * BaseManager for an Identifiable class and rest path, with the given includes applied right after
 * construction.
 */
package com.talderex.book.reader.manager;

import com.talderex.book.reader.manager.cache.Identifiable;

public class IdManager<T extends Identifiable> extends BaseManager<T> {
    public IdManager(String restPath, Class<T> objClazz, String... includes) {
        super(restPath, objClazz);
        includes(includes);
    }
}
