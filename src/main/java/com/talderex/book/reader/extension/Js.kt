/*
 * Builds javascript: code defining getSelectedText, which passes the selected text to key_bridge's
 * callback method.
 */
package com.talderex.book.reader.extension

object Js {
    fun GET_SELECTION(callback: String): String {
        return "javascript:(getSelectedText = function() {key_bridge.$callback(window.getSelection().toString());})"
    }
}
