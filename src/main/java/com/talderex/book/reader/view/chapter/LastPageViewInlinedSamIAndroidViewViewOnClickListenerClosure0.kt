package com.talderex.book.reader.view.chapter

import android.view.View

// Adapts a Kotlin function to View.OnClickListener
class LastPageViewInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) :
    View.OnClickListener {
    override fun onClick(v: View) = function(v)
}
