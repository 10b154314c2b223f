/*
 * Resizes a HighlightTagsContainerView as a sibling RecyclerView scrolls inside a
 * CoordinatorLayout. The coordinator calls layoutDependsOn to link the container to the list,
 * accepts vertical nested scrolls in onStartNestedScroll, and then passes each consumed scroll
 * distance to onNestedScroll. That method changes the container's layout height while keeping it
 * between MIN_HEIGHT and MAX_HEIGHT.
 */
package com.talderex.book.reader.view.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.view.HighlightTagsContainerView
import kotlin.math.max
import kotlin.math.min

class WorksFilterBehavior(context: Context?, attrs: AttributeSet?) :
        CoordinatorLayout.Behavior<HighlightTagsContainerView>(context, attrs) {

    /**
     * Any RecyclerView sibling counts as a dependency, so the coordinator lays out the list before
     * the container.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: HighlightTagsContainerView, dependency: View): Boolean {
        return dependency is RecyclerView
    }

    /**
     * The axes value is compared for equality, so a scroll that reports only the vertical axis is
     * accepted here, and any other value falls back to the base class.
     */
    override fun onStartNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: HighlightTagsContainerView,
            directTargetChild: View,
            target: View,
            axes: Int
    ) = axes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(
            coordinatorLayout,
            child,
            directTargetChild,
            target,
            axes
    )

    override fun onNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: HighlightTagsContainerView,
            target: View,
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int
    ) {
        super.onNestedScroll(
                coordinatorLayout,
                child,
                target,
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed
        )

        // Shrink the tags container while the content scrolls up, grow it back while it scrolls down
        when {
            // Example with MIN_HEIGHT 100: a layout height of 200 and a dyConsumed of 30 give 170,
            // while a dyConsumed of 150 gives max(100, 50) = 100. Assigning layoutParams back
            // makes the view request a new layout.
            dyConsumed > 0 && child.height > HighlightTagsContainerView.MIN_HEIGHT -> {
                child.layoutParams = child.layoutParams?.apply {
                    height = max(HighlightTagsContainerView.MIN_HEIGHT, height - dyConsumed)
                }
            }
            // Subtracting a negative dyConsumed adds to the height: a height of 100 and a
            // dyConsumed of -40 give 140, capped at MAX_HEIGHT.
            dyConsumed < 0 && child.height < HighlightTagsContainerView.MAX_HEIGHT -> {
                child.layoutParams = child.layoutParams?.apply {
                    height = min(HighlightTagsContainerView.MAX_HEIGHT, height - dyConsumed)
                }
            }
        }
    }
}
