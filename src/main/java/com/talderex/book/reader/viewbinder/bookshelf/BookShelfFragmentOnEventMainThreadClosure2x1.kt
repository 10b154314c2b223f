/*
 * Main-thread callback that passes the event to the adapter as the update payload for item; a null
 * item makes it do nothing.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

internal class BookShelfFragmentOnEventMainThreadClosure2x1(val item: AbstractFlexibleItem<*>?, val fragment: BookShelfFragment, val event: Any?) : (BookShelfFragment) -> Unit {
    override fun invoke(it: BookShelfFragment) {
        item?.let {
            fragment.adapter.updateItem(item, event)
        }
    }

}
