/*
 * Single-line chapter heading bar: full width and 35dp tall, with vertically centred text, 15dp
 * side padding, and background and text colours read from the context's theme attributes when the
 * view is created.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor

open class ChapterTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    init {
        params {
            widthMatchParent()
            height(35.dp)
        }
        backgroundColor = Res.getThemeColor(context, R.attr.blue10_EFF2F3)
        horizontalPadding = 15.dp
        // Longer titles stay on one line instead of making the fixed-height bar grow.
        maxLines = 1
        gravity = Gravity.CENTER_VERTICAL
        textColor = Res.getThemeColor(context, R.attr.theme_blue_50)
    }
}
