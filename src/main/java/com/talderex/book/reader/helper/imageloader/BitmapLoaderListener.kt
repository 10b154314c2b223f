package com.talderex.book.reader.helper.imageloader

import android.graphics.Bitmap

/**
 * Callback for bitmap loads; unlike ImageLoaderListener, failures always carry a non-null
 * Exception.
 */
interface BitmapLoaderListener {
    /**
     * 加载图片成功
     * @param uri 图片 uri
     * @param resource 图片
     */
    fun onResourceReady(uri: String, resource: Bitmap)

    /**
     * 加载图片失败
     * @param uri 图片 uri
     * @param e 失败异常
     */
    fun onLoadFailed(uri: String, e: Exception)
}
