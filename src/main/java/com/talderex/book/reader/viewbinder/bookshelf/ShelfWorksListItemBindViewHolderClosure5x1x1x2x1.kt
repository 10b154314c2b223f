package com.talderex.book.reader.viewbinder.bookshelf

// Stores the notify flag on the item's works, if any.
internal class ShelfWorksListItemBindViewHolderClosure5x1x1x2x1(private val item: ShelfWorksListItem) : (Boolean) -> Unit {

    /**
     * When the item has no works, the flag is dropped.
     */
    override fun invoke(can_notify: Boolean) {
        item.shelfItem.works?.can_notify = can_notify
    }
}
