package com.talderex.book.reader.fragment

import android.view.View

/**
 * Adapts a (View) -> Unit function to View.OnClickListener, passing each clicked view to it.
 */
class FanfictionExploreFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        function.invoke(view)
    }
}
