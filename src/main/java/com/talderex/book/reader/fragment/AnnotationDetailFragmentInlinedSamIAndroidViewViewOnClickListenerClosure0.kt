/*
 * Wraps a Kotlin function so it can be set wherever Android expects a View.OnClickListener.
 */
package com.talderex.book.reader.fragment

import android.view.View

class AnnotationDetailFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0 : View.OnClickListener {
    private val function: (View) -> Unit

    constructor(function: (View) -> Unit) {
        this.function = function
    }

    /**
     * The clicked view is passed through unchanged, so the function receives the view the listener
     * was set on.
     */
    override fun onClick(v: View) {
        function.invoke(v)
    }
}
