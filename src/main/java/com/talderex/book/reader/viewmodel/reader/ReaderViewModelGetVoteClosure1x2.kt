/*
 * Collector that posts each emitted vote entity, null included, unchanged to the view model's vote
 * data.
 */
package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.entity.VoteEntity
import kotlinx.coroutines.flow.FlowCollector

internal class ReaderViewModelGetVoteClosure1x2(private val viewModel: ReaderViewModel) : FlowCollector<VoteEntity?> {
    override suspend fun emit(value: VoteEntity?) {
        viewModel.vote.postValue(value)
    }
}
