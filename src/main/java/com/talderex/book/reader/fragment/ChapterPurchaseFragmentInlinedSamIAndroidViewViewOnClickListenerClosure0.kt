/*
 * Adapts a Kotlin function to View.OnClickListener, passing each clicked view straight through.
 */
package com.talderex.book.reader.fragment

import android.view.View

class ChapterPurchaseFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(
    private val function: (v: View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        function.invoke(v)
    }
}
