/*
 * Suspending error handler that hands any Throwable it receives to Logger.eca.
 */
package com.talderex.book.reader.delegate

import com.talderex.book.reader.helper.Logger

internal class ReadingTimeRecordDelegateDoSaveAndUploadClosure : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        Logger.eca(throwable)
    }
}
