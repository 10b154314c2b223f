/*
 * Index widget card that carries an optional url and a click callback that does nothing by
 * default.
 */
package com.talderex.book.reader.viewbinder.store

import com.talderex.book.reader.entity.store.BaseIndexWidgetCardEntity

data class PlaceHolderData(
        var url: String? = "",
        var onClick: () -> Unit = {}
) : BaseIndexWidgetCardEntity()
