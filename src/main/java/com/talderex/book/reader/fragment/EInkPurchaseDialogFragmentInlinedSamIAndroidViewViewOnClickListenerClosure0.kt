/*
 * Adapts a Kotlin (View) -> Unit function to View.OnClickListener and forwards each clicked view
 * unchanged.
 */
package com.talderex.book.reader.fragment

import android.view.View

class EInkPurchaseDialogFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(
    private val function: (p: View) -> Unit,
): View.OnClickListener {
    override fun onClick(view: View) {
        function(view)
    }
}
