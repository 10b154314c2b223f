/*
 * Adapts a Kotlin function to View.OnClickListener, passing the clicked view through and ignoring
 * the function's result.
 */
package com.talderex.book.reader.fragment.workslist

import android.view.View

class BaseWorksListFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (View?) -> Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        function(v)
    }
}
