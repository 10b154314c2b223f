/*
 * Attaches click and long-click listeners to a view built for one adapter position. Each listener
 * passes the adapter's item at that index to the matching callback.
 */
package com.talderex.book.reader.view

import android.view.View
import com.talderex.book.reader.adapter.ViewBinderAdapter

internal class BaseCardItemViewSetAdapterInlinedWithLambda2<T>(private val index: Int,
                                                               private val adapter: ViewBinderAdapter<T>,
                                                               private val onItemClick: (T) -> Unit,
                                                               private val onItemLongClick: (T) -> Unit
) : (View) -> Unit {

    override fun invoke(view: View) {
        view.setOnClickListener {
            // The item is looked up by index when the click happens, not when the listener is set.
            // So it reflects whatever the adapter holds at that moment.
            onItemClick.invoke(adapter.getItem(index))
        }
        view.setOnLongClickListener {
            onItemLongClick.invoke(adapter.getItem(index))
            // Returning true marks the long click as consumed. Android then does not also run the
            // click listener for the same press.
            true
        }
    }

}
