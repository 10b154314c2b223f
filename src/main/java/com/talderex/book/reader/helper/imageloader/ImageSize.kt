package com.talderex.book.reader.helper.imageloader

import com.bumptech.glide.request.target.Target

/**
 * The size, in pixels, an image is loaded at. original asks the loader for the image's own size.
 */
data class ImageSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val original = ImageSize(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)

        @JvmStatic
        fun getOriginal(): ImageSize = original
    }
}
