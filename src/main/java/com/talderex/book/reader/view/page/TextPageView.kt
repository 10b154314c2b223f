package com.talderex.book.reader.view.page

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import com.talderex.book.reader.content.PageMetrics
import com.talderex.book.reader.content.chapter.ContentChapter
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.content.paragraph.Paragraph
import com.talderex.book.reader.event.AnnotationUpdatedEvent
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.util.WatchDogTimer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A page laid out from a chapter's paragraphs: draws the lines of the paragraphs its [mPageInfo]
 * holds, each where paging put it.
 */
class TextPageView(context: Context) : AbsPageView(context), AbsPageView.ContentAbsPageView {
    /** The selection on the pages was dropped. */
    class ClearSeletionEvent

    /** The selection on the pages changed. */
    class UpdateSelectionEvent

    /** The index of the page's chapter in the book. */
    var chapterIndex: Int = -1
        private set

    private val watchDog by lazy { WatchDogTimer(ParagraphWatchDogCallback(this)) }

    override fun setPage(worksId: Int, page: Int) {
        super.setPage(worksId, page)
        chapterIndex = mBook?.getChapterIndexByPage(page) ?: -1
    }

    /** A paragraph of the page (by its index in the chapter) and the lines of it the page shows. */
    class Part(val index: Int, val paragraph: Paragraph, val startLine: Int, val lineCount: Int)

    fun visibleParagraphs(): List<Part> {
        val info = mPageInfo ?: return emptyList()
        val chapter = mBook?.getChapterByIndex(chapterIndex) as? ContentChapter ?: return emptyList()
        val width = (PageMetrics.getLast() ?: chapter.pageMetrics).contentWidth
        val last = minOf(info.endParaIndex, chapter.paragraphCount - 1)
        return (info.startParaIndex..last).mapNotNull { index ->
            val paragraph = chapter.getParagraph(index) ?: return@mapNotNull null
            if (Paragraph.isError(paragraph.id)) return@mapNotNull null
            paragraph.setWidth(width)
            val startLine = if (index == info.startParaIndex) info.startParagraphStartLine else 0
            val count = if (index == info.endParaIndex && info.endParagraphEndLine != Int.MAX_VALUE) {
                info.endParagraphEndLine - startLine
            } else {
                Int.MAX_VALUE
            }
            Part(index, paragraph, startLine, count)
        }
    }

    /** Where [position] stands on the page (its left edge, the bottom of its line); null when the page does not show it. */
    override fun pointOf(position: Position): PointF? {
        if (position.packageIndex != chapterIndex) return null
        val info = mPageInfo ?: return null
        val metrics = PageMetrics.getLast() ?: return null
        val part = visibleParagraphs().firstOrNull { it.index == position.paragraphIndex } ?: return null
        val line = part.paragraph.getLineNumByCharOffset(position.paragraphOffset) - part.startLine
        if (line < 0 || line >= part.lineCount) return null
        val top = if (TouchPage.isReaderModeHorizon) metrics.headerHeight + metrics.paddingTop else 0f
        val point = part.paragraph.getPointByOffset(position.paragraphOffset, part.startLine)
        return PointF(metrics.paddingLeft + point.x, top + info.getParagraphStartHeight(part.index) + point.y)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val info = mPageInfo ?: return
        val metrics = PageMetrics.getLast() ?: return
        val top = if (TouchPage.isReaderModeHorizon) metrics.headerHeight + metrics.paddingTop else 0f
        visibleParagraphs().forEach { part ->
            val y = top + info.getParagraphStartHeight(part.index)
            try {
                watchDog.startWatching(8 * 1000, 4 * 1000, part.paragraph.id)
                part.paragraph.draw(canvas, metrics.paddingLeft, y, part.startLine, part.lineCount)
            } finally {
                watchDog.stopWatching()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ClearSeletionEvent) = invalidate()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UpdateSelectionEvent) = invalidate()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) = invalidate()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AnnotationUpdatedEvent) = invalidate()
}
