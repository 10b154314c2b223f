/*
 * Adapts a JSONObject to an Iterator of KeyValuePair by walking its keys and pairing each key with
 * its value, looked up when next is called; removal is rejected.
 */
package com.talderex.book.reader.util;

import java.util.Iterator;

import org.json.JSONObject;

public class JsonIterator implements Iterator<KeyValuePair> {
    private final Iterator<String> mKeyIterator;
    private final JSONObject mJsonObject;

    public JsonIterator(JSONObject jsonObject) {
        mJsonObject = jsonObject;
        mKeyIterator = jsonObject.keys();
    }

    @Override
    public boolean hasNext() {
        return mKeyIterator.hasNext();
    }

    @Override
    public KeyValuePair next() {
        String k = mKeyIterator.next();
        // opt returns null rather than throwing when the key has no value.
        Object v = mJsonObject.opt(k);
        return new KeyValuePair(k, v);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Remove unsupported.");
    }


}
