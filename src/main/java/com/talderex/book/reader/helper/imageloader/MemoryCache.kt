package com.talderex.book.reader.helper.imageloader

import android.graphics.Bitmap

/**
 * Provides caching of [Bitmap]s in Memory.
 */
interface MemoryCache {

    /**
     * @param key Key to retrieve memory cached [Bitmap].
     * @return  The cached [Bitmap], or `null` if no [Bitmap] was cached
     * with specified key.
     */
    operator fun get(key: String?): Bitmap?

    /**
     * @param key key to cache memory cache of the bitmap.
     * @param value Memory cache of [Bitmap]
     */
    fun put(key: String?, value: Bitmap?): Boolean

    /**
     * @param key Key whose memory cache is to be removed from the cache.
     * @return the removed [Bitmap], or `null` if there was no memory cache for specified key.
     */
    fun remove(key: String?): Bitmap?

    /**
     * Returns all keys of memory cache
     */
    fun keys(): Collection<String>

    /**
     * Cache clear of memory caches
     */
    fun clear()
}
