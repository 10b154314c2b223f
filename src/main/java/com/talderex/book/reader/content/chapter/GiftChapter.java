package com.talderex.book.reader.content.chapter;

import android.content.Context;

import com.talderex.book.reader.view.page.GiftPageView;
import com.talderex.book.reader.view.page.AbsPageView;

/**
 * One page: the page telling who gave the works as a gift.
 */
public class GiftChapter extends PseudoChapter {
    public static final int PACKAGE_ID = -2;

    public GiftChapter(int worksId) {
        super(worksId);
    }

    @Override
    public int getPackageId() {
        return PACKAGE_ID;
    }

    @Override
    public AbsPageView getPageView(Context context, int pageIndex) {
        return new GiftPageView(context);
    }
}
