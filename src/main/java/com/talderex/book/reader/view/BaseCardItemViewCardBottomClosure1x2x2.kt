/*
 * Styles a TextView inside the given _LinearLayout. The view fills the width with weight 1, gets
 * normal vertical padding, and has its text aligned right and centred vertically.
 */
package com.talderex.book.reader.view

import android.widget.TextView
import com.talderex.book.reader.constant._right
import com.talderex.book.reader.constant.centerVertical
import com.talderex.book.reader.constant.verticalPaddingNormal
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._LinearLayout

internal class BaseCardItemViewCardBottomClosure1x2x2(private val layout: _LinearLayout) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        // with(layout) puts the _LinearLayout's lparams extension in scope. That way the params
        // built are that layout's own params type.
        with(layout) {
            view.lparams {
                width = matchParent
                height = wrapContent
                // Weight 1 lets this view take a share of the layout's spare space, in proportion
                // to the weights of its siblings.
                weight = 1f
            }
        }
        view.verticalPadding = verticalPaddingNormal
        // The two gravity flags are OR-ed so the horizontal and vertical alignment apply together.
        view.gravity = _right or centerVertical
    }

}
