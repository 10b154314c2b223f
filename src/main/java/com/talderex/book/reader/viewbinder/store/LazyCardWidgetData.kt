/*
 * Store index widget card entity that carries a lazy flag and an args string in its nested
 * LazyData.
 */
package com.talderex.book.reader.viewbinder.store

import com.talderex.book.reader.entity.store.BaseIndexWidgetCardEntity

class LazyCardWidgetData(
    val data: LazyData
) : BaseIndexWidgetCardEntity() {
    data class LazyData(
        val lazy: Boolean,
        val args: String,
    )
}
