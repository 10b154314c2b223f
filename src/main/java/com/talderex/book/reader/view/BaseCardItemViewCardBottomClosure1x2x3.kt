/*
 * Styles a TextView inside the given _LinearLayout. It is sized to its own text width and fills
 * the layout's height. It gets normal-size text, colours from the secondary_text_color array, and
 * vertical centring.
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

internal class BaseCardItemViewCardBottomClosure1x2x3(private val layout: _LinearLayout) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        with(layout) {
            // With a wrap-content width and no weight, this view keeps only the width its text
            // needs. The height follows the layout.
            view.lparams {
                width = wrapContent
                height = matchParent
            }
        }
        view.setFontSize(textSizeNormal)
        view.setTextColorArray(R.array.secondary_text_color)
        // Only vertical centring is set, so the horizontal position of the text is left at its
        // default.
        view.gravity = centerVertical
    }

}
