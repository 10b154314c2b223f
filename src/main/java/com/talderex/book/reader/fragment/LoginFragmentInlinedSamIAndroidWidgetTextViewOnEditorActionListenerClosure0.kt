/*
 * Forwards each editor action's view, action id and key event to the wrapped lambda, and returns
 * the lambda's Boolean as the listener's result.
 */
package com.talderex.book.reader.fragment

import android.view.KeyEvent
import android.widget.TextView

/**
 * Adapts a Kotlin function to [TextView.OnEditorActionListener].
 */
class LoginFragmentInlinedSamIAndroidWidgetTextViewOnEditorActionListenerClosure0(private val function: (v: TextView?, actionId: Int, event: KeyEvent?) -> Boolean) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return function.invoke(v, actionId, event)
    }
}
