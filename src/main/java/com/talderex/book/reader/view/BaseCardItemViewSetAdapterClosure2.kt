package com.talderex.book.reader.view

// Default no-op item long click action
internal object BaseCardItemViewSetAdapterClosure2 : (Any?) -> Unit {
    /**
     * Default for onItemLongClick; long presses are still consumed but do nothing.
     */
    override fun invoke(p1: Any?) {
    }

}
