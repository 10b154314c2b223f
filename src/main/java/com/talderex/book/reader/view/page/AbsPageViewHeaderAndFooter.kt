/*
 * A FrameLayout that hosts one reader page view and paints over it, on the canvas, the page header
 * and footer text, optional time and battery, and two speech buttons: one that jumps back to the
 * page being read aloud and one that starts reading from this page. setPageView must run first: it
 * adds the page, resolves the book and its ProgressManager, sets padding, computes the button
 * rectangles and decides needDraw. onDraw and onTouchEvent use the same visibility rules, so a
 * button only takes taps while it is drawn. EventBus handlers only call invalidate, because button
 * visibility is recomputed from the player and progress state at each draw.
 */
package com.talderex.book.reader.view.page

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.activity.ReaderActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.PageMetrics
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.PagingEndedEvent
import com.talderex.book.reader.event.SelectReaderPageEvent
import com.talderex.book.reader.event.SpeechRangeChangedEvent
import com.talderex.book.reader.event.SpeechReadyEvent
import com.talderex.book.reader.event.SpeechReleaseEvent
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.getAttachedActivity
import com.talderex.book.reader.fragment.SpeechTabFragment
import com.talderex.book.reader.manager.ProgressManager
import com.talderex.book.reader.manager.speech.AudioSpeechManager
import com.talderex.book.reader.manager.speech.BookPlayerManager
import com.talderex.book.reader.manager.speech.currentChapter
import com.talderex.book.reader.manager.speech.isReady
import com.talderex.book.reader.manager.speech.worksData
import com.talderex.book.reader.manager.speech.LLMSpeechManager
import com.talderex.book.reader.task.PagingTaskManager
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.PermissionUtil
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ToastBuilder
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.ReaderRecyclerView
import com.talderex.book.reader.view.chapter.CommentPageView
import com.talderex.book.reader.view.chapter.LastPageView2

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.setBottomPadding
import org.jetbrains.anko.setTopPadding
import kotlin.math.abs

class AbsPageViewHeaderAndFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Header and footer strings are refreshed by initHeaderAndFooter; they keep their old values
     * when it cannot resolve a page or book.
     */
    private var pageHeaderText = ""
    private var pageFooterText = ""
    private var mPageView: AbsPageView? = null
    /**
     * Set only through redrawHeaderAndFooter; while true, pad layout draws nothing at all.
     */
    private var scrolling: Boolean = false
    private var showTimeAndBattery = false//是否显示时间电量
    /**
     * Decided once in setPageView; while false, onDraw draws nothing and no button takes touches.
     */
    private var needDraw = false


    init {
        eventAwareHere(this)
    }

    private var book: Book? = null
    private var bookId: Int? = null
    /**
     * Overwritten as a side effect each time the visibility getters run and when the back button
     * is tapped.
     */
    private var speechPage: Int? = null
    private var currentPage: Int? = null

    private var mProgressManager: ProgressManager? = null

    /**
     * Built in setPageView in this view's own coordinates and stay null if the page view has no
     * book.
     */
    private var backSpeechPageBtnRectF: RectF? = null
    private var currentPageSpeechBtnRectF: RectF? = null
    private var padBackSpeechPageBtnRectF: RectF? = null
    private var padCurrentPageSpeechBtnRectF: RectF? = null

    /**
     * The speech page comes from the start of the current speech range, or from the saved speech
     * progress if there is no range. The getter is true when that page differs from the shown
     * page, e.g. speech on page 12 while page 15 is shown. It is false when the player is not
     * ready, is busy with another book, or the book has no ProgressManager.
     */
    private val needDrawSpeech: Boolean
        get() {
            when {
                bookId != BookPlayerManager.speechWorks && Pref.ofDevices().getBoolean("is_audio", false) -> {
                    return false
                }
                BookPlayerManager.getCurrentPlayer()?.isReady()?.value != true ->
                    return false
            }
            if (BookPlayerManager.speechWorks != bookId) return false
            mProgressManager?.apply {
                val position = speechProgress?.position
                val startPosition = currentSpeechRange?.startPosition ?: position
                speechPage = book?.getPageForPosition(startPosition)
                currentPage = mPageView?.mPage
                return when (currentPage) {
                    speechPage -> false
                    else -> true
                }
            }

            return false
        }
    /**
     * Pad-layout variant for two-page spreads. It is also false while AudioSpeechManager is
     * speaking or the "is_audio" pref is set. A right page hides its button when speech is on it
     * or on the page before it; a left page does so when speech is on it or on the page after it.
     * Example: spread 10 and 11 with speech on 11 hides both buttons, and speech on 14 shows both.
     */
    private val needDrawPadSpeech: Boolean
        get() {
            when {
                bookId != BookPlayerManager.speechWorks -> {
                    return false
                }
                AudioSpeechManager.isSpeaking() -> {
                    return false
                }
                Pref.ofDevices().getBoolean("is_audio", false) -> {
                    return false
                }
                BookPlayerManager.getCurrentPlayer()?.isReady()?.value != true ->
                    return false

            }
            if (BookPlayerManager.speechWorks != bookId) return false
            mProgressManager?.apply {
                val position = speechProgress?.position
                val startPosition = currentSpeechRange?.startPosition ?: position
                speechPage = book?.getPageForPosition(startPosition)
                currentPage = mPageView?.mPage
                val rect = Rect()
                getGlobalVisibleRect(rect)
                // The side of the spread is found from the global visible rect: a right edge past
                // half the screen width means the right page. For example, on a 2000 px wide
                // screen a right edge above 1000 counts as the right page.
                return if (rect.right > App.get().resources.displayMetrics.widthPixels / 2) {
                    when (speechPage) {
                        currentPage -> false
                        currentPage?.minus(1) -> false
                        else -> true
                    }
                } else {
                    when (speechPage) {
                        currentPage -> false
                        currentPage?.plus(1) -> false
                        else -> true
                    }
                }

            }
            return false
        }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!needDraw) return
        // Phone layout draws everything on every page. In pad layout the left page carries the
        // header, footer and back button, and the right page carries time, battery and the
        // read-from-here button.
        if (!ReaderActivity.showPadModeLayout) {
            ReaderDrawHelper.drawHeader(canvas, pageHeaderText)
            ReaderDrawHelper.drawFooter(canvas, pageFooterText)
            if (needDrawSpeech) {
                backSpeechPageBtnRectF?.let {
                    ReaderDrawHelper.drawSpeechActionBtn(canvas, it, "回朗读页")
                }
                currentPageSpeechBtnRectF?.let {
                    ReaderDrawHelper.drawSpeechActionBtn(canvas, it, "从本页读")
                }
            }
            if (showTimeAndBattery) {
                ReaderDrawHelper.drawBatteryAndTime(canvas, context)
            }
        } else {
            if (scrolling) return
            val rect = Rect()
            getGlobalVisibleRect(rect)
            if (rect.right > App.get().resources.displayMetrics.widthPixels / 2) {
                if (showTimeAndBattery) {
                    ReaderDrawHelper.drawBatteryAndTime(canvas, context)
                }
                if (needDrawPadSpeech) {
                    padCurrentPageSpeechBtnRectF?.let {
                        ReaderDrawHelper.drawSpeechActionBtn(canvas, it, "从本页读")
                    }
                }
            } else {
                ReaderDrawHelper.drawHeader(canvas, pageHeaderText)
                ReaderDrawHelper.drawFooter(canvas, pageFooterText)
                if (needDrawPadSpeech) {
                    padBackSpeechPageBtnRectF?.let {
                        ReaderDrawHelper.drawSpeechActionBtn(canvas, it, "回朗读页")
                    }
                }
            }
        }
    }

    /**
     * Must be called once after construction; calling it again would add a second child.
     */
    fun setPageView(view: AbsPageView) {
        mPageView = view

        addView(mPageView)

        // Everything below runs only when the page view has a book. Otherwise needDraw stays false
        // and the rectangles stay null.
        mPageView?.mBook?.apply {
            book = this
            this@AbsPageViewHeaderAndFooter.bookId = mPageView?.mBook?.bookId
            this@AbsPageViewHeaderAndFooter.bookId?.let {
                mProgressManager = ProgressManager.ofWorks(it)

            }

            // Both paddings are 0 unless the page is a ContentAbsPageView in horizontal reader
            // mode.
            setTopPadding(headerHeight.toInt())
            setBottomPadding(footerHeight.toInt())
            val bottomTop = PageMetrics.getLast().windowHeight - PageMetrics.getLast().footerTitleBottomPadding
            val right = PageMetrics.getLast().windowWidth - PageMetrics.mBaseMarginLeft
            // The phone buttons are 80 dp wide and sit symmetrically around the centre of the text
            // area, with a 4 dp gap. The back button spans centre-82 to centre-2 dp and the other
            // spans centre+2 to centre+82 dp. In pad layout the back button spans centre-84 to
            // centre-4 dp, and the right page's button sits 4 dp from that page's left edge.
            val center = (PageMetrics.mBaseMarginLeft + right) / 2
            val left = center - 82.dpF
            val leftPad = center - 84.dpF
            val rightPad = center + 2.dpF
            val rightPadPad = 4.dpF

            var fontMetrics = Paint.FontMetrics()
            var textBottomTop = 0f
            PaintUtils.obtainPaint().run {
                textSize = PageMetrics.getFooterTextSize()
                getFontMetrics(fontMetrics)
                // The buttons' top edge is the footer baseline area raised by the footer font's
                // ascent, and each button is 28 dp tall. For example, a window height of 2000,
                // footer padding of 40 and a font top of -30 give bottomTop 1960 and a top edge of
                // 1930.
                textBottomTop = bottomTop - abs(fontMetrics.top)
            }

            backSpeechPageBtnRectF = RectF(
                left,
                textBottomTop,
                left + 80.dpF,
                textBottomTop + 28.dpF,
            )

            currentPageSpeechBtnRectF = RectF(
                rightPad,
                textBottomTop,
                rightPad + 80.dpF,
                textBottomTop + 28.dpF,
            )

            padBackSpeechPageBtnRectF = RectF(
                leftPad,
                textBottomTop,
                leftPad + 80.dpF,
                textBottomTop + 28.dpF,
            )

            padCurrentPageSpeechBtnRectF = RectF(
                rightPadPad,
                textBottomTop,
                rightPadPad + 80.dpF,
                textBottomTop + 28.dpF,
            )

            // Vertical reading mode and the meta, comment and last-page views get no overlay.
            needDraw = when {
                !TouchPage.isReaderModeHorizon() -> false
                mPageView is MetaPageView -> false
                mPageView is CommentPageView -> false
                mPageView is LastPageView2 -> false
                else -> true
            }

            if (needDraw)
                initHeaderAndFooter()
        }
    }

    /**
     * The scrolling flag persists, so callers must call again with false to bring back pad drawing
     * after a scroll.
     */
    fun redrawHeaderAndFooter(scrolling: Boolean = false) {
        this.scrolling = scrolling
        initHeaderAndFooter()
        invalidate()
    }

    private fun initHeaderAndFooter() {
        mPageView?.mPage?.let { page ->
            val book = book ?: return
            pageHeaderText = ReaderDrawHelper.getPageHeaderText(
                book,
                page
            )
            pageFooterText = ReaderDrawHelper.getPageNumText(
                book,
                page
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The pref is re-read on every attach, because recycled views may have missed
        // UpdateFooterAndHeader while detached.
        showTimeAndBattery = Pref.ofApp().getBoolean("battery_and_time", false)
        if (ReaderActivity.showPadModeLayout) {
            EventBusUtils.post(UpdateFooterAndHeaderByParent)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        // Only the buttons onDraw draws take touches: phone buttons in phone layout, and in pad
        // layout the back button on the left page and the current one on the right page.
        val phoneSpeechShown = needDraw && !ReaderActivity.showPadModeLayout && needDrawSpeech
        val padSpeechShown = needDraw && ReaderActivity.showPadModeLayout && !scrolling && needDrawPadSpeech
        val visibleRect = Rect()
        getGlobalVisibleRect(visibleRect)
        // Same half-screen rule as needDrawPadSpeech.
        val isRightPage = visibleRect.right > App.get().resources.displayMetrics.widthPixels / 2
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Hits on a drawn button's rect claim the gesture so the parent pager does not
                // intercept it.
                if (phoneSpeechShown && backSpeechPageBtnRectF?.contains(event.x, event.y) == true) {
                    requestDisallowInterceptTouchEvent(true)
                    return true
                } else if (phoneSpeechShown && currentPageSpeechBtnRectF?.contains(event.x, event.y) == true) {
                    requestDisallowInterceptTouchEvent(true)
                    return true
                } else if (padSpeechShown && !isRightPage && padBackSpeechPageBtnRectF?.contains(event.x, event.y) == true) {
                    requestDisallowInterceptTouchEvent(true)
                    return true
                } else if (padSpeechShown && isRightPage && padCurrentPageSpeechBtnRectF?.contains(event.x, event.y) == true) {
                    requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
            // No action checks whether the touch began on the same button, so an ACTION_UP inside
            // the rect of a drawn button is enough to trigger it.
            MotionEvent.ACTION_UP -> {
                if (phoneSpeechShown && backSpeechPageBtnRectF?.contains(x, y) == true) {
                    // Recomputes the speech page on tap instead of using the cached field, then
                    // hands it to pushProgress; nothing happens when no page can be resolved.
                    mProgressManager?.apply {
                        val position = speechProgress?.position
                        val startPosition = currentSpeechRange?.startPosition ?: position
                        speechPage = book?.getPageForPosition(startPosition)
                        if (speechPage != null) {
                            pushProgress(speechPage!!)
                        }
                    }
                }
                if (phoneSpeechShown && currentPageSpeechBtnRectF?.contains(x, y) == true) {
                    goPlayer()
                }
                if (padSpeechShown && !isRightPage && padBackSpeechPageBtnRectF?.contains(x, y) == true) {
                    mProgressManager?.apply {
                        val position = speechProgress?.position
                        val startPosition = currentSpeechRange?.startPosition ?: position
                        speechPage = book?.getPageForPosition(startPosition)
                        if (speechPage != null) {
                            pushProgress(speechPage!!)
                        }
                    }
                }
                if (padSpeechShown && isRightPage && padCurrentPageSpeechBtnRectF?.contains(x, y) == true) {
                    goPlayer(padHorizontalMode = true)
                }
            }
        }
        // Events outside the buttons, and ACTION_UP on a button, still end in the default
        // handling.
        return super.onTouchEvent(event)
    }

    /**
     * The permission requests are only started, not awaited: goPlayer goes on at once whatever the
     * user answers. Then come the manifest and paging checks, then seeking inside a ready player
     * for this book, and otherwise opening SpeechTabFragment.
     */
    private fun goPlayer(start: Boolean = true, padHorizontalMode: Boolean = false) {
        if (!PermissionUtil.checkPermissionForegroundService(context)) {
            val activity = getAttachedActivity()
            // The foreground-service request is made only on API 34 and above, and only from a
            // BaseActivity; otherwise the missing permission is passed over silently.
            if (activity is BaseActivity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                PermissionUtil.requestPermissionForegroundService(activity) { granted ->
                    if (!granted) {
                        ToastUtils.showToast("后台听书需要该权限")
                    }
                }
            }
        }
        if (!PermissionUtil.checkPermissionNotification(context)) {
            val activity = getAttachedActivity()
            if (activity is BaseActivity) {
                PermissionUtil.requestPermissionNotification(activity) { granted ->
                    if (!granted) {
                        ToastUtils.showToast("后台听书需要通知权限")
                    }
                }
            } else {
                ToastUtils.showToast("后台听书需要通知权限")
            }
        }
        val worksId: Int = mPageView?.mBook?.bookId ?: return
        val bookInfo = Book.get(worksId)
        val manifest = bookInfo?.manifest
        // A missing manifest does not block playback; only one that forbids TTS or marks a preview
        // does.
        if (manifest != null && (!manifest.can_tts || manifest.is_preview)) {
            ToastUtils.showToast(R.string.speech_not_support)
            return
        }
        // While the book is still being paged, page-to-position mapping is not settled, so
        // playback is refused with a hint.
        if (PagingTaskManager.isPaging(worksId)) {
            ToastBuilder().message(R.string.paging_wait_hint).show()
            return
        }
        // 当前播放器已就绪且是本书时，直接跳到本页位置播放
        val currentPlayer = BookPlayerManager.getCurrentPlayer()
        val worksData = currentPlayer?.worksData?.value
        if (currentPlayer != null && worksData != null) {
            if (worksData.worksId == worksId && currentPlayer.isReady().value == true) {
                val rect = Rect()
                getGlobalVisibleRect(rect)
                val isRight = rect.right > App.get().resources.displayMetrics.widthPixels / 2
                // In pad mode the button sits on the right page but reading starts from the
                // spread's left page. For example, a right page 11 seeks to page 10.
                val position = if (padHorizontalMode) {
                    if (isRight) {
                        mPageView?.mPage?.minus(1)
                    } else {
                        mPageView?.mPage
                    }
                } else {
                    mPageView?.mPage
                }
                val positionForPage = position?.let { mPageView?.mBook?.getPositionForPage(position) }
                val currentChapterId = currentPlayer.currentChapter.value?.chapterId
                if (positionForPage != null) {
                    // An LLM player already in the same chapter is moved by paragraph text instead
                    // of by position.
                    if (currentChapterId != null && positionForPage.packageId == currentChapterId && currentPlayer is LLMSpeechManager) {
                        var paragraph = book?.getParagraph(positionForPage)
                        var paragrapText = paragraph?.getPrintableText(positionForPage.paragraphOffset)

                        val nextIndex = positionForPage.paragraphIndex
                        val chapter = book?.getChapterById(positionForPage.packageId)
                        // If the text from the page offset is empty, or the position is in
                        // paragraph 0, the next paragraph's full text is used instead. For
                        // example, with index 0 in a 5-paragraph chapter, paragraph 1 is used. If
                        // there is no next paragraph, the text becomes empty and no seek happens,
                        // but the method still returns.
                        if (paragrapText.isNullOrEmpty() || positionForPage.paragraphIndex == 0) {
                            if (nextIndex + 1 <
                                (chapter?.paragraphCount ?: 0) &&
                                nextIndex + 1 >= 0
                            ) {
                                paragrapText = chapter?.getParagraph(nextIndex + 1)?.getPrintableText()
                            } else {
                                paragrapText = ""
                            }
                        }
                        if (!paragrapText.isNullOrEmpty()) {
                            currentPlayer.seekToByText(paragrapText.toString(), positionForPage)
                        }

                    } else {
                        currentPlayer.setPlayPos(positionForPage)
                    }
                    // Reached only when the page resolved to a position; otherwise control falls
                    // through to opening the player screen.
                    return
                }
            }
        }
        // fastRetrieve is true only when the manifest explicitly allows LLM TTS. start is also
        // passed as the user-intent flag.
        SpeechTabFragment(bookId = worksId, fastRetrieve = Book.get(worksId)?.manifest?.can_llm_tts == true, openPlayerAfterSynthetic = start, isUserIntent = start, fromReader = true).showAsActivity(this)
    }

    /**
     * Redraws after paging ends so the header and footer can be painted with the final page data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PagingEndedEvent) {
        invalidate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SelectReaderPageEvent) {
        // The handlers below redraw only for events about this view's book, because the speech
        // button rules are recomputed in onDraw.
        if (mPageView?.mBook != null &&
            event.bookId == mPageView?.mBook!!.bookId
        )
            invalidate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SpeechReleaseEvent) {
        if (mPageView?.mBook != null &&
            event.worksId == mPageView?.mBook!!.bookId
        ) {
            invalidate()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SpeechReadyEvent) {
        if (mPageView?.mBook != null &&
            event.worksId == mPageView?.mBook!!.bookId
        )
            invalidate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SpeechRangeChangedEvent) {
        if (mPageView?.mBook != null &&
            event.worksId == mPageView?.mBook!!.bookId
        )
            invalidate()
    }

    /**
     * Pushed when the time-and-battery setting changes, so the pref is read again before
     * redrawing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateFooterAndHeader(event: UpdateFooterAndHeader) {
        showTimeAndBattery = Pref.ofApp().getBoolean("battery_and_time", false)
        invalidate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderRecyclerView.OnPageSelectedChangedEvent) {
        // Page views with no book ignore page-selection events.
        bookId ?: return
        val eventBookId = event.bookId
        if (bookId != eventBookId) return
        invalidate()
    }

    /**
     * headerHeight and footerHeight feed the paddings set in setPageView.
     */
    private val headerHeight: Float
        get() {
            if (mPageView !is AbsPageView.ContentAbsPageView) return 0f
            return if (TouchPage.isReaderModeHorizon()) PageMetrics.getLast().headerHeight else 0f
        }

    private val footerHeight: Float
        get() {
            if (mPageView !is AbsPageView.ContentAbsPageView) return 0f
            return if (TouchPage.isReaderModeHorizon()) PageMetrics.getLast().footerHeight else 0f
        }
}
