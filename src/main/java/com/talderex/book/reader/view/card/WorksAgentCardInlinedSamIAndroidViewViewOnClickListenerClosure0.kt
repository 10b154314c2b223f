package com.talderex.book.reader.view.card

import android.view.View

// Adapts a Kotlin function to View.OnClickListener.
class WorksAgentCardInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) : View.OnClickListener {
    /**
     * Forwards the click with the same view to the wrapped function.
     */
    override fun onClick(view: View) {
        function(view)
    }
}
