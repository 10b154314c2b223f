/*
 * Lays a gallery chapter out one page per paragraph: each paragraph is measured at the content
 * width, and its page starts and ends on it, with the content height capped at the page's height.
 */
package com.talderex.book.reader.content.chapter;

import com.talderex.book.reader.content.PageMetrics;
import com.talderex.book.reader.content.page.PageInfo;
import com.talderex.book.reader.content.page.ParagraphIterator;
import com.talderex.book.reader.content.paragraph.Paragraph;
import com.talderex.book.reader.exception.PagingException;
import com.talderex.book.reader.util.AssertUtils;

/**
 * A chapter of a gallery works: each paragraph (a picture, or the text that goes with one) is
 * a page of its own, drawn whole.
 */
public class GalleryChapter extends TextChapter {
    public GalleryChapter(int worksId, int packageId, String eTag, PageMetrics pageMetrics) {
        super(worksId, packageId, eTag, pageMetrics);
    }

    @Override
    public void onPaging(ParagraphIterator paraIterator) throws PagingException, InterruptedException {
        int pageIndex = 0;
        while (paraIterator.hasNext()) {
            // paging() turns an InterruptedException from this check into a PagingException and
            // clears the pages laid out so far.
            AssertUtils.throwIfInterrupted(this);
            Paragraph paragraph = paraIterator.next();
            // A null paragraph ends the layout early and keeps the pages already made.
            if (paragraph == null) {
                break;
            }
            paragraph.setWidth(pageMetrics.getContentWidth());
            paragraph.generateWithThrow();
            PageInfo page = createDefaultPageInfo();
            page.startParaIndex = paraIterator.getParagraphIndex();
            page.startParaId = paraIterator.getParagraphId();
            page.endParaIndex = page.startParaIndex;
            page.endParaId = page.startParaId;
            page.addParagraphStartHeight(0);
            page.contentHeight = Math.min(paragraph.getHeight(), pageMetrics.getContentHeight());
            appendPageInfo(pageIndex++, page);
            if (mPagingProgressListener != null) {
                // pageIndex has already been incremented, so the listener gets the count of pages
                // done, 1 for the first.
                mPagingProgressListener.onOneParagraphEnd(getWorksId(), getPackageId(), pageIndex, paragraph.getId());
            }
        }
    }
}
