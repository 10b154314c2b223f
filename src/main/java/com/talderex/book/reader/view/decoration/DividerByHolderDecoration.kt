/*
 * Draws a themed horizontal divider under list items. hasDivider decides for each child,
 * getItemOffsets reserves the divider's height below that child, and onDraw paints the drawable
 * into that strip. Both passes ask hasDivider the same question, so space is reserved wherever a
 * line is meant to be drawn.
 */
package com.talderex.book.reader.view.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.Dividerable

/**
 * A themed horizontal divider, inset by [inset] on both sides, under every item but the last;
 * a holder that is [Dividerable] decides for its own item.
 */
open class DividerByHolderDecoration(private val inset: Int) : RecyclerView.ItemDecoration() {

    private fun hasDivider(parent: RecyclerView, child: View, itemCount: Int): Boolean {
        val position = parent.getChildAdapterPosition(child)
        // A child not bound to an item (NO_POSITION) and the last item get no line; with 5 items,
        // position 4 is skipped.
        if (position == RecyclerView.NO_POSITION || position == itemCount - 1) {
            return false
        }
        // A holder that is not Dividerable gets a divider by default.
        return (parent.getChildViewHolder(child) as? Dividerable)?.shouldAddDivider() ?: true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(parent, view, state.itemCount)) {
            outRect.set(0, 0, 0, Res.getDimensionPixelSize(R.dimen.height_horizontal_divider))
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a themed drawable nothing is drawn, but getItemOffsets still reserves the space.
        val drawable = Res.getThemedArrayDrawable(R.array.bg_divider_horizontal) ?: return
        val size = Res.getDimensionPixelSize(R.dimen.height_horizontal_divider)
        val bounds = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (hasDivider(parent, child, state.itemCount)) {
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // Adding translationY keeps the line under a child that is moving in an animation.
                // The strip spans the parent's width less its padding and the inset on each side.
                val bottom = bounds.bottom + Math.round(child.translationY)
                drawable.setBounds(parent.paddingLeft + inset, bottom - size, parent.width - parent.paddingRight - inset, bottom)
                drawable.draw(canvas)
            }
        }
    }
}
