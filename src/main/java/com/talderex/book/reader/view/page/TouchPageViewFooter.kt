/*
 * Draws a reader page's footer strip and handles taps on it. The strip shows page-number text and
 * battery and time when the "battery_and_time" preference is on. It also shows two speech buttons
 * when this book's speech player is ready but on a different page from the one displayed.
 * Event-bus handlers keep the state current: page selection sets currentItem and the footer text,
 * and speech ready, release and range events resize the strip or redraw it. setBookId must run
 * before anything is drawn, since init leaves mBookId at -1 and setBookId builds both button
 * rectangles.
 */
package com.talderex.book.reader.view.page

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.activity.ReaderActivity
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.PageMetrics
import com.talderex.book.reader.event.SelectReaderPageEvent
import com.talderex.book.reader.event.SpeechRangeChangedEvent
import com.talderex.book.reader.event.SpeechReadyEvent
import com.talderex.book.reader.event.SpeechReleaseEvent
import com.talderex.book.reader.extension.attachedActivity
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.params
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

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TouchPageViewFooter @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Set to -1 in init and replaced by setBookId; onDraw draws nothing while it is 0 or less.
     */
    private var mBookId = 0

    private var pageFooterText = ""
    private var backSpeechPageBtnRectF: RectF? = null
    private var currentPageSpeechBtnRectF: RectF? = null

    /**
     * Page index of the speech position, refreshed by getNeedDrawSpeech and by a tap on the back
     * button; null when the book or position can't be resolved.
     */
    private var speechPage: Int? = null
    /**
     * Index of the displayed page, taken from OnPageSelectedChangedEvent.
     */
    private var currentItem = 0
    private var currentPage: Int? = null
    private var needDrawSpeech = false
    private var needDrawSpeechFooter = false
    /**
     * Looked up again from mBookId on every access, so it follows later setBookId calls and may be
     * null.
     */
    private val mProgressManager: ProgressManager?
        get() {
            return ProgressManager.ofWorks(mBookId)
        }

    init {
        // FrameLayout skips onDraw by default; without this the footer would never paint.
        setWillNotDraw(false)
        setViewHeight(footerHeight.toInt())
        eventAwareHere()
        pageFooterText = ""
        mBookId = -1
    }


    /**
     * True only when the TTS engine is not speaking, this book is the speech book, the device
     * "is_audio" flag is off, the player is ready and the displayed page differs from the speech
     * page. For example, a speech start on page 12 with currentItem 15 gives true, while
     * currentItem 12 gives false. As a side effect it updates speechPage and currentPage.
     */
    private fun getNeedDrawSpeech(): Boolean {
        // TTS 说话时不展示倒回该页选项
        if (AudioSpeechManager.isSpeaking())
            return false
        if (mBookId == BookPlayerManager.speechWorks && !Pref.ofDevices().getBoolean("is_audio", false)) {
            val ready = BookPlayerManager.getCurrentPlayer()?.isReady?.value ?: false
            if (ready && BookPlayerManager.speechWorks == mBookId && mProgressManager != null) {
                val position = mProgressManager?.getSpeechProgress()?.position
                // The start of the current speech range wins; the saved speech progress position
                // is the fallback.
                val startPosition = mProgressManager?.currentSpeechRange?.startPosition ?: position

                speechPage = Book.get(mBookId)?.getPageForPosition(startPosition)
                currentPage = currentItem
                return currentPage != speechPage
            }
        }
        return false
    }
    /**
     * Unlike getNeedDrawSpeech, this ignores the displayed page and the TTS state, so it decides
     * only whether the footer keeps room for speech.
     */
    private fun getNeedDrawSpeechFooter(): Boolean {
        if (mBookId != BookPlayerManager.speechWorks)
            return false
        return BookPlayerManager.getCurrentPlayer()?.isReady?.value ?: false
    }

    private fun setViewHeight(height: Int) {
        params {
            widthMatchParent()
            height(height)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val drawTime = Pref.ofApp().getBoolean("battery_and_time", false)

        // Bails out when there is no valid book or page, or when neither time nor speech buttons
        // apply.
        if (mBookId <= 0 || currentItem < 0 || (!drawTime && !getNeedDrawSpeech()))
            return

        if (drawTime) {
            ReaderDrawHelper.drawFooter(canvas, pageFooterText)
            ReaderDrawHelper.drawBatteryAndTime(canvas, context)
        }
        // This is evaluated again instead of reusing the result above, and it refreshes speechPage
        // again.
        if (getNeedDrawSpeech()) {
            backSpeechPageBtnRectF?.let {
                var text = "回朗读页"
                ReaderDrawHelper.drawSpeechActionBtn(canvas, it, text)
            }
            currentPageSpeechBtnRectF?.let {
                var text = "从本页读"
                ReaderDrawHelper.drawSpeechActionBtn(canvas, it, text)
            }
        }
    }

    fun setBookId(bookId: Int) {
        mBookId = bookId

        // availableWidth plus the margin is the window width, so baseLine is the horizontal
        // centre.
        val availableWidth = PageMetrics.getLast().windowWidth - PageMetrics.mBaseMarginLeft
        val baseLine = (availableWidth + PageMetrics.mBaseMarginLeft) / 2
        val offset = 2.dpF
        // The buttons are 80dp wide and sit 2dp either side of the centre. With a 1080px window at
        // density 3, baseLine is 540, the back button spans 294 to 534 and the other spans 546 to
        // 786.
        val backRectLeftMargin = baseLine - (offset + 40.dpF) - 40.dpF
        val currentPageRectLeftMargin = baseLine + offset

        val fm = Paint.FontMetrics()
        PaintUtils.obtainPaint().apply {
            // Throws if PageMetrics has no footer text size yet.
            textSize = PageMetrics.getFooterTextSize()!!
            getFontMetrics(fm)
        }

        // fm.top is negative (above the baseline), so its absolute value pushes the buttons down
        // by the text's ascent.
        val top = Math.abs(fm.top)

        backSpeechPageBtnRectF = RectF(
            backRectLeftMargin,
            top,
            80.dpF + backRectLeftMargin,
            28.dpF + top,
        )
        currentPageSpeechBtnRectF = RectF(
            currentPageRectLeftMargin,
            top,
            80.dpF + currentPageRectLeftMargin,
            28.dpF + top,
        )
    }

    /**
     * Zero in horizontal reader mode or when nothing would be drawn; otherwise the PageMetrics
     * footer height, which must be non-null.
     */
    private val footerHeight: Float
        get() {
            val drawTime = Pref.ofApp().getBoolean("battery_and_time", false)
            return if (TouchPage.isReaderModeHorizon || (!drawTime && !getNeedDrawSpeech())) {
                0F
            } else PageMetrics.getLast().footerHeight!!
        }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        // When the speech buttons are hidden, FrameLayout handles every touch.
        if (!getNeedDrawSpeech()) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                backSpeechPageBtnRectF?.let {
                    if (it.contains(x, y)) {
                        // Consuming DOWN and stopping parents from intercepting makes the matching
                        // UP reach this view.
                        requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                }
                currentPageSpeechBtnRectF?.let {
                    if (it.contains(x, y)) {
                        requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                backSpeechPageBtnRectF?.let {
                    if (it.contains(x, y)) {
                        mProgressManager?.let {
                            val position = mProgressManager?.getSpeechProgress()?.position
                            val startPosition = mProgressManager?.currentSpeechRange?.startPosition
                                ?: position

                            speechPage = Book.get(mBookId)?.getPageForPosition(startPosition)
                            // Hands the speech page to the progress manager so that the reader
                            // returns to the page being read.
                            speechPage?.let { it1 -> mProgressManager?.pushProgress(it1) }
                        }
                    }
                }
                currentPageSpeechBtnRectF?.let {
                    // 从本页读
                    if (it.contains(x, y)) {
                        goPlayer()
                    }
                }
            }
            else -> {}
        }

        // UP events still reach super even after a button acted on them.
        return super.onTouchEvent(event)
    }

    /**
     * Permission requests are started without waiting for their results, so the method carries on
     * either way. The foreground-service request happens only on Android 14 and above. It then
     * stops for books that don't support speech, preview books and books that are still paging. If
     * the player is ready on this book it seeks; otherwise it opens SpeechTabFragment.
     */
    private fun goPlayer(
        start: Boolean = true,
    ) {
        if (!PermissionUtil.checkPermissionForegroundService(context)) {
            (attachedActivity as? BaseActivity)?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    PermissionUtil.requestPermissionForegroundService(it) { permissionGranted ->
                        if (!permissionGranted) {
                            ToastUtils.showToast("后台听书需要该权限")
                        }
                    }
                }
            }
        }
        if (!PermissionUtil.checkPermissionNotification(context)) {
            (attachedActivity as? BaseActivity)?.let {
                PermissionUtil.requestPermissionNotification(it) { permissionGranted ->
                    if (!permissionGranted) {
                        ToastUtils.showToast("后台听书需要通知权限")
                    }
                }
            }
        }

        val book = Book.get(mBookId)
        val manifest = Book.get(mBookId)?.getManifest()

        // A null manifest does not block playback.
        if (manifest != null && (!manifest.can_tts || manifest.is_preview)) {
            ToastUtils.showToast(R.string.speech_not_support)
            return
        }

        if (PagingTaskManager.isPaging(mBookId)) {
            ToastBuilder().message(R.string.paging_wait_hint).show()
            return
        }
        if (BookPlayerManager.getCurrentPlayer() != null) {
            val worksId =
                BookPlayerManager.getCurrentPlayer()?.worksData?.value?.worksId
            val ready = BookPlayerManager.getCurrentPlayer()?.isReady?.value ?: false

            if (worksId != null && worksId == mBookId && ready) {
                // If the page has no position, control falls through to opening SpeechTabFragment.
                val pos = book?.getPositionForPage(currentItem)
                val playChapterId =
                    BookPlayerManager.getCurrentPlayer()?.currentChapter?.value?.chapterId

                if (pos != null) {
                    val packageId = pos.packageId
                    if (playChapterId != null && packageId == playChapterId && BookPlayerManager.getCurrentPlayer() is LLMSpeechManager) {
                        val paragraph = book?.getParagraph(pos)
                        val chapter = book?.getChapterById(pos.packageId)
                        var paragraphText: CharSequence? = paragraph?.getPrintableText(pos.paragraphOffset)
                        // 当前段落无文字或为首段时，改用下一段的文字
                        if (paragraphText.isNullOrEmpty() || pos.paragraphIndex == 0) {
                            val index = pos.paragraphIndex + 1
                            paragraphText = if (index < (chapter?.paragraphCount
                                    ?: 0) && index >= 0
                            ) {
                                chapter?.getParagraph(index)?.printableText
                            } else ""
                        }
                        if (!paragraphText.isNullOrEmpty()) {
                            (BookPlayerManager.getCurrentPlayer() as LLMSpeechManager).seekToByText(
                                paragraphText.toString(),
                                pos
                            )
                        }
                        // Returns even when no text was found, so the LLM branch never falls back
                        // to setPlayPos.
                        return
                    }

                    BookPlayerManager.getCurrentPlayer()?.setPlayPos(pos)
                    return
                }
            }
        }

        val canLlmTts = Book.get(mBookId)?.getManifest()?.can_llm_tts == true

        // With the default start, both start and continuePlay are true.
        SpeechTabFragment(
            mBookId,
            canLlmTts,
            start = start,
            continuePlay = start,
            forceStopFirst = true
        ).showAsActivity(this)
    }

    /**
     * The height goes to zero when neither time nor the speech footer is needed (&& binds tighter
     * than ||) or in landscape; otherwise it is the footer height. Comparing with the current
     * height first skips redundant layout changes.
     */
    private fun changeFooterHeight() {
        val drawTime = Pref.ofApp().getBoolean("battery_and_time", false)
        val needDrawSpeechFooter = getNeedDrawSpeechFooter()
        if (!drawTime && !needDrawSpeechFooter || ReaderActivity.orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (height != 0) {
                setViewHeight(0)
            }
        } else {
            val newHeight = PageMetrics.getLast().footerHeight!!.toInt()
            if (height != newHeight) {
                setViewHeight(newHeight)
            }
        }
    }
    /**
     * This only grows the footer to full height in portrait while speech is ready; it never
     * shrinks it.
     */
    private fun changeSpeechFooterHeight() {
        if (ReaderActivity.orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && getNeedDrawSpeechFooter()) {
            val newHeight = PageMetrics.getLast().footerHeight!!.toInt()
            if (height != newHeight) {
                setViewHeight(newHeight)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderActivity.ReaderOrientationChangedEvent) {
        val drawTime = Pref.ofApp().getBoolean("battery_and_time", false)
        // Unlike changeFooterHeight, this sets the height even when it is unchanged.
        if (event.isHorizontal || (!drawTime && !getNeedDrawSpeechFooter())) {
            setViewHeight(0)
        } else {
            setViewHeight(PageMetrics.getLast().footerHeight!!.toInt())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateFooterAndHeader(event: UpdateFooterAndHeader) {
        changeFooterHeight()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SpeechReleaseEvent) {
        if (event.worksId != mBookId) return
        changeFooterHeight()
        invalidate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SpeechReadyEvent) {
        if (event.worksId != mBookId) return
        changeFooterHeight()
        invalidate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SpeechRangeChangedEvent) {
        if (event.worksId != mBookId) return
        invalidate()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SelectReaderPageEvent) {
        if (event.bookId != mBookId) return
        invalidate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderRecyclerView.OnPageSelectedChangedEvent) {
        if (mBookId != event.bookId) return
        // currentItem is updated before the book lookup, so it is kept even when the book is
        // missing; the footer text changes only when the book is found.
        currentItem = event.currentItem

        val book: Book = Book.get(mBookId) ?: return

        pageFooterText = ReaderDrawHelper.getPageNumText(book, currentItem)

        changeSpeechFooterHeight()

        invalidate()
    }
}
