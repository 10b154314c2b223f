/*
 * Wraps a Kotlin (View) -> Unit function as Android's View.OnClickListener and passes each clicked
 * view straight to it.
 */
package com.talderex.book.reader.view.card

import android.view.View

class WorksAgentCardInlinedSamIAndroidViewViewOnClickListenerClosure1x1x4x0(private val function: (v: android.view.View) -> Unit)
    : android.view.View.OnClickListener {
    override fun onClick(v: View) = function(v)
}
