package com.talderex.book.reader.activity

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.TeenagerModeRepo

/**
 * Async step used on destroy that only calls TeenagerModeRepo.getState() and ignores both the
 * context and the returned value.
 */
internal class ReaderActivityOnDestroyClosure : suspend (AnkoAsyncContext<ReaderActivity>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<ReaderActivity>) {
        TeenagerModeRepo.getState()
    }
}
