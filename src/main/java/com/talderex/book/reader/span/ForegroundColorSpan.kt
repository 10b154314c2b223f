/*
 * Sets the text paint's color to a fixed color value whenever this span's draw state is applied.
 */
package com.talderex.book.reader.span

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class ForegroundColorSpan(val color: Int) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint) {
        try {
            tp.color = color
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
