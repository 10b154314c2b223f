package com.talderex.book.reader.network.client;

import android.net.Uri;

import org.json.JSONObject;

/**
 * A resource whose answer is read as a plain org.json object.
 */
public class JsonClient extends RestClient<JSONObject> {
    public JsonClient(String uri) {
        super(uri, JSONObject.class);
    }

    public JsonClient(Uri uri) {
        super(uri, JSONObject.class);
    }
}
