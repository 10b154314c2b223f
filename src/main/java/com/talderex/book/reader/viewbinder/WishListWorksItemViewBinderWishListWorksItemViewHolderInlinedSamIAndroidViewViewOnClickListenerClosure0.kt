/*
 * Wraps a Kotlin function as a View.OnClickListener, passing each clicked view to it unchanged.
 */
package com.talderex.book.reader.viewbinder

import android.view.View

class WishListWorksItemViewBinderWishListWorksItemViewHolderInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) = function(v)
}
