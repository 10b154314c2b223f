/*
 * FlexibleAdapter for shelf items that always swaps in a new data set without animation, whatever
 * animate value the caller passes.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class BookShelfAdapter(items: MutableList<IFlexible<*>>?, listeners: Any?) : FlexibleAdapter<IFlexible<*>>(items, listeners, true) {
    override fun updateDataSet(items: MutableList<IFlexible<*>>?, animate: Boolean) {
        super.updateDataSet(items, false)
    }
}
