/*
 * Hosts a store search screen that swaps one of three child fragments into frag_container: an
 * entrance view with history and hot words, a suggestion list, and a result list. The toolbar's
 * search view drives it: text changes fetch suggestions in the background and show them on the UI
 * thread, while submits and item clicks record the query in search history and open results.
 * currentSource records how a search began and goes back to "input" once a suggestion or result
 * fragment is shown. The pause, showSuggestions and disableSuggestion flags decide whether fetched
 * suggestions may appear.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.search.BaseSearchSuggestion
import com.talderex.book.reader.extension.Debouncable
import com.talderex.book.reader.extension.debounce
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.panel.Transaction
import com.talderex.book.reader.repo.SearchRepo
import com.talderex.book.reader.repo.searchHistoryRepo
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.OverlayToolbar
import com.talderex.book.reader.view.SearchView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 阅读器里用于搜索书城的界面
 */
class StoreSearchFragment :
        BaseFragment(),
        SearchEntranceFragment.StoreSearchEntranceCallback,
        SearchView.OnQueryTextListener,
        SearchResultFragment.SearchResultListScrollCallback,
        Debouncable {
    /**
     * The same job field is used by the debounce calls in both showSearchSuggestionFragment and
     * showSearchResultFragment.
     */
    override var _lastDebounceJob: Job? = null //最新的防抖协程引用

    companion object {
        // 阅读时支持VIP书默认显示在前面
        const val KEY_VIP_CAN_READ_AS_DEFAULT = "key_vip_can_read"
        const val KEY_QUERY_TEXT = "key_query_text"
    }

    private var searchSuggestionFragment: SearchSuggestionFragment? = null
    private var searchResultFragment: SearchResultFragment? = null
    private var mSearchEntranceEntranceFragment: SearchEntranceFragment? = null
    var showSuggestions = false
    private var hintQuery: String? = null
    private var toolbar: OverlayToolbar? = null
    /**
     * Read once on first access; a missing bundle or key gives "", which
     * showSearchEntranceFragment treats as no preset query.
     */
    private val queryFromArgument: String by lazy {
        arguments?.getString(KEY_QUERY_TEXT, "") ?: ""
    }
    /**
     * False when absent; showSearchResultFragment ignores it for searches whose source is
     * "hot_words".
     */
    private val vipDefault: Boolean by lazy {
        arguments?.getBoolean(KEY_VIP_CAN_READ_AS_DEFAULT, false) ?: false
    }
    /**
     * Values set here are "input", "input_confirm" and "directly_search", and onSearchItemClicked
     * can pass others; it is handed to the result fragment with the query.
     */
    private var currentSource: String = "input"
    /**
     * Set in onPause and cleared in onResume; suggestions that arrive while paused are dropped.
     */
    var pause = false
    /**
     * Set when a suggestion is chosen so that the one text change caused by filling the box does
     * not fetch new suggestions.
     */
    private var disableSuggestion = false
    /**
     * The entrance is shown again whenever the box becomes blank, so this flag keeps the argument
     * query from being submitted more than once.
     */
    private var hasQueryFromArgumentShow = false

    // 书城搜索界面不被视为独立页面
    init {
        shouldBeConsideredAsAPage = false
    }

    override fun onPause() {
        super.onPause()
        pause = true;
        clearFocusAndHideKeyboard()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_store_search, container, false)
        toolbar = view.findViewById(R.id.toolbar)
        toolbar?.enableSearch(getString(R.string.default_search_text), "always", this)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.elevation = 0f

        showSearchEntranceFragment()
    }

    override fun onNavigationClicked() {
        super.onNavigationClicked()
        onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        pause = false;
    }

    /**
     * Typed text wins; with an empty box the hint from setHint is searched instead, so an empty
     * box with hint "X" searches "X" with source "directly_search". Returns false when there is
     * neither.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        val keyword: String
        if (StringUtils.isNotEmpty(query)) {
            keyword = query!!
            toolbar?.updateSearchText(keyword)
            currentSource = "input_confirm"
        } else {
            if (hintQuery.isNullOrBlank()) {
                return false
            }
            hintQuery?.let { toolbar?.updateSearchText(it) }
            currentSource = "directly_search"
            keyword = hintQuery!!
        }

        // 记录最新搜索关键字
        doAsync {
            searchHistoryRepo.addNewQuery(keyword)
        }

        showSearchResultFragment(keyword)
        return true
    }

    override fun onQueryTextChanged(query: String): Boolean {

        // 如果querytext 为空，不触发请求
        if (query == null) {
            return true
        }

        //如果是自己触发的 querytext 变化，不请求联想词，如点击联想词
        if (disableSuggestion) {
            disableSuggestion = false
            return true
        }

        // Read again on the UI thread after the fetch, so a suggestion list is not shown if the
        // box went blank or a search was submitted in the meantime.
        showSuggestions = query.isNotBlank()

        // 如果querytext == "", 展示热词与历史搜索
        if (query.isBlank()) {
            showSearchEntranceFragment()
            return true
        }

        // 查询关键字传给 searchSuggestionFrg 处理下划线瞬间问题
        doAsync {
            val list = mutableListOf<BaseSearchSuggestion>()
            // Each suggestion is stamped with the query that produced it.
            for (it in SearchRepo.searchSuggestion(query)) {
                it.key_words = query
                list.add(it)
            }
            uiThread {
                // An empty list leaves the current child fragment in place.
                if (!pause && showSuggestions && list.isNotEmpty()) {
                    showSearchSuggestionFragment(list, query)
                }
            }
        }

        return true
    }

    override fun onSearchItemClicked(item: String, source: String) {
        currentSource = source
        toolbar?.updateSearchText(item, false)
        showSearchResultFragment(item)

        // 记录最新搜索关键字
        doAsync {
            searchHistoryRepo.addNewQuery(item)
        }
    }

    override fun onSearchEntranceListScroll() {
        clearFocusAndHideKeyboard()
    }

    override fun setHint(hint: String) {
        // The box shows the formatted hint text, but hintQuery keeps the raw hint, which is what
        // an empty submit searches.
        toolbar?.updateSearchHint(getString(R.string.hot_search_text, hint))
        hintQuery = hint
    }

    override fun focusQuery() {
        // Runs 200 ms later on the search view's queue; if the toolbar or search view is gone by
        // then, nothing happens.
        toolbar?.searchView?.postDelayed({
            toolbar?.searchView?.performClick()
        }, 200)
    }

    override fun hideKeyboard() {
        toolbar?.searchView?.postDelayed({
            toolbar?.searchView?.hideKeyboard()
        }, 200)
    }

    override fun onSearchResultScrolled() {
        clearFocusAndHideKeyboard()
    }

    private fun clearFocusAndHideKeyboard() {
        toolbar?.searchView?.clearFocus()
        Utils.hideKeyBoard(activity)
    }

    /**
     * 展示搜索历史和热词
     */
    private fun showSearchEntranceFragment() {
        // Created once and reused each time the box is cleared.
        if (mSearchEntranceEntranceFragment == null) {
            mSearchEntranceEntranceFragment = SearchEntranceFragment().registerStoreSearchEntranceCallback(this)
        }

        // handle query text from argument
        if (!queryFromArgument.isBlank() && !hasQueryFromArgumentShow) {
            toolbar?.updateSearchText(queryFromArgument)
            onQueryTextSubmit(queryFromArgument)
            // The keyboard is hidden 500 ms after the automatic submit.
            postDelayed({ clearFocusAndHideKeyboard() }, 500)
            hasQueryFromArgumentShow = true
        }

        showFragment(mSearchEntranceEntranceFragment)
    }

    /**
     * @param suggestions 搜索联想数据
     * @param keyword     输入框关键字
     */
    internal fun showSearchSuggestionFragment(suggestions: List<Any>, keyword: String) {
        // The fragment and its listData are set up only on first use; later calls pass new data
        // through updateSuggestions.
        debounce(100, CoroutineScope(Dispatchers.Main)) {
            if (searchSuggestionFragment == null) {
                searchSuggestionFragment = SearchSuggestionFragment().apply {
                    if (suggestions.isNotEmpty()) {
                        listData = suggestions
                    }
                    // disableSuggestion is set before onSearchItemClicked writes the chosen
                    // keyword into the box.
                    onKeywordSubmited = {
                        disableSuggestion = true
                        onSearchItemClicked(it, "input")
                    }
                    onDataLoadError = {
                        showSearchEntranceFragment()
                    }
                }

            }

            searchSuggestionFragment?.updateSuggestions(suggestions, keyword)
            currentSource = "input"

            showFragment(searchSuggestionFragment)
        }
    }

    private fun showSearchResultFragment(query: String) {
        showSuggestions = false
        debounce(100, CoroutineScope(Dispatchers.Main)) {
            // Unlike the other two children, a new result fragment is built for every search.
            searchResultFragment = SearchResultFragment().apply {
                vipCanReadAsDefault = vipDefault && currentSource != "hot_words"
            }.registerScrollCallback(this@StoreSearchFragment)
            searchResultFragment?.updateQueryText(query, currentSource)
            // Reset only after the source has been passed with the query, so the next search
            // starts as "input".
            currentSource = "input"

            showFragment(searchResultFragment)
        }
    }

    private fun showFragment(fragment: BaseFragment?) {
        if (fragment == null) {
            return
        }

        // No transaction when the fragment is already resumed and visible, or when this fragment
        // is not attached.
        if (fragment.isResumed && !fragment.isHidden) {
            return
        }

        if (!isAdded) return

        Transaction.begin(this, R.id.frag_container)
                .replace(fragment)
                .commitAllowingStateLoss()
    }

    /**
     * Posting this event on EventBus makes this screen clear focus and hide the keyboard; the
     * handler below runs on the main thread.
     */
    class ClearFocusAndHideKeyboardEvent

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ClearFocusAndHideKeyboardEvent) {
        clearFocusAndHideKeyboard()
    }
}
