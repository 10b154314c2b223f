/*
 * Splits a chapter's paragraphs into pages and pulls text or trimmed paragraphs out of a position
 * range. onPaging walks a ParagraphIterator and lays out each paragraph at the content width under
 * a watchdog. It then fills PageInfo records, splitting pageable paragraphs by line, keeping
 * headlines with what follows, and collapsing the padding between neighbours. Each finished page
 * goes to appendPageInfo. The watchdog's break callback marks the paragraph as errored and sets
 * releaseCacheFlag, so the next releaseContents also clears the cache. getText(Range, boolean) and
 * getParagraphsInRange narrow a range to this package's paragraph indices in the same way.
 */
package com.talderex.book.reader.content.chapter;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.talderex.book.reader.R;
import com.talderex.book.reader.content.PageMetrics;
import com.talderex.book.reader.content.page.PageInfo;
import com.talderex.book.reader.content.page.ParagraphIterator;
import com.talderex.book.reader.content.page.Position;
import com.talderex.book.reader.content.page.Range;
import com.talderex.book.reader.content.paragraph.Paragraph;
import com.talderex.book.reader.exception.PagingException;
import com.talderex.book.reader.helper.CrashHelper;
import com.talderex.book.reader.helper.Logger;
import com.talderex.book.reader.task.PagingTaskManager;
import com.talderex.book.reader.util.AppInfo;
import com.talderex.book.reader.util.AssertUtils;
import com.talderex.book.reader.util.Res;
import com.talderex.book.reader.util.StringUtils;
import com.talderex.book.reader.util.Utils;
import com.talderex.book.reader.util.WatchDogTimer;
import com.talderex.book.reader.view.page.AbsPageView;
import com.talderex.book.reader.view.page.TextPageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TextChapter extends ContentChapter {
    /**
     * Two dp, applied negatively through getStartOffSet to every recorded paragraph start height.
     */
    public static final int START_OFFSET = Utils.dp2pixel(2f);
    /**
     * Extra height added to the content height of the chapter's final page.
     */
    public static final int LAST_PAGE_MARGIN_MAX = Res.INSTANCE.getDimensionPixelSize(R.dimen.vertical_reader_chapter_last_page_margin_height);
    /**
     * Height counted for a page-break paragraph when it closes its page.
     */
    public static final int PAGE_BREAK_HEIGHT = Res.INSTANCE.getDimensionPixelSize(R.dimen.vertical_reader_page_break_height);

    /**
     * Set by markAsDirty or by the watchdog's onBreak callback; nothing shown here clears it
     * again.
     */
    private boolean releaseCacheFlag = false;

    public TextChapter(int worksId, int packageId, String date, PageMetrics pageMetrics) {
        super(worksId, packageId, date, pageMetrics);
    }

    @Override
    public void releaseContents() {
        // The parent releases first; the cache is cleaned only when a paragraph timed out or the
        // chapter was marked dirty.
        super.releaseContents();
        if (releaseCacheFlag) {
            cleanCache();
        }
    }

    public void markAsDirty() {
        this.releaseCacheFlag = true;
    }

    /**
     * A paragraph that fits whole is accepted. A pageable one needs at least one line to fit above
     * its bottom padding. A non-pageable one needs over half the page free and its min height to
     * fit, so with content height 1000 and 400 left it is refused.
     */
    private static boolean canBePlacedInto(Paragraph paragraph, PageMetrics pageMetrics, float remainHeight) {
        if (paragraph.getHeight() <= remainHeight) {
            return true;
        }

        if (paragraph.isPageable()) {
            return paragraph.getPageableLineNum(0, remainHeight - paragraph.getPaddingBottom()) > 0;
        } else {
            return (remainHeight > pageMetrics.getContentHeight() / 2f) && (paragraph.getMinHeight() <= remainHeight);
        }
    }

    /**
     * Negative, so every start height recorded on a page is shifted up by START_OFFSET.
     */
    private int getStartOffSet() {
        return -START_OFFSET;
    }

    @Override
    public void onPaging(ParagraphIterator paraIterator) throws PagingException, InterruptedException {
        final WatchDogTimer watchDog = createWatchDog();
        final float maxPageContentWidth = pageMetrics.getContentWidth();
        final float maxPageContentHeight = pageMetrics.getContentHeight();
        float remainHeight = maxPageContentHeight;

        final Date date1 = new Date();

        PageInfo currentPage = null;
        // Height of the current paragraph still to be placed; after the loop it decides whether a
        // final page is emitted.
        float remainOfCurrentParagraph = 0;
        // Bottom padding of the previous paragraph, kept so it can collapse with the next
        // paragraph's top padding.
        float unPaddedBelowParagraph = 0;
        int pageIndex = 0;
        while (paraIterator.hasNext()) {
            if (AppInfo.isDebug()) {
                Thread.sleep(PagingTaskManager.INSTANCE.getDelayForDebugging());
            }

            AssertUtils.throwIfInterrupted(this);

            Paragraph currentParagraph = paraIterator.next();
            // A null paragraph ends paging as if the iterator were exhausted.
            if (currentParagraph == null) {
                break;
            }

            if (currentPage == null) {
                currentPage = createDefaultPageInfo();
                currentPage.startParaIndex = paraIterator.getParagraphIndex();
                currentPage.startParaId = paraIterator.getParagraphId();
                currentPage.startParagraphStartLine = 0;
                currentPage.startOffset = 0;
            }

            try {
                // The paragraph id is the watchdog's extra, which the callbacks cast back to long;
                // stopping in finally keeps the timer from firing after a layout that threw.
                watchDog.startWatching(12 * 1000, 5 * 1000, currentParagraph.getId());
                currentParagraph.setWidth(maxPageContentWidth);
                currentParagraph.generateWithThrow();
            } finally {
                watchDog.stopWatching();
            }

            remainOfCurrentParagraph = currentParagraph.getHeight();

            final float paddingParaTop = currentParagraph.getPaddingTop();
            final float paddingParaBottom = currentParagraph.getPaddingBottom();
            // Adjacent paddings overlap: with a previous bottom of 20 and a top of 12, 12 is given
            // back, so the gap is 20 rather than 32.
            if (unPaddedBelowParagraph > 0 && paddingParaTop > 0) {
                remainHeight += Math.min(unPaddedBelowParagraph, paddingParaTop);
            }

            // Height already used on this page, recorded as where this paragraph starts.
            final float contentHeight = maxPageContentHeight - remainHeight;
            currentPage.addParagraphStartHeight(contentHeight + getStartOffSet());

            // page break paragraph
            if (currentParagraph.getType() == 3) {
                currentPage.endParaIndex = paraIterator.getParagraphIndex();
                currentPage.endParaId = paraIterator.getParagraphId();
                currentPage.endOffset = 0; // TODO not sure what to set
                currentPage.contentHeight = contentHeight + PAGE_BREAK_HEIGHT - paddingParaBottom;

                appendPageInfo(pageIndex++, currentPage);
                remainHeight = maxPageContentHeight;
                unPaddedBelowParagraph = 0;
                currentPage = null;
                continue;
            }

            // Headline can't be placed separately with first paragraph. If the [headline] and its following [paragraph]
            // can't be placed together to a same page, put them to the next one.
            if (currentParagraph.isHeadline() && currentPage.startParaId != currentParagraph.getId()) {
                Paragraph head = currentParagraph;
                Paragraph next = head;
                float totalHeadLineHeight = 0;
                float totalHeadLinePaddingBtm = 0;
                while (null != next && next.isHeadline()) {
                    head = next;
                    final float headLinePaddingTop = head.getPaddingTop();
                    totalHeadLineHeight += head.getHeight() - Math.min(totalHeadLinePaddingBtm, headLinePaddingTop);
                    totalHeadLinePaddingBtm = head.getPaddingBottom();
                    if (totalHeadLineHeight >= remainHeight) {
                        break;
                    }
                    next = paraIterator.peek();
                    if (next != null) {
                        next.setWidth(maxPageContentWidth);
                        try {
                            watchDog.startWatching(12 * 1000, 5 * 1000, next.getId());
                            next.generateWithThrow();
                        } finally {
                            watchDog.stopWatching();
                        }
                    }
                }
                // If the headlines overflow, or the paragraph after them cannot start in what is
                // left, the remaining height is zeroed so the split loop below runs with no space
                // on this page.
                if (totalHeadLineHeight >= remainHeight || (next != null && !canBePlacedInto(next, pageMetrics, remainHeight - totalHeadLineHeight))) {
                    remainHeight = 0;
                }
            }
            // A non-pageable paragraph that is too tall is squeezed onto this page only if over
            // half the page is free and its min height fits. Example: content 1000, 600 left,
            // height 800, min 500 gives a placed height of 599, leaving 1.
            if (remainOfCurrentParagraph > remainHeight) {
                final boolean enoughMinHeight = remainHeight > maxPageContentHeight / 2f;
                if (enoughMinHeight && !currentParagraph.isPageable()) {
                    if (remainOfCurrentParagraph > remainHeight - 1f && currentParagraph.getMinHeight() <= remainHeight - 1f) {
                        remainOfCurrentParagraph = remainHeight - 1f;
                    } else {
                        remainOfCurrentParagraph = currentParagraph.getHeight();
                    }
                }
            }
            int startLine = 0;
            // Each pass closes one page. If some lines fit, lines startLine to endLine go on it,
            // and the page ends one character before endOffset. If none fit, the page ends at the
            // last character of the previous paragraph, or is treated as full when there is none.
            while (remainOfCurrentParagraph > remainHeight) {
                currentPage.endParagraphStartLine = startLine;

                AssertUtils.throwIfInterrupted(this);

                int endLine = currentParagraph.getPageableLineNum(startLine, remainHeight);
                final int endOffset = currentParagraph.getCharOffsetByLineNum(endLine);
                if (endLine > 0) {
                    currentPage.endParaIndex = paraIterator.getParagraphIndex();
                    currentPage.endParaId = paraIterator.getParagraphId();
                    currentPage.endParagraphEndLine = endLine;
                    currentPage.endOffset = Math.max(0, endOffset - 1);
                    remainOfCurrentParagraph = currentParagraph.getHeight(endLine);
                    remainHeight -= currentParagraph.getHeight(currentPage.endParagraphStartLine, currentPage.endParagraphEndLine);
                } else {
                    // The page ends on the paragraph before the current one.
                    int endIndex = paraIterator.getParagraphIndex() - 1;
                    currentPage.endParaIndex = endIndex;
                    Paragraph previousParagraph = paraIterator.getLastParagraph();
                    if (previousParagraph != null) {
                        currentPage.endParaId = previousParagraph.getId();
                        currentPage.endParagraphEndLine = Integer.MAX_VALUE;
                        currentPage.endOffset = Math.max(previousParagraph.getText().length() - 1, 0);
                    } else {
                        remainHeight = 0;
                    }
                }

                currentPage.contentHeight = maxPageContentHeight - remainHeight;
                appendPageInfo(pageIndex++, currentPage);

                // The next page resumes the current paragraph at the line and character offset
                // where the closed page stopped.
                currentPage = createDefaultPageInfo();
                currentPage.startParaIndex = paraIterator.getParagraphIndex();
                currentPage.startParaId = paraIterator.getParagraphId();
                currentPage.startParagraphStartLine = endLine;
                startLine = currentPage.startParagraphStartLine;
                currentPage.startOffset = endOffset;

                currentPage.addParagraphStartHeight(getStartOffSet());

                remainHeight = maxPageContentHeight;
                // On the new page a non-pageable paragraph is capped at the content height minus
                // one, so the loop ends and the paragraph is placed whole on that page.
                if (!currentParagraph.isPageable()) {
                    remainOfCurrentParagraph = currentParagraph.getHeight();
                    if (remainOfCurrentParagraph > remainHeight - 1f) {
                        remainOfCurrentParagraph = remainHeight - 1f;
                    }
                }
            }
            // Whatever remains of the paragraph now sits on the current page.
            remainHeight -= remainOfCurrentParagraph;

            if (mPagingProgressListener != null) {
                mPagingProgressListener.onOneParagraphEnd(getWorksId(), getPackageId(), pageIndex, currentParagraph.getId());
            }
            // Remembered so the next paragraph's top padding can collapse against it.
            unPaddedBelowParagraph = paddingParaBottom;
        }
        // Runs only when a page is still open, so nothing extra is emitted after a trailing page
        // break. MAX_VALUE ends mean the page runs to the end of its last paragraph; the trailing
        // bottom padding is dropped and the last-page margin added.
        if (remainOfCurrentParagraph > 0 && currentPage != null) {
            currentPage.endParaIndex = paraIterator.getParagraphIndex();
            currentPage.endParaId = paraIterator.getParagraphId();
            currentPage.endParagraphEndLine = Integer.MAX_VALUE;
            currentPage.endOffset = Integer.MAX_VALUE;
            currentPage.contentHeight = maxPageContentHeight - remainHeight + LAST_PAGE_MARGIN_MAX - unPaddedBelowParagraph;
            appendPageInfo(pageIndex++, currentPage);
        }

        // Tears down the timer, then logs the paging time in milliseconds.
        watchDog.destroyWatchDog();
        final Date date2 = new Date();
        Logger.d("chapter_paging:id=" + getPackageId() + " paging_time:"+(date2.getTime()-date1.getTime()));
    }

    /**
     * The extra passed to both callbacks is the paragraph id from startWatching. onInterrupt only
     * logs and reports. onBreak also marks that paragraph as errored and flags the cache for
     * cleaning.
     */
    private WatchDogTimer createWatchDog() {
        return new WatchDogTimer(new WatchDogTimer.Callback() {
            @Override
            public void onInterrupt(Object extra) {
                Logger.e(((long) extra) + " 分页超时，打断线程 ");
                CrashHelper.postCaughtException(new WatchDogTimer.InterruptAfterTimedOutException(StringUtils.format("Paging for paragraph %s timed out. works_id=%s, package_id=%s, pageMetrics=%s", extra, getWorksId(), getPackageId(), PageMetrics.getLast())));
            }

            @Override
            public void onBreak(Object extra) {
                long id = (long) extra;
                Logger.e(id + " 分页超时，忽略该段落 ");
                Paragraph.markAsError(id);
                releaseCacheFlag = true;
                CrashHelper.postCaughtException(new WatchDogTimer.AlertAfterTimedOutException(StringUtils.format("Paging for paragraph %s timed out. works_id=%s, package_id=%s, pageMetrics=%s", extra, getWorksId(), getPackageId(), PageMetrics.getLast())));
            }
        });
    }

    @Override
    public AbsPageView getPageView(Context context, int positionInArray) {
        // Every position gets a new TextPageView.
        return new TextPageView(context);
    }

    @Override
    @Deprecated
    public String getText() {
        // Always empty; text is read through the range overload below.
        return "";
    }

    /**
     * By default the whole chapter is taken. Either bound is used only when it belongs to this
     * package and is valid. The end offset is raised by one unless it is MAX_VALUE, which would
     * overflow: an end offset of 9 becomes 10.
     */
    public CharSequence getText(Range range, boolean ignoreTitle) {
        int startIndex = 0;
        int startOffset = 0;
        int endIndex = getParagraphCount() - 1;
        int endLastPos = Integer.MAX_VALUE;

        Position start = range.startPosition;
        Position end = range.endPosition;

        if (start.packageId == mPackageId && start.isValid()) {
            startIndex = start.paragraphIndex;
            startOffset = start.paragraphOffset;
        }

        if (end.packageId == mPackageId && end.isValid()) {
            endIndex = end.paragraphIndex;
            endLastPos = end.paragraphOffset;
            endLastPos = end.paragraphOffset < Integer.MAX_VALUE ? endLastPos + 1 : endLastPos;
        }

        SpannableStringBuilder fullText = new SpannableStringBuilder();
        for (int i = startIndex; i <= endIndex; i++) {
            Paragraph paragraph = getParagraph(i);
            // Skips missing paragraphs, and, when ignoreTitle is set, paragraphs that cannot
            // pin-stop.
            if (paragraph == null || !paragraph.canPinStop() && ignoreTitle) {
                continue;
            }

            int paraStart = 0;
            // Only the first and last paragraphs are clipped; the ones between are taken whole.
            if (i == startIndex) {
                paraStart = startOffset;
            }

            int paraEnd = Integer.MAX_VALUE;
            if (i == endIndex) {
                paraEnd = endLastPos;
            }

            CharSequence curParaText = paragraph.getPrintableText(paraStart, paraEnd);

            fullText.append(curParaText);
            // With ignoreTitle, a newline separates paragraphs but does not follow the last one.
            if (i < endIndex && ignoreTitle) {
                fullText.append("\n");    // TODO add "\n" according to current paragraph
            }
        }
        return fullText;
    }

    /**
     * Uses the same bounds as getText(Range, boolean), but adds each non-null paragraph as a
     * sub-paragraph, clipped at the first and last index.
     */
    public List<Paragraph> getParagraphsInRange(Range range, boolean ignoreTitle) {
        int startIndex = 0;
        int startOffset = 0;
        int endIndex = getParagraphCount() - 1;
        int endLastPos = Integer.MAX_VALUE;

        Position start = range.startPosition;
        Position end = range.endPosition;

        if (start.packageId == mPackageId && start.isValid()) {
            startIndex = start.paragraphIndex;
            startOffset = start.paragraphOffset;
        }

        if (end.packageId == mPackageId && end.isValid()) {
            endIndex = end.paragraphIndex;
            endLastPos = end.paragraphOffset;
            endLastPos = end.paragraphOffset < Integer.MAX_VALUE ? endLastPos + 1 : endLastPos;
        }

        List<Paragraph> paragraphs = new ArrayList<Paragraph>();
        for (int i = startIndex; i <= endIndex; i++) {
            Paragraph paragraph = getParagraph(i);
            if (paragraph == null) {
                continue;
            }

            int paraStart = 0;
            if (i == startIndex) {
                paraStart = startOffset;
            }

            int paraEnd = Integer.MAX_VALUE;
            if (i == endIndex) {
                paraEnd = endLastPos;
            }

            Paragraph subParagraph = paragraph.getSubParagraphInRange(paraStart, paraEnd);
            paragraphs.add(subParagraph);
        }
        return paragraphs;
    }
}
