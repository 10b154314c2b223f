/*
 * Adapts a Kotlin function to TextView.OnEditorActionListener; the function's Boolean result,
 * returned unchanged, tells the text view whether the action was handled.
 */
package com.talderex.book.reader.fragment

import android.view.KeyEvent
import android.widget.TextView

class GiftPackCreateFragmentInlinedSamIAndroidWidgetTextViewOnEditorActionListenerClosure0(
  private val function: (TextView, Int, KeyEvent?) -> Boolean
) : TextView.OnEditorActionListener {

  override fun onEditorAction(
    v: TextView, actionId: Int, event: KeyEvent?
  ): Boolean {
    return function(v, actionId, event)
  }
}
