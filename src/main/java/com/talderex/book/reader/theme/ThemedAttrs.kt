package com.talderex.book.reader.theme

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res
import java.util.WeakHashMap

/**
 * The themed arrays a view takes its colours and drawables from, by attribute:
 * textColorArray (a TextView's text colour), backgroundColorArray, backgroundDrawableArray and
 * drawableArray (an ImageView's image). Each array holds one entry per theme (see Theme);
 * [updateView] applies the entries of the app's day or night theme, [updateReaderView] those of
 * the reader's colour theme. The arrays stay with the view, so a later update (after a theme
 * change) recolours it again.
 */
class ThemedAttrs private constructor(private val view: View) {

    private val attrs: MutableMap<Int, Int>
        get() = VIEW_ATTRS.getOrPut(view) { LinkedHashMap() }

    /** Null takes the attribute off. */
    fun append(attr: Int, arrayRes: Int?): ThemedAttrs {
        if (arrayRes == null) attrs.remove(attr) else attrs[attr] = arrayRes
        return this
    }

    fun remove(attr: Int): ThemedAttrs {
        attrs.remove(attr)
        return this
    }

    fun get(attr: Int): Int? = VIEW_ATTRS[view]?.get(attr)

    fun isEmpty(): Boolean = VIEW_ATTRS[view].isNullOrEmpty()

    fun updateView() {
        applyEntries(Theme.appColorIndex())
    }

    fun updateReaderView() {
        applyEntries(Theme.readerColorIndex())
    }

    private fun applyEntries(themeIndex: Int) {
        val res = Res.get()
        for ((attr, arrayRes) in VIEW_ATTRS[view] ?: return) {
            val array = res.obtainTypedArray(arrayRes)
            val index = themeIndex.coerceAtMost(array.length() - 1).coerceAtLeast(0)
            try {
                when (attr) {
                    R.attr.textColorArray -> (view as? TextView)?.setTextColor(array.getColorStateList(index))
                    R.attr.backgroundColorArray -> view.setBackgroundColor(array.getColor(index, 0))
                    R.attr.backgroundDrawableArray -> view.background = array.getDrawable(index)
                    R.attr.drawableArray -> (view as? ImageView)?.setImageDrawable(array.getDrawable(index))
                }
            } finally {
                array.recycle()
            }
        }
    }

    companion object {
        private val VIEW_ATTRS = WeakHashMap<View, MutableMap<Int, Int>>()

        @JvmStatic
        fun ofView(view: View): ThemedAttrs = ThemedAttrs(view)

        @JvmStatic
        fun ofReaderView(view: View): ThemedAttrs = ThemedAttrs(view)
    }
}
