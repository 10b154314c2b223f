package com.talderex.book.reader.activity

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.TeenagerModeRepo

internal class ReaderActivityOnResumeClosure : suspend (AnkoAsyncContext<ReaderActivity>) -> Unit {

    /**
     * The value is discarded; the read itself is the point, so this line must stay.
     */
    override suspend fun invoke(context: AnkoAsyncContext<ReaderActivity>) {
        // Reading the state refreshes the teenager mode status.
        TeenagerModeRepo.state
    }
}
