/*
 * Shows one store channel as a two-column grid of widget cards and keeps it up to date. The
 * fragment arguments pick the channel name, type and path. performDataLoad uses them to choose a
 * repository off the main thread and posts the widget list to indexData, whose observer calls
 * bindData. bindData flattens each widget into adapter items, sets card corners, starts lazy
 * placeholder loads one at a time and attaches a loader that appends recommendations. Two
 * companion LiveData caches, filled by preloadCache, let the ebook and featured channels show data
 * before their own load finishes.
 */
package com.talderex.book.reader.fragment.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.constant.Key
import com.talderex.book.reader.delegate.RecyclerViewLoadMoreTrigger
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.delegate.WidgetTrackingDelegate
import com.talderex.book.reader.entity.ObservableBottomLoadEntity
import com.talderex.book.reader.entity.SummitStreakWidgetCardEntity
import com.talderex.book.reader.entity.store.ActivityLinkListWidgetCardEntity
import com.talderex.book.reader.entity.store.AuthorListWidgetCardEntity
import com.talderex.book.reader.entity.store.BannerListWidgetCardEntity
import com.talderex.book.reader.entity.store.BaseIndexWidgetEntity
import com.talderex.book.reader.entity.store.ChartListArrayWidgetCardEntity
import com.talderex.book.reader.entity.store.ChartV2ListArrayWidgetCardEntity
import com.talderex.book.reader.entity.store.DailyFreeReadingListArrayWidgetCardEntity
import com.talderex.book.reader.entity.store.DummyWidgetCardEntity
import com.talderex.book.reader.entity.store.EbookKindNavEntity
import com.talderex.book.reader.entity.store.EditorStronglyRecEntity
import com.talderex.book.reader.entity.store.GeneralHorizonScrollListEntityWrapper
import com.talderex.book.reader.entity.store.HotFandomListWidgetCardEntity
import com.talderex.book.reader.entity.store.HotTag2WidgetCardEntity
import com.talderex.book.reader.entity.store.HotTagsFastSellingWidgetCardEntity
import com.talderex.book.reader.entity.store.HotTagsListWidgetCardEntity
import com.talderex.book.reader.entity.store.IndexWidgetDividerEntity
import com.talderex.book.reader.entity.store.InfoGridWidgetCardEntity
import com.talderex.book.reader.entity.store.LimitedDiscountCardEntity
import com.talderex.book.reader.entity.store.LongReviewWidgetCardEntity
import com.talderex.book.reader.entity.store.NavigationGridWidgetCardEntity
import com.talderex.book.reader.entity.store.NewBieTaskData
import com.talderex.book.reader.entity.store.NewbieTaskWidgetCardEntity
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.entity.store.OriginalScrollListEntity
import com.talderex.book.reader.entity.store.RallyAttentionWorksWidgetEntity
import com.talderex.book.reader.entity.store.RallyAwardV2WidgetCardEntity
import com.talderex.book.reader.entity.store.RallyChartListWidgetCardEntity
import com.talderex.book.reader.entity.store.RallyChartV2WidgetCardEntity
import com.talderex.book.reader.entity.store.RallyChartV3WidgetCardEntity
import com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity
import com.talderex.book.reader.entity.store.TitleWidgetCardEntity
import com.talderex.book.reader.entity.store.TodaySpecialCardEntity
import com.talderex.book.reader.entity.store.VipEntryWidgetCardEntity
import com.talderex.book.reader.entity.store.VipFreeReadingCardEntity
import com.talderex.book.reader.entity.store.WritingWidgetCardEntity
import com.talderex.book.reader.entity.store.XiaoyaV2ListWidgetCardEntity
import com.talderex.book.reader.event.ArkEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.handleDataLoadFailed
import com.talderex.book.reader.extension.scrollToNextPage
import com.talderex.book.reader.extension.scrollToPrevPage
import com.talderex.book.reader.extension.setTrackDataTagForCurrent
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.BaseRefreshFragment
import com.talderex.book.reader.helper.BaseIndexWidgetEntityFormatter
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.network.exception.NotFoundException
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.recommend.OriginalListRecommendItemViewBinder
import com.talderex.book.reader.recommend.RecommendItem
import com.talderex.book.reader.recommend.RecommendListMoreLoader
import com.talderex.book.reader.recommend.RecommendRepo
import com.talderex.book.reader.repo.EbookIndexRepo
import com.talderex.book.reader.repo.FeatureSwitchRepo
import com.talderex.book.reader.repo.OriginalIndexRepo
import com.talderex.book.reader.repo.VipIndexRepo
import com.talderex.book.reader.util.ExceptionUtils
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.GrayFrameLayout
import com.talderex.book.reader.view.decoration.InfoGridItemDecoration
import com.talderex.book.reader.viewbinder.BottomObservableLoadViewBinder
import com.talderex.book.reader.viewbinder.store.ActivityLinkWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.AuthorListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.BannerListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.ChartListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.ChartV2ListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.DailyFreeReadingListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.DummyWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.EbookKindNavViewBinder
import com.talderex.book.reader.viewbinder.store.EbookVipFreeReadingViewBinder
import com.talderex.book.reader.viewbinder.store.GeneralHorizonScrollListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.GoldenChartV2ListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.HotFandomCardViewBinder
import com.talderex.book.reader.viewbinder.store.HotTags2WidgetCardBinder
import com.talderex.book.reader.viewbinder.store.HotTagsListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.IndexWidgetDividerViewBinder
import com.talderex.book.reader.viewbinder.store.InfoGridWidgetCardItemViewBinder
import com.talderex.book.reader.viewbinder.store.LatestUpdateViewBinder
import com.talderex.book.reader.viewbinder.store.LatestWidgetEntity
import com.talderex.book.reader.viewbinder.store.LazyCardWidgetData
import com.talderex.book.reader.viewbinder.store.LazyWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.LongReviewItemViewBinder
import com.talderex.book.reader.viewbinder.store.NavigationGridWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.NewbieTaskWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalEditorStronglyRecViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalListLimitedDiscountViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardDefaultItemViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardEssayItemViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardFinalizedItemViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardItemsViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardPlaceHolderViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetStronglyRecViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalScrollListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalTopicViewBinder
import com.talderex.book.reader.viewbinder.store.PlaceHolderData
import com.talderex.book.reader.viewbinder.store.RallyAttentionWidgetViewBinder
import com.talderex.book.reader.viewbinder.store.RallyAwardV2ListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.RallyChartListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.RallyChartV2ListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.RallyChartV3ListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.RallyInterestedWorksWidgetEntity
import com.talderex.book.reader.viewbinder.store.RallyInterestedWorksWidgetViewBinder
import com.talderex.book.reader.viewbinder.store.StronglyRecItemListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.SummitStreakWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.TitleWidgetCardRallyStyleViewBinder
import com.talderex.book.reader.viewbinder.store.TitleWidgetCardStronglyRecViewBinder
import com.talderex.book.reader.viewbinder.store.TitleWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.TodaySpecialWidgetCardItemsViewBinder
import com.talderex.book.reader.viewbinder.store.VipEntryWidgetCardViewBinder2
import com.talderex.book.reader.viewbinder.store.XiaoyaV2ListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.tab.WritingStoreWidgetCardViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.topPadding

/**
 * onExpose replays a scroll once loading has started or defers until data binds; getPageInfo maps
 * path and name to a Page for tracking.
 */
class IndexChannelFragment : BaseRefreshFragment(), ExposablePage, TrackablePage {

    /**
     * Nullable because it is only found in onCreateContentView; every use goes through a safe
     * call.
     */
    private var list: RecyclerView? = null
    /**
     * Created in onCreate, so it exists before onViewCreated registers binders on it and before
     * any observer binds data into it.
     */
    private lateinit var adapter: MultiTypeAdapter
    /**
     * Set by onRefresh or by an onExpose that arrives before loading starts; bindData clears it
     * and posts one onExpose after the new items are set.
     */
    private var triggerExposureAfterDataLoad = false
    /**
     * Set when performDataLoad starts, not when data arrives; onExpose uses it to choose between
     * scrolling now and waiting for bindData.
     */
    private var initialized = false
    /**
     * Empty when the argument is missing. It selects the repository lister, the shared cache, the
     * recommend lister and the tracking tag.
     */
    private val name by lazy {
        arguments?.getString(KEY_CHANNEL_NAME, "") ?: ""
    }
    /**
     * Read from the "tab" argument and passed to the index tracking delegate and to the recommend
     * item binder.
     */
    private val tab by lazy {
        arguments?.getString("tab", "") ?: ""
    }
    /**
     * Only the data load compares this with VIP_PATH to pick VipIndexRepo; getPageInfo compares
     * path instead.
     */
    private val type by lazy {
        arguments?.getString(KEY_TYPE, "") ?: ""
    }
    /**
     * getWidgetType, handleLazyCard and getPageInfo all compare this with EBOOK_PATH or VIP_PATH
     * to choose between ebook and original handling.
     */
    private val path by lazy {
        arguments?.getString(KEY_PATH, "") ?: ""
    }

    /**
     * 0 when the arguments or the key are absent.
     */
    private val recommendParams: Int by lazy {
        arguments?.getInt(KEY_RECOMMEND_PARAM) ?: 0
    }
    /**
     * Latest widget list for this channel; performDataLoad posts to it and the observer set in
     * onViewCreated binds each non-null value.
     */
    val indexData = MutableLiveData<List<BaseIndexWidgetEntity>>()
    /**
     * Guards handleLazyCard so only one lazy card request runs at a time; cleared on both success
     * and failure.
     */
    var loadingRec = false

    /**
     * Kept so the next bindData can release this loader's load-more trigger before it attaches a
     * new loader to the same list.
     */
    var recLoader: RecommendListMoreLoader<RecommendItem>? = null
    /**
     * Both tracking delegates are created in onCreate and attached to the list in onViewCreated.
     */
    private lateinit var scrollStateDelegate: WidgetItemTrackingDelegate
    private lateinit var indexStateDelegate: WidgetTrackingDelegate

    /**
     * Source-only marker for the ints returned by getWidgetType; it adds no runtime check.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class WidgetType {
        companion object {
            const val ORIGINAL = 0
            const val EBOOK = 1
        }
    }

    /**
     * Example: path "ebook_index" gives EBOOK; any other path, including an empty one, gives
     * ORIGINAL.
     */
    @WidgetType
    private fun getWidgetType(): Int {
        return if (path == EBOOK_PATH) WidgetType.EBOOK else WidgetType.ORIGINAL
    }

    /**
     * A single title row given to every new recommendation loader; because the same list is
     * reused, bindData rewrites its text on each bind.
     */
    private val titleRec = listOf(
        TitleWidgetCardEntity(
            TitleWidgetCardEntity.TitleData(
                Res.getString(R.string.you_like_it),
                TitleWidgetCardEntity.TitleType.DEFAULT,
                "", null, "", ""
            ).apply {
                specialBottomPadding = TitleWidgetCardEntity.SMALL_BOTTOM_SPACING
            }
        )
    )

    /**
     * Runs at construction, before any lifecycle callback, so force dark is off and the footer
     * flag is on before the first layout.
     */
    init {
        disableForceDark()
        enableFooter = true
    }

    /**
     * The adapter and both delegates belong to the fragment instance and are not rebuilt when only
     * the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = MultiTypeAdapter()
        scrollStateDelegate = WidgetItemTrackingDelegate()
        indexStateDelegate = WidgetTrackingDelegate()
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        // The swipe layout, the list and the gray layout all get the same themed page background.
        mSwipeRefreshLayout.setBackgroundColor(getThemedColor(R.attr.background_page))
        val view = inflater.inflate(R.layout.frag_base_recycler_page, container, false)
        list = view.findViewById(android.R.id.list) as RecyclerView
        list?.setBackgroundColor(getThemedColor(R.attr.background_page))
        // A failure while finding the gray layout or applying padding is reported and swallowed,
        // so the view is still returned.
        try {
            val grayLayout = view.findViewById(R.id.gray_layout) as GrayFrameLayout
            grayLayout.setBackgroundColor(getThemedColor(R.attr.background_page))
            // Black-and-white styling applies only to the featured channel, only on devices that
            // are not e-ink and only when the feature switch allows it.
            if (FEATURED_CHANNEL_NAME == name && !App.get().isEInkManufactur && FeatureSwitchRepo.isBlackWhiteStyleEnabled()) {
                grayLayout.enableBlackWhiteStyle = true
            }
            list?.apply {
                topPadding = 6.dp
                // Both sides use the same dimension.
                leftPadding = Res.getDimensionPixelSize(R.dimen.original_list_page_horizontal_spacing)
                rightPadding = Res.getDimensionPixelSize(R.dimen.original_list_page_horizontal_spacing)
            }
        } catch (e: java.lang.Exception) {
            CrashHelper.postCaughtException(e)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load starts before the list and the observers are set up. Its result arrives later
        // through indexData, and LiveData gives the latest value to an observer added after it was
        // posted.
        performDataLoad()
        // Tags the root view with the channel name for tracking.
        view.setTrackDataTagForCurrent(hashMapOf("channel" to name))
        // Two spans per row; the lookup below decides which items share a row.
        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.initialPrefetchItemCount = 3
        // Span 1 is half a row and span 2 a full row. InfoItem and PlaceHolderData always take
        // half. Long review, original list and recommend items take half only on a pad. Everything
        // else is full width. Example on a phone: two InfoItems share one row, while two
        // RecommendItems take a row each.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = adapter.items[position]
                return when (item) {
                    is InfoGridWidgetCardEntity.InfoItem -> 1
                    is LongReviewWidgetCardEntity.LongReviewItem -> if (DeviceHelper.isPad) 1 else 2
                    is OriginalListWidgetCardEntity.OriginalListItem -> if (DeviceHelper.isPad) 1 else 2
                    is RecommendItem -> if (DeviceHelper.isPad) 1 else 2
                    is PlaceHolderData -> 1
                    else -> 2
                }
            }
        }
        list?.layoutManager = gridLayoutManager
        // Keeps up to 12 off-screen item views ready for reuse.
        this.list?.setItemViewCacheSize(12)
        list?.addItemDecoration(InfoGridItemDecoration())
        list?.adapter = this.adapter
        // Every class placed in adapter.items needs a binder registered here before binding, or
        // MultiTypeAdapter cannot create a view for it.
        registerDataType()
        scrollStateDelegate.attach(list)
        indexStateDelegate.attach(list, name, tab)
        // Null values are ignored; any posted list replaces the whole adapter content through
        // bindData.
        indexData.observe(viewLifecycleOwner, Observer {
            it?.apply { bindData(this) }
        })
        // The preloaded cache is shown only while this fragment has no data of its own. It is
        // cleared once it arrives, whether shown or not, so later loads do not reuse it.
        ebookCacheData.observe(viewLifecycleOwner, Observer {
            if (getWidgetType() == WidgetType.EBOOK
                && name == EBOOK_CHANNEL_NAME
                && it != null) {
                val currentData = indexData.value
                if (currentData.isNullOrEmpty()) {
                    bindData(it)
                }
                ebookCacheData.value = null
            }
        })
        // Same rule for the featured original channel's cache; it is skipped on the ebook path and
        // for the VIP type.
        originalCacheDate.observe(viewLifecycleOwner, Observer {
            if (getWidgetType() != WidgetType.EBOOK
                && VIP_PATH != type
                && name == FEATURED_CHANNEL_NAME
                && it != null
            ) {
                val currentData = indexData.value
                if (currentData.isNullOrEmpty()) {
                    bindData(it)
                }
                originalCacheDate.value = null
            }
        })
    }

    /**
     * Reloads the whole channel when a login completes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ArkEvent) {
        if (event == ArkEvent.LOGIN_COMPLETED) {
            performDataLoad()
        }
    }

    /**
     * The flag is set after the load starts, but bindData still sees it because indexData values
     * reach the observer later on the main thread.
     */
    override fun onRefresh() {
        performDataLoad()
        triggerExposureAfterDataLoad = true
    }

    /**
     * Only the newbie benefit channel reacts to task updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(task: NewBieTaskData) {
        if (name == NEWBIE_BENEFIT_CHANNEL_NAME) {
            refreshSilently()
        }
    }

    /**
     * Every channel refreshes silently on this event, whatever its name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(e: RecommendRepo.PersonalizedIndex) {
        refreshSilently()
    }

    /**
     * Each resume re-fetches the newbie benefit channel; other channels do nothing here.
     */
    override fun onResume() {
        super.onResume()
        if (name == NEWBIE_BENEFIT_CHANNEL_NAME) {
            refreshSilently()
        }
    }

    /**
     * The first lambda given to doAsync receives the failure and the second does the load. The
     * result reaches the screen only through indexData.
     */
    private fun performDataLoad(callback: () -> Unit = {}) {
        initialized = true
        doAsync({
            // A not-found failure is only logged: no error view and no retry.
            if (ExceptionUtils.isCausedBy(it, NotFoundException::class.java)) {
                Logger.i("not found exception,ignore it")
            } else {
                runOnUiThreadSafe {
                    // Passes whether five or fewer items are shown, plus a retry that reruns the
                    // full load.
                    handleDataLoadFailed(it, adapter.itemCount <= 5) {
                        performDataLoad()
                    }
                }
            }
        }, {
            // The refresh indicator and the loading view are set before the blocking load;
            // bindData clears the refresh indicator, the dialog and the page loader.
            if (isRefreshing().not()) {
                setIsRefreshing(true)
            }
            runOnUiThreadSafe {
                // An empty list gets the full-page loader; a list with content gets a dialog
                // instead, so the existing cards stay visible.
                if (adapter.items?.size == 0) {
                    showPageLoading()
                } else {
                    showLoadingDialog()
                }
            }
            // The ebook path uses EbookIndexRepo. Otherwise, type VIP_PATH uses VipIndexRepo and
            // any other type uses OriginalIndexRepo. Only the "ebook" and "featured" channels try
            // the shared cache first. Example: path "original_index", type "" and name "featured"
            // with a cached list return the cache without calling loadAll.
            val data = if (getWidgetType() == WidgetType.EBOOK) {
                if (name == EBOOK_CHANNEL_NAME) {
                    ebookCacheData.value ?: EbookIndexRepo.getIndexContentLister(name).loadAll()
                } else {
                    EbookIndexRepo.getIndexContentLister(name).loadAll()
                }
            } else {
                if (VIP_PATH == type) {
                    VipIndexRepo.getIndexContentLister(name).loadAll()
                } else {
                    if (name == FEATURED_CHANNEL_NAME) {
                        originalCacheDate.value ?: OriginalIndexRepo.getIndexContentLister(name).loadAll()
                    } else {
                        OriginalIndexRepo.getIndexContentLister(name).loadAll()
                    }
                }
            }
            // postValue because this runs off the main thread; the observer then calls bindData on
            // the main thread.
            indexData.postValue(data)
        })
    }

    /**
     * Rebuilds all adapter items from the widget list and ends the loading state. Any exception is
     * reported instead of thrown, and the steps after it are skipped.
     */
    private fun bindData(widgetData: List<BaseIndexWidgetEntity>) {
        try {
            val formattedList = mutableListOf<Any>()
            // Widgets with an empty name are skipped. Each widget is flattened on its own, so a
            // failing widget is reported and left out while the rest still show.
            widgetData.forEachIndexed { index, it ->
                if (it.name.isNotEmpty()) {
                    try {
                        BaseIndexWidgetEntityFormatter().apply {
                            flattenWidget(it, formattedList, adapter, name, index)
                        }
                    } catch (e: Exception) {
                        CrashHelper.postCaughtException(e)
                        Logger.e(e)
                    }
                }
            }
            // Only the first activity link and the first navigation grid are handled. indexOf
            // gives -1 when one is absent, but the indexes are only used when that widget exists.
            var firstPosWidget = formattedList.firstOrNull {
                it is ActivityLinkListWidgetCardEntity
            }
            var widgetNavigationGr = formattedList.firstOrNull {
                it is NavigationGridWidgetCardEntity
            }
            val firstPosActIndex = formattedList.indexOf(firstPosWidget)
            val firstPosNavIndex = formattedList.indexOf(widgetNavigationGr)
            (widgetNavigationGr as? NavigationGridWidgetCardEntity)?.hasBottomCorner = true
            (firstPosWidget as? ActivityLinkListWidgetCardEntity)?.hasTopCorner = true
            // By default the grid gets a bottom corner and the link a top corner. When the link
            // sits exactly two places after the grid, both corners are dropped. Example: grid at 3
            // and link at 5 give 3 + 2 == 5; a link at 6 keeps both corners.
            if (widgetNavigationGr != null && firstPosWidget != null) {
                if (firstPosNavIndex + 2 == firstPosActIndex) {
                    (widgetNavigationGr as? NavigationGridWidgetCardEntity)?.hasBottomCorner = false
                    (firstPosWidget as? ActivityLinkListWidgetCardEntity)?.hasTopCorner = false
                }
                formattedList[firstPosNavIndex] = widgetNavigationGr
                formattedList[firstPosActIndex] = firstPosWidget
                val nextWidget = formattedList.getOrNull(firstPosActIndex + 1)
                if (nextWidget is IndexWidgetDividerEntity) {
                    nextWidget
                } else {
                    null
                }
                // A divider directly before the activity link is removed, which shifts every later
                // index down by one.
                val prevWidget = formattedList.getOrNull(firstPosActIndex - 1)
                if (prevWidget is IndexWidgetDividerEntity) {
                    formattedList.remove(prevWidget)
                }
            } else if (widgetNavigationGr != null) {
                formattedList[firstPosNavIndex] = widgetNavigationGr
            }
            // Replaces all items at once; notifyDataSetChanged redraws the whole list.
            adapter.items = formattedList
            adapter.notifyDataSetChanged()
            // Each placeholder is passed to handleLazyCard. While one load runs, the others return
            // at once and are picked up in turn after it succeeds.
            formattedList.forEachIndexed { index, item ->
                if (item is LazyCardWidgetData) {
                    handleLazyCard(index, item)
                }
            }
            // Posted so onExpose runs after this bind has returned and the new items are set.
            if (triggerExposureAfterDataLoad) {
                triggerExposureAfterDataLoad = false
                post {
                    onExpose()
                }
            }
            // Releases the old loader's trigger before a new trigger is attached to the same list.
            val recommendLister = RecommendRepo.getRecommendLister(name)
            recLoader?.run {
                loadMoreTrigger?.release()
            }
            // The new trigger watches this list with a threshold of 12.
            val loader = RecommendListMoreLoader<RecommendItem>(adapter, recommendLister, RecyclerViewLoadMoreTrigger(list).setThreshold(12)).apply {
                // pos is the item's overall index. Example: loadedCount 30 and a batch of 10 give
                // positions 20 to 29. A loadedCount of 0 or less shows the no-more-data state.
                onDataLoaded = { items ->
                    val totalCount = recommendLister.loadedCount
                    items.forEachIndexed { index, item ->
                        item.pos = totalCount - items.size + index
                    }
                    if (totalCount <= 0) runOnUiThreadSafe { showNoMoreData() }
                }
            }
            // The setting defaults to true, and it decides which title text the shared titleRec
            // shows.
            if (Pref.ofApp().getBoolean(Key.SETTING_ENABLE_ORIGINAL_INDEX_RECOMMEND_CARD, true)) {
                titleRec.forEach {
                    it.data.text = Res.getString(R.string.you_like_it)
                }
            } else {
                titleRec.forEach {
                    it.data.text = Res.getString(R.string.popular_recommend)
                }
            }
            loader.apply {
                titleEntityList = titleRec
            }
            // Kept so the next bindData can release this loader's trigger.
            recLoader = loader
            // All loading indicators end here, whether the data came from the cache, a refresh or
            // a first load.
            dismissLoadingDialog()
            dismissPageLoading()
            if (isRefreshing()) {
                setIsRefreshing(false)
            }
        } catch (e: Exception) {
            CrashHelper.postCaughtException(e)
            Logger.e(e)
        }
    }


    /**
     * Classes registered with to(...) have several binders, and the linker picks one for each item
     * at bind time.
     */
    private fun registerDataType() {
        adapter.register(WritingWidgetCardEntity::class.java, WritingStoreWidgetCardViewBinder())
        adapter.register(BannerListWidgetCardEntity::class.java, BannerListWidgetCardViewBinder())
        adapter.register(InfoGridWidgetCardEntity.InfoItem::class.java, InfoGridWidgetCardItemViewBinder())
        // RALLY_WORKS_LIST uses the rally style. STRONGLY_REC, EDITOR_REC and EBOOK_STRONGLY_REC
        // use the strongly recommended style. Every other type uses the default binder.
        adapter.register(TitleWidgetCardEntity::class.java)
            .to(
                TitleWidgetCardViewBinder(),
                TitleWidgetCardRallyStyleViewBinder(),
                TitleWidgetCardStronglyRecViewBinder()
            )
            .withKotlinClassLinker { _, entity ->
                val widgetType = entity.widgetType
                when {
                    widgetType == TitleWidgetCardEntity.TitleType.RALLY_WORKS_LIST -> TitleWidgetCardRallyStyleViewBinder::class

                    widgetType == TitleWidgetCardEntity.TitleType.STRONGLY_REC
                        || widgetType == TitleWidgetCardEntity.TitleType.EDITOR_REC -> {
                        TitleWidgetCardStronglyRecViewBinder::class
                    }
                    widgetType == TitleWidgetCardEntity.TitleType.EBOOK_STRONGLY_REC -> TitleWidgetCardStronglyRecViewBinder::class

                    else -> TitleWidgetCardViewBinder::class
                }
            }
        adapter.register(IndexWidgetDividerEntity::class.java, IndexWidgetDividerViewBinder())
        adapter.register(DummyWidgetCardEntity::class.java, DummyWidgetCardViewBinder())
        // The type class comes from data?.type, with an empty string when null. CompactStronglyRec
        // gets the strongly recommended binder, Grid gets the topic binder and any other class
        // gets the items binder.
        adapter.register(OriginalListWidgetCardEntity::class.java)
            .to(
                OriginalListWidgetCardItemsViewBinder(),
                OriginalListWidgetStronglyRecViewBinder(),
                OriginalTopicViewBinder()
            )
            .withKotlinClassLinker { _, originalListWidgetCardEntity ->
                val typeClass = OriginalListWidgetCardEntity.OriginalListItem.getTypeClass(
                    originalListWidgetCardEntity.data?.type ?: ""
                )
                when(typeClass) {
                    OriginalListWidgetCardEntity.OriginalListItem.CompactStronglyRec::class.java -> OriginalListWidgetStronglyRecViewBinder::class
                    OriginalListWidgetCardEntity.OriginalListItem.Grid::class.java -> OriginalTopicViewBinder::class
                    else -> OriginalListWidgetCardItemsViewBinder::class
                }
            }
        adapter.register(TodaySpecialCardEntity::class.java, TodaySpecialWidgetCardItemsViewBinder())
        adapter.register(ChartListArrayWidgetCardEntity::class.java, ChartListWidgetCardViewBinder())
        adapter.register(NavigationGridWidgetCardEntity::class.java, NavigationGridWidgetCardViewBinder())
        adapter.register(AuthorListWidgetCardEntity::class.java, AuthorListWidgetCardViewBinder())
        adapter.register(ActivityLinkListWidgetCardEntity::class.java, ActivityLinkWidgetCardViewBinder())
        adapter.register(XiaoyaV2ListWidgetCardEntity::class.java, XiaoyaV2ListWidgetCardViewBinder())
        // Essay and bulletin items share the essay binder, finalized and grid items share the
        // finalized binder, and the rest use the default binder.
        adapter.register(OriginalListWidgetCardEntity.OriginalListItem::class.java)
            .to(
                OriginalListWidgetCardDefaultItemViewBinder(),
                OriginalListWidgetCardFinalizedItemViewBinder(),
                OriginalListWidgetCardEssayItemViewBinder()
            )
            .withKotlinClassLinker { _, originalListItem ->
                when (originalListItem.typeClass) {
                    OriginalListWidgetCardEntity.OriginalListItem.EssayType::class.java,
                    OriginalListWidgetCardEntity.OriginalListItem.BulletinType::class.java -> OriginalListWidgetCardEssayItemViewBinder::class
                    OriginalListWidgetCardEntity.OriginalListItem.FinalizedType::class.java,
                    OriginalListWidgetCardEntity.OriginalListItem.Grid::class.java -> OriginalListWidgetCardFinalizedItemViewBinder::class
                    else -> OriginalListWidgetCardDefaultItemViewBinder::class
                }
            }
        adapter.register(RallyInterestedWorksWidgetEntity::class.java, RallyInterestedWorksWidgetViewBinder())
        adapter.register(RallyAttentionWorksWidgetEntity.RallyWatchlist::class.java, RallyAttentionWidgetViewBinder())
        adapter.register(VipEntryWidgetCardEntity::class.java, VipEntryWidgetCardViewBinder2())
        adapter.register(OriginalScrollListEntity::class.java, OriginalScrollListWidgetCardViewBinder())
        adapter.register(StronglyRecWidgetCardEntity.StronglyRecData::class.java, StronglyRecItemListWidgetCardViewBinder())
        adapter.register(LatestWidgetEntity::class.java, LatestUpdateViewBinder())
        // This is the only binder built with a fragment value, tab.
        adapter.register(RecommendItem::class.java, OriginalListRecommendItemViewBinder(tab))
        adapter.register(ObservableBottomLoadEntity::class.java, BottomObservableLoadViewBinder())
        adapter.register(RallyChartListWidgetCardEntity::class.java, RallyChartListWidgetCardViewBinder())
        adapter.register(LongReviewWidgetCardEntity.LongReviewItem::class.java, LongReviewItemViewBinder())
        adapter.register(DailyFreeReadingListArrayWidgetCardEntity::class.java, DailyFreeReadingListWidgetCardViewBinder())
        adapter.register(LimitedDiscountCardEntity::class.java, OriginalListLimitedDiscountViewBinder())
        adapter.register(HotTagsListWidgetCardEntity::class.java, HotTagsListWidgetCardViewBinder())
        adapter.register(HotTagsFastSellingWidgetCardEntity::class.java, GoldenChartV2ListWidgetCardViewBinder())
        adapter.register(HotFandomListWidgetCardEntity::class.java, HotFandomCardViewBinder())
        adapter.register(HotTag2WidgetCardEntity::class.java, HotTags2WidgetCardBinder())
        adapter.register(GeneralHorizonScrollListEntityWrapper::class.java, GeneralHorizonScrollListWidgetCardViewBinder())
        adapter.register(EditorStronglyRecEntity::class.java, OriginalEditorStronglyRecViewBinder())
        adapter.register(PlaceHolderData::class.java, OriginalListWidgetCardPlaceHolderViewBinder())
        adapter.register(NewbieTaskWidgetCardEntity::class.java, NewbieTaskWidgetCardViewBinder())
        adapter.register(EbookKindNavEntity::class.java, EbookKindNavViewBinder())
        adapter.register(VipFreeReadingCardEntity::class.java, EbookVipFreeReadingViewBinder())
        adapter.register(RallyChartV2WidgetCardEntity::class.java, RallyChartV2ListWidgetCardViewBinder())
        adapter.register(RallyChartV3WidgetCardEntity::class.java, RallyChartV3ListWidgetCardViewBinder())
        adapter.register(RallyAwardV2WidgetCardEntity::class.java, RallyAwardV2ListWidgetCardViewBinder())
        adapter.register(ChartV2ListArrayWidgetCardEntity::class.java, ChartV2ListWidgetCardViewBinder())
        // Placeholder cards that handleLazyCard later replaces with real content.
        adapter.register(LazyCardWidgetData::class.java, LazyWidgetCardViewBinder())
        adapter.register(SummitStreakWidgetCardEntity::class.java, SummitStreakWidgetCardViewBinder())
    }

    /**
     * Only one lazy card loads at a time: while loadingRec is set, later calls return at once;
     * after a load succeeds, the next placeholder left in adapter.items is loaded.
     */
    private fun handleLazyCard(index: Int, lazyData: LazyCardWidgetData) {
        // Returns without queueing; the chain at the end of a successful load picks up any
        // placeholder skipped here.
        if (loadingRec) {
            return
        }
        loadingRec = true
        doAsync(IndexChannelFragmentHandleLazyCardClosure(), {
            // The ebook path fetches from EbookIndexRepo and every other path from
            // OriginalIndexRepo, using the placeholder's args.
            val data = try {
                if (path == EBOOK_PATH) EbookIndexRepo.getLazyCardData(lazyData.data.args)
                else OriginalIndexRepo.getLazyCardData((lazyData.data.args))
            } catch (e: Exception) {
                // Clears the flag on the main thread and rethrows to the doAsync handler. The
                // remaining placeholders stay unloaded until a later bindData starts them again.
                uiThread { loadingRec = false }
                throw e
            }
            uiThread {
                // The result is flattened with the placeholder's own index.
                val formattedList = mutableListOf<Any>()
                BaseIndexWidgetEntityFormatter().apply {
                    flattenWidget(data, formattedList, adapter, name, index)
                }
                // The placeholder at index is replaced by the flattened items without dividers.
                // Example: a placeholder at 7 that flattens to Title, Divider, Card leaves Title
                // at 7 and Card at 8, and every later item moves down by one.
                val items = adapter.items.toMutableList()
                items.removeAt(index)
                items.addAll(index, formattedList.filter {
                    it !is IndexWidgetDividerEntity
                })
                adapter.items = items
                adapter.notifyDataSetChanged()
                // loadingRec is cleared here on success; a failed load clears it above.
                loadingRec = false
                // The search restarts from the top, so placeholders before index are found too.
                val nextIndex = adapter.items.indexOfFirst { it is LazyCardWidgetData }
                if (nextIndex >= 0) {
                    handleLazyCard(nextIndex, adapter.items[nextIndex] as LazyCardWidgetData)
                }
            }
        })
    }

    fun scrollToTop() {
        list?.smoothScrollToPosition(0)
    }

    fun scrollToNextPage() {
        list?.scrollToNextPage()
    }

    fun scrollToPrevPage() {
        list?.scrollToPrevPage()
    }

    /**
     * Once loading has started, a one-pixel upward scroll makes the list emit a scroll event, so
     * anything watching its scroll can re-check what is visible. Before that, exposure waits for
     * bindData.
     */
    override fun onExpose() {
        if (initialized) {
            list?.run { smoothScrollBy(0, -1) }
        } else {
            // data has not been loaded yet,
            // delay exposure until after data load
            triggerExposureAfterDataLoad = true
        }
    }

    /**
     * Example: path "vip_index" with a name containing "ebook" gives VipEBook. Path
     * "original_index" with name "featured" gives Original("/original/featured").
     */
    override fun getPageInfo(): PageInfo {
        return when {
            path == EBOOK_PATH -> Page.EBook(name)
            path == VIP_PATH -> {
                if (name.contains(EBOOK_CHANNEL_NAME)) {
                    Page.VipEBook
                } else {
                    Page.VipOriginal
                }
            }
            else -> Page.Original("/original/$name")
        }
    }

    override fun useLoadingView(): Boolean {
        return true
    }

    /**
     * The KEY_ constants name the argument entries read by the lazy fields; the _PATH and
     * _CHANNEL_NAME values are what those entries are compared with.
     */
    companion object {
        const val KEY_CHANNEL_NAME = "key_channel_name"
        const val KEY_TYPE = "key_type"
        const val KEY_PATH = "key_path"
        const val KEY_RECOMMEND_PARAM = "key_recommend_param"
        const val NEWBIE_BENEFIT_CHANNEL_NAME = "newbie_benefit"
        const val FEATURED_CHANNEL_NAME = "featured"
        const val EBOOK_CHANNEL_NAME = "ebook"
        const val EBOOK_PATH = "ebook_index"
        const val ORIGINAL_PATH = "original_index"
        const val VIP_PATH = "vip_index"
        // first load data cache
        val ebookCacheData = MutableLiveData<List<BaseIndexWidgetEntity>?>()
        /**
         * Shared by every instance. The first matching fragment to observe a value either binds it
         * or drops it, and then resets it to null.
         */
        val originalCacheDate = MutableLiveData<List<BaseIndexWidgetEntity>?>()

        /**
         * Calls loadAll for both channels before returning and publishes the results with
         * postValue, so it can be called off the main thread.
         */
        fun preloadCache() {
            ebookCacheData.postValue(EbookIndexRepo.getIndexContentLister(EBOOK_CHANNEL_NAME).loadAll())
            originalCacheDate.postValue(OriginalIndexRepo.getIndexContentLister(FEATURED_CHANNEL_NAME).loadAll())
        }
    }
}
