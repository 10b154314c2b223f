/*
 * Maps Int keys to ChapterPageCache objects; setDirty resets the flags in every stored chapter
 * cache.
 */
package com.talderex.book.reader.data

import java.io.Serializable

class WorksPageMarkCache : Serializable {
    val chapterCacheMap: MutableMap<Int, ChapterPageCache> = mutableMapOf()

    fun setDirty() {
        chapterCacheMap.values.forEach {
            it.setDirty()
        }
    }
}
