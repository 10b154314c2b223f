/*
 * Adapts a Kotlin function taking a nullable View to View.OnClickListener, forwarding each click
 * unchanged.
 */
package com.talderex.book.reader.view

import android.view.View

class SearchViewInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (View?) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        function(v)
    }
}
