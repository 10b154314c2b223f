/*
 * Shows the audio channel's home page as a two-column grid of widget cards, followed by an endless
 * recommendation list. performDataLoad loads the widget list through doAsync from AudioIndexRepo
 * and posts it to indexData. The observer set up in onViewCreated passes each value to bindData.
 * bindData flattens the widgets into adapter rows, adjusts the navigation-grid and activity-link
 * corners, starts lazy-card loading and replaces the recommendation loader. registerDataType runs
 * before any rows arrive, because the MultiTypeAdapter picks a view binder by row class. Login
 * events trigger performDataLoad, while personalization, newbie-task and resume events call
 * refreshSilently; the exposure flag carries onExpose calls made before data is bound.
 */
package com.talderex.book.reader.fragment.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.constant.HomeTabManager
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
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.handleDataLoadFailed
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.scrollToNextPage
import com.talderex.book.reader.extension.scrollToPrevPage
import com.talderex.book.reader.extension.setTrackDataTagForCurrent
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
import com.talderex.book.reader.repo.AudioIndexRepo
import com.talderex.book.reader.repo.FeatureSwitchRepo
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
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.topPadding

/**
 * Relies on BaseRefreshFragment for the swipe-refresh layout, loading views and refresh callbacks.
 * ExposablePage supplies onExpose and TrackablePage supplies getPageInfo.
 */
class AudioChannelFragment : BaseRefreshFragment(), ExposablePage, TrackablePage {
    /**
     * Source-retention marker grouping the two widget kinds; widgetType returns one of its
     * constants.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class WidgetType {
        companion object {
            const val ORIGINAL = 0
            const val EBOOK = 1
        }
    }

    /**
     * The channel names are compared against name to switch behaviour per channel. The KEY_
     * constants are the argument-bundle keys read by the lazy properties below.
     */
    companion object {
        const val FEATURED_CHANNEL_NAME = "featured"
        const val EBOOK_CHANNEL_NAME = "ebook"
        const val NEWBIE_BENEFIT_CHANNEL_NAME = "newbie_benefit"

        const val KEY_CHANNEL_NAME = "key_channel_name"
        const val KEY_TYPE = "key_type"
        const val KEY_PATH = "key_path"
        const val KEY_RECOMMEND_PARAM = "key_recommend_param"
    }

    /**
     * Read from the arguments once, on first use. A missing bundle or key yields an empty string,
     * which matches none of the channel-name constants.
     */
    internal val name: String by lazy {
        arguments?.getString(KEY_CHANNEL_NAME, "") ?: ""
    }
    /**
     * Reads the literal key "tab" rather than a companion constant, and falls back to an empty
     * string like name does.
     */
    private val tab: String by lazy {
        arguments?.getString("tab", "") ?: ""
    }

    private val type: String by lazy {
        arguments?.getString(KEY_TYPE, "") ?: ""
    }
    /**
     * A missing path becomes an empty string, which widgetType treats as ORIGINAL.
     */
    private val path: String by lazy {
        arguments?.getString(KEY_PATH, "") ?: ""
    }
    /**
     * Created in onCreate rather than with the view, so the adapter and its items outlive a
     * recreated view; bindData replaces its items wholesale.
     */
    internal lateinit var adapter: MultiTypeAdapter
    /**
     * Stays null until onCreateContentView finds android.R.id.list, and every use goes through a
     * safe call.
     */
    private var list: RecyclerView? = null
    /**
     * Holds the latest widget list from performDataLoad. It is written with postValue from the
     * loading work and observed in onViewCreated, where each non-null value is passed to bindData.
     */
    val indexData = MutableLiveData<List<BaseIndexWidgetEntity>>()
    /**
     * Rebuilt on every bindData call, after the previous loader's trigger has been released.
     */
    var recLoader: RecommendListMoreLoader<RecommendItem>? = null
    /**
     * Bundle.getInt yields 0 when the key is absent, and a null bundle also falls back to 0.
     */
    private val recommendParams: Int by lazy {
        arguments?.getInt(KEY_RECOMMEND_PARAM) ?: 0
    }

    /**
     * Computed from path on every read. Only the exact value "ebook_index" gives EBOOK (1);
     * anything else, including an empty path, gives ORIGINAL (0).
     */
    private val widgetType: Int
        get() {
            return  if (path == "ebook_index")
                    WidgetType.EBOOK
                else
                    WidgetType.ORIGINAL
        }


    /**
     * Both delegates are created in onCreate and attached to the list in onViewCreated.
     */
    private lateinit var scrollStateDelegate: WidgetItemTrackingDelegate
    private lateinit var indexStateDelegate: WidgetTrackingDelegate
    /**
     * Set to true as soon as performDataLoad starts, not when data arrives. onExpose uses it to
     * choose between acting now and deferring exposure to bindData.
     */
    private var initialized = false
    /**
     * Runs at construction, before onCreate, so the force-dark opt-out and the base-class footer
     * switch are in place before any view exists.
     */
    init {
        disableForceDark()
        enableFooter = true
    }
    /**
     * A single title row, handed to every recommendation loader as its titleEntityList. The list
     * is built once per fragment, and bindData rewrites its text on each call according to the
     * recommend-card preference.
     */
    private val titleRec = listOf(
        TitleWidgetCardEntity(
            TitleWidgetCardEntity.TitleData(
            Res.getString(R.string.you_like_it),
            TitleWidgetCardEntity.TitleType.DEFAULT, "",
            null, "", ""
        ).apply {
                specialBottomPadding = TitleWidgetCardEntity.SMALL_BOTTOM_SPACING
            }
            )
    )


    /**
     * Creates the adapter and both tracking delegates once per fragment instance; onViewCreated
     * depends on them already being initialised.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = MultiTypeAdapter()
        scrollStateDelegate= WidgetItemTrackingDelegate()
        indexStateDelegate= WidgetTrackingDelegate()

    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        // mSwipeRefreshLayout comes from the base class and gets the same themed page background
        // as the list and the gray layout.
        mSwipeRefreshLayout.setBackgroundColor(getThemedColor(R.attr.background_page))
        val view = inflater.inflate(R.layout.frag_base_recycler_page, container, false)
        list = view.findViewById(android.R.id.list)
        list?.setBackgroundColor(getThemedColor(R.attr.background_page))
        // Failures in this block are reported to CrashHelper and swallowed. A failure in the
        // gray-layout step skips the remaining styling and paddings, but the inflated view is
        // still returned.
        try {
            view.findViewById<GrayFrameLayout>(R.id.gray_layout).let {
                it.setBackgroundColor(getThemedColor(R.attr.background_page))
                // Black-and-white styling is turned on only when three conditions hold: name is
                // FEATURED_CHANNEL_NAME, App.get().isEInkManufactur is false, and
                // FeatureSwitchRepo.isBlackWhiteStyleEnabled() returns true.
                if (name == FEATURED_CHANNEL_NAME && !App.get().isEInkManufactur && FeatureSwitchRepo.isBlackWhiteStyleEnabled()) {
                    it.enableBlackWhiteStyle = true
                }
            }

            list?.topPadding = 6.dp
            list?.leftPadding = Res.getDimensionPixelSize(R.dimen.original_list_page_horizontal_spacing)
            list?.rightPadding = Res.getDimensionPixelSize(R.dimen.original_list_page_horizontal_spacing)
        } catch (e: Exception) {
            CrashHelper.postCaughtException(e)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The load starts before the list and the observer are set up. This works because
        // indexData is LiveData, which hands its latest value to an observer when it becomes
        // active, so a result posted early is still bound.
        performDataLoad()
        setTrackDataTagForCurrent(view, mapOf("channel" to "audio"))

        // The grid has two spans per row: getSpanSize returns 1 for a half-width cell and 2 for a
        // full-width row. For example, on a phone an OriginalListItem takes 2 spans and fills the
        // row, while on a pad it takes 1, so two sit side by side. InfoItem and PlaceHolderData
        // are always half width, and any row class not listed is full width.
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.initialPrefetchItemCount = 3
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Indexes adapter.items directly by the position the layout manager asks for, so
                // the items must match what the adapter last reported.
                val item = adapter.items[position]
                return when {
                    item is InfoGridWidgetCardEntity.InfoItem -> {
                        1
                    }

                    item is OriginalListWidgetCardEntity.OriginalListItem -> {
                        if (DeviceHelper.isPad)
                            1
                        else
                            2
                    }

                    item is LongReviewWidgetCardEntity.LongReviewItem -> {
                        if (DeviceHelper.isPad)
                            1
                        else
                            2
                    }

                    item is RecommendItem -> {
                        if (DeviceHelper.isPad)
                            1
                        else
                            2
                    }

                    item is PlaceHolderData -> {
                        1
                    }

                    else -> {
                        2
                    }
                }
            }
        }
        list?.layoutManager = layoutManager
        // Keeps up to 12 off-screen item views cached before they return to the shared view pool.
        list?.setItemViewCacheSize(12)
        list?.addItemDecoration(InfoGridItemDecoration())
        list?.adapter = adapter

        // Registration happens before indexData is observed, so no row reaches the adapter without
        // a registered binder. It repeats on every view recreation, against the same adapter.
        registerDataType()

        scrollStateDelegate.attach(list)
        // The index delegate is attached with the channel tag "audio" and the AUDIO tab name from
        // HomeTabManager.
        indexStateDelegate.attach(list, "audio", HomeTabManager.TAB.AUDIO.tabName)
        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed and the latest
        // value is delivered again to the next view.
        indexData.observe(viewLifecycleOwner) {
            it?.let {
                bindData(it)
            }
        }
    }

    /**
     * Receives EventBus events on the main thread. Only LOGIN_COMPLETED triggers a full reload;
     * every other ArkEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ArkEvent) {
        when (event) {
            ArkEvent.LOGIN_COMPLETED -> performDataLoad()
            else -> Unit
        }
    }

    /**
     * The exposure flag is set after the load starts. The result arrives through postValue on the
     * main thread, so bindData runs only after this method returns; it then sees the flag, clears
     * it and posts onExpose.
     */
    override fun onRefresh() {
        performDataLoad()
        triggerExposureAfterDataLoad = true
    }

    /**
     * Only the newbie-benefit channel reacts to task updates, and the event's contents are never
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(task: NewBieTaskData) {
        if (name == NEWBIE_BENEFIT_CHANNEL_NAME)
            refreshSilently()
    }


    /**
     * Any personalized-index event refreshes this channel, whatever its name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(e: RecommendRepo.PersonalizedIndex) {
        refreshSilently()
    }

    /**
     * The newbie-benefit channel calls refreshSilently on every resume, not only on the first one.
     */
    override fun onResume() {
        super.onResume()
        if (name == NEWBIE_BENEFIT_CHANNEL_NAME) {
            refreshSilently()
        }
    }


    /**
     * Loads the full widget list and publishes it through indexData, leaving the UI work to
     * bindData. The first lambda given to doAsync handles failures and the second does the
     * loading.
     */
    private fun performDataLoad(
        callback: () -> Unit = { }
    ) {
        initialized = true

        doAsync({ e: Throwable ->
            if (ExceptionUtils.isCausedBy(e, NotFoundException::class.java)) {
                Logger.i("not found exception,ignore it")
                return@doAsync
            }
            runOnUiThreadSafe {
                // The second argument is true when the adapter holds five rows or fewer, for
                // example on an empty page. The trailing lambda retries by calling performDataLoad
                // again.
                handleDataLoadFailed(e, adapter.itemCount <= 5) {
                    performDataLoad()
                }
            }
        }, {
            // A full-page loading view is shown when the adapter is empty, as on the first load.
            // When rows are already shown, a loading dialog is used instead, so existing content
            // stays in place.
            if (!isRefreshing()) setIsRefreshing(true)
            runOnUiThreadSafe {
                if (adapter.items?.size == 0) {
                    showPageLoading()
                } else {
                    showLoadingDialog()
                }
            }
            var widgetData: List<BaseIndexWidgetEntity> =
                AudioIndexRepo.getAudioContentLister("audio").loadAll()
            // postValue publishes from the loading work, and the observer receives the value on
            // the main thread, where bindData runs.
            indexData.postValue(widgetData)
        })
    }

    /**
     * Turns the widget list into adapter rows and replaces every adapter item. It then starts
     * lazy-card loading, handles pending exposure, rebuilds the recommendation loader and hides
     * the loading indicators. An exception anywhere here is reported and logged, and it also skips
     * the dismiss calls at the end.
     */
    private fun bindData(it: List<BaseIndexWidgetEntity>) {
        try {
            val widgetData= it
            val data = mutableListOf<Any>()
            // Widgets with an empty name are skipped. Each remaining widget is flattened by a
            // fresh BaseIndexWidgetEntityFormatter into data, together with its index. An
            // exception from one widget drops only that widget; the others still render.
            widgetData.forEachIndexed { index, it ->
                if (it.name.isNotEmpty()) {
                    try {
                        val formatter = BaseIndexWidgetEntityFormatter()
                        formatter.flattenWidget(it, data,
                            adapter, name, index)
                    } catch (e: Exception) {
                        CrashHelper.postCaughtException(e)
                        Logger.e(e)
                    }
                }
            }
            // 找到前一个和后一个数据（如果存在）
            val firstItem = data.find { it is ActivityLinkListWidgetCardEntity }
            // find returns the first match, so only the first activity-link card and the first
            // navigation grid are adjusted, and either may be null.
            val secondItem = data.find { it is NavigationGridWidgetCardEntity }

            // 找到它们的索引
            val index = data.indexOf(firstItem)
            val index2 = data.indexOf(secondItem)

            // 更新数据
            val item = secondItem as? NavigationGridWidgetCardEntity
            // Both cards get their outer corners by default. The check below clears them when the
            // activity link sits exactly two rows after the grid. For example, a grid at 3 and an
            // activity link at 5 gives 3 + 2 == 5, so both flags are set back to false.
            item?.hasBottomCorner = true
            val afterItem = firstItem as? ActivityLinkListWidgetCardEntity
            afterItem?.hasTopCorner = true
            if (secondItem != null && firstItem != null) {
                if (index2 + 2 == index) {
                    val item = secondItem as? NavigationGridWidgetCardEntity
                    item?.hasBottomCorner = false
                    val afterItem = firstItem as? ActivityLinkListWidgetCardEntity
                    afterItem?.hasTopCorner = false
                }
                data[index2] = secondItem

                data[index] = firstItem
                val afterCheck = data.getOrNull(index + 1)
                if (afterCheck is IndexWidgetDividerEntity) {
                    val itemToRemove = afterCheck
                }

                // The divider directly before the activity-link card is removed whenever both
                // cards exist, however far apart they are. If the card is at index 0,
                // getOrNull(-1) returns null and nothing is removed.
                val beforeCheck = data.getOrNull(index - 1)
                if (beforeCheck is IndexWidgetDividerEntity) {
                    val itemToRemove = beforeCheck
                    data.remove(itemToRemove)
                }
            } else if (secondItem != null) {
                data[index2] = secondItem
            }
            // Replaces all items and calls notifyDataSetChanged with no diffing, so every bind
            // redraws every row.
            adapter.items = data
            adapter.notifyDataSetChanged()

            // Lazy cards are found only after the new items are set, and each is passed with its
            // final row position. The loadingRec guard in handleLazyCard lets only one load start
            // at a time.
            data.forEachIndexed { currentIndex, elem ->
                if (elem is LazyCardWidgetData) {
                    handleLazyCard(currentIndex, elem)
                }
            }
            // Consumes a pending exposure left by onRefresh or by an early onExpose. post runs
            // onExpose in a later main-thread message, after this bind has finished.
            if (triggerExposureAfterDataLoad) {
                triggerExposureAfterDataLoad = false
                post { onExpose() }
            }

            // 可能在刷新数据源的时候重新 new 一个
            val recommendLister = RecommendRepo.getRecommendLister(name)
            // The old loader's trigger is released before the field is replaced. Each bind then
            // creates a new trigger on the same list, using RecommendRepo's lister for this
            // channel name.
            recLoader?.loadMoreTrigger?.release()
            recLoader =
                RecommendListMoreLoader(
                    adapter, recommendLister,
                    RecyclerViewLoadMoreTrigger(
                        list
                    ).setThreshold(12)
                ).apply {
                    // Positions are counted across all batches: if loadedCount is 30 after a batch
                    // of 10, the items get pos 20 to 29. When loadedCount is zero or less, the
                    // page shows its no-more-data state.
                    onDataLoaded = { data ->
                        val totalLoadedCount = recommendLister.loadedCount
                        data.forEachIndexed { index, item ->
                            (item as RecommendItem).pos = totalLoadedCount - data.size + index
                        }

                        if (totalLoadedCount <= 0) {
                            runOnUiThreadSafe {
                                showNoMoreData()
                            }
                        }
                    }
                    // 推荐标题文字取决于推荐卡片开关
                    if (Pref.ofApp().getBoolean(
                            Key.SETTING_ENABLE_ORIGINAL_INDEX_RECOMMEND_CARD, true
                        )
                    ) {
                        // This branch runs when the preference is true or has never been set,
                        // since the default is true.
                        titleRec.forEach {
                            it.data.text = Res.getString(R.string.you_like_it)
                        }
                    } else {
                        // Reached only when the preference has been explicitly set to false.
                        titleRec.forEach {
                            it.data.text = Res.getString(R.string.popular_recommend)
                        }
                    }
                    // titleRec is mutated in place, so the text chosen here applies to the single
                    // title instance that every loader receives.
                    titleEntityList = titleRec
                }

            // Both loading indicators are dismissed, whichever one performDataLoad showed.
            dismissLoadingDialog()
            dismissPageLoading()
            if (isRefreshing()) setIsRefreshing(false)
        } catch (e: Exception) {
            CrashHelper.postCaughtException(e)
            Logger.e(e)
        }
    }

    /**
     * Set by onRefresh, or by onExpose before any load has started. bindData clears it and posts
     * onExpose.
     */
    private var triggerExposureAfterDataLoad = false

    /**
     * Maps each row class to its view binder. Row classes with several binders use a linker that
     * picks one binder per item.
     */
    private fun registerDataType() {
        adapter.run {
            register(WritingWidgetCardEntity::class.java, WritingStoreWidgetCardViewBinder())
            register(BannerListWidgetCardEntity::class.java, BannerListWidgetCardViewBinder())
            register(InfoGridWidgetCardEntity.InfoItem::class.java, InfoGridWidgetCardItemViewBinder())
            // Title rows pick a binder by type. RALLY_WORKS_LIST uses the rally style, while
            // STRONGLY_REC, EDITOR_REC and EBOOK_STRONGLY_REC share the strongly-recommended
            // binder. Every other type, including the DEFAULT title in titleRec, uses
            // TitleWidgetCardViewBinder.
            register(TitleWidgetCardEntity::class.java).to(
                TitleWidgetCardViewBinder(),
                TitleWidgetCardRallyStyleViewBinder(),
                TitleWidgetCardStronglyRecViewBinder()
            ).withKotlinClassLinker { _, title ->
                when(title.widgetType) {
                    TitleWidgetCardEntity.TitleType.RALLY_WORKS_LIST -> TitleWidgetCardRallyStyleViewBinder::class
                    TitleWidgetCardEntity.TitleType.STRONGLY_REC, TitleWidgetCardEntity.TitleType.EDITOR_REC -> TitleWidgetCardStronglyRecViewBinder::class
                    TitleWidgetCardEntity.TitleType.EBOOK_STRONGLY_REC -> TitleWidgetCardStronglyRecViewBinder::class
                    else -> TitleWidgetCardViewBinder::class
                }
            }
            register(IndexWidgetDividerEntity::class.java, IndexWidgetDividerViewBinder())
            register(DummyWidgetCardEntity::class.java, DummyWidgetCardViewBinder())
            // A missing data or type falls back to an empty string before the type class is looked
            // up. CompactStronglyRec maps to the strongly-recommended binder, Grid maps to the
            // topic binder, and everything else uses the items binder.
            register(OriginalListWidgetCardEntity::class.java).to(
                OriginalListWidgetCardItemsViewBinder(), OriginalListWidgetStronglyRecViewBinder(), OriginalTopicViewBinder()
            ).withKotlinClassLinker { _, item ->
                val type = item.data?.type ?: ""
                val clz = OriginalListWidgetCardEntity.OriginalListItem.getTypeClass(type)
                if (clz == OriginalListWidgetCardEntity.OriginalListItem.CompactStronglyRec::class.java)
                    OriginalListWidgetStronglyRecViewBinder::class
                else if (clz == OriginalListWidgetCardEntity.OriginalListItem.Grid::class.java)
                    OriginalTopicViewBinder::class
                else
                    OriginalListWidgetCardItemsViewBinder::class
            }
            register(TodaySpecialCardEntity::class.java, TodaySpecialWidgetCardItemsViewBinder())
            register(ChartListArrayWidgetCardEntity::class.java, ChartListWidgetCardViewBinder())
            register(NavigationGridWidgetCardEntity::class.java, NavigationGridWidgetCardViewBinder())
            register(AuthorListWidgetCardEntity::class.java, AuthorListWidgetCardViewBinder())
            register(ActivityLinkListWidgetCardEntity::class.java, ActivityLinkWidgetCardViewBinder())
            register(XiaoyaV2ListWidgetCardEntity::class.java, XiaoyaV2ListWidgetCardViewBinder())
            // Single list items pick a binder from their typeClass. Essay and bulletin types share
            // the essay binder, finalized and grid types share the finalized binder, and anything
            // else uses the default binder.
            register(OriginalListWidgetCardEntity.OriginalListItem::class.java).to(
                OriginalListWidgetCardDefaultItemViewBinder(),
                OriginalListWidgetCardFinalizedItemViewBinder(),
                OriginalListWidgetCardEssayItemViewBinder()
            ).withKotlinClassLinker { _, item ->
                when(item.typeClass) {
                    OriginalListWidgetCardEntity.OriginalListItem.EssayType::class.java, OriginalListWidgetCardEntity.OriginalListItem.BulletinType::class.java ->
                        OriginalListWidgetCardEssayItemViewBinder::class
                    OriginalListWidgetCardEntity.OriginalListItem.FinalizedType::class.java ->
                        OriginalListWidgetCardFinalizedItemViewBinder::class
                    OriginalListWidgetCardEntity.OriginalListItem.Grid::class.java ->
                        OriginalListWidgetCardFinalizedItemViewBinder::class
                    else ->
                        OriginalListWidgetCardDefaultItemViewBinder::class
                }
            }
            register(RallyInterestedWorksWidgetEntity::class.java, RallyInterestedWorksWidgetViewBinder())
            register(RallyAttentionWorksWidgetEntity.RallyWatchlist::class.java, RallyAttentionWidgetViewBinder())
            register(VipEntryWidgetCardEntity::class.java, VipEntryWidgetCardViewBinder2())
            register(OriginalScrollListEntity::class.java, OriginalScrollListWidgetCardViewBinder())
            register(
                StronglyRecWidgetCardEntity.StronglyRecData::class.java,
                StronglyRecItemListWidgetCardViewBinder()
            )
            register(LatestWidgetEntity::class.java, LatestUpdateViewBinder())
            register(RecommendItem::class.java, OriginalListRecommendItemViewBinder("audio"))
            register(ObservableBottomLoadEntity::class.java, BottomObservableLoadViewBinder())
            register(
                RallyChartListWidgetCardEntity::class.java,
                RallyChartListWidgetCardViewBinder()
            )
            register(LongReviewWidgetCardEntity.LongReviewItem::class.java, LongReviewItemViewBinder())
            register(DailyFreeReadingListArrayWidgetCardEntity::class.java, DailyFreeReadingListWidgetCardViewBinder())
            register(LimitedDiscountCardEntity::class.java, OriginalListLimitedDiscountViewBinder())
            register(HotTagsListWidgetCardEntity::class.java, HotTagsListWidgetCardViewBinder())
            register(HotTagsFastSellingWidgetCardEntity::class.java, GoldenChartV2ListWidgetCardViewBinder())
            register(HotFandomListWidgetCardEntity::class.java, HotFandomCardViewBinder())
            register(HotTag2WidgetCardEntity::class.java, HotTags2WidgetCardBinder())
            register(GeneralHorizonScrollListEntityWrapper::class.java, GeneralHorizonScrollListWidgetCardViewBinder())
            register(EditorStronglyRecEntity::class.java, OriginalEditorStronglyRecViewBinder())
            register(PlaceHolderData::class.java, OriginalListWidgetCardPlaceHolderViewBinder())
            register(NewbieTaskWidgetCardEntity::class.java, NewbieTaskWidgetCardViewBinder())
            register(EbookKindNavEntity::class.java, EbookKindNavViewBinder())
            register(VipFreeReadingCardEntity::class.java, EbookVipFreeReadingViewBinder())
            register(RallyChartV2WidgetCardEntity::class.java, RallyChartV2ListWidgetCardViewBinder())
            register(RallyChartV3WidgetCardEntity::class.java, RallyChartV3ListWidgetCardViewBinder())
            register(RallyAwardV2WidgetCardEntity::class.java, RallyAwardV2ListWidgetCardViewBinder())
            register(ChartV2ListArrayWidgetCardEntity::class.java, ChartV2ListWidgetCardViewBinder())
            // LazyCardWidgetData rows are drawn by this binder; bindData also passes each one to
            // handleLazyCard.
            register(LazyCardWidgetData::class.java, LazyWidgetCardViewBinder())
            register(SummitStreakWidgetCardEntity::class.java, SummitStreakWidgetCardViewBinder())
        }
    }

    /**
     * Shared between handleLazyCard and the closures it starts, which receive this fragment.
     */
    var loadingRec = false
    /**
     * Called from bindData with the card's row position. The position and this fragment are passed
     * to the work closure together with the card.
     */
    internal fun handleLazyCard(index: Int, lazyCard: LazyCardWidgetData) {
        // Only the first lazy card reached while loadingRec is false starts a load. The flag is
        // cleared when that load ends; after a success the next placeholder is loaded.
        if (loadingRec)
            return
        loadingRec = true
        // The two closures go to doAsync in the same order as in performDataLoad: failure handling
        // first, then the work.
        doAsync(
            AudioChannelFragmentHandleLazyCardClosure(),
            AudioChannelFragmentHandleLazyCardClosure2(lazyCard, this, index)
        )
    }
    /**
     * Smooth-scrolls back to the first row.
     */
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
     * Exposure is deferred until a load has started. Before performDataLoad has run, this sets the
     * flag so that the next bindData posts onExpose.
     */
    override fun onExpose() {
        Logger.d("audio_exposure2")
        if (initialized) {
            // Smooth-scrolls the list up by one pixel, which can re-run the scroll callbacks
            // registered on the list without noticeably moving its content.
            list?.smoothScrollBy(0, -1)
        } else {
            triggerExposureAfterDataLoad = true
        }
    }

    /**
     * Reports Page.Audio as this page's identity for tracking.
     */
    override fun getPageInfo(): PageInfo
        = Page.Audio

    /**
     * Returns true, so the base class uses its loading view for this page.
     */
    override fun useLoadingView(): Boolean {
        return true
    }
}
