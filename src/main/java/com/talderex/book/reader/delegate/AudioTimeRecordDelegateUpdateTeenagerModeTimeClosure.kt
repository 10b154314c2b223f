/*
 * Implements a suspend function over an AnkoAsyncContext of AudioTimeRecordDelegate; invoking it
 * touches TeenagerModeRepo.state, ignores the context and returns Unit.
 */
package com.talderex.book.reader.delegate

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.TeenagerModeRepo

internal class AudioTimeRecordDelegateUpdateTeenagerModeTimeClosure :
    suspend (AnkoAsyncContext<AudioTimeRecordDelegate>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<AudioTimeRecordDelegate>) {
        // only reads the current teenager mode state
        TeenagerModeRepo.state
    }
}
