package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.worksRepo
import kotlinx.coroutines.flow.FlowCollector

// Emits the cached works, falling back to a silent remote fetch when the cache read fails
internal class ReaderViewModelSyncWorksFromCacheClosure1x1(
    private val viewModel: ReaderViewModel,
) : suspend (FlowCollector<WorksV1>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<WorksV1>) {
        val works = try {
            worksRepo.getFromCache(viewModel.worksId)
        } catch (e: Exception) {
            Logger.d("works 缓存获取失败", e)
            worksRepo.getFromRemoteSilently(viewModel.worksId)
        }

        // Exactly one value is emitted per collection, from cache or remote.
        collector.emit(works)
    }
}
