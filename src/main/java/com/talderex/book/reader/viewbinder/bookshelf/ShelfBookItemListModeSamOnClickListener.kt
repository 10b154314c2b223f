/*
 * Wraps a Kotlin function as a `View.OnClickListener`, passing the clicked view straight through.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.view.View

class ShelfBookItemListModeSamOnClickListener(
    private val function: (View) -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View) {
        function.invoke(v)
    }
}
