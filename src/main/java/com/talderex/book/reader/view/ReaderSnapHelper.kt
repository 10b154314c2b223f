package com.talderex.book.reader.view

import android.graphics.PointF
import android.view.View

import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SmoothScroller.ScrollVectorProvider

/**
 * Pager snap helper that aligns the target view's start edge with the start of the list.
 */
class ReaderSnapHelper : PagerSnapHelper() {
    /**
     * Keeps the pager's perpendicular component and replaces only the x distance, so the target's
     * decorated start lands on the start after padding; e.g. padding 16 and decorated start 116
     * scroll by 100.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val out = super.calculateDistanceToFinalSnap(layoutManager, targetView)
        val helper = getHorizontalHelper(layoutManager)
        val start = helper.startAfterPadding
        val end = helper.getDecoratedStart(targetView)
        out?.set(0, end - start)
        return out
    }

    private var mHorizontalHelper: OrientationHelper? = null

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        // Reuses the cached helper only while it belongs to the same layout manager; a different
        // or absent one gets a fresh horizontal helper.
        mHorizontalHelper.let {
            it?.let {
                if (it.layoutManager !== layoutManager) {
                    mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
                }
            } ?: let {
                mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
        }

        return mHorizontalHelper!!
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        var currentView: View? = null
        var startView: View? = null
        val itemCount = layoutManager.itemCount
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }
        val helper = getHorizontalHelper(layoutManager) ?: return RecyclerView.NO_POSITION
        var distanceToStart: Int
        val isForwardFling = isForwardFling(layoutManager, velocityX, velocityY)
        // Closest child at or before the start, and closest child at or after the start.
        var maxStart = Integer.MIN_VALUE
        var first = Integer.MAX_VALUE
        for (i in 0 until layoutManager.getChildCount()) {
            val child = layoutManager.getChildAt(i)
            if (child == null) {
                continue
            }
            distanceToStart = distanceToStart(child, helper)
            if (distanceToStart <= 0 && distanceToStart > maxStart) {
                maxStart = distanceToStart
                currentView = child
            }
            if (distanceToStart >= 0 && distanceToStart < first) {
                first = distanceToStart
                startView = child
            }
        }

        // A forward fling goes to the nearest child at or after the start; a backward fling
        // goes one before the nearest child at or before it.
        if (isForwardFling && startView != null) {
            return layoutManager.getPosition(startView)
        }
        if (!isForwardFling && currentView != null) {
            return layoutManager.getPosition(currentView) - 1
        }
        // Reached only when the matching side had no child, so the other side's view is stepped
        // two positions away.
        val childView = if (isForwardFling) currentView else startView
        if (childView == null) {
            return RecyclerView.NO_POSITION
        }
        val currentPosition = layoutManager.getPosition(childView)
        // Steps backward when the layout is reversed and the fling is forward, or when neither
        // holds; otherwise forward.
        val direction: Int = if (isReverseLayout(layoutManager) == isForwardFling) -2 else 2
        val targetPos = currentPosition + direction
        // Steps outside 0 until itemCount give NO_POSITION instead of an out-of-range index.
        return if (targetPos < 0 || targetPos >= itemCount) {
            RecyclerView.NO_POSITION
        } else targetPos

    }

    private fun isForwardFling(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Boolean {
        // The fling axis follows whichever direction the layout manager scrolls; zero velocity
        // counts as backward.
        return if (layoutManager.canScrollHorizontally()) {
            velocityX > 0
        } else {
            velocityY > 0
        }
    }

    private fun isReverseLayout(layoutManager: RecyclerView.LayoutManager): Boolean {
        val itemCount = layoutManager.itemCount
        if (layoutManager is ScrollVectorProvider) {
            val provider = layoutManager as ScrollVectorProvider
            // Asks for the scroll direction toward the last item; a negative component means items
            // run toward the start, i.e. a reversed layout.
            val vectorForEnd: PointF? = provider.computeScrollVectorForPosition(itemCount - 1)
            return vectorForEnd != null && (vectorForEnd.x < 0 || vectorForEnd.y < 0)
        }
        return false
    }

    /**
     * Distance from the view's decorated start to the start of the layout after padding.
     *
     * @param targetView The child view to measure.
     * @param helper The relevant [OrientationHelper] for the attached [RecyclerView.LayoutManager].
     * @return The distance of the view's start from the layout's start.
     */
    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        return helper.getDecoratedStart(targetView) - helper.startAfterPadding
    }
}
