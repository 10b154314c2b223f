/*
 * Builds the view for one position of a ViewBinderAdapter. The index and adapter are fixed when
 * the closure is created, and each call asks the adapter for the view at that position.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.view.View
import com.talderex.book.reader.adapter.ViewBinderAdapter

internal class BaseCardItemViewSetAdapterInlinedWithLambda1<T>(private val index: Int,
                                                               private val adapter: ViewBinderAdapter<T>,
                                                               private val onItemClick: (T) -> Unit,
                                                               private val onItemLongClick: (T) -> Unit
) : (Context) -> View {

    override fun invoke(ctx: Context): View {
        // Null is passed for both convertView and parent, so no view is offered for reuse. The
        // call yields the view the adapter builds for this index.
        return adapter.getView(index, null, null)
    }

}
