/*
 * Adapts a Kotlin function to View.OnClickListener, forwarding each clicked view unchanged.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.view.View

class BookShelfFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (View?) -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        function(view)
    }
}
