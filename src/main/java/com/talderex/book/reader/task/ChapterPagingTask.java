/*
 * Runnable that pages one chapter on an executor, tagged with the chapter's tag, and counts down a
 * shared latch when it ends so a waiting thread learns this chapter is done. Paging failures are
 * reported, logged and posted as a PagingFailedEvent rather than thrown.
 */
package com.talderex.book.reader.task;

import com.talderex.book.reader.content.chapter.ContentChapter;
import com.talderex.book.reader.event.EventBusUtils;
import com.talderex.book.reader.event.PagingFailedEvent;
import com.talderex.book.reader.exception.PagingException;
import com.talderex.book.reader.executor.TaggedRunnable;
import com.talderex.book.reader.helper.CrashHelper;
import com.talderex.book.reader.helper.Logger;

import java.util.concurrent.CountDownLatch;

public class ChapterPagingTask extends TaggedRunnable {
    private final ContentChapter chapter;
    private final CountDownLatch latch;

    public ChapterPagingTask(ContentChapter chapter, CountDownLatch latch) {
        super(chapter.geteTag());
        this.chapter = chapter;
        this.latch = latch;
    }

    /**
     * Each call decrements the shared latch once; run calls it exactly once, in its finally block.
     */
    public void countDown() {
        latch.countDown();
    }

    @Override
    public void run() {
        try {
            chapter.paging();
        } catch (PagingException e) {
            CrashHelper.postCaughtException(e);
            Logger.ec(e);
            EventBusUtils.post(new PagingFailedEvent(chapter, e));
        } finally {
            // In finally so the latch drops even when paging fails or throws something other than
            // PagingException, which would otherwise leave a waiter blocked.
            countDown();
        }
    }
}
