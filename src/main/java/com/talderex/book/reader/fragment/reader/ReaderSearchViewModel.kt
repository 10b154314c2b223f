/*
 * Holds in-reader search results as LiveData and runs searches asynchronously. The LiveData starts
 * with the repository's last result or an empty list, so observers get a value at once.
 */
package com.talderex.book.reader.fragment.reader

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.entity.InReaderSearchResult
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.tracking.ReaderEventTracker
import com.talderex.book.reader.repo.ReaderSearchRepo

class ReaderSearchViewModel : ViewModel() {
    val searchResult: MutableLiveData<List<InReaderSearchResult>> =
        MutableLiveData(ReaderSearchRepo.lastResult ?: listOf())

    /**
     * Always returns true. Null or blank queries do nothing, and passing false for submit skips
     * only the tracking event.
     */
    fun search(worksId: Int, query: String?, submit: Boolean = true): Boolean {
        if (!query.isNullOrBlank()) {
            if (submit) {
                ReaderEventTracker.onSearchInReader(worksId, query)
            }
            doAsync {
                val lister = ReaderSearchRepo.getLister(worksId, query)
                val result = lister.loadAll()
                // postValue may be called from any thread and delivers the list to observers on
                // the main thread.
                searchResult.postValue(result)
            }
        }
        return true
    }
}
