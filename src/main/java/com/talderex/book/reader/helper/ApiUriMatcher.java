/*
 * Maps API URIs to the integer codes declared here. One UriMatcher is filled once in the static
 * block, using paths resolved through UriUtils.
 */
package com.talderex.book.reader.helper;

import android.content.UriMatcher;
import android.net.Uri;

import com.talderex.book.reader.util.UriUtils;

public class ApiUriMatcher {
    public static final int WORKS_PROFILE = 100;
    public static final int WORKS_PROGRESS = 101;
    public static final int NEWBIE_POPUP = 102;

    private static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // "#" matches only a numeric segment, so works/12/progress gives WORKS_PROGRESS while
        // works/abc gives UriMatcher.NO_MATCH.
        addApiUri("works/#", WORKS_PROFILE);
        addApiUri("works/#/progress", WORKS_PROGRESS);
        addApiUri("newbie/popup", NEWBIE_POPUP);
    }

    public static int getType(String uri) {
        return getType(Uri.parse(uri));
    }

    /**
     * Only the authority and path are matched; query parameters play no part.
     */
    public static int getType(Uri uri) {
        return sUriMatcher.match(uri);
    }


    private static void addApiUri(String path, int code) {
        Uri uri = UriUtils.resolveRelativeUri(path);
        sUriMatcher.addURI(uri.getAuthority(), uri.getPath(), code);
    }

}
