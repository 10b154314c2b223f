/*
 * Wraps a function that takes a View as a View.OnClickListener, forwarding each clicked view to
 * it.
 */
package com.talderex.book.reader.fragment

import android.view.View

/**
 * Click listener with function when clicked.
 */
class QrCodePurchaseDialogFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(
    private val function: ((View) -> Unit)
) : View.OnClickListener {

    override fun onClick(v: View) {
        function(v)
    }
}
