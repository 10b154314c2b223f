package com.talderex.book.reader.viewbinder.store

import com.talderex.book.reader.entity.store.BaseIndexWidgetCardEntity

/**
 * Exposes an attention-works list as an index widget card, so it can sit among other cards.
 */
data class RallyWatchlist(
    val data: RallyAttentionWorksListEntity
) : BaseIndexWidgetCardEntity()
