/*
 * Styles a TextView in the given _LinearLayout. It wraps its text width and fills the layout's
 * height. It shows normal-size text coloured from the blue array and centred vertically.
 */
package com.talderex.book.reader.view

import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.centerVertical
import com.talderex.book.reader.constant.textSizeNormal
import com.talderex.book.reader.extension.setFontSize
import com.talderex.book.reader.extension.setTextColorArray
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._LinearLayout

/**
 * This closure differs from BaseCardItemViewCardTitleClosure1x2x3 only in also setting the font
 * size to textSizeNormal.
 */
internal class BaseCardItemViewCardTitleClosure1x2x4(private val layout: _LinearLayout) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        with(layout) {
            view.lparams {
                width = wrapContent
                height = matchParent
            }
        }
        view.setFontSize(textSizeNormal)
        view.setTextColorArray(R.array.blue)
        view.gravity = centerVertical
    }

}
