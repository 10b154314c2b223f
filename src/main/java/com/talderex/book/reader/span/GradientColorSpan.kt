/*
 * Paints text with a horizontal gradient from startColor to endColor.
 */
package com.talderex.book.reader.span

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class GradientColorSpan(val startColor: Int, val endColor: Int, val width: Float) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint) {
        // The gradient spans x from 0 to width and REPEAT restarts it past width; each call builds
        // a new shader.
        tp.shader = LinearGradient(0F, 0F, width, 0F, startColor, endColor, Shader.TileMode.REPEAT)
    }
}
