package com.talderex.book.reader.extension

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView

fun TextView.bold() {
    // Passing null applies the style to the default typeface, not the current one.
    setTypeface(null, Typeface.BOLD)
}

fun TextView.boldIf(bold: Boolean) {
    setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
}

/**
 * The text size in dp, as the constants textSizeNormal and the like give it.
 */
var TextView.fontSize: Float
    get() = textSize / resources.displayMetrics.density
    set(value) = setTextSize(TypedValue.COMPLEX_UNIT_DIP, value)

@JvmName("changeFontSize")
fun TextView.setFontSize(size: Float) {
    fontSize = size
}
