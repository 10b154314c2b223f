/*
 * Converts and resizes bitmaps. It encodes a bitmap to bytes, shrinks one to a width limit, and
 * renders a drawable into a bitmap. Both bitmap helpers may hand back an object the caller already
 * holds rather than a copy.
 */
package com.talderex.book.reader.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.ByteArrayOutputStream

object BitmapUtils {
    /**
     * The bitmap encoded in [format] at [quality] (0 to 100).
     */
    @JvmStatic
    fun getCompressedBits(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(format, quality, out)
        return out.toByteArray()
    }

    /**
     * The bitmap scaled down, keeping its ratio, to at most [maxWidth] wide; narrower bitmaps are
     * returned as they are.
     */
    @JvmStatic
    fun scaleToWidth(bitmap: Bitmap, maxWidth: Int): Bitmap {
        if (bitmap.width <= maxWidth || bitmap.width == 0) return bitmap
        // Long arithmetic keeps height times maxWidth from overflowing. For example, 2000x3000
        // scaled to 1000 gives 3000*1000/2000 = 1500. The floor of 1 keeps a very flat bitmap from
        // reaching height 0, which createScaledBitmap rejects.
        val height = (bitmap.height.toLong() * maxWidth / bitmap.width).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, maxWidth, height, true)
    }

    @JvmStatic
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // Gives the drawable's own bitmap rather than a copy.
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // Drawables with no intrinsic size (reported as -1) get a 1x1 bitmap instead of failing.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
