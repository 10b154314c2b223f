/*
 * Renders a string as a square QR code bitmap using ZXing, with UTF-8 text and a one-module
 * margin, drawing set modules black and the rest white.
 */
package com.talderex.book.reader.helper

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import java.util.EnumMap

object QrCodeHelper {
    @Throws(WriterException::class)
    fun encodeAsBitmap(str: String?, width: Int): Bitmap? {
        var bitmap: Bitmap? = null
        val hints: EnumMap<EncodeHintType, Any> = EnumMap(EncodeHintType::class.java)
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
        hints[EncodeHintType.MARGIN] = 1
        var result: BitMatrix
        try {
            result = MultiFormatWriter().encode(
                str,
                BarcodeFormat.QR_CODE,
                width,
                width, hints
            )
            val w = result.width
            val h = result.height
            // Pixels are stored row-major at index y * w + x; in a 200-wide matrix, (3, 2) lands
            // at 403.
            val pixels = IntArray(w * h)
            // Set modules are black, the rest white
            for (y in 0 until h) {
                val offset = y * w
                for (x in 0 until w) {
                    // These two values are opaque black (0xFF000000) and opaque white (0xFFFFFFFF)
                    // in ARGB.
                    pixels[offset + x] = if (result[x, y]) -0x1000000 else -0x1
                }
            }
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            // The stride equals the width, so the array fills the bitmap with no row padding.
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }
}
