/*
 * Shows search results for one works-type tab: the base endless list loads works through a lister
 * built from the query text, the current filter and the source, and searchTag separately fetches
 * feature cards and puts them at the top of the same list. A scroll listener slides in a floating
 * help entry after one screen of downward scrolling and hides it on upward scrolling or after a
 * five-second idle timer. When scrolling stops, it also reports exposure events for the visible
 * works. The filter is built on first use from the tab's works type, and its sort becomes a number
 * that is handed to the works binder. A filter change or a new query replaces the lister, but a
 * query that arrives while the fragment is not resumed only clears dataInitialed, so onResume
 * loads it later.
 */
package com.talderex.book.reader.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.constant.WorksListType
import com.talderex.book.reader.entity.WorksListMeta
import com.talderex.book.reader.entity.search.Contributor
import com.talderex.book.reader.entity.search.Fandom
import com.talderex.book.reader.entity.search.FandomList
import com.talderex.book.reader.entity.search.FandomWorksList
import com.talderex.book.reader.entity.search.SearchSerpFeatures
import com.talderex.book.reader.entity.search.TagWorksList
import com.talderex.book.reader.event.WorksListEntity
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.encodeUri
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.MqttHelper
import com.talderex.book.reader.helper.WorksFilter
import com.talderex.book.reader.helper.WorksFilterContainer
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.SearchRepo
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.WorksFilterView
import com.talderex.book.reader.view.profile.AudioWorksViewBinder2
import com.talderex.book.reader.viewbinder.SearchSerpFeaturesFandomListBinder
import com.talderex.book.reader.viewbinder.SearchSerpFeaturesFandomViewBinder
import com.talderex.book.reader.viewbinder.SearchSerpFeaturesFandomWorksListBinder
import com.talderex.book.reader.viewbinder.SearchSerpFeaturesWorksSearchContributorBinder
import com.talderex.book.reader.viewbinder.SearchSerpFeaturesWorksSearchTagsBinder
import com.talderex.book.reader.viewbinder.WorksListBinder
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.topPadding

/**
 * Serves as the filter container for its own top WorksFilterView, as a trackable page whose page
 * info carries the source, the query and the tab, and as a search-result item that accepts query
 * updates and a scroll callback.
 */
class SearchResultItemFragment : BaseEndlessRecyclerListFragment<WorksListEntity>(),
    WorksFilterContainer, TrackablePage, SearchResultFragment.ISearchResultItemFragment {
    /**
     * Null until getCurrentFilter builds the default, or when onFilterChanged passes null.
     */
    private var filter: WorksFilter? = null
    /**
     * Feeds the lister, the feature request, every analytics event and the page URI.
     */
    var queryText = ""
    var currentSource = "input"
    /**
     * When true, the default filter also gets priceKind(102).
     */
    var vipCanReadAsDefault = false
    /**
     * Read once from the arguments, falling back to "default". It selects the filter setup, the
     * works binder, the filter view options and the tab name.
     */
    private val worksType: String by lazy {
        arguments?.getString(KEY_WORKS_TYPE) ?: "default"
    }

    /**
     * Holds the sort code set by setFilter. It is read only when the works binder is registered.
     */
    private var sort: MutableLiveData<Int> = MutableLiveData()

    private var helpView : View? = null

    /**
     * True while the hide animation runs. It blocks a second hide, and it blocks a re-show while
     * the view is still VISIBLE during the slide-out.
     */
    private var startHide = false

    /**
     * At most one pending auto-hide exists, because each start cancels the previous one.
     */
    private var autoHideJob: Job? = null

    companion object {
        private const val AUTO_HIDE_DELAY = 5000L

        const val KEY_WORKS_TYPE = "key_works_type"
    }

    init {
        disableForceDark()
        setPageEmptyHint(R.string.hint_empty_search_result)
        setShouldBeConsideredAsAPage(false)
        showDivider = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout may have no help view, so every later use is null-safe.
        helpView = view.findViewById(R.id.help)
        helpView?.visibility = View.GONE
        helpView?.setOnClickListener {
            hideHelpView()
            SearchHelpFragment().withArguments("text" to queryText).showAsActivity(this)
        }
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The scroll total is reset only in updateQueryText. For example, with a 1000 px
                // list, scrolls of 400 and then 700 give 1100, which is at least 1000, so the help
                // entry appears.
                totalVerticalScroll += dy
                val height = recyclerView.height
                if (dy > 0) {
                    // Show the help entry once the user has scrolled past one screen
                    if (totalVerticalScroll >= height && helpView?.isVisible != true && !startHide) {
                        showHelpView()
                    }
                } else if (dy < 0) {
                    // Any upward movement hides the entry, even by a single pixel.
                    hideHelpView()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    resultScrollCallback?.onSearchResultScrolled()
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Each stop restarts the five-second timer while the entry is shown, so it
                    // counts from the last time scrolling stopped.
                    trackList(list)
                    if (helpView?.isVisible == true) {
                        startAutoHideTimer()
                    }
                }
            }
        })
    }

    /**
     * The entry is placed 100dp below its resting spot, slides up over 300 ms, and then starts its
     * own auto-hide timer.
     */
    private fun showHelpView() {
        helpView?.let {
            if (it.isVisible) return
            it.visibility = View.VISIBLE
            it.translationY = 100.dp.toFloat()
            it.animate()
                .translationY(0f)
                .setDuration(300)
                .setInterpolator(DecelerateInterpolator())
                .start()
            startAutoHideTimer()
        }
    }

    /**
     * The entry stays VISIBLE until the slide-down ends. Only the end action sets it to GONE and
     * clears startHide, and the pending timer is cancelled so it cannot hide the entry twice.
     */
    private fun hideHelpView() {
        helpView?.let {
            if (!it.isVisible) return
            if (startHide) return
            startHide = true
            autoHideJob?.cancel()
            it.animate()
                .translationY(100.dp.toFloat())
                .setDuration(300)
                .setInterpolator(AccelerateInterpolator())
                .withEndAction {
                    startHide = false
                    it.visibility = View.GONE
                }
                .start()
        }
    }

    private fun startAutoHideTimer() {
        autoHideJob?.cancel()
        // The timer runs in the view lifecycle scope, so destroying the view cancels it.
        autoHideJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(AUTO_HIDE_DELAY)
            hideHelpView()
        }
    }

    override fun getMeta(): WorksListMeta? {
        return null
    }

    override fun getLayoutRes(): Int {
        return R.layout.frag_search_item_page
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so the two-column pad layout is tracked as
     * well. Positions are adapter positions, which count the feature cards, and only
     * WorksListEntity rows are reported.
     */
    fun trackList(list: RecyclerView) {
        (list.layoutManager as? LinearLayoutManager)?.let { lm ->
            val firstItemVisible = lm.findFirstVisibleItemPosition()
            val lastItemVisible = lm.findLastVisibleItemPosition()

            for (i in firstItemVisible..lastItemVisible) {
                list.findViewHolderForAdapterPosition(i)?.itemView?.let {
                    val percentage = calculatePercentageInList(it, list)
                    (adapter?.items?.getOrNull(i) as? WorksListEntity)?.let { worksListEntity ->
                        trackScroll(i.toString(), worksListEntity.id.toString(), percentage.toString())
                    }
                }
            }
        }
    }

    /**
     * currentFilter builds the default filter on first use. The "search" event is sent only when
     * the fragment is resumed.
     */
    override fun onCreateLister(): ILister<WorksListEntity> {
        return SearchStoreLister().loadMore(queryText, currentFilter, currentSource).also {
            sendAnalysis(queryText, currentSource, getTab())
        }
    }

    /**
     * Back first closes an open panel of the visible filter view. Only when no panel is open does
     * it fall through to the default handling.
     */
    override fun onBackPressed() {
        (topView as? WorksFilterView)?.takeIf { it.isVisible && it.isAnyPanelOpen }?.run {
            hideOpeningPanel()
        } ?: run {
            super.onBackPressed()
        }
    }

    /**
     * WorksListEntity has two binders. The linker ignores the item and picks the audio binder for
     * every row when the tab is "Audio".
     */
    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(WorksListEntity::class).to(
            WorksListBinder().apply {
                // The binder takes the sort at registration; a filter change registers a new
                // binder through replaceLister.
                sort = this@SearchResultItemFragment.sort.value ?: 0
                // Prices are hidden unless the filter has publication checked.
                hidePrice = !currentFilter.isPublicationChecked

                onClick = { worksListEntity ->
                    doAsync {
                        // The click task runs off the main thread. The click event is recorded
                        // right away, without waiting for it.
                        onItemClickTask(worksListEntity, this@SearchResultItemFragment)
                    }
                    trackClicked()
                }

                // The index is taken in the whole adapter list, so feature cards ahead of the
                // works shift it.
                getPos = { worksListEntity ->
                    adapter.items.indexOf(worksListEntity)
                }
            },
            AudioWorksViewBinder2(),
        ).withKotlinClassLinker { _, _ ->
            if (worksType == "Audio") AudioWorksViewBinder2::class else WorksListBinder::class
        }

        // Feature card types that searchTag puts at the top of the list.
        adapter.register(Contributor::class, SearchSerpFeaturesWorksSearchContributorBinder())
        adapter.register(TagWorksList::class, SearchSerpFeaturesWorksSearchTagsBinder())
        adapter.register(Fandom::class, SearchSerpFeaturesFandomViewBinder())
        adapter.register(FandomWorksList::class, SearchSerpFeaturesFandomWorksListBinder())
        adapter.register(FandomList::class, SearchSerpFeaturesFandomListBinder())
    }

    override fun onResume() {
        super.onResume()
        // dataInitialed is cleared when updateQueryText arrives while paused, so the deferred
        // search runs here.
        if (!dataInitialed) {
            initLoadData()
        }
    }

    override fun initLoadData() {
        super.initLoadData()
        // Runs the feature search after the base load has started. The two results arrive
        // independently.
        searchTag()

    }

    override fun updateQueryText(update: String?, source: String) {
        // The update is skipped only when it repeats the text while a load is running. The same
        // text while idle reloads.
        if (queryText == update && isLoading()) return
        currentSource = source
        // A null update changes only the source.
        update?.let {
            queryText = it
            // Resetting the total makes the help entry wait for another full screen of scrolling.
            totalVerticalScroll = 0
            if (isResumed) {
                replaceLister(onCreateLister())
                initLoadData()
            } else {
                dataInitialed = false
            }
        }
    }

    override fun overrideDataLoad(): Boolean {
        return true
    }

    /**
     * On failure the error is logged, the loading margin is reset to 0, and the list padding is
     * set to 10dp.
     */
    private fun searchTag() {
        doAsync({
            Logger.e(it)
            runOnUiThreadSafe {
                loadingViewTopMargin = 0
                list.topPadding = 10.dp
            }
        }) {
            // The request uses a fresh default filter with only the works-type setup, not the
            // user's current filter.
            val filterB = WorksFilter.createDefault().edit()
            setupFilter(filterB)
            val searchSerpFeatures = SearchRepo.searchSerpFeatures(queryText, filterB.build())
            val result = searchSerpFeatures.parseResult()

            uiThread {
                // Only a leading tag list gets a top padding.
                list.topPadding = if (result.firstOrNull() is TagWorksList) 10.dp else 0.dp
                val index = items.indexOfFirst { it is SearchSerpFeatures.SearchSerpFeaturesData }
                val oldItems = items.filterIsInstance<SearchSerpFeatures.SearchSerpFeaturesData>()
                // When feature items already lead the list, the new result is dropped. The old
                // items are re-keyed to the current query and rewritten in place, which assumes
                // they fill positions 0 up to their count minus one.
                if (index == 0) {
                    oldItems.forEachIndexed { i, item ->
                        (item as? Contributor)?.key = queryText
                        items[i] = item
                    }
                    adapter?.notifyItemRangeChanged(0, oldItems.size)
                } else {
                    result.filterIsInstance<Contributor>().forEach {
                        it.key = queryText
                    }
                    // New feature results go before all works. Every inserted position is
                    // reported.
                    items.addAll(0, result)
                    // Covers both an empty list and works that came first: the new cards go in
                    // front of everything.
                    adapter?.notifyItemRangeInserted(0, result.size)
                }
                // The loading indicator is pushed further down when feature cards are shown: 100dp
                // when the response type is Fandom, otherwise 150dp.
                loadingViewTopMargin = (if (searchSerpFeatures.type == SearchSerpFeatures.Type.Fandom) 100 else 150).dp
                // Posting lets the insertion lay out first. The list scrolls back only if it is
                // not already at the top.
                list.post {
                    if (list.canScrollVertically(-1)) {
                        list.smoothScrollToPosition(0)
                    }
                }
            }
        }
    }

    /**
     * Each known tab sets one works-type flag on the builder. "Audio" also adds a works_type query
     * parameter, and any other tab requests all works types.
     */
    private fun setupFilter(filter: WorksFilter.Builder){
        when (worksType) {
            "fanfiction" -> filter.isFanfiction(true)
            "original" -> filter.isOriginal(true)
            "ebook" -> filter.isEBook(true)
            "Audio" -> filter.AllWorksType().appendQueryParam("works_type", "6")
            else -> filter.AllWorksType()
        }
    }

    /**
     * Receives drag starts from the list's scroll listener.
     */
    private var resultScrollCallback: SearchResultListScrollCallback? = null

    override fun registerScrollCallback(callback: SearchResultListScrollCallback?) {
        this.resultScrollCallback = callback
    }

    private fun trackClicked() {
        // The same map goes to both sinks, as JSON for Analysis and as a map for MQTT.
        val extra = buildMap<String, String> {
            put("keyword", queryText)
            put("source", currentSource)
        }
        Analysis.sendEventWithExtra("search_result_clicked", "", JsonUtils.toJson(extra))
        MqttHelper.publishEvent("search_result_clicked", "", extra)
    }

    private fun trackScroll(pos: String, id: String, per: String) {
        // All values are strings. per is the visible fraction, or -1 when the item is off screen.
        val extra = buildMap<String, String> {
            put("keyword", queryText)
            put("uri", getPageInfo().pageUri)
            put("works_id", id)
            put("pos", pos)
            put("per", per)
            put("referrer", Analysis.prePageUri())
        }
        Analysis.sendEventWithExtra("search_exposure", "exposure", JsonUtils.toJson(extra))
        MqttHelper.publishEvent("search_exposure", "exposure", extra)
    }

    override fun hideLastItemDivider(): Boolean {
        return false
    }

    override fun topViewFloatOnRecyclerview(): Boolean {
        return true
    }

    /**
     * Downward pixels summed since the last query change. Upward scrolls subtract from it.
     */
    private var totalVerticalScroll = 0

    override fun onCreateTopView(): View {
        // The filter view floats over the list, so the list's top margin is set to the filter's
        // height.
        return WorksFilterView(requireContext()).apply {
            hidePriceFilter = worksType == "fanfiction"
            hideUnit = worksType == "Audio"
            hideProgress = worksType == "Audio"
            filterContainer(this@SearchResultItemFragment)
            hideKindBtn()
            setNeedFilter(true)
            // Sets the list's top margin so the floating filter bar does not cover the first rows.
            this@SearchResultItemFragment.setTopMargin(Res.getDimensionPixelSize(R.dimen.works_list_filter_height))
        }
    }

    override fun getTab(): String {
        return worksType
    }

    /**
     * Narrows the content fragment's callback to this fragment's registration method.
     */
    interface SearchResultListScrollCallback : SearchContentResultItemFragment.SearchResultListScrollCallback {
        override fun onSearchResultScrolled()

    }

    /**
     * A null filter is stored without changing sort, so the next getCurrentFilter rebuilds the
     * default.
     */
    private fun setFilter(filter: WorksFilter?) {
        this.filter = filter
        if (filter == null) return
        // For example, RATING gives 4, LIB gives 2, and any sort not listed gives 0.
        sort.value = when(filter.worksListSort) {
            FilterItem.RATING.getItem() -> 4
            FilterItem.BOOK_RATING.getItem() -> 5
            FilterItem.NEW.getItem() -> 3
            FilterItem.LIB.getItem() -> 2
            else -> 0
        }
    }

    /**
     * setFilter always receives a non-null default here, so filter is set before the non-null
     * assertion.
     */
    override fun getCurrentFilter(): WorksFilter {
        if (filter == null) {
            setFilter(getSearchDefaultFilter())
        }

        return filter!!
    }

    private fun getSearchDefaultFilter(): WorksFilter {
        // A SEARCH-type default, with the VIP price kind when enabled and the same works-type
        // setup that searchTag uses.
        return WorksFilter.createDefault().edit()
            .type(WorksListType.SEARCH)
            .also {
                if (vipCanReadAsDefault) {
                    it.priceKind(102)
                }
            }
            .also {
                setupFilter(it)
            }
            .build()
    }

    override fun isCurrentStorePageOriginal(): Boolean {
        return worksType != "ebook"
    }

    /**
     * replaceLister re-registers the binders, so the new sort and price flag reach the rows.
     */
    override fun onFilterChanged(newFilter: WorksFilter?) {
        setFilter(newFilter)
        replaceLister(onCreateLister())
    }

    override fun getPageInfo(): PageInfo
        = Page.SearchResult(
            currentSource,
            queryText.take(20).encodeUri().toString(),
            worksType)

    override fun onCreateLayoutManager(): RecyclerView.LayoutManager {
        return if (!DeviceHelper.isPad) {
            super.onCreateLayoutManager()
        } else {
            // On pads, works rows take one of two spans, and feature cards span the full width.
            GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (items.getOrNull(position) is WorksListEntity) 1 else 2
                    }
                }
            }
        }
    }

    // Visible fraction of the item inside the list, or -1 when the item is not on screen
    private fun calculatePercentageInList(itemView: View, list: ViewGroup): Float {
        val visibleRectRef = Rect()
        list.getGlobalVisibleRect(visibleRectRef)
        val visibleRect = Rect()
        if (!itemView.getGlobalVisibleRect(visibleRect)) {
            return -1f
        }
        // For example, with the list at y 100 to 1100 and a 300 px item cut off at the bottom,
        // visible from y 1000 to 1100, vHeight is 1100 minus 1000, or 100, giving 0.33. A
        // full-width item adds a width factor of 1, so the result is 0.33.
        val vHeight = if (visibleRect.bottom >= visibleRectRef.bottom) {
            visibleRectRef.bottom - visibleRect.top.toFloat()
        } else {
            visibleRect.bottom - visibleRectRef.top.toFloat()
        }
        val vWidth = if (visibleRect.right >= visibleRectRef.right) {
            visibleRectRef.right - visibleRect.left.toFloat()
        } else {
            visibleRect.right - visibleRectRef.left.toFloat()
        }
        return ((vHeight / itemView.height).coerceAtMost(1f) *
                (vWidth / itemView.width).coerceAtMost(1f)).coerceAtMost(1f)
    }

    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()
        // The 200 ms delay gives the first page time to lay out before exposure is read.
        postDelayed({
            trackList(list)
        }, 200)
    }

    private fun sendAnalysis(queryText: String, currentSource: String, tab: String) {
        // A lister created while paused, as during a deferred query, is not reported.
        if (isResumed) {
            val extra = buildMap<String, String> {
                put("keyword", queryText)
                put("source", currentSource)
                put("tab", tab)
            }
            Analysis.sendEventWithExtra("search", "", JsonUtils.toJson(extra))
            MqttHelper.publishEvent("search", "", extra)
        }
    }
}
