/*
 * Handles a click on any tag in the filter rows. It dispatches on tag.type to update the view's
 * selection fields, then applies the filter through onConfirmBtnClicked. A change of the top
 * category resets every dependent choice and rebuilds the kind, sub-kind and vip rows.
 */
package com.talderex.book.reader.view

import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.constant.WorksListType
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.WordCountRange

class FoldableWorksFiltersViewOnChangeListenerClosure2x1 internal constructor(private val view: FoldableWorksFiltersView) : HighlightTagsContainerView.OnChangeListener {
    override fun onChange(tag: Tag) {
        when (tag.type) {
            "kind" -> {
                // Kind clicked.
                view.parentTag = tag
                // An id of -1 removes the first sub-kind row from both the list and the adapter,
                // so their indices stay aligned. If no sub-kind row exists, nothing is removed.
                if (tag.id == -1) {
                    val index = view.tagsDataItems.indexOfFirst { it.isSubKind }
                    if (index != -1) {
                        view.tagsDataItems.removeAt(index)
                        view.adapter.items = view.tagsDataItems
                        view.adapter.notifyItemRemoved(index)
                    }
                } else {
                    // Load the sub kinds of the clicked kind.
                    view.onParentKindClick(tag)
                }
                // Reset the selected tag.
                view.mTag = null
            }
            "tag" -> view.mTag = tag
            "vip" -> view.vipIndex = tag.id
            "sort" -> {
                // priceState resets unless the new sort is price ascending. For example, choosing
                // PRICE_ASC keeps the current priceState, while any other item sets it to 0.
                if (tag.data is FilterItem.Item) {
                    if ((tag.data as FilterItem.Item).key != FilterItem.PRICE_ASC.key) {
                        view.priceState = 0
                    }
                } else {
                    view.priceState = 0
                }
                view.mSort = tag.data as FilterItem.Item
            }
            "original_publication" -> {
                // In TAG lists the id is stored one lower, so id 3 gives kinds 2. Otherwise it
                // sets rootListId for vip filters or mWorksTypeCheckedIndex for other filters.
                if (view.currentFilter.worksListType == WorksListType.TAG) {
                    view.kinds = tag.id - 1
                } else {
                    if (view.isVipFilter) {
                        view.rootListId = tag.id
                    } else {
                        view.mWorksTypeCheckedIndex = tag.id
                    }
                }
                // Changing the category clears the parent, child and tag selections, vip index,
                // sort and price state. The word count range goes to the last FILTER_OPTIONS
                // entry, or null if that list is empty.
                view.childTag = null
                view.parentTag = null
                view.mTag = null
                view.vipIndex = 0
                view.mSort = null
                view.priceState = 0
                view.mWordCountRange = FoldableWorksFiltersView.FILTER_OPTIONS.lastOrNull()
                if (view.mWorksTypeCheckedIndex != -1) {
                    view.mWorksTypeCheckedIndex.toString()
                } else {
                    if (view.isVipFilter) {
                        view.rootListId.toString()
                    } else {
                        (view.kinds + 1).toString()
                    }
                }
                // Rebuilds the rows for the new category. updateWorksCount gets true only when the
                // tag's name equals the given literal.
                view.initKindForVipFilter()
                view.removeSubKind()
                view.updateWorksCount(tag.name == "有声")
                view.initVip()
            }
            "payment" -> view.mPriceKind = tag.id
            "works_nunber" -> view.mWordCountRange = tag.data as WordCountRange?
        }

        // Runs for every tag type. The callback re-initialises sorting only after a category
        // change.
        view.onConfirmBtnClicked {
            if (tag.type == "original_publication") {
                view.initSort()
            }
        }
    }
}
