/*
 * Shows search suggestions and reading-history entries in a plain vertical list with
 * pull-to-refresh turned off. The list gets no data of its own: updateSuggestions stores the items
 * and keyword, then refreshes and reports a page load. onLoadData hands back whatever was stored
 * last. Tapping a suggestion row passes its keyword to onKeywordSubmited, and a load error is
 * passed to onDataLoadError without a toast.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.search.SearchSuggestionItem
import com.talderex.book.reader.entity.search.SearchSuggestionReadingHistory
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.encodeUri
import com.talderex.book.reader.fragment.base.BaseRecyclerListFragment
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.viewbinder.search.SearchSuggestionItemViewBinder
import com.talderex.book.reader.viewbinder.search.SearchSuggestionReadHistoryViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.bottomPadding

/**
 * Both callbacks default to no-ops and are var, so a host can set them after the fragment is
 * created.
 */
class SearchSuggestionFragment(
        var onKeywordSubmited: (String) -> Unit = {},
        var onDataLoadError: () -> Unit = {}
) : BaseRecyclerListFragment<Any>(), TrackablePage {
    var listData: List<Any> = emptyList()
    private var keyword: String = ""

    override fun customizeRecyclerView(recyclerView: RecyclerView?) {
        recyclerView?.layoutManager = LinearLayoutManager(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enablePullToRefresh(false)
        list?.bottomPadding = 20.dp
    }

    override fun onDataLoadError(e: Throwable) {
        super.onDataLoadError(e)
        onDataLoadError.invoke()
    }

    // This does no fetch of its own and returns an empty list until updateSuggestions has run.
    override fun onLoadData(): List<Any> {
        return listData
    }

    fun updateSuggestions(suggestions: List<Any>, keyword: String) {
        listData = suggestions
        // The keyword is stored before the refresh and onPageLoad, so getPageInfo reports the
        // keyword for this batch of suggestions.
        this.keyword = keyword
        refreshSilently()
        onPageLoad(true)
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter?.run {
            // Only suggestion rows are clickable through this binder, and each click sends that
            // row's keyword to the host.
            register(SearchSuggestionItem::class.java, SearchSuggestionItemViewBinder {
                onKeywordSubmited(it)
            })
        }

        adapter?.run {
            register(SearchSuggestionReadingHistory::class.java, SearchSuggestionReadHistoryViewBinder())
        }
    }

    override fun getPageInfo(): PageInfo {
        // The keyword is cut before encoding, so a 25-character keyword sends only its first 20
        // characters, URI-encoded.
        return Page.SearchSuggestion(keyword.take(20).encodeUri().toString())
    }

    override fun showDataLoadErrorToast(): Boolean = false

}
