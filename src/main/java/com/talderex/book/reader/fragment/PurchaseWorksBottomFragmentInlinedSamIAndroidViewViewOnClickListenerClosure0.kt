/*
 * Adapts a Kotlin (View) -> Unit function to View.OnClickListener, forwarding each click's view to
 * it unchanged.
 */
package com.talderex.book.reader.fragment

import android.view.View

class PurchaseWorksBottomFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(
    private val function: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        function(view)
    }
}
