/*
 * Adapts a Kotlin function to TextView.OnEditorActionListener, passing view, action id and key
 * event through and returning its result.
 */
package com.talderex.book.reader.view

import android.view.KeyEvent
import android.widget.TextView

class SearchViewInlinedSamIAndroidWidgetTextViewOnEditorActionListenerClosure0(private val function: (TextView?, Int, KeyEvent?) -> Boolean) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return function(v, actionId, event)
    }
}
