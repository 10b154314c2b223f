package com.talderex.book.reader.content.chapter;

import com.talderex.book.reader.content.page.PageInfo;

/**
 * A chapter of one page that is not laid out from paragraphs: the page view draws it whole.
 */
public abstract class PseudoChapter extends Chapter {
    private final PageInfo mPageInfo = new PageInfo();

    protected PseudoChapter(int worksId) {
        super(worksId);
    }

    @Override
    public int getPageCount() {
        return 1;
    }

    @Override
    public boolean isAbstractChapter() {
        return true;
    }

    @Override
    public PageInfo getPageInfo(int pageIndex) {
        mPageInfo.packageId = getPackageId();
        return mPageInfo;
    }
}
