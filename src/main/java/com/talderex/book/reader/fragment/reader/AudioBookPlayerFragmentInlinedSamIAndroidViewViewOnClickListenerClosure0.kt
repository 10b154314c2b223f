/*
 * Adapts a Kotlin lambda into a View.OnClickListener that forwards every click with its view.
 */
package com.talderex.book.reader.fragment.reader

import android.view.View

class AudioBookPlayerFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (View)->Unit):View.OnClickListener {
    override fun onClick(v: View) {
        this.function(v)
    }

}
