/*
 * Wraps a LatestWorks payload as an index widget card entity, the item type LatestUpdateViewBinder
 * renders.
 */
package com.talderex.book.reader.viewbinder.store

import com.talderex.book.reader.entity.store.BaseIndexWidgetCardEntity

data class LatestWidgetEntity (
        val data : LatestWorks
    ) : BaseIndexWidgetCardEntity()
