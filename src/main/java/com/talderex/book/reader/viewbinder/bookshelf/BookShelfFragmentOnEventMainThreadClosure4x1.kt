/*
 * Main-thread callback that refreshes one adapter item, passing the event as that update's
 * payload.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

internal class BookShelfFragmentOnEventMainThreadClosure4x1(
    private val fragment: BookShelfFragment,
    private val item: AbstractFlexibleItem<*>,
    private val event: Any?
) : (BookShelfFragment) -> Unit {
    override fun invoke(it: BookShelfFragment) {
        fragment.adapter.updateItem(item, event)
    }

}
