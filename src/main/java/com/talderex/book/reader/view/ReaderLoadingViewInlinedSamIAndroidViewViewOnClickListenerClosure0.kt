/*
 * Wraps a function that takes a nullable View as a View.OnClickListener, forwarding each click and
 * discarding the function's result.
 */
package com.talderex.book.reader.view

import android.view.View

class ReaderLoadingViewInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (View?) -> Any): View.OnClickListener {

    override fun onClick(view: View?) {
        function.invoke(view)
    }

}
