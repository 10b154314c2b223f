package com.talderex.book.reader.content.page;

import com.talderex.book.reader.content.chapter.ContentChapter;
import com.talderex.book.reader.content.paragraph.Paragraph;

/**
 * Walks the paragraphs of a chapter in order for paging. peek() looks further ahead one
 * paragraph a call without moving the walk; next() moves on and forgets the look-ahead.
 */
public class ParagraphIterator {
    private final ContentChapter mChapter;
    private int mIndex = -1;
    private int mPeekIndex = -1;

    public ParagraphIterator(ContentChapter chapter) {
        mChapter = chapter;
    }

    public boolean hasNext() {
        return mIndex + 1 < mChapter.getParagraphCount();
    }

    public Paragraph next() {
        if (!hasNext()) {
            return null;
        }
        mIndex++;
        mPeekIndex = mIndex;
        return mChapter.getParagraph(mIndex);
    }

    public Paragraph peek() {
        if (mPeekIndex + 1 >= mChapter.getParagraphCount()) {
            return null;
        }
        mPeekIndex++;
        return mChapter.getParagraph(mPeekIndex);
    }

    /**
     * The index of the paragraph last returned by next().
     */
    public int getParagraphIndex() {
        return mIndex;
    }

    public long getParagraphId() {
        Paragraph paragraph = mIndex >= 0 ? mChapter.getParagraph(mIndex) : null;
        return paragraph != null ? paragraph.getId() : -1;
    }

    /**
     * The paragraph before the current one.
     */
    public Paragraph getLastParagraph() {
        return mIndex > 0 ? mChapter.getParagraph(mIndex - 1) : null;
    }
}
