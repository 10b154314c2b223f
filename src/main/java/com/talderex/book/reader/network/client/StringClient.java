package com.talderex.book.reader.network.client;

import android.net.Uri;

/**
 * A resource whose answer is kept as the body's text.
 */
public class StringClient extends RestClient<String> {
    public StringClient(String uri) {
        super(uri, String.class);
    }

    public StringClient(Uri uri) {
        super(uri, String.class);
    }
}
