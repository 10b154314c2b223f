// Stands in for the R class of Getui's Huawei push plugin (com.igexin.hwp), not served by any
// registry: its ids are the app's merged ids, as in a merged build.
package com.igexin.hwp;

public final class R {
    public static final class id {
        public static final int divider = com.talderex.book.reader.R.id.divider;
    }
}
