/*
 * Sizes a radio-group child to wrap its content and gives it equal left and right margins of
 * pageHorizontalPadding. It uses the RadioGroup's own params type.
 */
package com.talderex.book.reader.fragment

import android.view.View
import android.widget.RadioGroup
import com.talderex.book.reader.constant.pageHorizontalPadding
import org.jetbrains.anko._RadioGroup
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.wrapContent

class DonateFragmentInflateViewClosure1x1x1x3x2x3x6(val radioGroup: _RadioGroup) : (View) -> Unit {
    override fun invoke(position: View) {
        position.layoutParams = RadioGroup.LayoutParams(wrapContent, wrapContent).apply { horizontalMargin = pageHorizontalPadding}
    }
}
