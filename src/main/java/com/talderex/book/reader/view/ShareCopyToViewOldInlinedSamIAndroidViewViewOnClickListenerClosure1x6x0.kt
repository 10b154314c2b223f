/*
 * Wraps a (View) -> Unit function as a View.OnClickListener and passes each clicked view to it.
 */
package com.talderex.book.reader.view

import android.view.View

class ShareCopyToViewOldInlinedSamIAndroidViewViewOnClickListenerClosure1x6x0(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        function(view)
    }
}
