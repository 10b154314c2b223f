/*
 * Flow body that fetches the votes for the view model's worksId from VoteRepo and emits the
 * result, possibly null, once.
 */
package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.entity.VoteEntity
import com.talderex.book.reader.repo.VoteRepo
import kotlinx.coroutines.flow.FlowCollector

internal class ReaderViewModelGetVoteClosure1x1(private val viewModel: ReaderViewModel) : suspend (FlowCollector<VoteEntity?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<VoteEntity?>) {
        collector.emit(VoteRepo.getVotes(viewModel.worksId))
    }
}
