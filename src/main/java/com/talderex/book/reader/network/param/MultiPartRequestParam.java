/*
 * Builds a multipart form body from the parameter map, with one part per value. Byte arrays, files
 * and bitmaps become file parts, other non-null values become text fields through valueOf, and
 * nulls are dropped.
 */
package com.talderex.book.reader.network.param;

import android.graphics.Bitmap;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Values sent as multipart form data: bytes, files and bitmaps become file parts, anything else
 * a plain field. RestClient reads content uris into bytes before the body is built.
 */
public class MultiPartRequestParam extends RequestParam<MultiPartRequestParam> {
    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");

    @Override
    public Type getType() {
        return Type.MULTI_PART;
    }

    @Override
    public RequestBody toRequestBody() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : mParams.entrySet()) {
            Object value = entry.getValue();
            String name = entry.getKey();
            if (value instanceof byte[]) {
                // A byte array has no file name of its own, so the field name doubles as the
                // part's file name.
                body.addFormDataPart(name, name, RequestBody.create((byte[]) value, OCTET_STREAM));
            } else if (value instanceof File) {
                // The part takes the file's own name, and OkHttp reads the file when the body is
                // written, not here.
                body.addFormDataPart(name, ((File) value).getName(), RequestBody.create((File) value, OCTET_STREAM));
            } else if (value instanceof Bitmap) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ((Bitmap) value).compress(Bitmap.CompressFormat.PNG, 100, out);
                body.addFormDataPart(name, name + ".png", RequestBody.create(out.toByteArray(), MediaType.get("image/png")));
            } else if (value != null) {
                body.addFormDataPart(name, valueOf(value));
            }
        }
        return body.build();
    }
}
