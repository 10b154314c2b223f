package com.talderex.book.reader.fragment.tab

/**
 * The failure is swallowed, so the card simply stays unloaded.
 */
internal class IndexChannelFragmentHandleLazyCardClosure : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        // Errors while loading a lazy card are ignored
    }
}
