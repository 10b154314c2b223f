package com.talderex.book.reader.helper.imageloader

import com.talderex.book.reader.helper.Logger

/**
 * Implementation of [ImageLoaderListener] that only logs load failures.
 */
open class SimpleImageLoaderListener<in T> : ImageLoaderListener<T> {
    /**
     * Successful loads are ignored by default; subclasses override to use the resource.
     */
    override fun onResourceReady(uri: String, resource: T) {
    }

    /**
     * The failed uri and the Throwable itself are logged.
     */
    override fun onLoadFailed(uri: String, e: Throwable?) {
        Logger.e("onLoadingFailed $uri $e")
    }

}
