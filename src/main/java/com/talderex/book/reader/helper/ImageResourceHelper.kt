package com.talderex.book.reader.helper

import android.graphics.Bitmap
import android.net.Uri

/**
 * A picked or taken image: its uri, or, for a camera thumbnail, the bitmap. The uri comes first
 * wherever both could serve.
 */
class ImageResourceHelper private constructor(val uri: Uri?, val bitmap: Bitmap?) {
    companion object {
        @JvmStatic
        fun from(uri: Uri?): ImageResourceHelper = ImageResourceHelper(uri, null)

        @JvmStatic
        fun from(bitmap: Bitmap?): ImageResourceHelper = ImageResourceHelper(null, bitmap)
    }
}
