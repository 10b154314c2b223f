/*
 * Main-thread callback for a changed item: with mEntity.checkedDownloaded set, it re-filters the
 * whole list; otherwise it refreshes just that item with no payload. A null item does nothing.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

internal class BookShelfFragmentOnEventMainThreadClosure5x1(
    val item: AbstractFlexibleItem<*>?,
    val fragment: BookShelfFragment
) : (BookShelfFragment) -> Unit {
    override fun invoke(it: BookShelfFragment) {
        item?.let {
            if (fragment.mEntity.checkedDownloaded) {
                fragment.filterDownloadedWorksWithCurrentData()
            } else {
                fragment.adapter.updateItem(item, null)
            }
        }
    }

}
