/*
 * Applies a tapped tag to the filters view state by its type: sort, price, the top-level
 * original_publication choice or a sub kind. After that it asks the view to refresh its filter
 * result.
 */
package com.talderex.book.reader.view

import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.entity.PriceRange
import com.talderex.book.reader.entity.Tag

class WorksKindFiltersViewOnChangeListenerClosure2x1 internal constructor(private val filtersView: WorksKindFiltersView) : HighlightTagsContainerView.OnChangeListener {
    override fun onChange(tag: Tag) {
        when (tag.type) {
            "sort" -> {
                if (tag.data is FilterItem.Item) {
                    // Only a PRICE_ASC sort keeps priceState; any other sort resets it to 0.
                    if ((tag.data as FilterItem.Item).key != FilterItem.PRICE_ASC.key) {
                        filtersView.priceState = 0
                    }
                } else {
                    filtersView.priceState = 0
                }

                filtersView.mSort = tag.data as FilterItem.Item
            }
            "price" -> {
                filtersView.priceRange = if (tag.data is PriceRange) tag.data as PriceRange else null
            }

            "original_publication" -> {
                // Picking a new top kind starts the child kind load, then clears the lower
                // selections and the sub kind row so no stale child stays selected.
                filtersView.initParentKind(tag.id)
                filtersView.childTag = null
                filtersView.parentTag = null
                filtersView.rootTag = tag
                filtersView.removeSubKind()
                filtersView.initSort(tag.id)

                // id 为 -1 时, 去除 filtersView 中 「分类」 的筛选项
                if (tag.id == -1) {
                    filtersView.removeByType("kind")
                }
            }
            "sub_kind" -> filtersView.childTag = tag

        }

        // This runs for every tag, including types no branch handles.
        filtersView.onFilterChange()
    }
}
