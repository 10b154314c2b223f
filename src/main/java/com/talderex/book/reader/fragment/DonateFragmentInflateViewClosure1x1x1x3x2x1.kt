/*
 * Styles a TextView in a vertical linear layout as a bold label with font size 40. The label takes
 * a weighted share of the free height and is centred in both directions.
 */
package com.talderex.book.reader.fragment

import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.centerHorizontal
import com.talderex.book.reader.constant.centerVertical
import com.talderex.book.reader.constant.verticalPaddingMedium
import com.talderex.book.reader.extension.setFontSize
import com.talderex.book.reader.extension.setTextColorArray
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.wrapContent

class DonateFragmentInflateViewClosure1x1x1x3x2x1(val verticalLayout: _LinearLayout) : (TextView) -> Unit {
    override fun invoke(position: TextView) {
        // Height 0 with weight 1 makes the layout share leftover vertical space among weighted
        // children; if this is the only weighted child, it gets all of it.
        position.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
            height = 0
            weight = 1f
            gravity = centerHorizontal
            bottomMargin = verticalPaddingMedium
        }
        position.setTextColorArray(R.array.content_text_color_themed_gray_black)
        position.setTypeface(Typeface.DEFAULT_BOLD)
        position.setFontSize(40f)
        // This centres the text vertically inside the weighted height; horizontal centring comes
        // from the layout gravity above.
        position.gravity = centerVertical
    }
}
