/*
 * Adapts a (View) -> Unit lambda to View.OnClickListener, passing the clicked view straight
 * through.
 */
package com.talderex.book.reader.fragment.message

import android.view.View

class WorksConversationFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(
    private val function: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        function(v)
    }
}
