/*
 * Styles the main TextView of a card title row in the given _LinearLayout. The view stretches with
 * weight 1 to fill the spare width and the full height. It shows large, bold text coloured from
 * the blue array and centred vertically.
 */
package com.talderex.book.reader.view

import android.graphics.Typeface
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.centerVertical
import com.talderex.book.reader.constant.textSizeLarge
import com.talderex.book.reader.extension.setFontSize
import com.talderex.book.reader.extension.setTextColorArray
import org.jetbrains.anko.matchParent
import org.jetbrains.anko._LinearLayout

internal class BaseCardItemViewCardTitleClosure1x2x2(private val layout: _LinearLayout) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        with(layout) {
            view.lparams {
                width = matchParent
                height = matchParent
                // Weight 1 together with matchParent width makes this view share the row's width
                // with any other weighted siblings. Views sized by wrapContent keep their own
                // width.
                weight = 1f
            }
        }
        view.setFontSize(textSizeLarge)
        // Bold is applied through the typeface rather than a text style, so it overrides the font
        // family.
        view.typeface = Typeface.DEFAULT_BOLD
        view.setTextColorArray(R.array.blue)
        view.gravity = centerVertical
    }

}
