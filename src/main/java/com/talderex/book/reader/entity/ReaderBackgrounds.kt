package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class ReaderBackgrounds(
    val id: Int,
) : ArrayList<ReaderBackground>(), Identifiable {

    /**
     * Uses itself as id; equality includes list contents.
     */
    override fun getId(): Any = this
}
