/*
 * Adapts a Kotlin function to `View.OnClickListener`, passing each clicked view to it.
 */
package com.talderex.book.reader.view.panel

import android.view.View

class ReaderPanelViewInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) :
    View.OnClickListener {
    override fun onClick(view: View) {
        function(view)
    }
}
