/*
 * Widget card whose child cards the widget binder splits into title and list cards.
 */
package com.talderex.book.reader.viewbinder.store

import com.talderex.book.reader.entity.store.BaseIndexWidgetCardEntity

data class RallyInterestedWorksWidgetEntity(
    val data: List<BaseIndexWidgetCardEntity>
) : BaseIndexWidgetCardEntity()
