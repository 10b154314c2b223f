/*
 * Wraps a Kotlin function as a View.OnLongClickListener; the function's Boolean result is returned
 * as the long-click result.
 */
package com.talderex.book.reader.viewbinder

import android.view.View

class WishListWorksItemViewBinderWishListWorksItemViewHolderInlinedSamIAndroidViewViewOnLongClickListenerClosure0(private val function: (View) -> Boolean) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = function(v)
}
