/*
 * Groups chart channel entities under a name, which also serves as its Identifiable id.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class ChartChannel(
    val items: List<ChartChannelsEntity>,
    val index_type: Int,
    val name: String
) : Identifiable {

    override val id: Any get() = name
}
