/*
 * Turns a TextView in a frame layout into a back control that fills the parent's height, sits at
 * the start side and is vertically centred. A click hands control to the fragment's onBackPress.
 */
package com.talderex.book.reader.fragment

import android.widget.FrameLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant._left
import com.talderex.book.reader.constant.centerVertical
import com.talderex.book.reader.constant.horizontalPaddingNormal
import com.talderex.book.reader.extension.setTextColorArray
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.wrapContent

class DonateFragmentInflateViewClosure1x1x1x1x1(val frameLayout: _FrameLayout, val fragment: DonateFragment) : (TextView)-> Unit {
    override fun invoke(textView: TextView) {
        textView.run {
            // The third argument is the child's layout gravity in the frame; the bitwise or merges
            // the _left and centerVertical flags so both apply.
            layoutParams = FrameLayout.LayoutParams(wrapContent, matchParent, _left or centerVertical)
            setTextColorArray(R.array.blue_n_arr)
            rightPadding = horizontalPaddingNormal
            // This is the text's own gravity, separate from the layout gravity above, so the label
            // sits mid-height within the full-height view.
            gravity = centerVertical
            setOnClickListener { fragment.onBackPress() }
        }
    }
}
