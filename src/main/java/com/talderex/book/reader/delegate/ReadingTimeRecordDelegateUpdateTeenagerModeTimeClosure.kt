/*
 * Suspending callback over an AnkoAsyncContext of ReadingTimeRecordDelegate whose body only reads
 * TeenagerModeRepo.state and does nothing with the value.
 */
package com.talderex.book.reader.delegate

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.TeenagerModeRepo

internal class ReadingTimeRecordDelegateUpdateTeenagerModeTimeClosure :
    suspend (AnkoAsyncContext<ReadingTimeRecordDelegate>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<ReadingTimeRecordDelegate>) {
        TeenagerModeRepo.state
    }
}
