/*
 * Builds an url-encoded form body from the shared parameter map, writing each value as text
 * through valueOf; an entry whose value is null is left out rather than sent empty.
 */
package com.talderex.book.reader.network.param;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Values sent as an url-encoded form body.
 */
public class FormRequestParam extends RequestParam<FormRequestParam> {

    @Override
    public Type getType() {
        return Type.FORM;
    }

    @Override
    public RequestBody toRequestBody() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : mParams.entrySet()) {
            if (entry.getValue() != null) {
                form.add(entry.getKey(), valueOf(entry.getValue()));
            }
        }
        return form.build();
    }
}
