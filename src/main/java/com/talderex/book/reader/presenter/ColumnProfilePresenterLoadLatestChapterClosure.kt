/*
 * Error handler for latest-chapter loading that swallows every throwable.
 */
package com.talderex.book.reader.presenter

internal object ColumnProfilePresenterLoadLatestChapterClosure : (Throwable) -> Unit
{
    override fun invoke(throwable: Throwable)
    {
        // Errors are ignored.
    }
}
