/*
 * Adapts a Kotlin function taking a View into a View.OnClickListener, passing each clicked view
 * straight to it.
 */
package com.talderex.book.reader.view

import android.view.View

/**
 * OnClick Listener
 */
class ChatBottomViewInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (entity: View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        function(v)
    }
}
