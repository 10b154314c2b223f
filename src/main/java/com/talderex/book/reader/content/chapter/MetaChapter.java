package com.talderex.book.reader.content.chapter;

import android.content.Context;

import com.talderex.book.reader.view.page.MetaPageView;
import com.talderex.book.reader.view.page.AbsPageView;

/**
 * One page: the works' meta page (cover, title, author) before the first chapter.
 */
public class MetaChapter extends PseudoChapter {
    public static final int PACKAGE_ID = -1;

    public MetaChapter(int worksId) {
        super(worksId);
    }

    @Override
    public int getPackageId() {
        return PACKAGE_ID;
    }

    @Override
    public AbsPageView getPageView(Context context, int pageIndex) {
        return new MetaPageView(context);
    }
}
