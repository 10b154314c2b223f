package com.talderex.book.reader.view

import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.cache.Identifiable
import kotlinx.coroutines.CoroutineScope

// Loads the next page from the lister, capturing any failure in the result.
internal class EndlessRecyclerViewOnLoadMoreNewDataResultClosure1x1(
    private val lister: ILister<*>
) : suspend (CoroutineScope) -> Result<List<Identifiable>> {

    /**
     * runCatching turns any exception from loadMore into a failed Result, so the caller handles
     * failures without a try block.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<List<Identifiable>> = runCatching {
        lister.loadMore()
    }
}
