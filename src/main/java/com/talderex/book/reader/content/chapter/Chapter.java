package com.talderex.book.reader.content.chapter;

import android.content.Context;

import com.talderex.book.reader.content.Book;
import com.talderex.book.reader.content.page.PageInfo;
import com.talderex.book.reader.content.paragraph.Paragraph;
import com.talderex.book.reader.view.page.AbsPageView;

/**
 * One part of a paged book: a package laid out into pages, or a page of its own (the meta page,
 * the gift page, a comment page, the last page...). Pages are numbered inside the chapter from 0.
 */
public abstract class Chapter {
    public interface PagingProgressListener {
        void onOneParagraphEnd(int worksId, int chapterId, int pageNo, long paragraphId);

        void onChapterSuccessEnd(int worksId, int chapterId);
    }

    protected final int mWorksId;
    protected Book book;
    protected PagingProgressListener mPagingProgressListener;

    protected Chapter(int worksId) {
        mWorksId = worksId;
    }

    public int getWorksId() {
        return mWorksId;
    }

    /**
     * The package this chapter shows; pages of their own answer a negative id.
     */
    public int getPackageId() {
        return -1;
    }

    public String geteTag() {
        return "";
    }

    public Book getBook() {
        return book;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    public PagingProgressListener getPagingProgressListener() {
        return mPagingProgressListener;
    }

    public void setPagingProgressListener(PagingProgressListener listener) {
        mPagingProgressListener = listener;
    }

    public abstract int getPageCount();

    public abstract PageInfo getPageInfo(int pageIndex);

    public abstract AbsPageView getPageView(Context context, int pageIndex);

    /**
     * The paragraph at the index; pages of their own hold none.
     */
    public Paragraph getParagraph(int index) {
        return null;
    }

    /**
     * Whether the chapter is a page of its own rather than text of the book.
     */
    public boolean isAbstractChapter() {
        return false;
    }

    public int getParagraphIndexByParagraphId(long paragraphId) {
        return -1;
    }

    public int getParagraphCount() {
        return 0;
    }

    public String getText() {
        return "";
    }

    public void releaseContents() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        Chapter other = (Chapter) o;
        return other.mWorksId == mWorksId && other.getPackageId() == getPackageId()
                && other.geteTag().equals(geteTag()) && other.getPageCount() == getPageCount();
    }

    @Override
    public int hashCode() {
        return 31 * (31 * mWorksId + getPackageId()) + geteTag().hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + mWorksId + "/" + getPackageId() + ", pages=" + getPageCount() + ")";
    }
}
