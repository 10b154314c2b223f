/*
 * Adapts a Kotlin (View) -> Unit function to Android's View.OnClickListener, passing each clicked
 * view on unchanged.
 */
package com.talderex.book.reader.fragment

import android.view.View

class BaseEditDialogFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(
    private val function: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        function(v)
    }
}
