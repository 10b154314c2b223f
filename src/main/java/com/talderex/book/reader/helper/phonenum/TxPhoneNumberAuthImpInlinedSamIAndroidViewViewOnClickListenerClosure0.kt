/*
 * Adapts a Kotlin function to View.OnClickListener, passing each clicked view straight to that
 * function.
 */
package com.talderex.book.reader.helper.phonenum

import android.view.View

class TxPhoneNumberAuthImpInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) :
    View.OnClickListener {

    override fun onClick(v: View) {
        function(v)
    }
}
