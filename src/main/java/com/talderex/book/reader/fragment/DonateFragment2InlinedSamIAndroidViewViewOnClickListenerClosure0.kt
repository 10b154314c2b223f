/*
 * Wraps a Kotlin (View) -> Unit function as a View.OnClickListener, passing each clicked view
 * straight to it.
 */
package com.talderex.book.reader.fragment

import android.view.View

class DonateFragment2InlinedSamIAndroidViewViewOnClickListenerClosure0(
    private val function: (View) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        function(view)
    }
}
