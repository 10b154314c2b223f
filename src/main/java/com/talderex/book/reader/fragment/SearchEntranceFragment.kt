/*
 * Builds the search entrance screen as one RecyclerView list of mixed row types (history, hot
 * words, recommendations, charts), each drawn by a binder registered on a multi-type adapter. The
 * initial rows come from onLoadData, which runs its work on a background coroutine and blocks on a
 * latch until it finishes. The history rows are then kept current by refresh, which runs when the
 * fragment is shown again or a history-changed event arrives, and cleanHistory removes them.
 * Clicks, scrolling, hints and focus requests go to a host through StoreSearchEntranceCallback, so
 * they are dropped until registerStoreSearchEntranceCallback has been called.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.StringDef
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.database.SearchHistoryDatabase
import com.talderex.book.reader.entity.SearchRecUrls
import com.talderex.book.reader.entity.store.chart.SearchHotChartItem
import com.talderex.book.reader.event.ArkEvent
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.safeLaunch
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.base.BaseRecyclerListFragment
import com.talderex.book.reader.fragment.tab.HomeFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.SearchRepo
import com.talderex.book.reader.repo.searchHistoryRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.HotWord
import com.talderex.book.reader.viewbinder.search.HotWordsItemViewBinder
import com.talderex.book.reader.viewbinder.search.SearchChartListViewBinder
import com.talderex.book.reader.viewbinder.search.SearchHistoryItemViewBinder
import com.talderex.book.reader.viewbinder.search.SearchRecommendListViewBinder
import com.talderex.book.reader.viewbinder.search.SearchWidgetTitleViewBinder
import com.talderex.book.reader.viewbinder.search.SearchWidgetTitleViewBinder.SearchWidgetTitleEntity
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.topPadding
import java.util.concurrent.CountDownLatch

class SearchEntranceFragment : BaseRecyclerListFragment<Any>(), TrackablePage {
    /**
     * Opened lazily on first use with the application context; refresh first touches it inside its
     * background block.
     */
    internal val searchHistoryDb: SearchHistoryDatabase by lazy {
        SearchHistoryDatabase.getDatabase(app)
    }
    /**
     * Every call goes through a safe call, so with no callback registered, clicks, scrolls and
     * hints are ignored.
     */
    private var storeSearchEntranceCallback: StoreSearchEntranceCallback? = null

    init {
        setShouldBeConsideredAsAPage(true)
    }

    /**
     * Reloads the history rows each time the fragment goes from hidden to visible; hiding does
     * nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refresh()
        }
    }

    override fun customizeRecyclerView(recyclerView: RecyclerView?) {
        recyclerView?.layoutManager = LinearLayoutManager(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enablePullToRefresh(false)
        (activity as? BaseActivity)?.disableFloatPlayer()
        list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // RecyclerView can call onScrolled with dy of 0 after layout changes, so only real
            // vertical movement is forwarded to the host.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy != 0) {
                    storeSearchEntranceCallback?.onSearchEntranceListScroll()
                }
            }
        })


        // When sendState becomes true, one exposure event is sent per hot word, carrying keyword,
        // user_id, action and the current home tab name; a null hotWords list sends nothing.
        viewModel.sendState.observe(viewLifecycleOwner) {
            if (it) {
                Logger.d("hot_search_exposure")
                hotWords?.forEach { item ->
                    val params: HashMap<String, String> = HashMap()
                    item.text?.let { it1 -> params["keyword"] = it1 }
                    params["user_id"] = userRepo.userId.toString()
                    params["action"] = "exposure"
                    params["tab"] = HomeFragment.getCurrentTabName()
                    Analysis.sendEventWithExtra(
                        "hot_search_exposure",
                        "exposure",
                        JsonUtils.toJson(params)
                    )
                }
            }

        }

        list?.topPadding = 7.dp
        list?.bottomPadding = 20.dp

        // A blank or null hot word leaves the host's current hint as it is.
        SearchRepo.HotWordsRepo.currentHotWord.observe(viewLifecycleOwner, Observer {
            if (!it?.text.isNullOrBlank()) {
                storeSearchEntranceCallback?.setHint(it?.text ?: "")
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Both runnables are posted, so they run after the current message; the query gets focus
        // first, then the list scrolls back to the top.
        post {
            storeSearchEntranceCallback?.focusQuery()
        }
        post {
            list?.smoothScrollToPosition(0)
        }
    }

    /**
     * Runs off the main thread, because await blocks the calling thread until the closure has
     * counted the latch down TOTAL_TASK times, that is three; it then returns the list the closure
     * filled.
     */
    override fun onLoadData(): MutableList<Any> {
        val items = mutableListOf<Any>()

        // Blocks until every load task has counted down
        val countDownLatch = CountDownLatch(TOTAL_TASK)
        CoroutineScope(Dispatchers.Default).safeLaunch(
            block = SearchEntranceFragmentOnLoadDataClosure(items, this, countDownLatch)
        )

        countDownLatch.await()
        return items
    }

    /**
     * Hot words used by the exposure reporting in onViewCreated; null or empty means no exposure
     * events.
     */
    internal var hotWords: List<HotWord>? = null

    /**
     * Reads the history on a background thread and changes the adapter only on the UI thread. If
     * the list already has a history row, that row is replaced in place. Otherwise a title row and
     * a history row go in at position 0, so an empty list becomes [title, history]. An empty
     * history leaves existing rows untouched.
     */
    private fun refresh() {
        val pos = 0
        if (hotWords.isNullOrEmpty()) {
        }
        doAsync {
            val allSearchHistory = searchHistoryDb.searchHistoryDao().allSearchHistory
            uiThread {
                if (!allSearchHistory.isNullOrEmpty()) {
                    val historyIrt = items.indexOfFirst {
                        it is SearchHistoryItemViewBinder.Entity
                    }
                    if (historyIrt > -1) {
                        items[historyIrt] = SearchHistoryItemViewBinder.Entity(allSearchHistory)
                        adapter?.notifyItemChanged(historyIrt)
                    } else {
                        items.addAll(pos, mutableListOf<Any>().apply {
                            add(SearchWidgetTitleEntity(ID_HISTORY, "搜索历史", Res.getThemeDrawable(context, R.drawable.trash)) {
                                cleanHistory()
                            })
                            add(SearchHistoryItemViewBinder.Entity(allSearchHistory))
                        })
                        // The count of 2 matches the title row and the history row added just
                        // above.
                        adapter?.notifyItemRangeInserted(pos, 2)
                    }

                    list?.scrollToPosition(0)
                }
            }
        }
    }

    /**
     * Maps each row class to its binder; history and hot-word clicks both start a search with
     * their own Source and hide the keyboard.
     */
    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter?.register(SearchWidgetTitleEntity::class.java, SearchWidgetTitleViewBinder())
        adapter?.register(
            SearchHistoryItemViewBinder.Entity::class.java,
            SearchHistoryItemViewBinder {
                storeSearchEntranceCallback?.onSearchItemClicked(it.content, Source.History)
                storeSearchEntranceCallback?.hideKeyboard()
            }
        )

        adapter?.register(
            HotWordsItemViewBinder.Entity::class.java,
            HotWordsItemViewBinder {
                storeSearchEntranceCallback?.onSearchItemClicked(it, Source.HotWords)
                storeSearchEntranceCallback?.hideKeyboard()
            }
        )
        adapter?.register(
            SearchRecommend::class.java,
            SearchRecommendListViewBinder {
                PageOpenHelper.from(this).open(it)
            }
        )
        adapter?.register(
            SearchChart::class.java,
            SearchChartListViewBinder()
        )
    }

    /**
     * filterIsInstance returns a new list, so removing from items inside forEach does not change
     * the collection being iterated. Title rows with id 0 (ID_HISTORY) are removed with the
     * history, and the list redraws before the stored history is cleared in the background.
     */
    fun cleanHistory() {
        items.filterIsInstance<SearchHistoryItemViewBinder.Entity>().forEach {
            items.remove(it)
        }
        items.filterIsInstance<SearchWidgetTitleEntity>().filter {
            it.id == 0
        }.forEach {
            items.remove(it)
        }

        adapter?.notifyDataSetChanged()
        doAsync {
            searchHistoryRepo.clear()
        }
    }

    /**
     * Returns the fragment itself so registration can be chained after construction.
     */
    fun registerStoreSearchEntranceCallback(callback: StoreSearchEntranceCallback): SearchEntranceFragment {
        this.storeSearchEntranceCallback = callback

        return this
    }

    /**
     * EventBus delivers this on the main thread; only SEARCH_HISTORY_CHANGED triggers a reload of
     * the history rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ArkEvent) {
        if (event == ArkEvent.SEARCH_HISTORY_CHANGED) {
            refresh()
        }
    }

    interface StoreSearchEntranceCallback {
        /**
         * source must be one of the Source constants, which the StringDef annotation checks at
         * compile time.
         */
        fun onSearchItemClicked(item: String, @Source source: String)
        fun hideKeyboard()
        fun focusQuery()
        fun setHint(hint: String)
        fun onSearchEntranceListScroll()
    }

    @StringDef(
        value = [Source.Input,
            Source.InputConfirm,
            Source.DirectlySearch,
            Source.History,
            Source.HotWords]
    )
    /**
     * SOURCE retention keeps the annotation out of the compiled class; only lint checks use it.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Source {
        companion object {
            const val Input = "input"
            const val DirectlySearch = "directly_search"
            const val InputConfirm = "input_confirm"

            const val History = "history"
            const val HotWords = "hot_words"
        }
    }

    /**
     * Wrapper row types, so that recommendation lists and chart lists each get their own
     * registered binder.
     */
    data class SearchRecommend(val data: List<SearchRecUrls>)
    data class SearchChart(val data: List<SearchHotChartItem>)

    override fun getPageInfo(): PageInfo
        = Page.Search

    /**
     * Scoped to this fragment, so it lasts across configuration changes but not beyond the
     * fragment.
     */
    internal val viewModel: SearchViewModel by viewModels()

    override fun onPageFlowUploaded() {
        super.onPageFlowUploaded()

        // tryEmit does not suspend; if the flow cannot take the value at that moment, it returns
        // false and the value is lost.
        viewModel.exposure.tryEmit(true)
    }

    companion object {
        /**
         * Title row ids; cleanHistory matches the literal 0, which equals ID_HISTORY.
         */
        const val ID_HISTORY = 0
        const val ID_HOT_WORDS = 1
        const val ID_REC_URL = 2
        /**
         * Count of load tasks the onLoadData latch waits for; it must equal the number of
         * countDown calls, or await never returns.
         */
        const val TOTAL_TASK = 3
    }
}
