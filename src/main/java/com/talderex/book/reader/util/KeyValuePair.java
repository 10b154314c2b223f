package com.talderex.book.reader.util;

/**
 * One entry of a map or a JSON object, as JsonIterator and MapIterator give them.
 */
public class KeyValuePair {
    public final Object key;
    public final Object value;

    public KeyValuePair(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
