package com.talderex.book.reader.view

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the cards of a horizontal widget list after a fling. [align] is a [Gravity]: with
 * [Gravity.CENTER_HORIZONTAL] a card settles in the middle, with [Gravity.END] or [Gravity.RIGHT]
 * on the end edge, otherwise (0, [Gravity.START], [Gravity.LEFT]) on the start edge after padding.
 */
class ChartWidgetSnapHelper : LinearSnapHelper() {

    var align: Int = 0

    private var helper: OrientationHelper? = null

    private fun helper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        val current = helper
        if (current != null && current.layoutManager === layoutManager) {
            return current
        }
        return (if (layoutManager.canScrollVertically()) OrientationHelper.createVerticalHelper(layoutManager)
        else OrientationHelper.createHorizontalHelper(layoutManager)).also { helper = it }
    }

    private fun isCenter() = align and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER_HORIZONTAL

    private fun isEnd(): Boolean {
        val g = align and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK
        return g == Gravity.END || g == Gravity.RIGHT
    }

    /** Distance from the child's aligned edge to the list's aligned edge. */
    private fun distance(helper: OrientationHelper, view: View): Int = when {
        isCenter() -> helper.getDecoratedStart(view) + helper.getDecoratedMeasurement(view) / 2 -
                (helper.startAfterPadding + helper.totalSpace / 2)
        isEnd() -> helper.getDecoratedEnd(view) - helper.endAfterPadding
        else -> helper.getDecoratedStart(view) - helper.startAfterPadding
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        if (isCenter()) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView) ?: IntArray(2)
        }
        val out = IntArray(2)
        val d = distance(helper(layoutManager), targetView)
        if (layoutManager.canScrollHorizontally()) out[0] = d else out[1] = d
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (isCenter()) {
            return super.findSnapView(layoutManager)
        }
        val helper = helper(layoutManager)
        var closest: View? = null
        var best = Int.MAX_VALUE
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val d = Math.abs(distance(helper, child))
            if (d < best) {
                best = d
                closest = child
            }
        }
        // At the end of the list the last card stays where it is instead of pulling back.
        val last = layoutManager.itemCount - 1
        val lastChild = layoutManager.findViewByPosition(last)
        if (!isEnd() && lastChild != null && helper.getDecoratedEnd(lastChild) <= helper.endAfterPadding) {
            return null
        }
        return closest
    }
}
