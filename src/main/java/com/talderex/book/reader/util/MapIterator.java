/*
 * Adapts a Map to an Iterator of KeyValuePair by walking its key set and fetching each key's value
 * with get when next is called; remove always throws UnsupportedOperationException.
 */
package com.talderex.book.reader.util;

import java.util.Iterator;
import java.util.Map;

public class MapIterator implements Iterator<KeyValuePair> {
    private final Iterator<?> mKeyIterator;
    private final Map<?, ?> mMap;

    public MapIterator(Map<?, ?> map) {
        mMap = map;
        mKeyIterator = mMap.keySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return mKeyIterator.hasNext();
    }

    @Override
    public KeyValuePair next() {
        Object k = mKeyIterator.next();
        // A key mapped to null yields a pair with a null value.
        Object v = mMap.get(k);
        return new KeyValuePair(k, v);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Remove unsupported.");
    }
}
