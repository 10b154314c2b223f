/*
 * Adapts a Kotlin function to View.OnClickListener, passing each clicked view straight to it.
 */
package com.talderex.book.reader.fragment

import android.view.View

class GiftPackCreateFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) :
  View.OnClickListener {
  override fun onClick(v: View) {
    function(v)
  }
}
