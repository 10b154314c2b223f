package com.talderex.book.reader.view.page

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import com.talderex.book.reader.content.PageMetrics
import com.talderex.book.reader.content.SelectionManager
import com.talderex.book.reader.content.chapter.ContentChapter
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.content.page.Range
import com.talderex.book.reader.content.paragraph.Paragraph
import com.talderex.book.reader.event.AnnotationUpdatedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ParaNoteAddedOrDeletedEvent
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.event.UnderlineUpdateEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.reader.UnderLineHelper
import com.talderex.book.reader.manager.AnnotationManager
import com.talderex.book.reader.manager.UnderLineManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.TranslationRepo
import com.talderex.book.reader.util.WatchDogTimer
import com.talderex.book.reader.view.PopupMenuView
import com.talderex.book.reader.view.TranslationView
import java.text.BreakIterator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A page laid out from a chapter's paragraphs: draws the lines of the paragraphs its [mPageInfo]
 * holds, each where paging put it, over the reader's underlines of them. A long press selects the word under the finger and shows the
 * selection's menu in the popup layer over the pages.
 */
class TextPageView(context: Context) : AbsPageView(context), AbsPageView.ContentAbsPageView, PopupMenuView.Listener {
    /** The selection on the pages was dropped. */
    class ClearSeletionEvent

    /** The selection on the pages changed. */
    class UpdateSelectionEvent

    /** The index of the page's chapter in the book. */
    var chapterIndex: Int = -1
        private set

    /** Where the word the reader selected last stands on the page: its popups point at it. */
    private var selected = Rect()

    private val watchDog by lazy { WatchDogTimer(ParagraphWatchDogCallback(this)) }

    private val longPress = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onLongPress(e: MotionEvent) = selectWordAt(e.x, e.y)
    })

    override fun onTouchEvent(event: MotionEvent): Boolean = longPress.onTouchEvent(event) || super.onTouchEvent(event)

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

    /** Selects the word at the point of the page and binds the selection's menu into the popup layer. */
    private fun selectWordAt(x: Float, y: Float) {
        val info = mPageInfo ?: return
        val metrics = PageMetrics.getLast() ?: return
        val chapter = mBook?.getChapterByIndex(chapterIndex) ?: return
        val top = if (TouchPage.isReaderModeHorizon) metrics.headerHeight + metrics.paddingTop else 0f
        val part = visibleParagraphs().lastOrNull { top + info.getParagraphStartHeight(it.index) <= y } ?: return
        val text = part.paragraph.printableText?.toString() ?: return
        val offset = part.paragraph.getOffsetByPoint(x - metrics.paddingLeft, y - top - info.getParagraphStartHeight(part.index),
            false, false, part.startLine, part.lineCount)
        if (offset !in text.indices) return
        val words = BreakIterator.getWordInstance().apply { setText(text) }
        val end = words.following(offset).takeIf { it != BreakIterator.DONE } ?: text.length
        fun at(index: Int) = Position(chapter.packageId, chapterIndex, part.paragraph.id, part.index, index)
        val start = maxOf(words.preceding(offset + 1), 0)
        SelectionManager.select(Range(at(start), at(end - 1)))
        val box = RectF().apply { part.paragraph.getRectsByRange(start, end, part.startLine, part.lineCount).forEach(::union) }
        box.offset(metrics.paddingLeft, top + info.getParagraphStartHeight(part.index))
        selected = Rect().also(box::roundOut)
        val menu = PopupMenuView(context).bindData(mBookId, chapter.packageId).listener(this)
        menu.addExtraBtn(emptyList(), SelectionManager.getSelectionRange())
        EventBusUtils.post(ReaderPopupLayerView.BindPopupViewIntoFrame(menu, this, selected))
    }

    /** Looks the selected text up and shows what comes back (or that nothing was found) in the popup layer. */
    override fun performTranslate(range: Range) {
        val query = mBook?.getText(range)?.toString() ?: return
        doAsync {
            val translation = try {
                TranslationRepo.get(RequestParam.queryString().append("query", query))
            } catch (e: DataLoadException) {
                null
            }
            uiThread {
                val view = TranslationView(context).apply { bindTranslationData(translation) }
                EventBusUtils.post(ReaderPopupLayerView.BindPopupViewIntoFrame(view, this@TextPageView, selected))
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val info = mPageInfo ?: return
        val metrics = PageMetrics.getLast() ?: return
        val top = if (TouchPage.isReaderModeHorizon) metrics.headerHeight + metrics.paddingTop else 0f
        val packageId = mBook?.getChapterByIndex(chapterIndex)?.packageId ?: return
        val style = UnderLineManager.localStyle
        visibleParagraphs().forEach { part ->
            val y = top + info.getParagraphStartHeight(part.index)
            fun at(offset: Int) = Position(packageId, chapterIndex, part.paragraph.id, part.index, offset)
            // the reader's underlines over the paragraph, each cut to the part of it in this paragraph
            AnnotationManager.ofWorks(mBookId).getUnderlinesInRange(Range(at(0), at(Int.MAX_VALUE))).forEach { u ->
                val start = if (u.range.startPosition.isBefore(at(0))) 0 else u.range.startPosition.paragraphOffset
                val end = if (u.range.endPosition.isAfter(at(Int.MAX_VALUE))) Int.MAX_VALUE else u.range.endPosition.paragraphOffset + 1
                val rects = part.paragraph.getRectsByRange(start, end, part.startLine, part.lineCount)
                UnderLineHelper.drawUnderline(canvas, rects.onEach { it.offset(metrics.paddingLeft, y) }, style)
            }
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ParaNoteAddedOrDeletedEvent) = invalidate()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UnderlineUpdateEvent) = invalidate()
}
