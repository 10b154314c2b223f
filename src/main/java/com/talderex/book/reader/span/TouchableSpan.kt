package com.talderex.book.reader.span

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.annotation.ColorInt

/**
 * A clickable span that shows when it is pressed: LinkTouchMovementMethod sets isPressed while a
 * finger is down on it. A colour of 0 means the text's link colour (pressed: at half opacity).
 */
abstract class TouchableSpan @JvmOverloads constructor(
    @ColorInt private val normalColor: Int = 0,
    @ColorInt private val pressedColor: Int = 0,
    private val isUnderline: Boolean = false
) : ClickableSpan() {

    var isPressed = false

    override fun updateDrawState(ds: TextPaint) {
        ds.color = when {
            !isPressed -> if (normalColor != 0) normalColor else ds.linkColor
            pressedColor != 0 -> pressedColor
            else -> (if (normalColor != 0) normalColor else ds.linkColor).let {
                Color.argb(Color.alpha(it) / 2, Color.red(it), Color.green(it), Color.blue(it))
            }
        }
        ds.isUnderlineText = isUnderline
    }
}
