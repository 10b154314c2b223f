/*
 * Assigns a child of a linear layout wrap-content params with left and right margins each equal to
 * pageHorizontalPadding. The top and bottom margins stay at zero.
 */
package com.talderex.book.reader.fragment

import android.view.View
import android.widget.LinearLayout
import com.talderex.book.reader.constant.pageHorizontalPadding
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.wrapContent

class DonateFragmentInflateViewClosure1x1x1x3x2x4(val verticalLayout: _LinearLayout): (View) -> Unit{
    override fun invoke(viewFactory: View) {
        viewFactory.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply{
            horizontalMargin = pageHorizontalPadding
        }
    }
}
