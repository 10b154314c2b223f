/*
 * Extends a pull-to-refresh layout to change how it shares gestures with nested and parent views
 * and where its spinner comes to rest. Upward scroll checks go to a reference view when one is
 * set. Touch interception lets the parent take over only when the drag from the touch-down point
 * is more horizontal than vertical. Spinner moves are passed to a callback and to any header or
 * footer view that is Movable. When no more data remains, overSpinner picks its resting offset
 * using childMatchParent, which the first ResizableChild child updates through a listener
 * registered in onFinishInflate.
 */
package com.talderex.book.reader.view.loading

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.util.Res
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class GeneralRefreshLayout(_context: Context, attributeSet: AttributeSet) :
    SmartRefreshLayout(_context, attributeSet) {
    private val TouchSlotRatio = 3f

    /**
     * Disabling removes the footer; enabling turns off over-scroll bounce.
     */
    var enableFooter: Boolean = false
        set(value) {
            field = value

            // A disabled footer gets zero height and a null mRefreshFooter, so the footer branch
            // of moveSpinnerInfinitely does nothing.
            if (!field) {
                setFooterHeight(0f)
                mRefreshFooter = null
                setEnableFooterFollowWhenNoMoreData(false)
            }

            // Enabling only turns off bounce; it does not bring back a footer removed by an
            // earlier disable.
            if (field) {
                setEnableOverScrollBounce(false)
            }
        }

    private var mPrevX: Float = 0f
    private var mPrevY: Float = 0f

    /**
     * When this is set, canScrollVertically answers upward checks from this view instead of from
     * the layout's own content.
     */
    private var mReferenceView: View? = null
    fun setReferenceView(view: View) {
        mReferenceView = view
    }

    /**
     * Runs on every moveSpinnerInfinitely call, after the base move and before header and footer
     * get onMove; by default it does nothing.
     */
    var call: () -> Unit = {}

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // The whole upward delta is recorded as consumed and super is skipped, so the header does
        // not move while scrolling up is still possible.
        if (dy < 0 && canScrollVertically(dy)) {
            // do not intercept when topView can still scroll up
            consumed[1] += dy
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed)
        }
    }

    override fun canScrollVertically(direction: Int): Boolean {
        // Downward checks, and upward checks with no reference view, fall through to the base
        // class.
        if (direction < 0) {
            mReferenceView?.let {
                return ViewCompat.canScrollVertically(it, -1)
            }
        }
        return super.canScrollVertically(direction)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // Keeps the parent from intercepting until a later move shows which way the gesture
            // runs.
            MotionEvent.ACTION_DOWN -> {
                mPrevX = ev.x
                mPrevY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val movedX = ev.x
                val movedY = ev.y
                val distanceX = Math.abs(movedX - mPrevX)
                val distanceY = Math.abs(movedY - mPrevY)

                // The move is measured from the down point, because mPrevX and mPrevY change only
                // on ACTION_DOWN. For example, down at (100,100) and a move to (130,110) give 30 >
                // 10, so the parent may take the gesture. A tie keeps it here.
                if (distanceX > distanceY) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }

        // Whether this layout intercepts is still decided by the base class.
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * move infinitely for header loading
     */
    override fun moveSpinnerInfinitely(spinner: Float) {
        super.moveSpinnerInfinitely(spinner)
        call()
        (mRefreshHeader?.view as? Movable)?.onMove(spinner)

        (mRefreshFooter?.view as? Movable)?.onMove(spinner)
    }

    override fun startFlingIfNeed(velocityY: Float): Boolean {
        var velocityY = velocityY
        // A zero velocity falls back to the layout's tracked mCurrentVelocity.
        if (velocityY == 0f) {
            velocityY = mCurrentVelocity.toFloat()
        }

        // reverse the fling when both this layout and its content are flipped vertically (API 28+)
        val contentView = mRefreshContent
        // The check above SDK O_MR1 means API 28 or later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 && contentView != null) {
            val view = contentView.view
            if (scaleY == -1f && view.scaleY == -1f) {
                velocityY = -velocityY
            }
        }

        // A fling starts only above mMinimumVelocity. A negative velocity also needs one of these:
        // bounce with load-more or over-scroll drag, Loading with mSpinner at or above 0, or auto
        // load-more. A positive velocity needs one of these: bounce with refresh, over-scroll
        // drag, or Refreshing with mSpinner at or below 0.
        if (Math.abs(velocityY) > mMinimumVelocity && (velocityY < 0 && (mEnableOverScrollBounce && (mEnableLoadMore || mEnableOverScrollDrag)
                        || mState === RefreshState.Loading && mSpinner >= 0 || mEnableAutoLoadMore && isEnableRefreshOrLoadMore(
                    mEnableLoadMore
                )) || velocityY > 0 && (mEnableOverScrollBounce && mEnableRefresh || mEnableOverScrollDrag || mState === RefreshState.Refreshing && mSpinner <= 0))
        ) {
            mVerticalPermit = false
            // The scroller starts at 0 with the negated velocity and ±Int.MAX_VALUE vertical
            // bounds, so the fling is not clamped.
            mScroller.fling(
                0, 0, 0, (-velocityY).toInt(),
                0, 0, -Int.MAX_VALUE, Int.MAX_VALUE
            )
            mScroller.computeScrollOffset()
            invalidate()
        }
        // The result is false whether or not a fling was started.
        return false
    }

    /**
     * Holds the last value reported by the first ResizableChild child, and stays false when there
     * is no such child.
     */
    private var childMatchParent = false

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Only a MaterialHeader gets the themed background and the two-colour scheme.
        mRefreshHeader.let { header ->
            if (header is MaterialHeader) {
                header.setProgressBackgroundColorSchemeColor(this.getThemedColor(R.attr.white_ffffff))
                header.setColorSchemeColors(
                    Res.getColor(R.color.blue_n),
                    Res.getColor(R.color.green_n)
                )
            }
        }

        // Only the first child that implements ResizableChild is given a listener.
        children.filterIsInstance<ResizableChild>().firstOrNull()
            ?.addOnResizeListener(object : ResizableChild.OnResizeListener {
                override fun onResized(matchParent: Boolean) {
                    childMatchParent = matchParent
                }
            })
    }

    interface ResizableChild {
        interface OnResizeListener {
            fun onResized(matchParent: Boolean)
        }

        fun addOnResizeListener(listener: OnResizeListener)
    }

    override fun overSpinner() {
        // The base behavior applies unless the layout is Loading, or the footer is pulled up while
        // it follows a no-more-data state and load-more is enabled.
        if (mState !== RefreshState.Loading &&
            !(mEnableFooterFollowWhenNoMoreData && mFooterNoMoreData &&
                    mFooterNoMoreDataEffective && mSpinner < 0 &&
                    isEnableRefreshOrLoadMore(mEnableLoadMore))
        ) {
            super.overSpinner()

            return
        }

        if (mSpinner > 0) {
            // disable pull down header refreshing when noMore data
            mKernel.animSpinner(0)
        } else {
            // For example, mTouchSpinner -50 and mSpinner -80 make isDragUp true. With
            // mFooterHeight 100, an mSpinner of -120 exceeds the footer height.
            val isDragUp = mTouchSpinner >= mSpinner
            val exceedFooterHeight = mSpinner < -mFooterHeight

            // The spinner rests at -mFooterHeight only when the child matches its parent, the drag
            // qualifies, and more data remains. In every other case it goes back to 0.
            if (childMatchParent && (isDragUp || exceedFooterHeight)) {
                if (mFooterNoMoreData) {
                    mKernel.animSpinner(0)
                } else {
                    mKernel.animSpinner(-mFooterHeight)
                }
            } else {
                // disable pull up footer loading when noMore data
                mKernel.animSpinner(0)
            }
        }
    }

    fun showRefreshing() {
        setStateRefreshing(false)
    }
}
