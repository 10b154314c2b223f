/*
 * Lookup result whose id is always 0, so every instance shares one Identifiable identity; the
 * definition lists allow nulls.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class Dictionary(
        val query: String = "",
        val definition: List<Definition?>?,
        val providerName: String = "") : Identifiable {

    override val id: Any
        get() = 0

    class Definition (val pinyin: String, val explains: List<String?>)
}
