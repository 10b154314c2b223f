/*
 * Shows in-reader search results for one work in an endlessly loading list. The list starts with
 * the repo's default lister. The options menu supplies the search view, prefilled from the repo's
 * last result. Submitting a non-blank query swaps in a lister for the work id and query, sets the
 * empty-page hint once and records a tracking event. The keyboard is hidden on pause and whenever
 * a result is clicked.
 */
package com.talderex.book.reader.fragment.reader

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.InReaderSearchResult
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.helper.tracking.ReaderEventTracker
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.repo.ReaderSearchRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.SpinnerSearchView
import com.talderex.book.reader.viewbinder.reader.InReaderSearchViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class ReaderSearchFragment : BaseEndlessRecyclerListFragment<InReaderSearchResult>(), SpinnerSearchView.OnQueryTextListener {

    companion object {
        const val KEY_WORKS_ID = "key_works_id"
    }

    private var searchView: SpinnerSearchView? = null
    /**
     * Read once, on first access, from the fragment arguments; it falls back to 0 when the
     * arguments or the key are missing.
     */
    private val worksId: Int by lazy {
        arguments?.getInt(KEY_WORKS_ID, 0) ?: 0
    }

    init {
        optionsMenu(R.menu.reader_search)
        delayLoadingDialog = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.enablePullToRefresh(false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        searchView = menu.findItem(R.id.action_search)?.actionView as? SpinnerSearchView
        searchView?.apply {
            setFollowReaderTheme(true)
            setQueryHint(Res.getString(R.string.hint_search_reader))

            val lastSearchResult = ReaderSearchRepo.lastResult
            // Prefills the field with the query of the first cached result; a null or empty cache
            // leaves the field blank.
            if (!lastSearchResult.isNullOrEmpty()) {
                searchView?.setQuery(lastSearchResult[0].q, false)
            }

            setOnQueryTextListener(this@ReaderSearchFragment)
            searchView?.requestFocus()
            Utils.showKeyBoard(activity, searchView)
        }
    }

    /**
     * This lister takes no work id or query; it stays in place until the first submitted search
     * replaces it.
     */
    override fun onCreateLister(): ILister<InReaderSearchResult> = ReaderSearchRepo.getLister()

    override fun onPause() {
        super.onPause()
        Utils.hideKeyBoard(activity)
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(InReaderSearchResult::class.java, InReaderSearchViewBinder().apply {
            onClickCallback = {
                Utils.hideKeyBoard(activity)
            }
        })
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // A null or whitespace-only query such as "   " trims to empty and is ignored, yet the
        // method still returns true.
        if (query != null && query.trim().isNotEmpty()) {
            replaceLister(ReaderSearchRepo.getLister(worksId, query))
            searchView?.hideKeyBoard()

            // The empty-page hint is applied only if no hint has been set yet.
            if (!hasSetPageEmptyHint) {
                setPageEmptyHint(R.string.hint_search_reader_empty)
            }

            ReaderEventTracker.onSearchInReader(worksId, query)
        }
        return true
    }

    /**
     * Typing alone starts no search; only a submitted query does.
     */
    override fun onQueryTextChanged(query: String?): Boolean {
        return true
    }
}
