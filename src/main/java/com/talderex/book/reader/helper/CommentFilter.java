/*
 * Describes which comments to list as a URI whose query holds the works id, chapter id, scope and
 * sort order. Builder edits a copy of that URI, and fromUri turns an incoming link into a filter.
 * The filter travels between components as a Parcelable holding only the URI, and equality looks
 * only at sort and scope.
 */
package com.talderex.book.reader.helper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.talderex.book.reader.constant.FilterItem;
import com.talderex.book.reader.util.StringUtils;
import com.talderex.book.reader.util.UriUtils;

public class CommentFilter extends BaseFilter implements Parcelable {

    public CommentFilter(Uri uri) {
        super(uri);
    }

    /**
     * Scope is set to ALL's key, and SCORE becomes the sort unless its key is "all", in which case
     * no order parameter is written.
     */
    public static CommentFilter createDefault() {
        return builder().filter(FilterItem.ALL.getItem()).sort(FilterItem.SCORE.getItem()).build();
    }

    /**
     * Needs a non-null URI; returns null when chapter_id is absent.
     */
    public String getChapterId() {
        return mUri.getQueryParameter(KEY_CHAPTER_ID);
    }

    public static Builder builder() {
        return new Builder(null);
    }

    public static CommentFilter fromUri(Uri uri) {
        if (uri != null && !UriUtils.isAppUri(uri)) {
            // The works id is read with UriUtils.getIntPathSegmentNextTo relative to the first
            // path segment, and is set before any copied parameter.
            int id = UriUtils.getIntPathSegmentNextTo(uri, UriUtils.getFirstPathSegment(uri));
            Builder builder = builder().id(id);
            CommentFilter result;
            // Only the first value of each key is copied, and copied values sit beside works_id
            // rather than replacing it.
            for (String key : uri.getQueryParameterNames()) {
                builder.appendQueryParam(key, uri.getQueryParameter(key));
            }
            // The filter is built from the works id and the incoming query parameters.
            result = builder.build();

            return result;
        } else {
            // App URIs and null are wrapped as they are, with no defaults added.
            return new CommentFilter(uri);
        }
    }

    @Override
    public Builder edit() {
        return new Builder(mUri);
    }

    /**
     * Only order and scope are compared, with a missing one counting as empty, so filters for
     * different works or chapters can be equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof BaseFilter) {
            BaseFilter filter = (BaseFilter) o;

            // A null URI on either side throws inside getQueryParamWithoutNull and ends here as
            // false, even when both are null.
            try {
                return getQueryParamWithoutNull(filter.mUri, KEY_SORT).equals(getQueryParamWithoutNull(mUri, KEY_SORT)) &&
                        getQueryParamWithoutNull(filter.mUri, KEY_FILTER).equals(getQueryParamWithoutNull(mUri, KEY_FILTER));
            } catch (NullPointerException e) {
                return false;
            }
        } else {
            return super.equals(o);
        }
    }

    private String getQueryParamWithoutNull(Uri uri, String paramKey) {
        String param = uri.getQueryParameter(paramKey);
        return param != null ? param : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the URI is written, and createFromParcel rebuilds the filter from it alone.
        dest.writeParcelable(mUri, flags);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public CommentFilter createFromParcel(Parcel source) {
            return new CommentFilter((Uri) source.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public CommentFilter[] newArray(int size) {
            // A negative size gives an empty array instead of an exception.
            return new CommentFilter[Math.max(size, 0)];
        }
    };

    public static class Builder implements BaseFilter.Builder {
        private Uri.Builder mUriBuilder;

        public Builder(Uri uri) {
            if (uri != null) {
                mUriBuilder = uri.buildUpon();
            } else {
                mUriBuilder = new Uri.Builder()
                        .scheme("ark")
                        .authority("p")
                        .appendPath("review");
            }
        }

        /**
         * A null item leaves any existing scope untouched.
         */
        public Builder filter(FilterItem.Item filter) {
            if (filter != null) {
                replaceQueryParam(KEY_FILTER, filter.key);
            }

            return this;
        }

        public Builder id(int id) {
            replaceQueryParam(KEY_ID, String.valueOf(id));
            return this;
        }

        public Builder chapterId(int id) {
            replaceQueryParam(KEY_CHAPTER_ID, String.valueOf(id));
            return this;
        }

        public Builder removeChapterId() {
            removeQueryParam(KEY_CHAPTER_ID);
            return this;
        }

        public Builder removeId() {
            removeQueryParam(KEY_ID);
            return this;
        }

        @Override
        public Builder sort(FilterItem.Item sort) {
            // Sorting by "all" removes the order parameter, so an absent order stands for it; sort
            // must not be null.
            if (sort.key.equals("all")) {
                removeQueryParam(KEY_SORT);
                return this;
            }
            replaceQueryParam(KEY_SORT, sort.key);
            return this;
        }

        public Builder removeQueryParam(String key) {
            if (StringUtils.isNotEmpty(key)) {
                UriUtils.removeQueryParameter(mUriBuilder, key);
            }
            return this;
        }

        public Builder replaceQueryParam(String key, String value) {
            if (StringUtils.isNotEmpty(key, value)) {
                UriUtils.replaceQueryParameter(mUriBuilder, key, value);
            }
            return this;
        }

        /**
         * Unlike replaceQueryParam, this keeps any earlier value for the key, so the key can
         * repeat.
         */
        public Builder appendQueryParam(String key, String value) {
            if (StringUtils.isNotEmpty(key, value)) {
                mUriBuilder.appendQueryParameter(key, value);
            }
            return this;
        }

        @Override
        public CommentFilter build() {
            // Each call builds a new URI, so the builder can still be edited afterwards.
            return new CommentFilter(mUriBuilder.build());
        }
    }
}
