/*
 * Sets the layout width from the layout height times the drawable's aspect ratio, e.g. a 200x100
 * drawable at height 50 gives 100.
 */
package com.talderex.book.reader.extension

import android.widget.ImageView

fun ImageView.adjustImageWidth() {
    if (drawable != null) {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        layoutParams.let {
            it.width = (it.height * (width / height.toFloat())).toInt()
        }
    }
}
