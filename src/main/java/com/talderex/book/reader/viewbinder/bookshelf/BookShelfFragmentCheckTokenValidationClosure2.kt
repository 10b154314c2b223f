/*
 * Empty background block for an Anko async task; invoking it has no effect and returns at once.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import org.jetbrains.anko.AnkoAsyncContext

internal object BookShelfFragmentCheckTokenValidationClosure2 : (AnkoAsyncContext<BookShelfFragment>) -> Unit {
    override fun invoke(ankoTask: AnkoAsyncContext<BookShelfFragment>) {
        // nothing to do in the background
    }
}
