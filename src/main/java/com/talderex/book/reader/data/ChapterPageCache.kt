/*
 * Keeps per-key Boolean flags; setDirty sets every existing key to false without removing any.
 */
package com.talderex.book.reader.data

import java.io.Serializable

class ChapterPageCache : Serializable {
    val pageMetricsCacheMap: MutableMap<String, Boolean> = mutableMapOf()

    fun setDirty() {
        pageMetricsCacheMap.keys.forEach {
            pageMetricsCacheMap[it] = false
        }
    }
}
