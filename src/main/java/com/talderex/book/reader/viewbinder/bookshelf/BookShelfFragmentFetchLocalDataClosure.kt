package com.talderex.book.reader.viewbinder.bookshelf

/**
 * Error handler for loading local data; the throwable is dropped.
 */
internal object BookShelfFragmentFetchLocalDataClosure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // errors while loading local data are ignored
    }

}
