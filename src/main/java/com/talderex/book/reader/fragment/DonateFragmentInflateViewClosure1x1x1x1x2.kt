/*
 * Styles a TextView as a large bold heading placed in the horizontal centre of a frame layout. It
 * spans the parent's full height, and its text is centred vertically inside it.
 */
package com.talderex.book.reader.fragment

import android.graphics.Typeface
import android.widget.FrameLayout
import android.widget.TextView
import com.talderex.book.reader.constant.centerHorizontal
import com.talderex.book.reader.constant.centerVertical
import com.talderex.book.reader.constant.textSizeHuge
import com.talderex.book.reader.extension.setFontSize
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

class DonateFragmentInflateViewClosure1x1x1x1x2(val frameLayout: _FrameLayout): (TextView) -> Unit {
    override fun invoke(textView: TextView)
    {
        textView.run{
            // Horizontal placement comes from the layout gravity; vertical placement comes from
            // matchParent height plus the text gravity set below.
            layoutParams = FrameLayout.LayoutParams(wrapContent, matchParent).apply { gravity = centerHorizontal }
            setFontSize(textSizeHuge)
            setTypeface(Typeface.DEFAULT_BOLD)
            gravity = centerVertical
        }
    }
}
