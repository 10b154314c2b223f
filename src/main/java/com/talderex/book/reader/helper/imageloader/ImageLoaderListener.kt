package com.talderex.book.reader.helper.imageloader

/**
 * Contravariant in T, so a listener for a supertype can receive a more specific resource.
 */
interface ImageLoaderListener<in T> {
    /**
     * 加载图片成功
     * @param uri 图片 uri
     * @param resource 图片
     */
    fun onResourceReady(uri: String, resource: T)

    /**
     * 加载图片失败
     * @param uri 图片 uri
     * @param e 失败异常
     */
    fun onLoadFailed(uri: String, e: Throwable?)
}
