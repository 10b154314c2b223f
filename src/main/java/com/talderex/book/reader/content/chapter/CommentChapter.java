package com.talderex.book.reader.content.chapter;

import android.content.Context;

import com.talderex.book.reader.view.chapter.CommentPageView;
import com.talderex.book.reader.view.page.AbsPageView;

/**
 * The comment page after a chapter of a column or serial; its id is derived from the content
 * chapter's (Book.getCommentChapterIdByContentChapter).
 */
public class CommentChapter extends PseudoChapter {
    private final int mPackageId;

    public CommentChapter(int worksId, int packageId) {
        super(worksId);
        mPackageId = packageId;
    }

    @Override
    public int getPackageId() {
        return mPackageId;
    }

    @Override
    public AbsPageView getPageView(Context context, int pageIndex) {
        return new CommentPageView(context);
    }
}
