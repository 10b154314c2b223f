/*
 * Styles a button as selected or unselected by swapping its background and text color together.
 */
package com.talderex.book.reader.extension

import android.widget.Button
import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColor

fun Button.applyButtonStyle(selected: Boolean) {
    // Selected gets the blue selector with white text; unselected gets white rounded corners.
    backgroundDrawable = if (selected) Res.getDrawable(R.drawable.selector_blue_btn)
    else Res.getDrawable(R.drawable.bg_white_round_corner_4)

    textColor = if (selected) Res.getColor(R.color.white)
    else Res.getColor(R.color.day_content_text)
}
