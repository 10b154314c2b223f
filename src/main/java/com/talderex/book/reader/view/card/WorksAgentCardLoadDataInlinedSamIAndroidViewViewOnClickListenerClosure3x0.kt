/*
 * Wraps a (View) -> Unit function as a View.OnClickListener; onClick passes the clicked view
 * straight to it.
 */
package com.talderex.book.reader.view.card

import android.view.View

// Adapts a Kotlin function to View.OnClickListener.
class WorksAgentCardLoadDataInlinedSamIAndroidViewViewOnClickListenerClosure3x0(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        function(view)
    }
}
