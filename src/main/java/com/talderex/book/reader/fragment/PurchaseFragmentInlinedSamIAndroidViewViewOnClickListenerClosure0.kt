/*
 * Adapts a Kotlin function that takes a View into a View.OnClickListener that passes each clicked
 * view to it.
 */
package com.talderex.book.reader.fragment

import android.view.View

class PurchaseFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(
    private val function: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        function(view)
    }
}
