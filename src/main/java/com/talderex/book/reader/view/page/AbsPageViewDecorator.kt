/*
 * Wraps one reader page in a layout that adds a pull-down bookmark gesture, an optional image
 * background, a correction menu popup and debug overlays. setAbsPage binds the page and its book,
 * passes the page to the header-and-footer placeholder, and loads the bookmark icon state in the
 * background. onInterceptTouchEvent spots a mostly downward drag that starts away from the top
 * edge and claims it. onTouchEvent then slides the placeholder down and grows the ribbons. On
 * release the placeholder animates back and onAnimationEnd toggles the bookmark if the drag went
 * far enough. The touch handlers share the drag state held in the m-prefixed fields.
 */
package com.talderex.book.reader.view.page

import android.animation.Animator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.ViewConfigurationCompat

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.page.PageInfo
import com.talderex.book.reader.content.page.Range
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.invisible
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.share.CorrectRangeEditFragment_
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.lib.view.CropImageView
import com.talderex.book.reader.manager.BookmarkManager
import com.talderex.book.reader.manager.ReaderBackgroundManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.CanvasUtils
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.LogTag
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.utils.UtilsKt
import com.talderex.book.reader.view.PopupCorrectMenuView
import com.talderex.book.reader.view.page.turnpage.EventProxy
import com.talderex.book.reader.view.page.turnpage.PaperLayout
import com.talderex.book.reader.view.panel.ReaderMoreBackgroundView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own Animator listener so endDrag can hand it to the snap-back animation; the
 * EventProxy members report paper animation state.
 */
class AbsPageViewDecorator : RelativeLayout, Animator.AnimatorListener, EventProxy {

    /**
     * View references found once in initView; they stay null only if the layout lacks the matching
     * id.
     */
    var mIvBookmarkEgg: ImageView? = null
    var mBookmarkOn: ImageView? = null
    var mBookmarkOff: ImageView? = null
    var mTvBookmarkGuide: TextView? = null
    var mVerticalBookmarkOn: ImageView? = null
    var backgroundImg: CropImageView? = null
    var paperLayout: PaperLayout? = null
    private var frameLayout: AbsPageViewHeaderAndFooter? = null

    /**
     * Copied from the bound page in setAbsPage; every bookmark lookup and toggle uses this id and
     * page pair.
     */
    var mBookId: Int = 0
    var mBook: Book? = null
    var mPageNo: Int = 0
    /**
     * Touch coordinates in this view's space; both onInterceptTouchEvent and onTouchEvent
     * overwrite them.
     */
    var mTouchedDownX: Float = 0.toFloat()
    var mTouchedDownY: Float = 0.toFloat()
    var mCurrentMotionX: Float = 0.toFloat()
    var mCurrentMotionY: Float = 0.toFloat()
    /**
     * Previous move point, so onInterceptTouchEvent can get the per-event vertical step it passes
     * to the scroll check.
     */
    private val mLastTouchedPoint = PointF()
    /**
     * True while releasing the finger would add or remove the bookmark; it is rechecked on every
     * drag step.
     */
    var mShouldToggleBookmarkStatus: Boolean = false
    /**
     * Total downward offset of the page content, kept between 0 and MAX_DRAGGABLE_SLOP.
     */
    var mDraggedY: Float = 0.toFloat()
    /**
     * Pointer position at the last drag step; onTouchEvent turns it into a per-event delta.
     */
    var mLastDragX: Float = 0.toFloat()
    var mLastDragY: Float = 0.toFloat()
    var mIsBeingDragged: Boolean = false

    /**
     * Null until setAbsPage has bound a page.
     */
    val pageInfo: PageInfo?
        get() = if (pageView != null) pageView!!.mPageInfo else null

    var pageView: AbsPageView? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * Inflates view_page_decorator into this layout, so the findViewById calls search this view's
     * own children.
     */
    private fun initView(context: Context) {
        ViewUtils.setEventAware(this)

        val root = RelativeLayout.inflate(context, R.layout.view_page_decorator, this)
        Utils.changeFonts(root)
        mBookmarkOn = root.findViewById<View>(R.id.icon_bookmark_on) as ImageView?
        mBookmarkOff = root.findViewById<View>(R.id.icon_bookmark_off) as ImageView?
        mTvBookmarkGuide = root.findViewById<View>(R.id.text_bookmark_guide) as TextView?
        mVerticalBookmarkOn = root.findViewById<View>(R.id.icon_vertical_bookmark_on) as ImageView?

        mIvBookmarkEgg = root.findViewById<View>(R.id.bookmark_holy_egg) as ImageView?
        paperLayout = root.findViewById<View>(R.id.paper) as PaperLayout?
        backgroundImg = root.findViewById<View>(R.id.iv_background) as CropImageView?
        backgroundImg?.cropType = 1
        backgroundImg?.cropAlign = 1

        // Must come after mIvBookmarkEgg is looked up, since updateColorTheme dereferences it with
        // !!.
        updateColorTheme()
        frameLayout = root.findViewById<View>(R.id.pageview_placeholder) as AbsPageViewHeaderAndFooter?
    }

    /**
     * Children are drawn first, so the debug overlays appear on top of the page.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        debugSettings(canvas)
    }

    private fun debugSettings(canvas: Canvas) {
        if (DebugSwitch.on("app_debug_show_page_flip_area")) {
            val paint = PaintUtils.obtainPaint()
            paint.color = Color.RED
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 0f
            PaintUtils.recyclePaint(paint)
        }

        if (DebugSwitch.on("app_debug_show_page_grid_lines")) {
            val canvasBound = RectF(0f, 0f, width.toFloat(), height.toFloat())
            val lineWidth = 100 // 100 px

            CanvasUtils.drawGridLines(canvas, canvasBound, lineWidth)
        }

    }

    /**
     * Throws if the page has no book, because of the !! on mBook. The bookmark fields must be set
     * before updateBookmarkIcon reads them.
     */
    fun setAbsPage(absPageView: AbsPageView) {
        updateBackground()
        mBookId = absPageView.mBook!!.getBookId()
        mBook = absPageView.mBook
        mPageNo = absPageView.mPage
        this.pageView = absPageView
        pageView?.setPaperStatusListener(this)

        // Clears any previously bound page before the new one is attached.
        frameLayout!!.removeAllViews()
        frameLayout!!.setPageView(pageView!!)
        updateBookmarkIcon()

        // The limited-reading footer gets the book id, or 0 when the page has no book.
        paperLayout?.findViewById<ReadingLimitedPaperFooter>(R.id.footer_limit)?.worksId = absPageView.mBook?.bookId ?: 0

        findViewById<View>(R.id.gallery_more)?.setOnClickListener { view -> showGalleryMenuPopup(view) }

        // The vertical ribbon is used only in vertical mode and only on content pages, so it is
        // hidden in every other case.
        if (TouchPage.isReaderModeHorizon || pageView !is AbsPageView.ContentAbsPageView) {
            mVerticalBookmarkOn?.visibility = View.GONE
        }
    }

    /**
     * The popup is not shown here; it is posted on the event bus together with its anchor for the
     * popup layer to place.
     */
    private fun showGalleryMenuPopup(anchor: View) {
        val context = context
        val view = PopupCorrectMenuView(context)

        view.correctBtn.setOnClickListener { v ->
            val position = mBook!!.getPositionForPage(mPageNo)
            if (Utils.isNetworkAvailable) {
                CorrectRangeEditFragment_().withArguments(CorrectRangeEditFragment_.WORKS_ID_ARG to mBookId, CorrectRangeEditFragment_.RANGE_ARG to Range(position, position)).showAsActivity(v)
            } else {
                ToastUtils.showToast(R.string.toast_general_error_no_network)
            }
        }

        EventBusUtils.post(ReaderPopupLayerView.BindPopupViewIntoFrame(view, anchor))
    }

    /**
     * Loads the corner decoration from a reader-theme drawable array, so calling it again after a
     * theme change swaps the picture.
     */
    private fun updateColorTheme() {
        mIvBookmarkEgg!!.setImageDrawable(Res.getReaderDrawable(R.array.reader_page_bg_decor))
    }

    fun redrawHeaderAndFooter(scrolling: Boolean = false) {
        frameLayout!!.redrawHeaderAndFooter(scrolling)
    }

    /**
     * Shows the image only in paper mode with an image theme, and only if the background manager
     * could load a local image; in every other case it is gone.
     */
    private fun updateBackground() {
        if (ReaderActivity.isPaper && Theme.isImageMode) {
            backgroundImg?.let {
                if (ReaderBackgroundManager.showLocalImage(it)) {
                    it.visible()
                } else {
                    it.gone()
                }
            }
        } else {
            backgroundImg?.gone()
        }
    }

    /**
     * Returns true only when it claims a bookmark drag; after that, later events of the gesture go
     * to onTouchEvent instead of the children.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        when (action and MotionEvent.ACTION_MASK) {

            // A new gesture resets the down point, the current point and the last point, so deltas
            // never span two gestures.
            MotionEvent.ACTION_DOWN -> {
                mTouchedDownX = event.x
                mTouchedDownY = event.y
                mCurrentMotionX = mTouchedDownX
                mCurrentMotionY = mTouchedDownY
                mLastTouchedPoint.set(event.x, event.y)
            }

            MotionEvent.ACTION_MOVE -> {
                mCurrentMotionX = event.x
                mCurrentMotionY = event.y
                val dx = Math.round(mCurrentMotionX - mLastTouchedPoint.x)
                // The vertical step since the previous move event is passed to canScrollVertically
                // to ask whether a child under the finger can still scroll.
                val dy = Math.round(mCurrentMotionY - mLastTouchedPoint.y)
                mLastTouchedPoint.set(event.x, event.y)
                val dragHorizontalDiff = mCurrentMotionX - mTouchedDownX
                val dragVerticalDiff = mCurrentMotionY - mTouchedDownY
                // Touches starting near the top edge don't start a bookmark drag
                if (mTouchedDownY < TOUCH_SLOP) {
                    Logger.d(LogTag.TOUCHEVENT, String.format("interrupt drag from top area touchDownY %f touch slop %d",
                            mTouchedDownY, TOUCH_SLOP))
                } else if (dragVerticalDiff > 0 && Math.abs(dragVerticalDiff) > TOUCH_SLOP
                        && Math.abs(dragVerticalDiff) * 0.5f > Math.abs(dragHorizontalDiff)) {
                    if (pageView != null && pageView!!.isDraggable && !UtilsKt.canScrollVertically(this, false, dy, mCurrentMotionX.toInt(), mCurrentMotionY.toInt())) {//此view的滑动优先级要低于允许滑动的图片
                        if (paperLayout != null && !paperLayout!!.isAnimRunning) {
                            mLastDragX = mCurrentMotionX
                            mLastDragY = mCurrentMotionY
                            startDrag()
                            // Stops ancestors from taking over the gesture once the bookmark drag
                            // has started.
                            requestDisallowInterceptTouchEvent(true)
                            return true
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    /**
     * Receives the gesture either after interception or when no child consumed ACTION_DOWN.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {

            MotionEvent.ACTION_DOWN -> {
                mTouchedDownX = event.x
                mTouchedDownY = event.y
                mCurrentMotionX = mTouchedDownX
                mCurrentMotionY = mTouchedDownY
                // Accepting DOWN keeps MOVE and UP events coming here; after that, the false
                // returned below does not end the stream.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                mCurrentMotionX = event.x
                mCurrentMotionY = event.y
                val dragHorizontalDiff = mCurrentMotionX - mTouchedDownX
                val dragVerticalDiff = mCurrentMotionY - mTouchedDownY

                // While a drag is in progress, only the step since the last drag position moves
                // the page, which keeps movement relative to the finger.
                if (mIsBeingDragged) {
                    val detlaY = mCurrentMotionY - mLastDragY
                    performDrag(detlaY)

                    // Record last pointer position.
                    mLastDragX = mCurrentMotionX
                    mLastDragY = mCurrentMotionY
                } else {

                    if (mTouchedDownY < TOUCH_SLOP) {
                        Logger.d(LogTag.TOUCHEVENT, String.format("interrupt drag from top area touchDownY %f touch slop %d",
                                mTouchedDownY, TOUCH_SLOP))
                    } else if (dragVerticalDiff > 0 && Math.abs(dragVerticalDiff) > TOUCH_SLOP
                            && Math.abs(dragVerticalDiff)*0.7f > Math.abs(dragHorizontalDiff)) {
                        if (pageView != null && pageView!!.isDraggable) {
                            if (paperLayout != null && !paperLayout!!.isAnimRunning) {
                                mLastDragX = mCurrentMotionX
                                mLastDragY = mCurrentMotionY
                                startDrag()
                                requestDisallowInterceptTouchEvent(true)
                                return true
                            }
                        }
                    }
                }
            }

            // Cancel is handled like release, so an interrupted drag still snaps back and can
            // still toggle.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (mIsBeingDragged) {
                    endDrag()
                }
                mIsBeingDragged = false
            }
        }

        return false
    }

    /**
     * Hides the reader panels and resets the offset and the toggle flag. updateViews(false) shows
     * the pull prompt for the current bookmark state.
     */
    private fun startDrag() {

        mIsBeingDragged = true
        EventBusUtils.post(ArkRequestEvent.READER_PANEL_HIDE_ALL)
        mShouldToggleBookmarkStatus = false
        mDraggedY = 0f
        mBookmarkOff!!.visible()
        updateViews(false)
    }

    /**
     * Halves each finger step to add resistance. For example, a 100 px pull moves the page 50 px,
     * up to half the page height, and never above its rest position.
     */
    private fun performDrag(dY: Float) {

        mDraggedY += dY / 2
        if (mDraggedY > MAX_DRAGGABLE_SLOP) {
            mDraggedY = MAX_DRAGGABLE_SLOP.toFloat()
        } else if (mDraggedY < 0) {
            mDraggedY = 0f
        }

        frameLayout!!.y = mDraggedY

        // Ribbon height is half the offset after the dp conversion and is capped at 40.dp. The
        // toggle is armed once this height exceeds TOGGLE_STATUS_SLOP, and it disarms again if the
        // user pulls back.
        val bookmarkH = mDraggedY.toInt().dp / 2
        if (bookmarkH >= 40.dp) {
            ViewUtils.of(mBookmarkOff!!).height(40.dp).commit()
            ViewUtils.of(mBookmarkOn!!).height(40.dp).commit()
        } else {
            ViewUtils.of(mBookmarkOff!!).height(bookmarkH).commit()
            ViewUtils.of(mBookmarkOn!!).height(bookmarkH).commit()
        }

        if (bookmarkH > TOGGLE_STATUS_SLOP) {
            setShouldToggleBookmarkStatus(true)
        } else {
            setShouldToggleBookmarkStatus(false)
        }
    }

    /**
     * Collapses the off ribbon and restores the on ribbon's height; its visibility alone now
     * decides whether it shows. The placeholder then animates back to y = 0 over 200 ms, and this
     * class receives the callbacks.
     */
    private fun endDrag() {

        mTvBookmarkGuide!!.gone()
        mBookmarkOff!!.invisible()
        ViewUtils.of(mBookmarkOff!!).height(0.dp).commit()
        ViewUtils.of(mBookmarkOn!!).height(40.dp).commit()

        mIsBeingDragged = false
        frameLayout!!.animate().y(0f).setDuration(200).setListener(this)
    }

    override fun onAnimationStart(animator: Animator) {

    }

    /**
     * Runs when the snap-back finishes. If a new drag started in the meantime, nothing is toggled.
     * Load failures are logged and the bookmark stays unchanged.
     */
    override fun onAnimationEnd(animator: Animator) {

        if (mIsBeingDragged) return

        if (mShouldToggleBookmarkStatus) {
            try {
                BookmarkManager.ofWorks(mBookId).toggleBookmarkStatusForPage(mPageNo, "pull")
                Logger.d("bookmark toggle book mark")
            } catch (e: DataLoadException) {
                Logger.e(e)
            }

        }
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }

    /**
     * Calls updateViews only when the armed state flips, not on every move event.
     */
    private fun setShouldToggleBookmarkStatus(shouldToggleStatus: Boolean) {
        if (mShouldToggleBookmarkStatus != shouldToggleStatus) {
            mShouldToggleBookmarkStatus = shouldToggleStatus
            updateViews(shouldToggleStatus)
        }
    }

    /**
     * Previews the result. When armed, the ribbon shows the state after release; when not armed,
     * it shows the current state. Either way the guide text matches. The bookmark lookup runs on
     * the main thread, unlike in updateBookmarkIcon.
     */
    private fun updateViews(shouldToggleStatus: Boolean) {
        Logger.d("bookmark update view: $shouldToggleStatus")
        mTvBookmarkGuide!!.visible()

        if (shouldToggleStatus) {
            if (BookmarkManager.ofWorks(mBookId).hasBookmarkForPage(mPageNo)) {
                mTvBookmarkGuide!!.setText(R.string.text_release_rm_bookmark)
                hideBookmark()
            } else {
                mTvBookmarkGuide!!.setText(R.string.text_release_add_bookmark)
                showBookmark()
            }
        } else {
            if (BookmarkManager.ofWorks(mBookId).hasBookmarkForPage(mPageNo)) {
                mTvBookmarkGuide!!.setText(R.string.text_pull_rm_bookmark)
                showBookmark()
            } else {
                mTvBookmarkGuide!!.setText(R.string.text_pull_add_bookmark)
                hideBookmark()
            }
        }

    }

    /**
     * Reads the bookmark state off the main thread, then updates the views on the UI thread.
     */
    private fun updateBookmarkIcon() {
        doAsync {
            val hasBookmark = BookmarkManager.ofWorks(mBookId).hasBookmarkForPage(mPageNo)
            uiThread {
                if (hasBookmark) {
                    showBookmark()
                } else {
                    hideBookmark()
                }
            }
        }
    }

    /**
     * Horizontal mode uses the top ribbon and vertical mode uses the vertical one. Nothing happens
     * if either view is missing.
     */
    private fun showBookmark() {
        Logger.d("bookmark show book mark")
        if (mBookmarkOn == null || mVerticalBookmarkOn == null) {
            return
        }

        if (TouchPage.isReaderModeHorizon) {
            if (mBookmarkOn != null) {
                mBookmarkOn?.visibility = View.VISIBLE
            }
            if (mVerticalBookmarkOn != null) {
                mVerticalBookmarkOn?.visibility = View.GONE
            }
        } else {
            if (mVerticalBookmarkOn != null) {
                mVerticalBookmarkOn?.visibility = View.VISIBLE
            }
            if (mBookmarkOn != null) {
                mBookmarkOn?.visibility = View.GONE
            }
        }
    }

    private fun hideBookmark() {
        Logger.d("bookmark hide book mark")
        if (mBookmarkOn == null || mVerticalBookmarkOn == null) {
            return
        }
        mBookmarkOn?.visibility = View.GONE
        mVerticalBookmarkOn?.visibility = View.GONE
    }

    /**
     * Receiving the event makes this decorator read the bookmark state again and redraw its icons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RedrawBookmarkEvent) {
        updateBookmarkIcon()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        updateColorTheme()
        // Switching to a plain color theme hides the background image.
        if (!Theme.isImageMode) {
            backgroundImg?.gone()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderMoreBackgroundView.BackgroundClickEvent) {
        updateBackground()
    }

    /**
     * Reports false when there is no paper layout.
     */
    override fun animRunning(): Boolean {
        return paperLayout != null && paperLayout!!.isAnimRunning
    }

    /**
     * Always declines item touch events, so this decorator never consumes them.
     */
    override fun onItemViewTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    class RedrawBookmarkEvent

    companion object {
        /**
         * Device-scaled paging slop, read once when the companion object is first used; it is used
         * both as the top exclusion band and as the minimum drag distance.
         */
        private val TOUCH_SLOP = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(App.get()))

        /**
         * 80 dp in pixels, compared against the ribbon height to arm the toggle.
         */
        private val TOGGLE_STATUS_SLOP = Utils.dp2pixel(80f)
        /**
         * The drag offset is capped at half the page height, read once from App.
         */
        private val MAX_DRAGGABLE_SLOP = App.get().pageHeight / 2
    }
}
