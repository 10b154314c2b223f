package com.talderex.book.reader.content.chapter;

import android.content.Context;

import com.talderex.book.reader.view.page.AbsPageView;
import com.talderex.book.reader.view.page.ChapterCorruptedPageView;

/**
 * A package that is not downloaded or can not be read: one page that offers to download it again.
 */
public class CorruptedChapter extends PseudoChapter implements IBodyChapter {
    private final int mPackageId;

    public CorruptedChapter(int worksId, int packageId) {
        super(worksId);
        mPackageId = packageId;
    }

    @Override
    public int getPackageId() {
        return mPackageId;
    }

    @Override
    public AbsPageView getPageView(Context context, int pageIndex) {
        ChapterCorruptedPageView view = new ChapterCorruptedPageView(context);
        view.setPackage(mWorksId, mPackageId);
        return view;
    }
}
