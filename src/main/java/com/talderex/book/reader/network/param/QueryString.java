/*
 * Puts the parameter map into the url's query rather than a body, so toRequestBody yields only an
 * empty form. applyTo writes the pairs into an OkHttp url builder, and toString renders the same
 * pairs as an encoded query through Android's Uri.Builder.
 */
package com.talderex.book.reader.network.param;

import android.net.Uri;

import java.util.Collection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * Values sent in the url's query; a collection value repeats its name once per item.
 */
public class QueryString extends RequestParam<QueryString> {

    @Override
    public Type getType() {
        return Type.QUERY_STRING;
    }

    @Override
    public void applyTo(HttpUrl.Builder url) {
        for (Map.Entry<String, Object> entry : mParams.entrySet()) {
            // Each item of a collection adds its own pair, so a tag list of a and b gives
            // "tag=a&tag=b".
            if (entry.getValue() instanceof Collection) {
                for (Object item : (Collection<?>) entry.getValue()) {
                    url.addQueryParameter(entry.getKey(), valueOf(item));
                }
            } else {
                // setQueryParameter replaces any pair of that name already in the url, so this
                // value overrides one from the base uri.
                url.setQueryParameter(entry.getKey(), valueOf(entry.getValue()));
            }
        }
    }

    @Override
    public RequestBody toRequestBody() {
        FormBody.Builder form = new FormBody.Builder();
        return form.build();
    }

    /**
     * The encoded query, such as "word=a%20b&limit=20".
     */
    @Override
    public String toString() {
        Uri.Builder builder = new Uri.Builder();
        for (Map.Entry<String, Object> entry : mParams.entrySet()) {
            if (entry.getValue() instanceof Collection) {
                for (Object item : (Collection<?>) entry.getValue()) {
                    builder.appendQueryParameter(entry.getKey(), valueOf(item));
                }
            } else {
                builder.appendQueryParameter(entry.getKey(), valueOf(entry.getValue()));
            }
        }
        String query = builder.build().getEncodedQuery();
        // getEncodedQuery returns null when no pair was appended, so an empty map renders as "".
        return query == null ? "" : query;
    }
}
