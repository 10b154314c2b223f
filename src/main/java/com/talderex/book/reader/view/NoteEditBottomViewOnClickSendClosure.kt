/*
 * A callback that takes no arguments and does nothing.
 */
package com.talderex.book.reader.view

internal object NoteEditBottomViewOnClickSendClosure : () -> Unit {
    override fun invoke() {
        // Do nothing.
    }
}
