/*
 * A RecyclerView that shows book pages one item per page and turns them in response to edge taps,
 * swipes on e-ink devices, vertical scroll steps and EventBus requests. Every path that changes
 * the page, whether a scroll-state change or an explicit setCurrentItem, funnels into the same
 * bookkeeping: it posts bookmark, page-selected and page-turning events, refreshes headers and
 * footers, and updates trial-reading progress through the view model. prevFlag is shared by the
 * scroll listener and setCurrentItem so page-selected events are not repeated for a position
 * already reported. For the page-curl animation it renders neighbouring pages to bitmaps and
 * forwards touches to a weakly held EventProxy, and after drawing its children it overlays
 * selection pins.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.view.children
import androidx.core.view.descendants
import com.talderex.book.reader.R
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.activity.ReaderActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.SelectionManager
import com.talderex.book.reader.event.DismissToastEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.manager.ReaderSettingManager
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.utils.UtilsKt
import com.talderex.book.reader.view.page.AbsPageView
import com.talderex.book.reader.view.page.AbsPageViewDecorator
import com.talderex.book.reader.view.page.TextPageView
import com.talderex.book.reader.view.page.UpdateFooterAndHeaderByParent
import com.talderex.book.reader.view.page.turnpage.AnimParentView
import com.talderex.book.reader.view.page.turnpage.EventProxy
import com.talderex.book.reader.view.page.turnpage.RVInnerItemFunction
import com.talderex.book.reader.view.page.turnpage.RVOuterFunction
import com.talderex.book.reader.viewmodel.reader.ReaderViewModel
import java.lang.ref.WeakReference
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReaderRecyclerView : RecyclerView, RVInnerItemFunction, RVOuterFunction {
    companion object {
        private val TAG = "ReaderRecyclerView"
        /**
         * Vertical page turns stop this many pixels (30 dp) short of a full screen.
         */
        val VERTICAL_SCROLL_TOUCHY_OFFSET = Utils.dp2pixel(30f)
        /**
         * Minimum travel between down and up, in pixels, for an e-ink swipe to count as a page
         * turn in onTouchEvent.
         */
        private val PAGE_TURNING_SLOT_FOR_EINK = 60.dp
        /**
         * Fraction of the width treated as a tap edge; at a width of 1080 the left edge is x <
         * 356.4 and the right edge is x > 723.6.
         */
        const val EDGE_RATIO = 0.33f
        /**
         * Share of the height moved by one scrollToNextHeight or scrollToPreviousHeight call, so a
         * 2000 px tall view moves 10 px.
         */
        const val VERTICAL_SCROLL_PAGE_RATIO = 0.005f
        const val VERTICAL_SCROLL_PAGE_STEP = 200
        const val VERTICAL_SCROLL_PAGE_STEP_TIME = 25L
    }

    /**
     * Position of the last ACTION_DOWN, recorded in onInterceptTouchEvent and compared on
     * ACTION_UP to measure e-ink swipes.
     */
    private var mDownX = 0f
    private var mDownY = 0f
    var bookId: Int = 0
    /**
     * Last value from calcFlag that was reported; a page-selected event is posted only when the
     * new flag differs from it.
     */
    private var prevFlag: Int = 0

    private val mSelectionManager = SelectionManager
    var viewModel: ReaderViewModel? = null
    private val scrollInterpolator: LinearInterpolator = LinearInterpolator()
    /**
     * Held weakly so this view does not keep the curl-animation proxy alive; cleared on detach and
     * on each rebind.
     */
    private var eventProxyWeakReference: WeakReference<EventProxy>? = null
    private var animParentView: AnimParentView? = null

    /**
     * Fed from both onInterceptTouchEvent and onTouchEvent, so a single tap is handled whether or
     * not a child would otherwise get the event.
     */
    internal var clickDetector: GestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return clickOnPager(e)
        }
    })

    /**
     * 当前容器宽度
     */
    private var mPageWidth: Int = 0
    /**
     * Position of the previous intercepted event, used to get the per-event dx and dy for the
     * child-scroll checks.
     */
    private val mLastPoint: PointF = PointF()

    constructor(context: Context) : super(context) {
        this.setWillNotDraw(false)
        eventAwareHere()
        // With no item animator, notifyItemChanged rebinds pages in place instead of cross-fading
        // them.
        itemAnimator = null
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.setWillNotDraw(false)
        eventAwareHere()
        itemAnimator = null
        initView()
    }

    private fun calcFlag(item: Int): Int {
        // Folds the item count into the key, so a change in count after repagination is reported
        // even at the same position; item 3 of 50 gives 503.
        return item + (adapter?.itemCount ?: 0) * 10
    }

    fun getCurrentItem(): Int {
        // The cast assumes the layout manager set by initLayoutManager; without one the result is
        // -1.
        return if (layoutManager == null) -1 else (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    fun setCurrentItem(item: Int) {
        setCurrentItem(item, false)
    }

    private fun initView() {
        isFocusableInTouchMode = true
        requestFocus()
        App.get().isEInkManufactur
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Footers are redrawn in scrolling mode for both dragging and settling, and in
                // normal mode once the list is idle.
                val isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                updateFooter(isScrolling)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val currentItem = this@ReaderRecyclerView.getCurrentItem()
                        postBookmarkPageChangedEvent(currentItem)
                        val currFlag = calcFlag(currentItem)
                        if (currFlag != prevFlag) {
                            prevFlag = currFlag
                            EventBusUtils.post(OnPageSelectedChangedEvent(this@ReaderRecyclerView.bookId, currentItem))
                            // Only the idle branch posts the user-turning event; in vertical
                            // layout the settling branch has usually already moved prevFlag, so
                            // the idle branch may find the flag unchanged and skip both events.
                            EventBusUtils.post(OnPageTurningByUserEvent(this@ReaderRecyclerView.bookId, currentItem, 0))
                        }
                        updateTrialReading(currentItem)
                    }
                    RecyclerView.SCROLL_STATE_SETTLING, RecyclerView.SCROLL_STATE_DRAGGING -> {
                        updateTrialReading(getCurrentItem())
                        // Vertical scrolling reports the page change while still moving;
                        // horizontal paging waits for the idle state.
                        if (!this@ReaderRecyclerView.isLayoutHorizon) {
                            val currentItem = this@ReaderRecyclerView.getCurrentItem()
                            val currFlag = calcFlag(currentItem)
                            if (currFlag != prevFlag) {
                                prevFlag = currFlag
                                EventBusUtils.post(OnPageSelectedChangedEvent(this@ReaderRecyclerView.bookId, currentItem))
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        mPageWidth = width
        // Deferred so the layout manager reports positions from the finished layout.
        postDelayed({ postBookmarkPageChangedEvent(getCurrentItem()) }, 100)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val dx = ev.x - mLastPoint.x
        val dy = ev.y - mLastPoint.y
        // Updated on every event before any early return, so the next dx and dy are always
        // measured from the latest point.
        mLastPoint.set(ev.x, ev.y)
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            mDownX = ev.x
            mDownY = ev.y
        }
        // A recognised tap is intercepted so it never reaches a child page.
        if (clickDetector.onTouchEvent(ev)) {
            return true
        }
        //解决墨水屏fling显示错乱
        if (App.get().isEInkManufactur && ev.action == MotionEvent.ACTION_MOVE) return true

        // In paper mode horizontal moves are not intercepted here.
        if (ReaderActivity.isPaper && ev.action == MotionEvent.ACTION_MOVE && isLayoutHorizon) {
            return false
        }
        //解决与component的冲突问题
        if (ev.action == MotionEvent.ACTION_MOVE && isLayoutHorizon && UtilsKt.canScrollHorizontally(this, false, dx.toInt(), ev.x.toInt(), ev.y.toInt())) {
            return false
        }
        if (ev.action == MotionEvent.ACTION_MOVE && !isLayoutHorizon && UtilsKt.canScrollVertically(this, false, dy.toInt(), ev.x.toInt(), ev.y.toInt())) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }


    /**
     * 刷新页头页脚，并通知前后页重新绑定
     */
    fun refreshHeaderAndFooter() {
        //先更新底部，再更新前后页
        updateFooter(false, true)
        // RecyclerView throws if an adapter is notified while it is computing a layout, so that
        // case is retried 200 ms later.
        if (!isComputingLayout) {
            // The neighbours are clamped to the valid range; the upper bound uses the adapter's
            // last position.
            adapter?.notifyItemChanged(Math.max(getCurrentItem() - 1, 0))
            adapter?.notifyItemChanged(Math.min(getCurrentItem() + 1, (adapter?.itemCount ?: 0) - 1))
        } else {
            postDelayed({
                adapter?.notifyItemChanged(Math.max(getCurrentItem() - 1, 0))
                adapter?.notifyItemChanged(Math.min(getCurrentItem() + 1, (adapter?.itemCount ?: 0) - 1))
            }, 200)
        }
    }

    private val isLayoutHorizon: Boolean
        get() = ReaderActivity.orientation == RecyclerView.HORIZONTAL

    private val isReaderSettingHorizon: Boolean
        get() = ReaderActivity.settingOrientation == RecyclerView.HORIZONTAL


    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (disableByLimit()) {
            return true
        }
        // The clickDetector is given every event first; if it consumes a tap, the method returns
        // true without paging or scrolling.
        if (!clickDetector.onTouchEvent(e)) {
            // On e-ink devices a swipe along the reader setting's orientation longer than 60 dp
            // turns exactly one page on release; a leftward swipe (down x greater than up x) goes
            // forward.
            if (e.actionMasked == MotionEvent.ACTION_UP && abs(e.x - mDownX) > PAGE_TURNING_SLOT_FOR_EINK
                    && isReaderSettingHorizon && App.get().isEInkManufactur) {
                if (mDownX - e.x > 0) {
                    gotoNextPage()
                } else {
                    gotoPreviousPage()
                }
            } else if (e.actionMasked == MotionEvent.ACTION_UP && abs(e.y - mDownY) > PAGE_TURNING_SLOT_FOR_EINK
                    && !isReaderSettingHorizon && App.get().isEInkManufactur) {
                if (mDownY - e.y > 0) {
                    gotoNextPage()
                } else {
                    gotoPreviousPage()
                }
            } else {
                // An exception from the base handler is caught, and the event is then reported as
                // not consumed.
                try {
                    return super.onTouchEvent(e)
                } catch (e: Exception) {
                }
                return false
            }
        }
        return true
    }

    /**
     * 当前点是否在区域触发范围内
     */
    private fun isInLeftEdge(x: Float): Boolean {
        return x < mPageWidth * EDGE_RATIO
    }

    /**
     * 当前点是否在区域触发范围内
     */
    private fun isInRightEdge(x: Float): Boolean {
        return x > mPageWidth * (1 - EDGE_RATIO)
    }

    private fun clickOnPager(e: MotionEvent): Boolean {
        // Stays true for edge taps, whose return value is result; a middle tap always returns
        // true.
        var newResult = true
        EventBusUtils.post(DismissToastEvent())   // 如果有tip，点击用来关闭tip
        val x = e.x
        e.y
        val isH = isReaderSettingHorizon // 当前Setting的orientation
        // False only in paper mode with horizontal setting, so edge taps there are not consumed
        // and no page is turned.
        val result = !ReaderActivity.isPaper || !isH
        if (isInLeftEdge(x)) { // 在追踪的区域内
            //如果是开启设置，要特殊处理
            if (ReaderSettingManager.isTurningPageWithOneHandEnabled()) {
                if (isH && !ReaderActivity.isPaper) {
                    gotoNextPage() //向下翻页
                }
            } else {
                if (isH && !ReaderActivity.isPaper) {
                    gotoPreviousPage() //向上翻页
                }
            }
        } else if (isInRightEdge(x)) {
            if (isH && !ReaderActivity.isPaper) {
                gotoNextPage() //向下翻页
            }
        } else {
            newResult = false
            // A tap in the middle third posts OnClickMiddleEvent instead of turning.
            EventBusUtils.post(OnClickMiddleEvent(true))
        }
        return if (newResult) {
            result
        } else true
    }

    @JvmOverloads
    fun gotoPreviousPage(useAnimation: Boolean = false) {
        if (disableByLimit()) {
            return
        }
        // Pad layout steps back two items; at current item 1 the index becomes -1 and is clamped
        // to 0.
        val step = if (ReaderActivity.showPadModeLayout) 2 else 1
        val idx = getCurrentItem() - step
        val showPosition = Math.max(0, idx)
        updateTrialReading(showPosition)
        setCurrentItem(showPosition, useAnimation)
        EventBusUtils.post(OnPageTurningByUserEvent(bookId, Math.max(0, idx), 0))
    }

    @JvmOverloads
    fun gotoNextPage(useAnimation: Boolean = false) {
        if (disableByLimit()) {
            return
        }
        // Pad layout steps forward three items; at item 10 of 12 the target 13 is clamped to 11,
        // the last position.
        val step = if (ReaderActivity.showPadModeLayout) 3 else 1
        val idx = this.getCurrentItem() + step
        val showPosition = Integer.min(idx, this.adapter!!.getItemCount() - 1)
        updateTrialReading(showPosition)
        setCurrentItem(showPosition, useAnimation)
        // The event carries the clamped position, the same value passed to setCurrentItem.
        EventBusUtils.post(OnPageTurningByUserEvent(bookId, Integer.min(idx, this.adapter!!.getItemCount() - 1), 0))
    }

    fun updateTrialReading(position: Int = getCurrentItem()) {
        viewModel?.book?.let { book ->
            val total: Float = book.paragraphCount.toFloat()
            val parasIdInPage = book.getParasIdInPage(book.getPageInfo(position))
            // Sends a start value of 0, the paragraph ids shown on the page, and the book's total
            // paragraph count.
            viewModel?.updateTrialReading(0f, parasIdInPage, total)
        }
    }

    @JvmOverloads
    fun gotoPreviousPageVertical(touchY: Int = 0) {
        if (disableByLimit()) {
            return
        }
        // Scrolls up by the height minus the touch position and the offset; with height 2000,
        // touchY 0 and a 90 px offset that is -1910.
        smoothScrollBy(0, -(height - (touchY + VERTICAL_SCROLL_TOUCHY_OFFSET)))
    }

    @JvmOverloads
    fun gotoNextPageVertical(touchY: Int = height) {
        if (disableByLimit()) {
            return
        }
        // With the default touchY equal to the height, this scrolls down one screen less the
        // offset, leaving a strip of the old page visible.
        smoothScrollBy(0, touchY - VERTICAL_SCROLL_TOUCHY_OFFSET)
    }

    @JvmOverloads
    fun scrollToPreviousHeight(useAnimation: Boolean = false) {
        if (disableByLimit()) {
            return
        }
        // The linear interpolator and fixed 25 ms duration give an even, small step, so repeated
        // calls scroll at a steady rate.
        smoothScrollBy(0, -(height * VERTICAL_SCROLL_PAGE_RATIO).toInt(), scrollInterpolator, VERTICAL_SCROLL_PAGE_STEP_TIME.toInt())
    }

    @JvmOverloads
    fun scrollToNextHeight(useAnimation: Boolean = false) {
        if (disableByLimit()) {
            return
        }
        smoothScrollBy(0, (height * VERTICAL_SCROLL_PAGE_RATIO).toInt(), scrollInterpolator, VERTICAL_SCROLL_PAGE_STEP_TIME.toInt())
    }

    /**
     * 翻页，和翻动不同，这边是一步是一页
     *
     * @param item 目标页数
     */
    fun setCurrentItem(item: Int, useAnimation: Boolean) {
        // Out-of-range targets are ignored without side effects; the adapter must already be set.
        if (item < 0 || item > adapter!!.itemCount - 1) {
            return
        }
        if (useAnimation) {
            smoothScrollToPosition(item)
        } else {
            if (ReaderActivity.isPaper) {
                (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(item, 0)
            } else {
                scrollToPosition(item)
            }
        }
        // The events and footer update run right after the scroll request, before any smooth
        // scroll has finished.
        postBookmarkPageChangedEvent(item)
        val currFlag = calcFlag(item)
        if (currFlag != prevFlag) {
            prevFlag = currFlag
            EventBusUtils.post(OnPageSelectedChangedEvent(this.bookId, item))
        }
        updateFooter(false)
        updateTrialReading(item)
    }

    /**
     * 根据需要，更新页脚的数据
     */
    private fun updateFooter(scrolling: Boolean, forceRefresh: Boolean = false) {
        // The 200 ms delay lets the layout settle before the completely visible pages are looked
        // up.
        if (ReaderActivity.showPadModeLayout) {//pad一次多页，页脚页眉无法独立更新，统一更新
            postDelayed({
                val layoutManager = this.layoutManager as LinearLayoutManager
                val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                val firstView = layoutManager.findViewByPosition(firstCompletelyVisibleItemPosition)
                val firstDecoratorView = firstView as? AbsPageViewDecorator
                val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                val lastView = layoutManager.findViewByPosition(lastCompletelyVisibleItemPosition)
                val lastDecoratorView = lastView as? AbsPageViewDecorator
                var hasInnerView = false
                // A missing view at position -1 also fails the type check, so the fallback forces
                // a full redraw.
                if (lastDecoratorView?.pageView !is AbsPageView.ContentAbsPageView || firstDecoratorView?.pageView !is AbsPageView.ContentAbsPageView) {//首尾完全可见页不全是正文页时，全部刷新
                    hasInnerView = true
                }
                for (child in this.children) {
                    val decoratorView = child as? AbsPageViewDecorator
                    decoratorView?.redrawHeaderAndFooter(scrolling || hasInnerView)
                }
            }, 200)
        } else {
            // Outside pad layout, the footers are redrawn only on a forced refresh.
            if (forceRefresh) {
                for (child in this.children) {
                    val decoratorView = child as? AbsPageViewDecorator
                    decoratorView?.redrawHeaderAndFooter(scrolling)
                }
            }
        }

    }

    /**
     * 计算书签所在页，并发出 OnBookmarkPageChangedEvent 事件
     */
    private fun postBookmarkPageChangedEvent(currPage: Int) {
        var currPage = currPage
        // In horizontal layout the given page is used unchanged.
        if (!this.isLayoutHorizon) {
            val manager = this.layoutManager as LinearLayoutManager?
            //纵向布局时以第一个完全可见的页为准，取不到时用最后一个可见页
            currPage = manager!!.findFirstCompletelyVisibleItemPosition()
            // A result of -1 (no page fully visible) falls back to the last visible item.
            if (currPage < 0) {
                currPage = manager.findLastVisibleItemPosition()
            }
        }

        EventBusUtils.post(OnBookmarkPageChangedEvent(currPage))
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The pins are drawn after the children so they sit above the page content.
        super.dispatchDraw(canvas)
        if (mSelectionManager.isTextSelected && Book.get(bookId) != null) {
            mSelectionManager.drawPins(canvas, this, Book.get(bookId))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TextPageView.ClearSeletionEvent) {
        invalidate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TextPageView.UpdateSelectionEvent) {
        invalidate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderActivity.Paper) {
        requestLayout()
    }

    /**
     * 创建布局管理器
     */
    fun initLayoutManager(callBack: (Exception) -> Unit) {
        val app = App.get()
        val orientation = ReaderActivity.orientation
        // Exceptions during child layout are passed to callBack rather than thrown out of the
        // layout pass.
        layoutManager = object : LinearLayoutManager(app, orientation, false) {
            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: Exception) {
                    callBack(e)
                }
            }
        }
    }

    override fun onItemViewTouchEvent(event: MotionEvent) {
        // Touches are forwarded to the curl proxy only in paper mode and only while the proxy is
        // still referenced.
        if (ReaderActivity.isPaper) {
            eventProxyWeakReference?.get()?.onItemViewTouchEvent(event)
        }
    }

    override fun animRunning(): Boolean {
        return eventProxyWeakReference?.get()?.animRunning() ?: false
    }

    override fun getPreviousBitmap(): Bitmap? {
        return printViewToBitmap(getCurrentItem() - 1)
    }

    override fun getCurrentBitmap(): Bitmap? {
        return printViewToBitmap(getCurrentItem())
    }

    override fun getNextBitmap(): Bitmap? {
        return printViewToBitmap((getCurrentItem() + 1))
    }

    private fun printViewToBitmap(pos: Int): Bitmap? {
        // Returns null when the page at pos is not laid out, which includes positions -1 and one
        // past the last item.
        val view = layoutManager?.findViewByPosition(pos)
        if (view == null || view !is AbsPageViewDecorator) {
            return null
        }
        val paperLayout = view.paperLayout ?: return null
        // A new ARGB_8888 bitmap sized to the paper layout is allocated on every call and handed
        // to the caller.
        val bitmap = Bitmap.createBitmap(paperLayout.width, paperLayout.height,
                Bitmap.Config.ARGB_8888)
        paperLayout.drawViewScreenShotToBitmap(bitmap)
        return bitmap
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Null unless the grandparent is an AnimParentView, which makes isPopLayerShowing report
        // false.
        this.animParentView = parent.parent as? AnimParentView?
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateFooterByParent(event: UpdateFooterAndHeaderByParent) { // 接收父布局的更新广播
        updateFooter(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        eventProxyWeakReference?.clear()
    }

    internal fun bindReadCurlAnimProxy(ic: EventProxy) {
        // The previous reference is cleared first, so only the latest proxy is reachable.
        eventProxyWeakReference?.clear()
        eventProxyWeakReference = WeakReference(ic)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTurnPageEvent(event: TurnPageEvent) {
        // Requested turns run through gotoNextPage or gotoPreviousPage without animation.
        if (event.isNext) {
            gotoNextPage()
        } else {
            gotoPreviousPage()
        }
    }

    fun isPopLayerShowing(): Boolean {
        return animParentView?.isPopLayerShowing ?: false
    }

    fun disableByLimit(): Boolean {
        return false
    }

    class OnBookmarkPageChangedEvent(val bookmarkPage: Int)

    class OnPageSelectedChangedEvent(val bookId: Int, val currentItem: Int)

    /**
     * method is 0 in every post made by this class.
     */
    class OnPageTurningByUserEvent(val bookId: Int, val currentItem: Int, val method: Int)
    data class OnClickMiddleEvent(val isMiddle: Boolean)
}

/** Draws a pin under the start and the end of the selection, on the pages of [pages] that show them. */
private fun SelectionManager.drawPins(canvas: Canvas, pages: ViewGroup, book: Book?) {
    // The start and end positions are checked on every AbsPageView descendant; pointOf returning
    // null skips pages that do not show that position.
    if (book == null || !isTextSelected) return
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Res.getReaderColor(R.array.theme_blue_n) }
    val radius = Utils.dp2pixel(6f).toFloat()
    val rect = Rect()
    val range = getSelectionRange()
    pages.descendants.filterIsInstance<AbsPageView>().forEach { page ->
        for (position in arrayOf(range.startPosition, range.endPosition)) {
            val point = page.pointOf(position) ?: continue
            // A zero-size rect carries the point so offsetDescendantRectToMyCoords can convert it
            // from page coordinates to this view's coordinates.
            rect.set(point.x.toInt(), point.y.toInt(), point.x.toInt(), point.y.toInt())
            pages.offsetDescendantRectToMyCoords(page, rect)
            // The circle's centre is one radius below the point, so its top touches the selection
            // edge.
            canvas.drawCircle(rect.left.toFloat(), rect.top + radius, radius, paint)
        }
    }
}
