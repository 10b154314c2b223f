package com.talderex.book.reader.view

import android.view.View

// Adapts a Kotlin function to View.OnClickListener.
class WorksListItemViewInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) :
    View.OnClickListener {
    /**
     * Runs the wrapped function with the clicked view.
     */
    override fun onClick(view: View) {
        function(view)
    }
}
