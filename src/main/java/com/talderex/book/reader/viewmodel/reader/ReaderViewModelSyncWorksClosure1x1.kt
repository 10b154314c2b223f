/*
 * Supplies the body of a works flow that emits exactly one WorksV1 for the view model's works id,
 * with the remote result taking priority.
 */
package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.worksRepo
import kotlinx.coroutines.flow.FlowCollector

internal class ReaderViewModelSyncWorksClosure1x1(private val viewModel: ReaderViewModel) :
    suspend (FlowCollector<WorksV1?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<WorksV1?>) {
        // Falls back to the cached works when the remote request fails
        collector.emit(try {
            worksRepo.getFromRemoteSilently(viewModel.worksId)
        } catch (e: Exception) {
            Logger.d("works 请求失败，从缓存获取", e)
            worksRepo.getFromCache(viewModel.worksId)
        })
    }
}
