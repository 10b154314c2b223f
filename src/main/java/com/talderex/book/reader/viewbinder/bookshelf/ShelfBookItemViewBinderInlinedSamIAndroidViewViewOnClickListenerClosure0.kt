/*
 * Wraps a Kotlin function as a View.OnClickListener, passing each clicked view to it and ignoring
 * its result.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.view.View

class ShelfBookItemViewBinderInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Any) : View.OnClickListener {
    override fun onClick(view: View) {
        function.invoke(view)
    }
}
