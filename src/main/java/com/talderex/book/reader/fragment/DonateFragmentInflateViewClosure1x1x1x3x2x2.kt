/*
 * Gives a linear-layout child wrap-content params whose horizontalMargin sets both the left and
 * right margins to pageHorizontalPadding, while the top and bottom margins stay at zero.
 */
package com.talderex.book.reader.fragment

import android.view.View
import android.widget.LinearLayout
import com.talderex.book.reader.constant.pageHorizontalPadding
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.wrapContent

class DonateFragmentInflateViewClosure1x1x1x3x2x2(val verticalLayout: _LinearLayout): (View) -> Unit {
    override fun invoke(position: View) {
        position.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply { horizontalMargin = pageHorizontalPadding}
    }
}
