/*
 * Flow body that emits the current teenager mode state from TeenagerModeRepo once; the emitted
 * state may be null.
 */
package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.entity.TeenagerState
import com.talderex.book.reader.repo.TeenagerModeRepo
import kotlinx.coroutines.flow.FlowCollector

internal class ReaderViewModelGetTeenagerStateClosure1x1 : suspend (FlowCollector<TeenagerState?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<TeenagerState?>) {
        collector.emit(TeenagerModeRepo.getState())
    }
}
