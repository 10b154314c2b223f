package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class ReadingPreference(
        val page: Int = 0
) : Identifiable {
    /**
     * Fixed id 0: one cached instance.
     */
    override fun getId(): Any {
        return 0
    }
}
