/*
 * Shows one channel tab of a book store index as a two-column RecyclerView fed by a
 * MultiTypeAdapter. The first resume, a pull-to-refresh or a login event calls performDataLoad. On
 * a background thread it fetches a feature switch and the channel's widget list, taking the ebook
 * or original featured list from a one-shot static cache when one is present, then hands both to a
 * UI-thread closure. flattenWidget turns one widget into adapter rows: composite cards are wrapped
 * into a single list row or split into item rows, tracking data is copied from the widget, and a
 * divider row ends the widget. registerDataType maps each row class to its view binder, with class
 * linkers choosing among several binders for some classes.
 */
package com.talderex.book.reader.fragment.tab

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.delegate.WidgetTrackingDelegate
import com.talderex.book.reader.entity.ObservableBottomLoadEntity
import com.talderex.book.reader.entity.store.ActivityLinkListWidgetCardEntity
import com.talderex.book.reader.entity.store.ActivityLinkWidgetCardEntity
import com.talderex.book.reader.entity.store.AuthorListWidgetCardEntity
import com.talderex.book.reader.entity.store.AuthorWidgetCardEntity
import com.talderex.book.reader.entity.store.BannerListWidgetCardEntity
import com.talderex.book.reader.entity.store.BannerWidgetCardEntity
import com.talderex.book.reader.entity.store.BaseIndexWidgetCardEntity
import com.talderex.book.reader.entity.store.BaseIndexWidgetEntity
import com.talderex.book.reader.entity.store.BiggieListWidgetCardEntity
import com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity
import com.talderex.book.reader.entity.store.ChartListArrayWidgetCardEntity
import com.talderex.book.reader.entity.store.ChartListWidgetCardEntity
import com.talderex.book.reader.entity.store.DailyFreeReadingListArrayWidgetCardEntity
import com.talderex.book.reader.entity.store.DummyWidgetCardEntity
import com.talderex.book.reader.entity.store.GeneralHorizonScrollListEntityWrapper
import com.talderex.book.reader.entity.store.IndexWidgetDividerEntity
import com.talderex.book.reader.entity.store.InfoGridWidgetCardEntity
import com.talderex.book.reader.entity.store.LimitedDiscountCardEntity
import com.talderex.book.reader.entity.store.LongReviewWidgetCardEntity
import com.talderex.book.reader.entity.store.NavigationGridWidgetCardEntity
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.entity.store.OriginalScrollListEntity
import com.talderex.book.reader.entity.store.RallyAttentionV2WidgetCardEntity
import com.talderex.book.reader.entity.store.RallyChartListWidgetCardEntity
import com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity
import com.talderex.book.reader.entity.store.TitleWidgetCardEntity
import com.talderex.book.reader.entity.store.TodaySpecialCardEntity
import com.talderex.book.reader.entity.store.VipEntryWidgetCardEntity
import com.talderex.book.reader.entity.store.WritingWidgetCardEntity
import com.talderex.book.reader.entity.store.XiaoyaV2ListWidgetCardEntity
import com.talderex.book.reader.entity.store.XiaoyaV2WidgetCardEntity
import com.talderex.book.reader.event.ArkEvent
import com.talderex.book.reader.extension.handleDataLoadFailed
import com.talderex.book.reader.extension.setTrackDataTagForCurrent
import com.talderex.book.reader.fragment.BaseRefreshFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.recommend.OriginalListRecommendItemViewBinder
import com.talderex.book.reader.recommend.RecommendItem
import com.talderex.book.reader.recommend.RecommendListMoreLoader
import com.talderex.book.reader.repo.EbookIndexRepo
import com.talderex.book.reader.repo.FeatureSwitchRepo
import com.talderex.book.reader.repo.OriginalIndexRepo
import com.talderex.book.reader.repo.VipIndexRepo
import com.talderex.book.reader.view.decoration.InfoGridItemDecoration
import com.talderex.book.reader.viewbinder.BottomObservableLoadViewBinder
import com.talderex.book.reader.viewbinder.store.ActivityLinkWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.AuthorListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.BannerListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.ChartListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.DailyFreeReadingListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.DummyWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.GeneralHorizonScrollListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.IndexWidgetDividerViewBinder
import com.talderex.book.reader.viewbinder.store.InfoGridWidgetCardItemViewBinder
import com.talderex.book.reader.viewbinder.store.LatestUpdateViewBinder
import com.talderex.book.reader.viewbinder.store.LatestWidgetEntity
import com.talderex.book.reader.viewbinder.store.LongReviewItemViewBinder
import com.talderex.book.reader.viewbinder.store.NavigationGridWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalListLimitedDiscountViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalListV2Entity
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardDefaultItemViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardEssayItemViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardFinalizedItemViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardItemsViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetStronglyRecViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalScrollListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalTopicViewBinder
import com.talderex.book.reader.viewbinder.store.RallyAttentionWidgetViewBinder
import com.talderex.book.reader.viewbinder.store.RallyAttentionWorksWidgetEntity
import com.talderex.book.reader.viewbinder.store.RallyChartListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.RallyInterestedWorksWidgetEntity
import com.talderex.book.reader.viewbinder.store.RallyInterestedWorksWidgetViewBinder
import com.talderex.book.reader.viewbinder.store.StronglyRecItemListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.TitleWidgetCardRallyStyleViewBinder
import com.talderex.book.reader.viewbinder.store.TitleWidgetCardStronglyRecViewBinder
import com.talderex.book.reader.viewbinder.store.TitleWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.TodaySpecialWidgetCardItemsViewBinder
import com.talderex.book.reader.viewbinder.store.VipEntryWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.XiaoyaV2ListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.tab.WritingStoreWidgetCardViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.find
import org.jetbrains.anko.uiThread
import java.util.ArrayList

/**
 * Serves ExposablePage through onExpose and TrackablePage through getPageInfo. The channel name,
 * type and path all come from fragment arguments, so one class serves every channel.
 */
class HomeWorksTabItemFragment : BaseRefreshFragment(), ExposablePage, TrackablePage {

    /**
     * Source-only annotation that acts as a holder for two Int constants; widgetType compares
     * against them.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class WidgetType {
        companion object {
            const val ORIGINAL = 0
            const val EBOOK = 1
        }
    }

    /**
     * Picks the tracking page from the path argument. Path "vip_index" with a name containing
     * "ebook" gives Page.VipEBook, and any other VIP name gives Page.VipOriginal. Path
     * "ebook_index" gives Page.EBook(name). Anything else, an empty path included, gives
     * Page.Original built from the name, so name "featured" yields "/original/featured".
     */
    override fun getPageInfo(): PageInfo {
        return when (path) {
            VIP_PATH -> if (name.contains(EBOOK_CHANNEL_NAME)) Page.VipEBook else Page.VipOriginal
            EBOOK_PATH -> Page.EBook(name)
            else -> Page.Original("/original/$name")
        }
    }

    override fun useLoadingView(): Boolean = true

    companion object {
        /**
         * The KEY_ constants are the argument keys read by the lazy name, type and path
         * properties. The *_PATH values are compared with path (and VIP_PATH also with type). The
         * *_CHANNEL_NAME values are compared with name.
         */
        const val KEY_CHANNEL_NAME = "key_channel_name"
        const val KEY_TYPE = "key_type"
        const val KEY_PATH = "key_path"
        const val ORIGINAL_PATH = "original_index"
        const val FEATURED_CHANNEL_NAME = "featured"
        const val EBOOK_PATH = "ebook_index"
        const val EBOOK_CHANNEL_NAME = "ebook"
        const val VIP_PATH = "vip_index"

        /**
         * Process-wide slot shared by every instance of this fragment. It holds a ready-made
         * widget list for the original featured channel until getOriginalFeaturedCache consumes
         * it.
         */
        internal var originalFeaturedCache: List<BaseIndexWidgetEntity>? = null

        fun setOriginalFeaturedCache(originalFeaturedCache: List<BaseIndexWidgetEntity>?) {
            this.originalFeaturedCache = originalFeaturedCache
        }

        /**
         * One-shot read. It returns null when nothing is stored. Otherwise it empties the slot
         * first and returns a new ArrayList holding the same element references. A second call
         * therefore returns null, and the next load of the featured channel goes to
         * OriginalIndexRepo.
         */
        fun getOriginalFeaturedCache(): List<BaseIndexWidgetEntity>? {
            val cache = originalFeaturedCache ?: return null
            setOriginalFeaturedCache(null)
            return ArrayList<BaseIndexWidgetEntity>().apply { addAll(cache) }
        }

        /**
         * Process-wide slot for the ebook channel's widget list. It is consumed once by
         * getEbookCache in the same way as the featured cache.
         */
        internal var ebookCache: List<BaseIndexWidgetEntity>? = null

        fun setEbookCache(ebookCache: List<BaseIndexWidgetEntity>?) {
            this.ebookCache = ebookCache
        }

        /**
         * Same one-shot rule as getOriginalFeaturedCache: the slot is cleared before the copy is
         * returned, so only one load can ever use a stored list.
         */
        fun getEbookCache(): List<BaseIndexWidgetEntity>? {
            val cache = ebookCache ?: return null
            setEbookCache(null)
            return ArrayList<BaseIndexWidgetEntity>().apply { addAll(cache) }
        }

        /**
         * Runs the preload closure on an Anko background thread and returns at once, without
         * waiting for it.
         */
        fun preloadCache() {
            doAsync(task = HomeWorksTabItemFragmentCompanionPreloadCacheClosure)
        }
    }

    /**
     * Read from the arguments on first access and then fixed. It is "" when the arguments are
     * absent or the key is missing, and in that case no channel-name comparison below matches.
     */
    internal val name by lazy {
        arguments?.getString(KEY_CHANNEL_NAME, "") ?: ""
    }

    private val type by lazy {
        arguments?.getString(KEY_TYPE, "") ?: ""
    }

    private val path by lazy {
        arguments?.getString(KEY_PATH, "") ?: ""
    }

    /**
     * Recomputed from path on every read. Only "ebook_index" yields EBOOK; every other path,
     * "vip_index" and "" included, yields ORIGINAL.
     */
    private val widgetType: Int
        get() = when (path) {
            EBOOK_PATH -> WidgetType.EBOOK
            else ->  WidgetType.ORIGINAL
        }

    /**
     * Created in onCreate, before onViewCreated attaches it to the list and registers binders.
     * Touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MultiTypeAdapter

    /**
     * Both delegates are built in onCreate and attached to the list in onViewCreated. The index
     * delegate also receives the channel name.
     */
    private lateinit var scrollStateDelegate: WidgetItemTrackingDelegate
    private lateinit var indexStateDelegate: WidgetTrackingDelegate

    /**
     * Set in onCreateContentView and nullable, so every use goes through ?. and does nothing while
     * no view exists.
     */
    var list: RecyclerView? = null

    /**
     * Set true at the very start of performDataLoad, before any data arrives. onResume checks it
     * so the automatic load runs only once. onExpose checks it to choose between nudging the list
     * and recording a pending exposure.
     */
    private var initialized = false
    /**
     * Overwritten by every non-empty strongly-rec card that flattenWidget sees. It is true only
     * when that card's name equals STRONGLY_REC_TOP, and it then decides whether one item is
     * pulled out as its own row at pos 0.
     */
    private var isNewLayout = false
    /**
     * Together with the next three fields this is state for the strongly-rec cards: the full item
     * list, the items left after the pulled item is removed, the pulled item, and the wrapper row
     * last added. It survives between loads.
     */
    private var stronglyRecDataList = emptyList<StronglyRecWidgetCardEntity.StronglyRecData>()
    private var stronglyRecDataListSub = listOf<StronglyRecWidgetCardEntity.StronglyRecData>()
    private var stronglyRecDataOld: StronglyRecWidgetCardEntity.StronglyRecData? = null
    private var stronglyRecDataWrapper: GeneralHorizonScrollListEntityWrapper? = null

    /**
     * Guards the GeneralHorizonScrollListWidgetCardViewBinder registration so it happens once per
     * fragment instance. The binder's newLayout is therefore fixed by the first strongly-rec card
     * flattened.
     */
    private var isInit = false

    var recommendParams = 1

    var recLoader: RecommendListMoreLoader<RecommendItem>? = null
    /**
     * Records an exposure request that arrived before performDataLoad had ever run.
     */
    var triggerExposureAfterDataLoad = false

    /**
     * onCreate runs once per fragment instance, so the adapter and delegates built here are kept
     * when only the view is destroyed and created again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = MultiTypeAdapter()
        scrollStateDelegate = WidgetItemTrackingDelegate()
        indexStateDelegate = WidgetTrackingDelegate()
    }

    /**
     * Inflates with attachToRoot false and keeps the RecyclerView found under android.R.id.list
     * for the rest of the fragment.
     */
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View? {
        val rootView: View = inflater.inflate(R.layout.frag_base_recycler_page, container, false)
        list = rootView.find<RecyclerView>(android.R.id.list)

        return rootView
    }

    /**
     * Order inside this method: the layout manager and decoration go on first, then the adapter is
     * set and binders are registered, and only then are the delegates attached to the finished
     * list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 添加itemView的TrackData给自动曝光使用
        @Suppress("DEPRECATION")
        view.setTrackDataTagForCurrent(hashMapOf<String, Any>("channel" to name))

        // The grid has 2 spans. InfoGridWidgetCardEntity.InfoItem rows take 1 span and every other
        // row takes 2. For rows [Title, InfoItem, InfoItem, InfoItem, Divider], the title fills a
        // line, two info items share the next line, the third sits alone at half width, and the
        // divider fills a line.
        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.items[position] is InfoGridWidgetCardEntity.InfoItem) 1 else 2
            }
        }
        list?.layoutManager = gridLayoutManager
        // Keeps up to 50 off-screen view holders that are reused without rebinding when the user
        // scrolls back.
        list?.setItemViewCacheSize(50) // 默认是2
        list?.addItemDecoration(InfoGridItemDecoration())

        list?.adapter = adapter
        registerDataType()

        scrollStateDelegate.attach(list)
        indexStateDelegate.attach(list, name)
    }

    /**
     * Only the first resume loads. Later resumes keep the rows already shown, and new loads come
     * only from onRefresh or a login event.
     */
    override fun onResume() {
        super.onResume()

        if (!initialized) {
            performDataLoad()
        }
    }

    // 登录成功需要刷新
    @Suppress("unused")
    fun onEventMainThread(event: ArkEvent) {
        // Only LOGIN_COMPLETED starts a reload; every other ArkEvent value is ignored.
        if (event == ArkEvent.LOGIN_COMPLETED) {
            performDataLoad()
        }
    }

    /**
     * Starts the same background load as the first resume, then calls the base class's onPageLoad
     * with true.
     */
    override fun onRefresh() {
        performDataLoad()
        onPageLoad(true)
    }

    /**
     * initialized is set before the background work starts, so a resume during a slow or failed
     * load does not start a second one. If the background block throws, the handler runs
     * handleDataLoadFailed on the UI thread. Its second argument is true when the adapter holds 5
     * or fewer items (5 gives true, 6 gives false), and its third is a closure bound to this
     * fragment.
     */
    internal fun performDataLoad() {
        initialized = true

        doAsync({
            runOnUiThreadSafe {
                handleDataLoadFailed(
                        it,
                        adapter.itemCount <= 5,
                        HomeWorksTabItemFragmentPerformDataLoadClosure1x1x1(this@HomeWorksTabItemFragment)
                )
            }
        }) {
            // The refreshing flag is set from the background block, and only when it is not
            // already on.
            if (!this@HomeWorksTabItemFragment.isRefreshing()) {
                this@HomeWorksTabItemFragment.setIsRefreshing(true)
            }

            runOnUiThreadSafe {
                // An empty adapter gets the full-page loading view; a tab that already shows rows
                // gets a dialog over them instead.
                if (adapter.items.size != 0) {
                    showLoadingDialog()
                } else {
                    showPageLoading()
                }
            }

            // 先获取FeatureSwitch接口
            val featureSwitch = FeatureSwitchRepo.getFromRemote(null)

            // 再获取Index接口，要么是从全局catch中获取，要么是走实际的Idx接口请求
            val lister: List<BaseIndexWidgetEntity>? = when {
                // 电子书
                widgetType == WidgetType.EBOOK -> {
                    // 如果是精选电子书，尝试获取全局缓存
                    if (name == EBOOK_CHANNEL_NAME) {
                        // The static cache is consulted only when the channel name is exactly
                        // "ebook". Because getEbookCache clears the slot, only the first load
                        // after a preload can use it, and a refresh always goes to EbookIndexRepo.
                        getEbookCache() ?: EbookIndexRepo.getIndexContentLister(name).loadAll()
                    } else {
                        EbookIndexRepo.getIndexContentLister(name).loadAll()
                    }
                }
                // 原创VIP
                type == "vip_index" -> {
                    // This branch tests the type argument, not path, against "vip_index". The
                    // ebook check comes first, so a channel with path "ebook_index" and type
                    // "vip_index" still loads from EbookIndexRepo.
                    VipIndexRepo.getIndexContentLister(name).loadAll()
                }
                // 原创分类-精选，尝试从全局缓存中获取
                name == FEATURED_CHANNEL_NAME -> {
                    // A VIP-type channel named "featured" never reaches this branch, because the
                    // VIP branch comes first. Both the cache and the repo results may be null, and
                    // null is passed on as it is.
                    getOriginalFeaturedCache() ?: OriginalIndexRepo.getIndexContentLister(name).loadAll()
                }
                // 原创分类-其他
                else -> {
                    OriginalIndexRepo.getIndexContentLister(name).loadAll()
                }
            }

            // The UI-thread closure receives the possibly null widget list, the feature switch
            // result and this fragment.
            uiThread(HomeWorksTabItemFragmentPerformDataLoadClosure2x2(lister, featureSwitch, this@HomeWorksTabItemFragment))  // 界面刷新控制
        }
    }


    /**
     * Flatten widget to a list, id and type is used to build divider;
     * Widget card might be a composite card (which has multiple items in it), we should flatten it to its item stuff also.
     */
    internal fun flattenWidget(widgetData: BaseIndexWidgetEntity?, dataContainer: MutableList<Any>, shouldAddDivider: Boolean = true) {

        // Null widgets, widgets whose name is not registered, and widgets with no cards add
        // nothing at all, not even a divider row.
        if (widgetData == null)
            return

        if (!BaseIndexWidgetEntity.WidgetName.widgetNameRegistered(widgetData.name))
            return

        if (widgetData.cards.isEmpty())
            return

        // Only the first matching branch runs. Limited discount is matched by widget type and
        // daily free reading by widget name; every other test looks for a card class anywhere in
        // cards. A widget holding both banner and author cards is therefore handled as a banner
        // widget, and its author cards are dropped.
        if (isLimitedDiscount(widgetData)) {
            // Uses only the first title card and the first original list card, and either may be
            // null. Tracking data is set on the title, the list card, each of its items and the
            // wrapper, and the whole widget becomes one row.
            LimitedDiscountCardEntity().apply {
                this.title = widgetData.cards.filterIsInstance(TitleWidgetCardEntity::class.java).firstOrNull()
                this.title?.initTrackingData(widgetData)
                this.data = widgetData.cards.filterIsInstance(OriginalListWidgetCardEntity::class.java).firstOrNull()
                this.data?.initTrackingData(widgetData)
                this.data?.data?.items?.forEach { it.initTrackingData(widgetData) }
                this.initTrackingData(widgetData)
            }.run {
                dataContainer.add(this)
            }
        } else if (isChartListWidget(widgetData)) {
            // All cards go into one array row, unfiltered. Ranking entries of chart and biggie
            // cards get a reference to their card's trackingData instead of their own
            // initTrackingData call, so they share that card's tracking data.
            ChartListArrayWidgetCardEntity(widgetData.cards).run {
                data.forEach { entity->
                    entity.initTrackingData(widgetData)
                    (entity as? ChartListWidgetCardEntity)?.run {
                        data.ranking?.forEach { works->
                            works.trackData = entity.trackingData
                        }
                        this.data.title.initTrackingData(widgetData)
                    }

                    (entity as? BiggieListWidgetCardEntity)?.run {
                        data.ranking?.forEach {works->
                            works.trackData = entity.trackingData
                        }
                        this.data.title.initTrackingData(widgetData)
                    }

                    (entity as? BiggieRecListWidgetCardEntity)?.run {
                        data.works?.initTrackingData(widgetData)
                        data.title?.initTrackingData(widgetData)
                    }
                }
                this.initTrackingData(widgetData)
            }.run {
                dataContainer.add(this)
            }

        } else if (isBannerWidget(widgetData)) {
            // Keeps only banner cards. Each banner's data receives its card's tracking data as
            // trackableData, and all banners are wrapped into one BannerListWidgetCardEntity row.
            widgetData.cards
                    .filterIsInstance(BannerWidgetCardEntity::class.java)
                    .apply {
                        forEach {
                            it.initTrackingData(widgetData)
                            it.data?.trackableData = it.trackingData
                        }
                    }
                    .run {
                        dataContainer.add(BannerListWidgetCardEntity(this)
                                .apply {
                                    this.initTrackingData(widgetData)
                                }
                        )
                    }
        } else if (isAuthorWidget(widgetData)) {
            // Only author cards are kept and wrapped into one row. Here tracking data is
            // initialised on the wrapper alone, not on each author card.
            widgetData.cards
                    .filterIsInstance(AuthorWidgetCardEntity::class.java)
                    .run {
                        dataContainer.add(AuthorListWidgetCardEntity(this)
                                .apply {
                                    this.initTrackingData(widgetData)
                                }
                        )
                    }
        } else if (isActivityLinkWidget(widgetData)) {
            widgetData.cards
                    .filterIsInstance(ActivityLinkWidgetCardEntity::class.java)
                    .apply {
                        forEach {
                            it.initTrackingData(widgetData)
                        }
                    }
                    .run {
                        dataContainer.add(ActivityLinkListWidgetCardEntity(this)
                                .apply {
                                    this.initTrackingData(widgetData)
                                }
                        )
                    }
        } else if (isXiaoyaV2Widget(widgetData)) {
            // Tracking data is initialised on every card before the filter, so cards of other
            // classes are touched too, but only XiaoyaV2WidgetCardEntity cards end up in the
            // wrapper row.
            widgetData.cards
                    .apply {
                        forEach {
                            it.initTrackingData(widgetData)
                        }
                    }
                    .filterIsInstance(XiaoyaV2WidgetCardEntity::class.java)
                    .run {
                        dataContainer.add(XiaoyaV2ListWidgetCardEntity(this)
                                .apply {
                                    this.initTrackingData(widgetData)
                                }
                        )
                    }
        } else if (isRallyInterestedWorksWidget(widgetData)) {
            // The whole card list goes into one row unfiltered; this branch is chosen by an
            // OriginalListV2Entity card being present.
            dataContainer.add(RallyInterestedWorksWidgetEntity(widgetData.cards)
                    .apply {
                        this.initTrackingData(widgetData)
                    }
            )
        } else if (isRallyChartListWidget(widgetData)) {
            dataContainer.add(RallyChartListWidgetCardEntity(widgetData.cards)
                    .apply {
                        this.initTrackingData(widgetData)

                        // Each entry of the rally chart gets its 0-based position, so three
                        // entries get pos 0, 1 and 2.
                        for ((index, entities) in this.data.withIndex()) {
                            entities.pos = index
                        }
                    }
            )
        } else if (isDailyFreeReadingWidget(widgetData)) {
            // The row builds its own contents from the raw card list through initData before
            // tracking data is set.
            dataContainer.add(DailyFreeReadingListArrayWidgetCardEntity()
                    .apply {
                        this.initData(widgetData.cards)
                        this.initTrackingData(widgetData)
                    }
            )
        } else widgetData.cards.forEach {
            it.initTrackingData(widgetData)

            if (it is OriginalListWidgetCardEntity) {
                // 列表为空的卡片直接跳过
                if (it.data?.items?.isNotEmpty() == true) {
                    // Items are numbered from 0 within this card and inherit the card's data type,
                    // or "" when it has none. Three items get pos 0, 1, 2.
                    var pos = 0
                    it.data.items.forEach { items ->
                        items.dataType = it.data.type ?: ""
                        items.initTrackingData(widgetData)
                        items.pos = pos
                        pos += 1
                    }

                    val dataType = it.data.type
                    var isListItem = false
                    // DEFAULT, ESSAY, FINALIZED and BULLETIN cards are split so each item becomes
                    // its own row. COMPACT_STRONGLY_REC keeps the card as a single row. Both of
                    // these first shrink the bottom padding of the last title row. Any other type
                    // also stays a single row, with the topic check below.
                    OriginalListWidgetCardEntity.OriginalListItem.Type.run {
                        if (dataType == DEFAULT || dataType == ESSAY || dataType == FINALIZED) {
                            isListItem = true
                        } else if (dataType == BULLETIN) {
                            isListItem = true
                        }
                    }
                    if (isListItem) {
                        setWidgetTitleSmallBottomPadding(dataContainer)
                        dataContainer.addAll(it.data.items)
                    } else if (dataType == OriginalListWidgetCardEntity.OriginalListItem.Type.COMPACT_STRONGLY_REC) {
                        setWidgetTitleSmallBottomPadding(dataContainer)
                        dataContainer.add(it)
                    } else {
                        // When the row just before this card is a title whose link URI has the
                        // query type=topic&id=42, every item of this card gets dct "42". Any other
                        // title link, or no title directly before, leaves dct untouched.
                        dataContainer.lastOrNull()?.let {last->
                            if (last is TitleWidgetCardEntity) {
                                val link = last.data?.link
                                link?.uri?.let { uri->
                                    try {
                                        if (Uri.parse(uri).getQueryParameter("type") == "topic") {
                                            val topicId = Uri.parse(uri).getQueryParameter("id")
                                            (it as OriginalListWidgetCardEntity).data.items.forEach {items->
                                                items.dct = topicId
                                            }
                                        }
                                    } catch (e: Exception) {
                                        // A URI that fails to parse is only logged, and the card
                                        // is still added below.
                                        Logger.ec(e)
                                    }
                                }
                            }
                        }

                        dataContainer.add(it)
                    }
                }
            } else if (it is StronglyRecWidgetCardEntity) {
                // Strongly-rec cards without items add nothing and leave the strongly-rec fields
                // unchanged.
                if (it.data.items.isNotEmpty()) {
                    isNewLayout = it.name == BaseIndexWidgetCardEntity.STRONGLY_REC_TOP

                    stronglyRecDataList = it.data.items

                    // In the new layout, one item picked at random becomes its own row placed
                    // before the wrapper, with pos 0 and the card's widget type, name and id.
                    if (isNewLayout) {
                        // 插入一条推荐至指定位置
                        stronglyRecDataOld = stronglyRecDataList
                                .shuffled()
                                .take(1)
                                .firstOrNull()
                                ?.apply {
                                    // 选用指定位置
                                    pos = 0

                                    widget_type = it.widgetType
                                    widget_name = it.widgetName
                                    widget_id = it.widgetId
                                }

                        stronglyRecDataOld?.let { oldData ->
                            dataContainer.add(oldData)
                        }
                    }

                    // 强推部分只初始化一次
                    if (!isInit) {
                        // Registered on the adapter here, during flattening, rather than in
                        // registerDataType, and only once per fragment instance because of isInit.
                        GeneralHorizonScrollListWidgetCardViewBinder().apply {
                            this.newLayout = this@HomeWorksTabItemFragment.isNewLayout
                            isInit = true
                        }.run {
                            adapter.register(GeneralHorizonScrollListEntityWrapper::class.java, this)
                        }
                    }

                    // 重置数据集
                    stronglyRecDataListSub = ArrayList<StronglyRecWidgetCardEntity.StronglyRecData>().apply {
                        // Items are compared with the pulled item using !=, which calls equals, so
                        // any item equal to the pulled one is left out as well.
                        stronglyRecDataList.forEach { entity ->
                            if (entity != stronglyRecDataOld) {
                                add(entity)
                            }
                        }
                    }

                    // The remaining items are shuffled again and renumbered. In the new layout
                    // positions start at 1 because 0 belongs to the pulled row, so five items give
                    // one row at pos 0 and a wrapper holding pos 1 to 4. In the old layout they
                    // start at 0.
                    GeneralHorizonScrollListEntityWrapper(
                            stronglyRecDataListSub.shuffled().apply {

                                // 补充pos、track等信息
                                forEachIndexed { index, strongRecData ->
                                    strongRecData.pos = index + (if (isNewLayout) 1 else 0)
                                    strongRecData.widget_type = it.widgetType
                                    strongRecData.widget_name = it.widgetName
                                    strongRecData.widget_id = it.widgetId
                                }
                            },
                            if (isNewLayout) 1 else 2,
                            isNewLayout // 判断是否为新版布局
                    ).run {
                        this.initTrackingData(widgetData)

                        // The wrapper is also kept in a field, so a later strongly-rec card
                        // replaces the earlier reference.
                        stronglyRecDataWrapper = this

                        dataContainer.add(stronglyRecDataWrapper!!)
                    }
                }
            } else if (it is WritingWidgetCardEntity) {
                // A writing card that would be the very first row gets a transparent compat
                // divider placed before it; the empty-cards flag passed is false here.
                if (dataContainer.isEmpty()) {
                    dataContainer.add(IndexWidgetDividerEntity(widgetData.id, widgetData.name, widgetData.type, widgetData.cards.isEmpty(), IndexWidgetDividerEntity.Color.TRANSPARENT, IndexWidgetDividerEntity.Size.COMPAT))
                }
                dataContainer.add(it)
            } else if (it is InfoGridWidgetCardEntity) {
                // Every info item becomes its own row with a 0-based index; these are the rows the
                // span lookup gives a single span.
                it.data.items.forEachIndexed { index, infoItem ->
                    infoItem.initTrackingData(widgetData)
                    infoItem.index = index
                    dataContainer.add(infoItem)
                }
            } else if (it is VipEntryWidgetCardEntity) {
                // 第一个参数保持原值，只修改第二个参数
                dataContainer.add(it.copy(it.component1(), dataContainer.size == 0))
            } else if (it is LatestWidgetEntity) {
                // Shrinks the last title's bottom padding before the row is added, as for
                // list-style original cards.
                setWidgetTitleSmallBottomPadding(dataContainer)
                dataContainer.add(it)
            } else if (it is LongReviewWidgetCardEntity) {
                // Only the review items are added, each as its own row with its own tracking data;
                // the card itself adds no row.
                setWidgetTitleSmallBottomPadding(dataContainer)
                // 长评切割为多个卡片（LongReviewItem）
                it.data.items.forEach { reviewItem->
                    reviewItem.initTrackingData(widgetData)
                }
                dataContainer.addAll(it.data.items)
            } else if (it is NavigationGridWidgetCardEntity) {
                // Navigation items get the widget's id, name and type copied onto them directly,
                // while the card itself had initTrackingData called at the top of the loop.
                it.data.items.forEach { items->
                    items.widgetId = widgetData.id
                    items.widgetName = widgetData.name
                    items.widgetType = widgetData.type
                }
                dataContainer.add(it)
            } else {
                // Any other card class is added unchanged as one row.
                it.initTrackingData(widgetData)
                dataContainer.add(it)
            }
        }

        if (widgetData.cards.isEmpty())
            return

        // Color and size depend only on which card classes the widget holds. A banner widget ends
        // with TRANSPARENT and COMPAT, and a dummy widget with TRANSPARENT and ZERO. An info grid
        // widget that also holds a dummy card keeps COMPAT, because the info grid test runs first.
        var dividerColor = IndexWidgetDividerEntity.Color.TRANSPARENT

        if (isNavGridWidget(widgetData))
            dividerColor = IndexWidgetDividerEntity.Color.TRANSPARENT
        else if (isBannerWidget(widgetData) || isWritingWidget(widgetData) || isInfoGridWidget(widgetData)
                || isNavGridWidget(widgetData) || isChartListWidget(widgetData) || isAuthorWidget(widgetData)
                || isXiaoyaV2Widget(widgetData) || isRallyInterestedWorksWidget(widgetData) || isVipEntryWidget(widgetData))
            dividerColor = IndexWidgetDividerEntity.Color.TRANSPARENT

        var dividerSize = IndexWidgetDividerEntity.Size.COMPAT
        if (isInfoGridWidget(widgetData))
            dividerSize = IndexWidgetDividerEntity.Size.COMPAT
        else if (isDummyWidget(widgetData))
            dividerSize = IndexWidgetDividerEntity.Size.ZERO

        // Every widget that got past the early returns ends with this divider, even when none of
        // its cards produced a row, for example when all its original list cards are empty.
        dataContainer.add(IndexWidgetDividerEntity(widgetData.id, widgetData.name, widgetData.type, widgetData.cards.isEmpty(), dividerColor, dividerSize))
    }

    /**
     * Searches the whole container backwards for the nearest title row, not just the row directly
     * before. A widget without its own title therefore changes the title of an earlier widget, and
     * a container with no title is left as it is.
     */
    private fun setWidgetTitleSmallBottomPadding(dataContainer: MutableList<Any>) {
        dataContainer
                .lastOrNull { it is TitleWidgetCardEntity }
                ?.run {
                    this as TitleWidgetCardEntity
                }.also {
                    it?.data?.specialBottomPadding = TitleWidgetCardEntity.SMALL_BOTTOM_SPACING
                }
    }

    /**
     * Like the other is*Widget helpers that search cards, this one only checks whether a card of
     * the class exists anywhere; using firstOrNull or lastOrNull does not change the answer.
     */
    private fun isBannerWidget(widget: BaseIndexWidgetEntity): Boolean {
        val items = widget.cards
        val index = items.lastOrNull { it is BannerWidgetCardEntity }
        return index != null
    }

    private fun isInfoGridWidget(widget: BaseIndexWidgetEntity): Boolean {
        val items = widget.cards
        val index = items.lastOrNull { it is InfoGridWidgetCardEntity }
        return index != null
    }

    private fun isWritingWidget(widget: BaseIndexWidgetEntity): Boolean {
        val items = widget.cards
        val index = items.firstOrNull { it is WritingWidgetCardEntity }
        return index != null
    }

    /**
     * Matched on the widget's type string, unlike most helpers, which look at card classes.
     */
    private fun isLimitedDiscount(widget: BaseIndexWidgetEntity): Boolean {
        return widget.type == "limited-discount"
    }

    private fun isChartListWidget(widget: BaseIndexWidgetEntity): Boolean {
        val items = widget.cards
        val index = items.lastOrNull {
                    it is ChartListWidgetCardEntity
                            || it is BiggieListWidgetCardEntity
                            || it is BiggieRecListWidgetCardEntity
                }
        return index != null
    }

    private fun isRallyInterestedWorksWidget(widget: BaseIndexWidgetEntity): Boolean {
        val items = widget.cards
        val index = items.firstOrNull { it is OriginalListV2Entity }
        return index != null
    }

    private fun isRallyChartListWidget(widget: BaseIndexWidgetEntity): Boolean {
        val items = widget.cards
        val index = items.lastOrNull {
                    it is RallyAttentionV2WidgetCardEntity
                }
        return index != null
    }

    private fun isVipEntryWidget(widget: BaseIndexWidgetEntity): Boolean {
        val items = widget.cards
        val index = items.lastOrNull { it is VipEntryWidgetCardEntity }
        return index != null
    }

    private fun isNavGridWidget(widget: BaseIndexWidgetEntity): Boolean {
        val items = widget.cards
        val index = items.lastOrNull { it is NavigationGridWidgetCardEntity }
        return index != null
    }

    private fun isAuthorWidget(widget: BaseIndexWidgetEntity): Boolean {
        val items = widget.cards
        val index = items.lastOrNull { it is AuthorWidgetCardEntity }
        return index != null
    }

    private fun isDummyWidget(widget: BaseIndexWidgetEntity): Boolean {
        val items = widget.cards
        val index = items.lastOrNull { it is DummyWidgetCardEntity }
        return index != null
    }

    private fun isActivityLinkWidget(widget: BaseIndexWidgetEntity): Boolean {
        val items = widget.cards
        val index = items.lastOrNull { it is ActivityLinkWidgetCardEntity }
        return index != null
    }

    private fun isXiaoyaV2Widget(widget: BaseIndexWidgetEntity): Boolean {
        val items = widget.cards
        val index = items.lastOrNull { it is XiaoyaV2WidgetCardEntity }
        return index != null
    }

    /**
     * Matched on the widget's name string, not on its cards.
     */
    private fun isDailyFreeReadingWidget(widget: BaseIndexWidgetEntity): Boolean {
        return widget.name == "daily-free-reading"
    }

    /**
     * Each class that flattenWidget adds as a row needs a binder here before it is bound, except
     * GeneralHorizonScrollListEntityWrapper, which flattenWidget registers itself. Title,
     * OriginalListWidgetCardEntity and OriginalListItem each map to three binders, and the linker
     * closure passed with them picks one binder per item.
     */
    private fun registerDataType() {
        adapter.run {
            register(WritingWidgetCardEntity::class.java, WritingStoreWidgetCardViewBinder())
            register(BannerListWidgetCardEntity::class.java, BannerListWidgetCardViewBinder())
            register(InfoGridWidgetCardEntity.InfoItem::class.java, InfoGridWidgetCardItemViewBinder())
            register(TitleWidgetCardEntity::class.java)
                    .to(TitleWidgetCardViewBinder(),
                            TitleWidgetCardRallyStyleViewBinder(),
                            TitleWidgetCardStronglyRecViewBinder())
                    .withKotlinClassLinker(HomeWorksTabItemFragmentRegisterDataTypeClosure)
            register(IndexWidgetDividerEntity::class.java, IndexWidgetDividerViewBinder())
            register(DummyWidgetCardEntity::class.java, DummyWidgetCardViewBinder())
            register(OriginalListWidgetCardEntity::class.java)
                    .to(OriginalListWidgetCardItemsViewBinder(),
                            OriginalListWidgetStronglyRecViewBinder(),
                            OriginalTopicViewBinder())
                    .withKotlinClassLinker(HomeWorksTabItemFragmentRegisterDataTypeClosure2)
            register(TodaySpecialCardEntity::class.java, TodaySpecialWidgetCardItemsViewBinder())
            register(ChartListArrayWidgetCardEntity::class.java, ChartListWidgetCardViewBinder())
            register(NavigationGridWidgetCardEntity::class.java, NavigationGridWidgetCardViewBinder())
            register(AuthorListWidgetCardEntity::class.java, AuthorListWidgetCardViewBinder())
            register(ActivityLinkListWidgetCardEntity::class.java, ActivityLinkWidgetCardViewBinder())
            register(XiaoyaV2ListWidgetCardEntity::class.java, XiaoyaV2ListWidgetCardViewBinder())
            register(OriginalListWidgetCardEntity.OriginalListItem::class.java)
                    .to(OriginalListWidgetCardDefaultItemViewBinder(),
                            OriginalListWidgetCardFinalizedItemViewBinder(),
                            OriginalListWidgetCardEssayItemViewBinder())
                    .withKotlinClassLinker(HomeWorksTabItemFragmentRegisterDataTypeClosure3)
            register(RallyInterestedWorksWidgetEntity::class.java, RallyInterestedWorksWidgetViewBinder())
            register(RallyAttentionWorksWidgetEntity.RallyWatchlist::class.java, RallyAttentionWidgetViewBinder())
            register(VipEntryWidgetCardEntity::class.java, VipEntryWidgetCardViewBinder())
            register(OriginalScrollListEntity::class.java, OriginalScrollListWidgetCardViewBinder())
            register(StronglyRecWidgetCardEntity.StronglyRecData::class.java, StronglyRecItemListWidgetCardViewBinder())
            register(LatestWidgetEntity::class.java, LatestUpdateViewBinder())
            register(RecommendItem::class.java, OriginalListRecommendItemViewBinder())
            register(ObservableBottomLoadEntity::class.java, BottomObservableLoadViewBinder())
            register(RallyChartListWidgetCardEntity::class.java, RallyChartListWidgetCardViewBinder())
            register(LongReviewWidgetCardEntity.LongReviewItem::class.java, LongReviewItemViewBinder())
            register(DailyFreeReadingListArrayWidgetCardEntity::class.java, DailyFreeReadingListWidgetCardViewBinder())
            register(LimitedDiscountCardEntity::class.java, OriginalListLimitedDiscountViewBinder())
        }
    }

    /**
     * Animated scroll to the first row; it does nothing while no view exists.
     */
    fun scrollToTop() {
        list?.smoothScrollToPosition(0)
    }

    /**
     * After a load has started, the list is smooth-scrolled up by one pixel, which makes it report
     * a scroll to its listeners whenever it can move. Before any load it only records the request
     * in triggerExposureAfterDataLoad.
     */
    override fun onExpose() {
        if (initialized) {
            list?.smoothScrollBy(0, -1)
        } else {
            triggerExposureAfterDataLoad = true
        }
    }
}
