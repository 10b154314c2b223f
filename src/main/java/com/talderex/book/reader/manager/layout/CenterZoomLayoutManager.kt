/*
 * Linear layout manager that shrinks each child by how far its center lies from the middle of the
 * list, so the centered item stays full size. Each scroll override first lets LinearLayoutManager
 * move the children, then rescales every attached child and returns the distance the parent
 * consumed. onLayoutChildren ends with a zero-length scroll, so scaling is applied after each
 * layout, before any user scroll.
 */
package com.talderex.book.reader.manager.layout

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 缩放效果的布局ZoomLayoutManager
 */
class CenterZoomLayoutManager : LinearLayoutManager {
    /** 离中心最远时子View缩小的比例，最小缩放为 1-mShrinkAmount  */
    private val mShrinkAmount = 0.17f
    /** 超过 半宽(高)*mShrinkDistance 的距离后缩放不再变化  */
    private val mShrinkDistance = 0.9f

    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    /**
     * 竖直方向滚动时按子View到中心的距离调整缩放比例
     *
     * @param dy             y轴滚动的距离
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // In horizontal orientation nothing is scrolled or scaled and 0 is returned, meaning no
        // distance consumed.
        if (orientation == RecyclerView.VERTICAL) {

            //滚动子View
            val orientationHelper = super.scrollVerticallyBy(dy, recycler, state)

            //按到竖直中心的距离缩放
            val midf = height / 2f
            val d0 = 0f
            val d1 = mShrinkDistance * midf
            val s0 = 1f
            val s1 = 1f - mShrinkAmount
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val childCenterY = (getDecoratedTop(child!!) + getDecoratedBottom(child)) / 2.0f
                // Scale falls linearly from 1 at the center to 1 - 0.17 at distance d1 and stays
                // there beyond it; for height 1000, d1 is 450, so a child centered 225 px away
                // gets 1 - 0.17 * 225 / 450 = 0.915.
                val scale = s0 + (s1 - s0) * (Math.min(d1, Math.abs(midf - childCenterY)) - d0) / (d1 - d0)
                child.scaleX = scale
                child.scaleY = scale
            }
            return orientationHelper
        }
        return 0

    }

    /**
     * 水平方向滚动时按子View到中心的距离调整缩放比例
     *
     * @param dx             x轴滚动的距离
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (orientation == RecyclerView.HORIZONTAL) {

            //滚动子View
            val orientationHelper = super.scrollHorizontallyBy(dx, recycler, state)

            //按到水平中心的距离缩放
            val midf = width.toFloat() / 2.0f
            val d0 = 0.0f
            val d1 = mShrinkDistance * midf
            val s0 = 1.0f
            val s1 = 1f - mShrinkAmount
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Same formula as the vertical case, with the distance measured along x from half
                // the width.
                val childCenterX = (getDecoratedLeft(child!!) + getDecoratedRight(child)) / 2.0f
                //计算距离中心差值 缩放比例就改变 越居中越大
                val scale = s0 + (s1 - s0) * (Math.min(d1, Math.abs(midf - childCenterX)) - d0) / (d1 - d0)
                child.scaleX = scale
                child.scaleY = scale
            }
            return orientationHelper
        }
        return 0
    }

    override fun canScrollHorizontally(): Boolean {
        return super.canScrollHorizontally()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        if (orientation == RecyclerView.HORIZONTAL) {
            // A scroll by 0 moves nothing but runs the scaling loop over the freshly laid-out
            // children.
            scrollHorizontallyBy(0, recycler, state)
        } else {
            scrollVerticallyBy(0, recycler, state)
        }
    }
}
