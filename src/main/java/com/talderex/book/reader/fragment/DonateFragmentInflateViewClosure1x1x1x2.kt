/*
 * Gives a child of a linear layout wrap-content size and a bottom margin of verticalPaddingMedium,
 * which keeps a gap before the next child.
 */
package com.talderex.book.reader.fragment

import android.view.View
import android.widget.LinearLayout
import com.talderex.book.reader.constant.verticalPaddingMedium
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.wrapContent

class DonateFragmentInflateViewClosure1x1x1x2(val verticalLayout: _LinearLayout) : (View) -> Unit {
    override fun invoke(position: View) {
        position.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
            bottomMargin = verticalPaddingMedium
        }
    }
}
