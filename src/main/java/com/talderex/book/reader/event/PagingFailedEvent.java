package com.talderex.book.reader.event;

import com.talderex.book.reader.content.chapter.ContentChapter;

/**
 * A special paging status changed event, which is to notify reading page that the pagination process
 * has been failed.
 *
 */
public class PagingFailedEvent extends PagingStatusChangedEvent {

    private final ContentChapter chapter;

    private final Throwable exception;

    /**
     * chapter must be non-null; its works id is read here in the constructor.
     */
    public PagingFailedEvent(ContentChapter chapter, Throwable exception) {
        super(chapter.getWorksId());
        this.chapter = chapter;
        this.exception = exception;
    }

    public ContentChapter getChapter() {
        return chapter;
    }

    public Throwable getException() {
        return exception;
    }

    @Override
    public String toString() {
        // Returns a user-facing message telling the reader to clear the shelf cache and download
        // again, rather than debug details.
        return "章节分页失败，请尝试在书架清除缓存，重新下载";
    }

}
