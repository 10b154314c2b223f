/*
 * Applies a group row held in a shared reference to the fragment. A null value removes the row,
 * and any other value is stored and inserted or updated.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import java.util.concurrent.atomic.AtomicReference

internal class BookShelfFragmentUpdateGroupItemClosure2x2(private val groupItem: AtomicReference<ShelfGroupListItem?>, private val fragment: BookShelfFragment) : Function1<BookShelfFragment, Unit> {
    override operator fun invoke(it: BookShelfFragment) {
        // `when (null)` takes the first branch only if the reference holds null.
        when (null) {
            groupItem.get() -> {
                fragment.removeItem(fragment.mGroupItem)
                fragment.mGroupItem = null
            }
            else -> {
                fragment.mGroupItem = groupItem.get()
                fragment.insertOrUpdateItem(groupItem.get()!!)
            }
        }

        // The recommendation row's bottom margin depends on whether a group row exists, so it is
        // refreshed after every group change.
        val recommendItem = fragment.mRecommendItem
        if (null != recommendItem) {
            recommendItem.hasBottomMargin = null == fragment.mGroupItem
            fragment.insertOrUpdateItem(recommendItem)
        }
    }
}
