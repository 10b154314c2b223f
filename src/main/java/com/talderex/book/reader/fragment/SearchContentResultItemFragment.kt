/*
 * Shows the content tab of a search: a paged list of results for the current query and filter,
 * with a floating filter bar on top and a help button that slides in during scrolling. A new query
 * or filter goes through onCreateLister, which asks SearchRepo for a lister and hands it to the
 * base endless list fragment. Scroll callbacks feed three pieces of shared state
 * (totalVerticalScroll, startHide, autoHideJob) that decide when the help view appears and hides.
 * The same callbacks, plus a pass after the first load, report search events and per-item exposure
 * to Analysis.
 */
package com.talderex.book.reader.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.constant.WorksListType
import com.talderex.book.reader.entity.WorksListMeta
import com.talderex.book.reader.entity.search.Fandom
import com.talderex.book.reader.entity.search.FandomList
import com.talderex.book.reader.entity.search.FandomWorksList
import com.talderex.book.reader.entity.search.TagWorksList
import com.talderex.book.reader.event.WorksListEntity
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.encodeUri
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.helper.MqttHelper
import com.talderex.book.reader.helper.WorksFilter
import com.talderex.book.reader.helper.WorksFilterContainer
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.SearchContentResult
import com.talderex.book.reader.repo.SearchRepo
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.WorksFilterView
import com.talderex.book.reader.viewbinder.SearchContentItemBinder
import com.talderex.book.reader.viewbinder.SearchSerpFeaturesFandomListBinder
import com.talderex.book.reader.viewbinder.SearchSerpFeaturesFandomViewBinder
import com.talderex.book.reader.viewbinder.SearchSerpFeaturesFandomWorksListBinder
import com.talderex.book.reader.viewbinder.SearchSerpFeaturesWorksSearchTagsBinder
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchContentResultItemFragment : BaseEndlessRecyclerListFragment<SearchContentResult>(),
    WorksFilterContainer, TrackablePage, SearchResultFragment.ISearchResultItemFragment {
    /**
     * Read only when the default filter is first built; when true that default also gets
     * priceKind(102), so setting it after getCurrentFilter has run has no effect.
     */
    var vipCanReadAsDefault: Boolean = false
    private var queryText = ""
    private var resultScrollCallback: SearchResultListScrollCallback? = null

    private var filter: WorksFilter? = null
    /**
     * Falls back to "default" when the argument is missing, which setupFilter treats as "all works
     * types".
     */
    private val worksType: String by lazy { arguments?.getString(KEY_WORKS_TYPE) ?: "default" }

    /**
     * Passed to analytics and to getPageInfo; updateQueryText replaces it on every call, even when
     * the query text is null.
     */
    private var currentSource = "input"

    init {
        disableForceDark()
        setPageEmptyHint(R.string.hint_empty_search_result)
        setShouldBeConsideredAsAPage(false)
    }

    /**
     * Looked up in onViewCreated and stays null if the layout has no R.id.help, so every use goes
     * through a safe call.
     */
    private var helpView: View? = null

    companion object {
        private const val  AUTO_HIDE_DELAY =  5000L
        const val KEY_WORKS_TYPE = "key_works_type"
    }

    interface SearchResultListScrollCallback {
        fun onSearchResultScrolled()
    }

    /**
     * Running sum of dy since the last query change, so it only counts downward scrolling past
     * upward scrolling; updateQueryText resets it to 0.
     */
    private var totalVerticalScroll = 0
    private var autoHideJob: Job? = null
    /**
     * True while the hide animation runs; it stops a second hide from starting and stops
     * onScrolled from showing the view mid-animation.
     */
    private var startHide: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        helpView = view.findViewById(R.id.help)
        helpView?.visibility = View.GONE

        helpView?.setOnClickListener {
            hideHelpView()
            SearchHelpFragment().withArguments(
                "text" to queryText
            ).showAsActivity(this)
        }

        // Scrolling down past one list height shows the help view, and any upward scroll hides it;
        // e.g. with an 800 px list it appears once the running sum reaches 800.
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalVerticalScroll += dy

                val listHeight = recyclerView.getHeight()

                // 向下滚动且超过一个屏幕
                if (dy > 0 && totalVerticalScroll >= listHeight) {
                    if (helpView?.visibility != View.VISIBLE && !startHide) {
                        showHelpView()
                    }
                } else if (dy < 0) {
                    hideHelpView()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the start of a drag is reported, not each scroll step.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    resultScrollCallback?.onSearchResultScrolled()
                }
                // Exposure is tracked once scrolling stops; restarting the timer gives a visible
                // help view a fresh 5 s before it hides itself.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackList(list)
                    if (helpView?.visibility == View.VISIBLE) {
                        startAutoHideTimer()
                    }
                }
            }
        })
    }

    private fun showHelpView() {
        helpView?.apply {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
                // Starts 100 dp below its place and slides up over 300 ms.
                translationY = 100.dpF
                animate()
                    .translationY(0f)
                    .setDuration(300)
                    .setInterpolator(DecelerateInterpolator())
                    .start()

                startAutoHideTimer()
            }
        }
    }

    // 隐藏帮助视图的方法
    private fun hideHelpView() {
        helpView?.apply {
            if (visibility == View.VISIBLE) {
                // Returning here keeps a running hide animation from being restarted.
                if (startHide) {
                    return
                }
                startHide = true
                // 取消定时器
                autoHideJob?.cancel()
                animate()
                    .translationY(100.dpF)
                    .setDuration(300)
                    .setInterpolator(AccelerateInterpolator())
                    .withEndAction {
                        // Reset only after the animation ends, so a show cannot interleave with
                        // the hide.
                        startHide = false
                        visibility = View.GONE
                    }
                    .start()
            }
        }
    }

    // 启动自动隐藏定时器
    private fun startAutoHideTimer() {
        // Cancelling first means at most one pending hide exists at a time.
        autoHideJob?.cancel()
        // The view lifecycle scope cancels the pending hide when the view is destroyed.
        autoHideJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(AUTO_HIDE_DELAY)
            hideHelpView()
        }
    }

    override fun onCreateLister(): ILister<SearchContentResult>? {
        // An empty query gives no lister and sends no search event.
        if (queryText.isNotEmpty()) {
            val lister = SearchRepo.searchContent(queryText, currentFilter)
            sendAnalysis(queryText, currentSource, getTab())
            return lister
        }

        return null
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) = adapter.run {
        // Only plain result rows report clicks; the other four item types are registered without a
        // click hook.
        register(SearchContentResult::class.java, SearchContentItemBinder {
          trackClicked()
        })
        register(TagWorksList::class.java, SearchSerpFeaturesWorksSearchTagsBinder())
        register(Fandom::class.java, SearchSerpFeaturesFandomViewBinder())
        register(FandomWorksList::class.java, SearchSerpFeaturesFandomWorksListBinder())
        register(FandomList::class.java, SearchSerpFeaturesFandomListBinder())
    }

    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()
        // The 200 ms delay lets the first page lay out before visible positions are read.
        postDelayed({ trackList(list) }, 200)
    }

    /**
     * Works for both linear and grid layouts, since GridLayoutManager extends LinearLayoutManager;
     * any other manager makes this return without tracking.
     */
    fun trackList(list: RecyclerView) {
        val layoutManager = list.layoutManager
        val linearLayoutManager =
            layoutManager as? LinearLayoutManager ?: return
        val first: Int = linearLayoutManager.findFirstVisibleItemPosition()
        val last: Int = linearLayoutManager.findLastVisibleItemPosition()
        for (position in first..last) {
            val holder = list.findViewHolderForAdapterPosition(position)
            val view = holder?.itemView ?: continue
            val calculatePercentageInList = calculatePercentageInList(view, list)
            // Positions whose item is not a WorksListEntity, or whose holder is not bound, are
            // skipped.
            val entity = (adapter?.items?.getOrNull(position)) as? WorksListEntity ?: continue
            trackScroll("${position}", "${entity.id}", "${calculatePercentageInList}")
        }
    }

    override fun updateQueryText(update: String?, source: String) {
        // A repeat of the same query is ignored only while a load is running; otherwise it
        // reloads.
        if (queryText == update && isLoading()) {
            return
        }

        currentSource = source

        // A null update changes only currentSource and reloads nothing.
        update?.let {
            queryText = it.also {
                totalVerticalScroll = 0
            }

            // When not resumed, the data is only marked as not initialised instead of building a
            // lister now.
            if (isResumed) {
                replaceLister(onCreateLister())
            } else {
                setDataInitialed(false)
            }
        }
    }

    override fun registerScrollCallback(callback: SearchResultItemFragment.SearchResultListScrollCallback?) {
        this.resultScrollCallback = callback as SearchResultListScrollCallback?
    }

    override fun getCurrentFilter(): WorksFilter {
        // The default filter is built lazily on first access, so vipCanReadAsDefault and worksType
        // must be set before then.
        if (filter == null) {
            setFilter(getSearchDefaultFilter())
        }
        return filter!!
    }

    private fun getSearchDefaultFilter(): WorksFilter {
        val builder = WorksFilter.createDefault().edit()
            .type(WorksListType.SEARCH)
        if (vipCanReadAsDefault) {
            builder.priceKind(102)
        }
        // Exactly one works-type flag is set, chosen by worksType.
        setupFilter(builder)

        return builder.build()
    }

    private fun setupFilter(filter: WorksFilter.Builder) {
        when (worksType) {
            "fanfiction" -> filter.isFanfiction(true)
            "ebook" -> filter.isEBook(true)
            "original" -> filter.isOriginal(true)
            else -> filter.AllWorksType()
        }
    }

    override fun isCurrentStorePageOriginal(): Boolean {
        return true
    }

    /**
     * Any filter change rebuilds the lister, so the list restarts from the first page.
     */
    override fun onFilterChanged(newFilter: WorksFilter?) {
        setFilter(newFilter)
        replaceLister(onCreateLister())
    }

    private val sort = MutableLiveData<Int>()
    /**
     * Sent for each click on a plain result row, with the query and the source of the current
     * search.
     */
    private fun trackClicked() {
        val clicked = hashMapOf(
            "keyword" to queryText,
            "source" to currentSource,
        )
        Analysis.sendEventWithExtra("search_result_clicked", "", JsonUtils.toJson(clicked))
    }

    /**
     * All three arguments arrive as strings; per is the visible fraction from
     * calculatePercentageInList, or -1 when the row is not on screen.
     */
    private fun trackScroll(pos: String, id: String, per: String) {
        val scroll = hashMapOf(
            "keyword" to queryText,
            "uri" to getPageInfo().pageUri,
            "works_id" to id,
            "pos" to pos,
            "per" to per,
            "referrer" to Analysis.prePageUri()
        )
        Analysis.sendEventWithExtra("search_exposure", "exposure", JsonUtils.toJson(scroll))
    }

    private fun sendAnalysis(queryText: String, currentSource: String, tab: String) {
        // Skipped when the fragment is not resumed, so a query set in the background sends no
        // search event.
        if (isResumed) {
            val search = hashMapOf(
                "keyword" to queryText,
                "source" to currentSource,
                "tab" to tab
            )
            Analysis.sendEventWithExtra("search", "", JsonUtils.toJson(search))
            MqttHelper.publishEvent("search", "", search)
        }
    }

    /**
     * A null filter is stored as null, so the next getCurrentFilter call rebuilds the default.
     */
    private fun setFilter(newFilter: WorksFilter?) {
        filter = newFilter

        if (newFilter == null) {
            return
        }
        val worksListSort = newFilter.worksListSort

        // Sort items map to 2, 3, 4 and 5; any other sort maps to 0.
        sort.value = when (worksListSort) {
            FilterItem.LIB.item -> 2
            FilterItem.NEW.item -> 3
            FilterItem.RATING.item -> 4
            FilterItem.BOOK_RATING.item -> 5
            else -> 0
        }
    }

    override fun onCreateLayoutManager(): RecyclerView.LayoutManager {
        // On a pad the grid has two columns: plain results take one span each, and every other
        // item type takes the full width.
        return if (!DeviceHelper.isPad) {
            super.onCreateLayoutManager()
        } else {
            GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (items.getOrNull(position) is SearchContentResult) {
                            1
                        } else {
                            2
                        }
                    }
                }
            }
        }
    }


    /**
     * Returns the visible fraction of subView inside container, as visible height share times
     * visible width share, capped at 1, or -1 when subView is not on screen.
     */
    private fun calculatePercentageInList(
        subView: View,
        container: ViewGroup
    ): Float {
        val viewRect = Rect()
        container.getGlobalVisibleRect(viewRect)
        val itemRect = Rect()
        if (!subView.getGlobalVisibleRect(itemRect)) {
            return -1F
        }
        // Example: container spans y 0 to 1000 and a 200 px item spans 900 to 1100, so the bottom
        // branch gives 1000 - 900 = 100, which is 0.5 of its height.
        val heightVisible: Int = if (itemRect.bottom >= viewRect.bottom) {
            viewRect.bottom - itemRect.top
        } else {
            itemRect.bottom - viewRect.top
        }
        // A fully visible item takes the else branch and can exceed its own height, e.g. 300 - 0 =
        // 300 of 200 px, so the cap brings 1.5 down to 1.
        val verticalPercentage: Float = (heightVisible.toFloat() / subView.height)
            .coerceAtMost(1f)

        val widthVisible: Int = if (itemRect.right >= viewRect.right) {
            viewRect.right - itemRect.left
        } else {
            itemRect.right - viewRect.left
        }
        val horizontalPercentage: Float = (widthVisible.toFloat() / subView.width)
            .coerceAtMost(1f)

        return (verticalPercentage * horizontalPercentage)
            .coerceAtMost(1f)
    }

    override fun getLayoutRes() = R.layout.frag_search_item_page
    override fun getMeta(): WorksListMeta? = null
    /**
     * Only the first 20 characters of the query are URI-encoded into the page info.
     */
    override fun getPageInfo(): PageInfo
        = Page.SearchResult(currentSource, queryText.take(20).encodeUri().toString(), "content")
    override fun getTab(): String = "content"

    override fun onCreateTopView(): View {
        // The filter bar floats over the list, so the top margin set here keeps the first rows
        // from sitting under it.
        return WorksFilterView(requireContext()).also { filterView ->
            filterView.hidePriceFilter = worksType == "fanfiction"
            filterView.filterContainer(this)
            filterView.hideKindBtn()
            filterView.mSortingBtn?.gone()
            filterView.setNeedFilter(true)

            setTopMargin(Res.getDimensionPixelSize(R.dimen.works_list_filter_height))
        }
    }

    override fun onBackPressed() {
        val filterView = topView as? WorksFilterView
        // Back first closes an open filter panel, and only leaves the page when no panel is open.
        if (filterView?.visibility == View.VISIBLE && filterView.isAnyPanelOpen) {
            filterView.hideOpeningPanel()
        } else {
            super.onBackPressed()
        }
    }

    override fun topViewFloatOnRecyclerview(): Boolean = true

}
