/*
 * Adapts a Kotlin function to View.OnClickListener, passing each clicked view through and dropping
 * its result.
 */
package com.talderex.book.reader.fragment

import android.view.View

class ColumnProfileFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (View?) -> Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        function.invoke(view)
    }
}
