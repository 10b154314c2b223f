/*
 * Glide transformation that resizes bitmaps by screen density divided by scale, shrinking wide
 * images further so they fit a third of the screen. Cache key, equality and hash depend only on
 * the scale, so equal scales share cached results.
 */
package com.talderex.book.reader.view

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util
import com.talderex.book.reader.util.Res
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.MessageDigest

class ScaleTransformation(private val scale: Int) : BitmapTransformation() {

    private val ID = "com.bumptech.glide.transformations.ScaleTransformation"
    private val ID_BYTES = ID.toByteArray(Charset.forName("UTF-8"))

    private val density = Res.displayMetrics.density
    private val screenWidth = Res.displayMetrics.widthPixels

    private var ratio = density / scale

    override fun transform(pool: BitmapPool, inBitmap: Bitmap, width: Int, height: Int): Bitmap {
        val matrix = Matrix()
        var ratio = this.ratio

        // Shrink bitmaps wider than a third of the screen width
        if (inBitmap.width * 3 > screenWidth) {
            // For example, density 3 and scale 2 give 1.5; a 600 px bitmap on a 1080 px screen is
            // multiplied by 360/600, giving 0.9 and a 540 px result.
            ratio *= (screenWidth / 3).toFloat() / inBitmap.width
        }

        matrix.setScale(ratio, ratio)
        // The requested width and height are ignored; only the matrix sets the output size.
        return Bitmap.createBitmap(inBitmap, 0, 0, inBitmap.width, inBitmap.height, matrix, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(ByteBuffer.allocate(4).putInt(scale).array())
    }

    override fun equals(other: Any?): Boolean {
        return if (other == null) {
            false
        } else if (other is ScaleTransformation) {
            this.scale == other.scale
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return Util.hashCode(ID.hashCode(), Util.hashCode(this.scale))
    }
}
