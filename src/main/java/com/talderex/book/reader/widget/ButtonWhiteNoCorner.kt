package com.talderex.book.reader.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.talderex.book.reader.R

/**
 * A buttonWhite-styled button with square corners, for buttons that fill a row edge to edge.
 */
class ButtonWhiteNoCorner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.buttonWhite
) : Button(context, attrs, defStyleAttr) {
    init {
        (background?.mutate() as? GradientDrawable)?.cornerRadius = 0f
    }
}
