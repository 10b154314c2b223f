/*
 * Snap helper that adds a horizontal correction to the snap distance LinearSnapHelper computes.
 */
package com.talderex.book.reader.fragment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class ColumnProfilePreviewFragmentOnCreateContentViewClosure3 internal constructor() : LinearSnapHelper() {
    // Shifts the snap distance so the target view ends up centered in the layout.
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        return super.calculateDistanceToFinalSnap(layoutManager, targetView)?.also {
            // Example: layout width 1000, padding 20, margin 10 and view width 300 give a center
            // of 180, so 320 is added to the x distance. A null result from super passes through
            // unchanged.
            val targetViewCenter: Int = layoutManager.paddingLeft + ((targetView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) + targetView.width / 2
            it[0] += (layoutManager.width / 2) - (targetViewCenter)
        }
    }
}
