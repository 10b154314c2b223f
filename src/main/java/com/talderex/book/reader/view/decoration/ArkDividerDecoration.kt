/*
 * getItemOffsets() reserves a strip the size of the drawable below each item (vertical) or to its
 * right (horizontal), and onDraw() paints the drawable into that strip. Both ask hasDivider() for
 * each item and use the same size(drawable()) value, so the space that is reserved and the space
 * that is painted agree. The setters return the decoration so they can be chained before it is
 * attached.
 */
package com.talderex.book.reader.view.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.Dividerable

/**
 * Draws a divider after each item of a linear list, inset by the start and end paddings. The
 * drawable is a drawable resource or a themed array of drawables (day and night, or the reader's
 * themes with [setIsInReader]), looked up again on each draw so it follows the theme. No divider
 * follows an item whose holder is [Dividerable] and declines, a position in
 * [skippingPisitionList], or the last item when [hideLastItem] is set.
 */
class ArkDividerDecoration(private val context: Context?, private val orientation: Int) : RecyclerView.ItemDecoration() {

    /**
     * Either a drawable or an array resource; drawable() decides which lookup to use from the
     * resource type.
     */
    private var drawableRes: Int = R.drawable.bg_theme_horizontal_divider
    private var inReader = false
    private var startPadding = 0
    private var endPadding = 0
    /**
     * True by default, so the last item gets no divider unless this is turned off.
     */
    private var hideLastItem = true

    /** Positions after which no divider is drawn. */
    val skippingPisitionList: MutableList<Int> = mutableListOf()

    fun setDrawable(res: Int): ArkDividerDecoration {
        drawableRes = res
        return this
    }

    fun setIsInReader(inReader: Boolean): ArkDividerDecoration {
        this.inReader = inReader
        return this
    }

    fun setStartPadding(padding: Int): ArkDividerDecoration {
        startPadding = padding
        return this
    }

    fun setEndPadding(padding: Int): ArkDividerDecoration {
        endPadding = padding
        return this
    }

    fun hideLastItem(hide: Boolean): ArkDividerDecoration {
        hideLastItem = hide
        return this
    }

    private fun drawable(): Drawable? {
        // getResourceTypeName throws for an unknown id, and that case is treated as a plain
        // drawable.
        val isArray = try {
            Res.get().getResourceTypeName(drawableRes) == "array"
        } catch (e: Exception) {
            false
        }
        return when {
            !isArray -> Res.getDrawable(drawableRes)
            inReader -> Res.getReaderDrawable(drawableRes)
            else -> Res.getThemedArrayDrawable(drawableRes)
        }
    }

    private fun size(drawable: Drawable?): Int {
        drawable ?: return 0
        // A drawable with no intrinsic size, such as a ColorDrawable (-1), falls back to the
        // divider-height dimension.
        val size = if (orientation == VERTICAL) drawable.intrinsicHeight else drawable.intrinsicWidth
        return if (size > 0) size else Res.getDimensionPixelSize(R.dimen.height_horizontal_divider)
    }

    private fun hasDivider(parent: RecyclerView, child: View, itemCount: Int): Boolean {
        val position = parent.getChildAdapterPosition(child)
        // Children with no adapter position, such as items being removed, get no divider.
        if (position == RecyclerView.NO_POSITION || position in skippingPisitionList) {
            return false
        }
        // For example, with 10 items the item at position 9 gets no divider.
        if (hideLastItem && position == itemCount - 1) {
            return false
        }
        val holder = parent.getChildViewHolder(child)
        // Holders that do not implement Dividerable always get a divider.
        return (holder as? Dividerable)?.shouldAddDivider() ?: true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDivider(parent, view, state.itemCount)) {
            // Items without a divider reserve no space.
            outRect.setEmpty()
            return
        }
        val size = size(drawable())
        if (orientation == VERTICAL) outRect.set(0, 0, 0, size) else outRect.set(0, 0, size, 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = drawable() ?: return
        val size = size(drawable)
        val bounds = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child, state.itemCount)) {
                continue
            }
            parent.getDecoratedBoundsWithMargins(child, bounds)
            if (orientation == VERTICAL) {
                // Adding the translation keeps the divider with an item that is being animated;
                // the drawable fills the last size pixels of the decorated bounds, which is the
                // strip getItemOffsets() reserved.
                val bottom = bounds.bottom + Math.round(child.translationY)
                // Inset by the parent's padding and then by the start and end padding: width 1080,
                // no parent padding and a start padding of 48 give a divider from 48 to 1080.
                drawable.setBounds(parent.paddingLeft + startPadding, bottom - size, parent.width - parent.paddingRight - endPadding, bottom)
            } else {
                val right = bounds.right + Math.round(child.translationX)
                // In a horizontal list the start and end padding inset the top and bottom instead.
                drawable.setBounds(right - size, parent.paddingTop + startPadding, right, parent.height - parent.paddingBottom - endPadding)
            }
            drawable.draw(canvas)
        }
    }

    companion object {
        /**
         * Equal to RecyclerView's values, so a layout manager's orientation can be passed in
         * directly.
         */
        const val HORIZONTAL = RecyclerView.HORIZONTAL
        const val VERTICAL = RecyclerView.VERTICAL

        /**
         * Makes a vertical divider decoration with the default drawable.
         */
        @JvmStatic
        fun create(context: Context?): ArkDividerDecoration = ArkDividerDecoration(context, VERTICAL)
    }
}
