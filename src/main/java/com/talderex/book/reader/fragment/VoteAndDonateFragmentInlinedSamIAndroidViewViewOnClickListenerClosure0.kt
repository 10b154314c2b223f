/*
 * Wraps a Kotlin function as a View.OnClickListener, passing each clicked view to it.
 */
package com.talderex.book.reader.fragment

import android.view.View

class VoteAndDonateFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit): View.OnClickListener {
    override fun onClick(view: View) {
        function(view)
    }

}
