/*
 * Flow body that fetches the reader background list from ReaderBackgroundRepo and emits it once,
 * so the flow yields exactly one list.
 */
package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.entity.ReaderBackground
import com.talderex.book.reader.repo.ReaderBackgroundRepo
import kotlinx.coroutines.flow.FlowCollector

internal class ReaderViewModelGetReaderBackgroundClosure1x1 : suspend (FlowCollector<List<ReaderBackground>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<ReaderBackground>>) {
        collector.emit(ReaderBackgroundRepo.getReaderBackgroundList())
    }
}
