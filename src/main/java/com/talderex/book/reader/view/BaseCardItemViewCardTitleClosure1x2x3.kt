/*
 * Styles a TextView in the given _LinearLayout. It wraps its text width, fills the height, uses
 * the blue colour array and centres its text vertically.
 */
package com.talderex.book.reader.view

import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.centerVertical
import com.talderex.book.reader.extension.setTextColorArray
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._LinearLayout

internal class BaseCardItemViewCardTitleClosure1x2x3(private val layout: _LinearLayout) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        with(layout) {
            view.lparams {
                width = wrapContent
                height = matchParent
            }
        }
        // Unlike the sibling title closures, this one sets no font size, so the view keeps the
        // size it already had.
        view.setTextColorArray(R.array.blue)
        view.gravity = centerVertical
    }

}
