/*
 * Adapts a Kotlin function taking a nullable View into a `View.OnClickListener`.
 */
package com.talderex.book.reader.fragment

import android.view.View

class AudioSpeechFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (View?) -> Unit): View.OnClickListener {
    override fun onClick(view: View?) {
        function(view)
    }
}
