package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

/**
 * The page meta of a channel's works list (`page_meta`): its title, banner image, the tabs
 * to filter by and the link to share it with.
 */
data class ChannelTitleMetaEntity(
    val title: String? = null,
    val banner: String? = null,
    val tabs: List<String>? = null,
    val share_url: String? = null,
) : Identifiable {
    override val id: Any
        get() = title.orEmpty()
}
