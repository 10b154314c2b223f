/*
 * Forwards each click to the wrapped function, passing the clicked View unchanged.
 */
package com.talderex.book.reader.view.card

import android.view.View

class WorksPurchaseCardInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (view: View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        function(v)
    }
}
