/*
 * Styles a TextView as a bold, large-text label that fills its parent in both directions, with
 * normal left padding, the invert text colour array and vertically centred text.
 */
package com.talderex.book.reader.view

import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.centerVertical
import com.talderex.book.reader.constant.horizontalPaddingNormal
import com.talderex.book.reader.constant.textSizeLarge
import com.talderex.book.reader.extension.setFontSize
import com.talderex.book.reader.extension.setTextColorArray
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

class NavigationHeaderViewClosure2x4(private val parentLayout: _LinearLayout) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        // Both constructor arguments are replaced with matchParent, so the view takes the full
        // width and height its LinearLayout gives it.
        textView.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
            width = matchParent
            height = matchParent
        }

        textView.apply {
            leftPadding = horizontalPaddingNormal
            setFontSize(textSizeLarge)
            typeface = Typeface.DEFAULT_BOLD
            setTextColorArray(R.array.invert_text_color)

            // Vertical centring matters because the match-parent height leaves spare space above
            // and below the text.
            gravity = centerVertical
        }
    }
}
