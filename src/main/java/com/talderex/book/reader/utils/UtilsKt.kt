package com.talderex.book.reader.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup

object UtilsKt {
    /**
     * Glide may load into a context unless it is an activity already finishing or destroyed.
     */
    @JvmStatic
    fun isValidContextForGlide(context: Context?): Boolean {
        var c = context ?: return false
        while (c !is Activity && c is ContextWrapper && c.baseContext != null) c = c.baseContext
        return c !is Activity || (!c.isFinishing && !c.isDestroyed)
    }

    /**
     * Whether [view] (when [checkSelf]) or a child under the point (x, y), in the view's own
     * coordinates, can scroll vertically by [dy].
     */
    @JvmStatic
    fun canScrollVertically(view: View, checkSelf: Boolean, dy: Int, x: Int, y: Int): Boolean =
        canScroll(view, checkSelf, x, y) { it.canScrollVertically(-dy) }

    @JvmStatic
    fun canScrollHorizontally(view: View, checkSelf: Boolean, dx: Int, x: Int, y: Int): Boolean =
        canScroll(view, checkSelf, x, y) { it.canScrollHorizontally(-dx) }

    private fun canScroll(view: View, checkSelf: Boolean, x: Int, y: Int, scrolls: (View) -> Boolean): Boolean {
        if (view is ViewGroup) {
            val scrollX = view.scrollX
            val scrollY = view.scrollY
            for (i in view.childCount - 1 downTo 0) {
                val child = view.getChildAt(i)
                if (x + scrollX >= child.left && x + scrollX < child.right &&
                    y + scrollY >= child.top && y + scrollY < child.bottom &&
                    canScroll(child, true, x + scrollX - child.left, y + scrollY - child.top, scrolls)
                ) {
                    return true
                }
            }
        }
        return checkSelf && scrolls(view)
    }
}
