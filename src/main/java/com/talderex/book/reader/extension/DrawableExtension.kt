package com.talderex.book.reader.extension

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable

/**
 * Draws the drawable in inverted colours (dark icons turn light for night mode); alpha is kept.
 */
fun Drawable.toNegative(): Drawable = mutate().apply {
    colorFilter = ColorMatrixColorFilter(
        ColorMatrix(
            floatArrayOf(
                -1f, 0f, 0f, 0f, 255f,
                0f, -1f, 0f, 0f, 255f,
                0f, 0f, -1f, 0f, 255f,
                0f, 0f, 0f, 1f, 0f
            )
        )
    )
}
