/*
 * Configures a TextView passed in as a function argument: a fixed 54 dip width with wrap-content
 * height, the invert text colour array, normal left and vertical padding, and a tap that opens a
 * fresh CartFragment as an activity anchored on that same view.
 */
package com.talderex.book.reader.view

import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.horizontalPaddingNormal
import com.talderex.book.reader.constant.verticalPaddingNormal
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.fragment.CartFragment
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class NavigationHeaderViewClosure1x3(private val parentLayout: _LinearLayout) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        // The wrapContent width given to the constructor is replaced in apply, so only the 54 dip
        // width and wrap-content height take effect.
        textView.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
            width = textView.context.dip(54)
            height = wrapContent
        }

        textView.apply {
            setTextColorArray(R.array.invert_text_color)
            leftPadding = horizontalPaddingNormal
            verticalPadding = verticalPaddingNormal
        }

        // Each tap builds a new CartFragment rather than reusing one.
        textView.setOnClickListener { CartFragment().showAsActivity(textView) }
    }
}
