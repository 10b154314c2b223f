package com.talderex.book.reader.view

// Default no-op item click action
internal object BaseCardItemViewSetAdapterClosure : (Any?) -> Unit {
    /**
     * Default for onItemClick, so a card without a handler ignores taps.
     */
    override fun invoke(p1: Any?) {
    }

}
