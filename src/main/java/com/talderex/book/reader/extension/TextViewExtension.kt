package com.talderex.book.reader.extension

import android.graphics.Typeface
import android.widget.TextView

fun TextView.bold() {
    // Passing null applies the style to the default typeface, not the current one.
    setTypeface(null, Typeface.BOLD)
}

fun TextView.boldIf(bold: Boolean) {
    setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
}
