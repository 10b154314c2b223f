/*
 * Applies freshly loaded shelf items to the fragment: dismisses the loading dialog, stores a copy
 * of the items in mData, picks which empty view to show, hands shelfData to the adapter and,
 * outside group view, refreshes the group item.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import com.talderex.book.reader.entity.shelf.ShelfItem
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.concurrent.atomic.AtomicReference

internal class BookShelfFragmentFetchShelfItemsDataClosure3x1(val fragment: BookShelfFragment, val shelfItems: AtomicReference<List<ShelfItem>?>, val shelfData: List<AbstractFlexibleItem<*>>?) : (BookShelfFragment) -> Unit {
    override fun invoke(it: BookShelfFragment) {
        fragment.performDismissLoadingDialog()
        // toMutableList makes a new list, so later edits to mData leave the list held in the
        // AtomicReference unchanged.
        fragment.mData = shelfItems.get()?.toMutableList()
        // Three cases: with any items, both empty views are hidden; with no items,
        // checkedDownloaded unset and zero filters, the plain empty view shows; otherwise, for
        // example with filterCount 2, the filter empty view shows.
        if (shelfItems.get()?.isNotEmpty() == true) {
            fragment.dataEmptyView.gone()
            fragment.showFilterEmptyView(false)
        } else if (!fragment.mEntity.checkedDownloaded && fragment.filter.filterCount == 0) {
            fragment.dataEmptyView.visible()
        } else {
            fragment.showFilterEmptyView(true)
        }
        fragment.adapter.updateDataSet(shelfData?.toMutableList<IFlexible<*>>())
        if (fragment.mEntity.isInGroupView == false) {
            fragment.updateGroupItem()
        }
        fragment.performDismissLoadingDialog()
    }
}
