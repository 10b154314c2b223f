package com.talderex.book.reader.network.param;

import android.graphics.Bitmap;
import android.net.Uri;

import com.talderex.book.reader.app.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Values sent as multipart form data: bytes, files, bitmaps and content uris become file parts,
 * anything else a plain field.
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
                body.addFormDataPart(name, name, RequestBody.create((byte[]) value, OCTET_STREAM));
            } else if (value instanceof File) {
                body.addFormDataPart(name, ((File) value).getName(), RequestBody.create((File) value, OCTET_STREAM));
            } else if (value instanceof Bitmap) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ((Bitmap) value).compress(Bitmap.CompressFormat.PNG, 100, out);
                body.addFormDataPart(name, name + ".png", RequestBody.create(out.toByteArray(), MediaType.get("image/png")));
            } else if (value instanceof Uri) {
                Uri uri = (Uri) value;
                String fileName = uri.getLastPathSegment() == null ? name : uri.getLastPathSegment();
                body.addFormDataPart(name, fileName, RequestBody.create(readUri(uri), OCTET_STREAM));
            } else if (value != null) {
                body.addFormDataPart(name, valueOf(value));
            }
        }
        return body.build();
    }

    private static byte[] readUri(Uri uri) {
        try (InputStream in = App.get().getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
