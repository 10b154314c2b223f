package com.talderex.book.reader.view

import android.view.View

/**
 * Adapts a Kotlin function to [View.OnClickListener].
 */
class SplashViewInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        function.invoke(v)
    }
}
