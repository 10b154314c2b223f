/*
 * Adapts a Kotlin function to View.OnClickListener, handing the clicked view straight to it.
 */
package com.talderex.book.reader.fragment

import android.view.View

class AnnotationListFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        function(v)
    }
}
