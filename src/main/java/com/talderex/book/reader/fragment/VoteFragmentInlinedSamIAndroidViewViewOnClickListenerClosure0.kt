/*
 * Adapts a Kotlin function to View.OnClickListener and passes the clicked view on unchanged.
 */
package com.talderex.book.reader.fragment

import android.view.View

class VoteFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        function.invoke(v)
    }
}
