/*
 * Shifts each child that LinearLayoutManager lays out toward the start by a growing amount, so
 * later children overlap earlier ones. layoutDecoratedWithMargins reads a running offset for each
 * child and then advances it by step. onLayoutChildren sets the offset back to 0 once a full
 * layout pass is done.
 */
package com.talderex.book.reader.layoutmanager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@Deprecated("Wrong implement")
class StackLinearLayoutManager : LinearLayoutManager {
    var step = 0
    private var start = 0

    constructor(context: Context) : super(context)
    /**
     * Only this constructor fixes the orientation to HORIZONTAL. The others take it from
     * LinearLayoutManager's defaults or from XML attributes.
     */
    constructor(context: Context?, reverseLayout: Boolean) : super(context, HORIZONTAL, reverseLayout)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        // After this reset, the next call to layoutDecoratedWithMargins counts from 0 again,
        // whether it comes from a later pass or from scrolling.
        start = 0
    }

    /**
     * The first child after a reset moves by 0 px, the next by step and the next by 2×step. With
     * step = 20 the third child's left and right both shift by 40, so its width stays the same.
     */
    override fun layoutDecoratedWithMargins(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        val start = this.start
        this.start += step
        super.layoutDecoratedWithMargins(child, left - start, top, right - start, bottom)
    }

}
