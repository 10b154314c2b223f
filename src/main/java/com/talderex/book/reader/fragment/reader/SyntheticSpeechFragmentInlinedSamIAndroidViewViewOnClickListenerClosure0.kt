/*
 * Adapts a Kotlin function to View.OnClickListener, passing each click's possibly null view
 * through unchanged.
 */
package com.talderex.book.reader.fragment.reader

import android.view.View

class SyntheticSpeechFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(
    private val function: (view: View?) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        function(view)
    }
}
