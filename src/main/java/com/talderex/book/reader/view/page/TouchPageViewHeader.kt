/*
 * Draws the reader's page header text in a FrameLayout whose height follows the reading mode. It
 * subscribes to EventBus events on the main thread. An orientation change sets the height to zero
 * in horizontal mode, or to the last PageMetrics header height otherwise. A page-selection event
 * for this view's book recomputes the text through ReaderDrawHelper and then invalidates. Text is
 * drawn only after setBookId has given a positive id.
 */
package com.talderex.book.reader.view.page

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

import com.talderex.book.reader.activity.ReaderActivity
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.PageMetrics
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.view.ReaderRecyclerView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TouchPageViewHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    private var currentItem = 0
    private var pageHeaderText = ""
    private var mBookId = -1

    init {
        // FrameLayout skips onDraw by default, so clearing this flag is what lets the header text
        // appear.
        setWillNotDraw(false)
        setViewHeight(headerHeight.toInt())

        eventAwareHere()

        pageHeaderText = ""
        mBookId = -1
    }

    private fun setViewHeight(height: Int) {
        params {
            widthMatchParent()
            height(height)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // mBookId starts at -1, so nothing is drawn until setBookId supplies a positive id.
        if (mBookId > 0 && currentItem >= 0) {
            ReaderDrawHelper.drawHeader(canvas, pageHeaderText)
        }
    }

    fun setBookId(bookId: Int) {
        mBookId = bookId
    }

    private val headerHeight: Float
        get() = if (TouchPage.isReaderModeHorizon()) 0f else PageMetrics.getLast().headerHeight

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderActivity.ReaderOrientationChangedEvent) {
        if (event.isHorizontal) {
            setViewHeight(0)
        } else {
            setViewHeight(PageMetrics.getLast().headerHeight.toInt())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderRecyclerView.OnPageSelectedChangedEvent) {
        // Events for other book ids are ignored, so several headers can listen on the same bus.
        if (mBookId != event.bookId) {
            return
        }

        currentItem = event.currentItem

        // If the book is not found, currentItem is still updated, but the old text is kept and no
        // redraw is requested.
        val book = Book.get(mBookId) ?: return

        pageHeaderText = ReaderDrawHelper.getPageHeaderText(book, currentItem)

        invalidate()
    }

}
