package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

/**
 * Chart header data whose Identifiable id is the constant 0, so every instance shares one id.
 */
data class ChartMetaEntity(val title: String, val background: Background, val description: String)
    : Identifiable {

    override val id: Any get() = 0

    class Background(val url: String, val color: String)
}
