package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.talderex.book.reader.constant.horizontalPaddingNormal
import org.jetbrains.anko.dip

/**
 * A row of reader buttons of which one is checked, as the speech voices are shown; the items are
 * added from code.
 */
class ReaderCheckedGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    CheckedGroup(context, attrs, defStyle) {

    private val row = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        clipChildren = false
    }

    init {
        clipChildren = false
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, dip(30)))
    }

    /** Adds [item] to the end of the row; [selected] makes it the checked one. */
    fun addSelectItem(item: View, selected: Boolean) {
        val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        if (row.childCount > 0) params.leftMargin = horizontalPaddingNormal
        row.addView(item, params)
        if (selected) check(item.id)
    }
}
