package com.talderex.book.reader.network.param;

import android.text.TextUtils;

import com.talderex.book.reader.constant.ShareTo;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * Named values of a request, sent as its query string or as its body depending on the type.
 * Appending returns the same object, so values can be chained.
 */
public abstract class RequestParam<T extends RequestParam<T>> {

    public enum Type {
        QUERY_STRING, JSON, FORM, MULTI_PART
    }

    protected final Map<String, Object> mParams = new LinkedHashMap<>();

    public static QueryString queryString() {
        return new QueryString();
    }

    public static JsonRequestParam json() {
        return new JsonRequestParam();
    }

    public static MultiPartRequestParam multiPart() {
        return new MultiPartRequestParam();
    }

    public static FormRequestParam form() {
        return new FormRequestParam();
    }

    public static RequestParam<?> ofType(Type type) {
        switch (type) {
            case JSON:
                return json();
            case FORM:
                return form();
            case MULTI_PART:
                return multiPart();
            default:
                return queryString();
        }
    }

    public abstract Type getType();

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    /**
     * A later value under the same name replaces the earlier one.
     */
    public T append(String key, Object value) {
        mParams.put(key, value);
        return self();
    }

    public T appendIf(boolean condition, String key, Object value) {
        return condition ? append(key, value) : self();
    }

    /**
     * Skips null, empty strings, empty collections and empty maps.
     */
    public T appendIfNotEmpty(String key, Object value) {
        if (value == null
                || (value instanceof CharSequence && TextUtils.isEmpty((CharSequence) value))
                || (value instanceof Collection && ((Collection<?>) value).isEmpty())
                || (value instanceof Map && ((Map<?, ?>) value).isEmpty())) {
            return self();
        }
        return append(key, value);
    }

    /** Names where a share goes ("share_to", e.g. douban or weibo); nothing without a target. */
    public T appendShareTo(ShareTo shareTo) {
        return shareTo == null ? self() : append("share_to", shareTo.getTrackingName());
    }

    /**
     * The item an order buys, as the uri ReaderUri made for it.
     */
    public T appendItemToPurchase(android.net.Uri item) {
        return append("item", item == null ? null : item.toString());
    }

    public T appendShareToIf(boolean condition, ShareTo shareTo) {
        return condition ? appendShareTo(shareTo) : self();
    }

    public T appendAll(RequestParam<?> other) {
        if (other != null) {
            mParams.putAll(other.mParams);
        }
        return self();
    }

    public T remove(String key) {
        mParams.remove(key);
        return self();
    }

    public Object get(String key) {
        return mParams.get(key);
    }

    public boolean has(String key) {
        return mParams.containsKey(key);
    }

    public boolean isEmpty() {
        return mParams.isEmpty();
    }

    public Map<String, Object> getParams() {
        return mParams;
    }

    /**
     * Adds the values to the url's query; only a query string has values there.
     */
    public void applyTo(HttpUrl.Builder url) {
    }

    /**
     * The body of a POST or PUT; a query string sends an empty form.
     */
    public abstract RequestBody toRequestBody();

    static String valueOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    @Override
    public String toString() {
        return mParams.toString();
    }
}
