/*
 * Styles a TextView in the given _LinearLayout. It fills the width, wraps its content height, gets
 * medium vertical padding and centres its text horizontally.
 */
package com.talderex.book.reader.view

import android.widget.TextView
import com.talderex.book.reader.constant.centerHorizontal
import com.talderex.book.reader.constant.verticalPaddingMedium
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._LinearLayout

internal class BaseCardItemViewCardTitleClosure1x3x1(private val layout: _LinearLayout) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        with(layout) {
            view.lparams {
                width = matchParent
                height = wrapContent
            }
        }
        // The padding applies above and below the text, so the row's height is the text height
        // plus twice verticalPaddingMedium.
        view.verticalPadding = verticalPaddingMedium
        // Only horizontal centring is set. The vertical placement comes from the padding, not from
        // gravity.
        view.gravity = centerHorizontal
    }

}
