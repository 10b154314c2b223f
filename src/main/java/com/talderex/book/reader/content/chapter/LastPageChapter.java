/*
 * One page after the content, drawn whole by a new LastPageView2 each time a view is asked for.
 */
package com.talderex.book.reader.content.chapter;

import android.content.Context;

import com.talderex.book.reader.view.chapter.LastPageView2;
import com.talderex.book.reader.view.page.AbsPageView;

/**
 * One page: the last page after the content (rating, similar works).
 */
public class LastPageChapter extends PseudoChapter {
    /**
     * Differs from the meta (-1) and gift (-2) page ids, so Chapter's equals and hashCode tell
     * these pages apart.
     */
    public static final int PACKAGE_ID = -3;

    public LastPageChapter(int worksId) {
        super(worksId);
    }

    @Override
    public int getPackageId() {
        return PACKAGE_ID;
    }

    @Override
    public AbsPageView getPageView(Context context, int pageIndex) {
        return new LastPageView2(context);
    }
}
