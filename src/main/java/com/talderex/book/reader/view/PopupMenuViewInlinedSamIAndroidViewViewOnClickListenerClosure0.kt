/*
 * Wraps a function that takes a View as a View.OnClickListener and passes each clicked view to it.
 */
package com.talderex.book.reader.view

import android.view.View

class PopupMenuViewInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (view: View) -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        function.invoke(view)
    }
}
