/*
 * Fixed logging categories, where each constant carries a tag string identical to its own name,
 * exposed through the tag field.
 */
package com.talderex.book.reader.util;

public enum LogTag {
    GENERAL("GENERAL"),
    LIFECYCLE("LIFECYCLE"),
    TOUCHEVENT("TOUCHEVENT"),
    MANIFEST("MANIFEST"),
    PACKAGE("PACKAGE"),
    BRIGHTNESS("BRIGHTNESS"),
    TRANSACTION("TRANSACTION"),
    TYPESETTING("TYPESETTING"),
    PAGING("PAGING"),
    SYNC("SYNC"),
    COOKIES("COOKIES"),
    NETWORK("NETWORK"),
    JSCONSOLE("JSCONSOLE"),
    PURCHASE("PURCHASE"),
    BOOK_PAGING("BOOK_PAGING");

    public String tag;

    LogTag(String t) {
        this.tag = t;
    }
}
