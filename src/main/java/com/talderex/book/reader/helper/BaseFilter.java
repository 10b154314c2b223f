/*
 * Wraps an immutable URI whose query parameters carry a list's sort order and filters. The getters
 * parse order, scope and length_type through FilterItem, and each subclass returns its own Builder
 * from edit. A null URI is allowed and yields no filter, no sort and an empty filter list.
 */
package com.talderex.book.reader.helper;

import android.net.Uri;

import com.talderex.book.reader.constant.FilterItem;
import com.talderex.book.reader.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFilter {

    public static String KEY_SORT = "order";
    public static String KEY_FILTER = "scope";
    public static String KEY_ID = "works_id";
    public static String KEY_CHAPTER_ID = "chapter_id";
    public static String KEY_LENGTH_TYPE = "length_type";

    protected Uri mUri;

    public BaseFilter(Uri uri) {
        mUri = uri;
    }

    public Uri toUri() {
        return mUri;
    }

    @Override
    public String toString() {
        return StringUtils.format("Filter: %s", toUri());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BaseFilter) {
            // Compares full URIs, so parameter order and unrelated parameters affect equality;
            // two null URIs are equal.
            Uri other = ((BaseFilter) o).mUri;
            return other == null ? mUri == null : other.equals(mUri);
        } else {
            return super.equals(o);
        }
    }

    public abstract Builder edit();

    public FilterItem.Item getFilter() {
        if (mUri == null) {
            return null;
        }
        return FilterItem.parse(mUri.getQueryParameter(KEY_FILTER));
    }

    /**
     * Returns at most two items, scope first and length_type second, leaving out any value
     * FilterItem.parse rejects; for example, a URI carrying only length_type gives a one-item
     * list.
     */
    public List<FilterItem.Item> getFilters() {
        ArrayList<FilterItem.Item> filters = new ArrayList<>();
        if (mUri == null) {
            return filters;
        }

        String filter = mUri.getQueryParameter(KEY_FILTER);
        if (FilterItem.parse(filter) != null) {
            filters.add(FilterItem.parse(filter));
        }
        String length = mUri.getQueryParameter(KEY_LENGTH_TYPE);
        if (FilterItem.parse(length) != null) {
            filters.add(FilterItem.parse(length));
        }
        return filters;

    }

    public FilterItem.Item getSort() {
        if (mUri == null) {
            return null;
        }
        return FilterItem.parse(mUri.getQueryParameter(KEY_SORT));
    }

    /**
     * Builders chain setters and finish with build; sort is the one setter every filter kind must
     * offer.
     */
    public interface Builder {
        BaseFilter build();
        Builder sort(FilterItem.Item sortItem);
    }
}
