/*
 * Wraps the personalized library flag as a cache item whose id is always 0.
 */
package com.talderex.book.reader.entity.shelf

import com.talderex.book.reader.manager.cache.Identifiable

data class ShelfRecommendSettingEntity(val personalized_library: Boolean) : Identifiable {
    override val id: Any get() {
        return 0
    }
}
