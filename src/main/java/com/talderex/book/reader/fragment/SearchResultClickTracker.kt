/*
 * Reports a click on a search result. The tracker passes the works id, together with the
 * fragment's current query text and source, to SearchRepo.trackSearchResultClicked.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.SearchRepo
import java.lang.ref.WeakReference

class SearchResultClickTracker(
    private val works: BaseWorks,
    private val fragment: SearchResultItemFragment
) : (AnkoAsyncContext<SearchResultItemFragment>) -> Unit {
    /**
     * The context argument is not read. The query and source are taken from the captured fragment
     * at the moment invoke runs.
     */
    override fun invoke(context: AnkoAsyncContext<SearchResultItemFragment>) {
        SearchRepo.trackSearchResultClicked(
            works.id.toString(),
            word = fragment.queryText,
            source = fragment.currentSource
        )
    }
}

/** The click task SearchResultItemFragment runs off the UI thread: reports the clicked works. */
fun onItemClickTask(works: BaseWorks, fragment: SearchResultItemFragment) =
    SearchResultClickTracker(works, fragment)(AnkoAsyncContext(WeakReference(fragment)))
