/*
 * Builds a scrolling store page for one channel by fetching the channel's widgets on a background
 * thread, flattening each widget into a flat list of adapter items and showing them in a
 * two-column grid. Info-grid items take one column each, while every other item spans the full
 * row. A load starts the first time the fragment both has a view and is visible to the user, and
 * again on each pull-to-refresh; the initialized flag keeps visibility changes from starting a
 * second load. Each item class placed in the flat list has a view binder registered in
 * registerDataType, and some classes pick one of several binders per item.
 */
package com.talderex.book.reader.fragment.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.OriginalIndexStatDelegate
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
import com.talderex.book.reader.entity.store.DummyWidgetCardEntity
import com.talderex.book.reader.entity.store.GeneralHorizonScrollListEntityWrapper
import com.talderex.book.reader.entity.store.IndexWidgetDividerEntity
import com.talderex.book.reader.entity.store.InfoGridWidgetCardEntity
import com.talderex.book.reader.entity.store.InfoGridWidgetCardEntity.InfoItem
import com.talderex.book.reader.entity.store.NavigationGridWidgetCardEntity
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity.OriginalListItem
import com.talderex.book.reader.entity.store.OriginalScrollListEntity
import com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity
import com.talderex.book.reader.entity.store.TitleWidgetCardEntity
import com.talderex.book.reader.entity.store.VipEntryWidgetCardEntity
import com.talderex.book.reader.entity.store.WritingWidgetCardEntity
import com.talderex.book.reader.entity.store.XiaoyaV2ListWidgetCardEntity
import com.talderex.book.reader.entity.store.XiaoyaV2WidgetCardEntity
import com.talderex.book.reader.extension.handleDataLoadFailed
import com.talderex.book.reader.extension.onGlobalLayout
import com.talderex.book.reader.fragment.BaseRefreshFragment
import com.talderex.book.reader.recommend.OriginalListRecommendItemViewBinder
import com.talderex.book.reader.recommend.RecommendItem
import com.talderex.book.reader.view.decoration.InfoGridItemDecoration
import com.talderex.book.reader.viewbinder.BottomObservableLoadViewBinder
import com.talderex.book.reader.viewbinder.store.ActivityLinkWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.AuthorListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.BannerListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.ChartListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.DummyWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.GeneralHorizonScrollListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.IndexWidgetDividerViewBinder
import com.talderex.book.reader.viewbinder.store.InfoGridWidgetCardItemViewBinder
import com.talderex.book.reader.viewbinder.store.LatestUpdateViewBinder
import com.talderex.book.reader.viewbinder.store.LatestWidgetEntity
import com.talderex.book.reader.viewbinder.store.NavigationGridWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalListV2Entity
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardDefaultItemViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardEssayItemViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardFinalizedItemViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetCardItemsViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalScrollListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.RallyAttentionWidgetViewBinder
import com.talderex.book.reader.viewbinder.store.RallyAttentionWorksWidgetEntity
import com.talderex.book.reader.viewbinder.store.RallyInterestedWorksWidgetEntity
import com.talderex.book.reader.viewbinder.store.RallyInterestedWorksWidgetViewBinder
import com.talderex.book.reader.viewbinder.store.TitleWidgetCardRallyStyleViewBinder
import com.talderex.book.reader.viewbinder.store.TitleWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.VipEntryWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.XiaoyaV2ListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.tab.WritingStoreWidgetCardViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Shows one channel's widgets in a RecyclerView driven by a MultiTypeAdapter; the channel comes
 * from the fragment arguments.
 */
class OriginalWorksFragment : BaseRefreshFragment() {
    /**
     * Read once from the KEY_CHANNEL_NAME argument, falling back to an empty string when there are
     * no arguments or no such key; it selects the channel to fetch and the title binder style.
     */
    internal val name by lazy {
        arguments?.getString(KEY_CHANNEL_NAME, "") ?: ""
    }

    /**
     * Read once from the KEY_TYPE argument, with the same empty-string fallback as name.
     */
    internal val type by lazy {
        arguments?.getString(KEY_TYPE, "") ?: ""
    }

    private lateinit var adapter: MultiTypeAdapter
    private lateinit var scrollStateDelegate: OriginalIndexStatDelegate

    /**
     * Set to true at the start of every load, so the visibility checks in onViewCreated and
     * setUserVisibleHint only trigger the first load; onRefresh ignores it.
     */
    private var initialized = false
    private lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created in onCreate rather than with the view, so the adapter and its items persist
        // while the fragment's view is destroyed and rebuilt.
        adapter = MultiTypeAdapter()
        scrollStateDelegate = OriginalIndexStatDelegate()
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_base_recycler_page, container, false)

        // The layout's RecyclerView must use the id android.R.id.list for this lookup to succeed.
        list = view.findViewById(android.R.id.list)

        setScrollableChild(list)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        list.onGlobalLayout {
        }


        // Two spans per row: an item of span 1 takes half the width and an item of span 2 takes
        // all of it.
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Reads adapter.items directly, so the item list and the adapter notification must
                // change together on the UI thread, as they do in performDataLoad; for example,
                // four InfoItem entries form two rows of two, and a banner list fills a row alone.
                return if (adapter.items[position] is InfoItem) 1 else 2
            }
        }
        list.layoutManager = layoutManager
        // Keeps up to 50 off-screen item views attached before they are handed to the shared
        // recycled pool.
        list.setItemViewCacheSize(50)

        list.addItemDecoration(InfoGridItemDecoration())

        list.adapter = adapter
        // Binders are registered before any load can start below, so every item class is known by
        // the time results arrive.
        registerDataType()

        // Covers a fragment that is already visible when its view is created; otherwise the first
        // load waits for setUserVisibleHint(true).
        if (userVisibleHint && !initialized) {
            performDataLoad()
        }

        // The scroll-state delegate is attached last, after the layout manager and the adapter are
        // set on the list.
        scrollStateDelegate.attach(list)
    }

    /**
     * May run before or after onViewCreated; a load started here only touches the adapter, and the
     * later check in onViewCreated is skipped because initialized is already true.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser && !initialized) {
            performDataLoad()
        }
    }

    /**
     * Pull-to-refresh reloads unconditionally and replaces the whole item list.
     */
    override fun onRefresh() {
        performDataLoad()
    }

    /**
     * Uses Anko doAsync: the first lambda handles any exception thrown by the second, which builds
     * the complete new item list off the main thread and then swaps it in on the UI thread.
     */
    internal fun performDataLoad() {
        initialized = true

        // Errors thrown while fetching or flattening stop the loading and offer a retry; the
        // adapter keeps its old items.
        doAsync({
            // The exception handler runs off the main thread, so it switches to the UI thread
            // first; the flag is true when the adapter holds five items or fewer (for example, 0
            // on a first load), and the retry lambda starts a new load.
            runOnUiThreadSafe {
                handleDataLoadFailed(it, adapter.itemCount <= 5) {
                    performDataLoad()
                }
            }
        }) {
            // The channel is fetched by name.
            val data = coroutineCall {
                OriginalWorks.getOriginalWorksChannelData(name)
            }
            val items = arrayListOf<Any>()

            (data.modules + listOfNotNull(data.widgetList?.let { OriginalListWidgetCardEntity(it) })).forEach {
                flattenWidget(it, items)
            }

            // Any abtest value other than "b", or a missing value, leaves the flattened list
            // unchanged.
            data.abtest?.let {
                if (it == "b") {
                    // Runs on the flattened list, so the first dummy card is replaced by the
                    // bottom-load entry.
                    val pos = items.indexOfFirst { it is DummyWidgetCardEntity}
                    if (pos != -1) {
                        items[pos] =ObservableBottomLoadEntity("test")
                    }
                }
            }

            // Hides the loading view, replaces the adapter's items with the new list and redraws
            // every row with a single full notify.
            uiThread {
                hideLoadingIndicator()
                adapter.items = items
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Appends the items for one widget to dataContainer. Order: unregistered names and null card
     * lists add nothing; the first matching kind check decides how the cards become items; then a
     * divider follows unless the card list is empty.
     */
    private fun flattenWidget(widgetData: BaseIndexWidgetEntity, dataContainer: MutableList<Any>, showDivider: Boolean = true) {
        // Unknown widget, skip it
        if (!BaseIndexWidgetEntity.WidgetName.widgetNameRegistered(widgetData.name)) {
            return
        }

        // Nothing to render
        if (widgetData.cards == null) {
            return
        }

        when {
            // Branch order matters: a widget holding both chart and banner cards becomes a chart
            // list. This branch passes all cards through, while the banner, author, activity-link
            // and XiaoyaV2 branches keep only cards of their own type and drop the rest.
            widgetData.isChartListWidget() -> {
                ChartListArrayWidgetCardEntity(widgetData.cards).apply {
                    widgetId = widgetData.id
                    dataContainer.add(this)
                }
            }

            widgetData.isBannerWidget() -> {
                BannerListWidgetCardEntity(widgetData.cards.filterIsInstance<BannerWidgetCardEntity>()).apply {
                    widgetId = widgetData.id
                    dataContainer.add(this)
                }
            }

            widgetData.isAuthorWidget() -> {
                AuthorListWidgetCardEntity(widgetData.cards.filterIsInstance<AuthorWidgetCardEntity>()).apply {
                    widgetId = widgetData.id
                    dataContainer.add(this)
                }
            }

            widgetData.isActivityLinkWidget() -> {
                ActivityLinkListWidgetCardEntity(widgetData.cards.filterIsInstance<ActivityLinkWidgetCardEntity>()).apply {
                    widgetId = widgetData.id
                    dataContainer.add(this)
                }
            }

            widgetData.isXiaoyaV2Widget() -> {
                XiaoyaV2ListWidgetCardEntity(widgetData.cards.filterIsInstance<XiaoyaV2WidgetCardEntity>()).apply {
                    widgetId = widgetData.id
                    dataContainer.add(this)
                }
            }

            // Passes every card of the widget into one rally entity; the widget matches when any
            // card is an OriginalListV2Entity.
            widgetData.isRallyInterestedWorksWidget() -> {
                RallyInterestedWorksWidgetEntity(widgetData.cards).apply {
                    widgetId = widgetData.id
                    dataContainer.add(this)
                }
            }

            else -> {
                // Each card gets its widget's id before being dispatched by type, so items taken
                // from the same widget share one id.
                widgetData.cards.forEach { w ->
                    w.widgetId = widgetData.id

                    when (w) {
                        is OriginalListWidgetCardEntity -> {
                            // A null data object, null items or an empty item list adds nothing
                            // for this card. Otherwise each item receives the list's type (an
                            // empty string when it is null) and the widget id, which the
                            // OriginalListItem linker in registerDataType then reads.
                            w.data?.items?.let { items ->
                                if (!items.isEmpty()) {
                                    w.data.items.forEach {
                                        it.type = w.data.type ?: ""

                                    }
                                    w.data.items.forEach {
                                        it.widgetId = widgetData.id
                                    }

                                    // The four listed types spread their items into individual
                                    // rows; for example, an ESSAY list of three becomes three
                                    // OriginalListItem rows, each linked to the essay binder. Any
                                    // other type adds the whole card, which is drawn by
                                    // OriginalListWidgetCardItemsViewBinder.
                                    when (w.data.type) {
                                        OriginalListItem.Type.DEFAULT,
                                        OriginalListItem.Type.ESSAY,
                                        OriginalListItem.Type.FINALIZED,
                                        OriginalListItem.Type.BULLETIN -> {
                                            dataContainer.addAll(w.data.items)
                                        }
                                        else -> dataContainer.add(w)
                                    }
                                }
                            }
                        }

                        is StronglyRecWidgetCardEntity -> {
                            // An empty recommendation list adds nothing; otherwise its items
                            // become one horizontal-scroll wrapper that carries the widget's id
                            // and name.
                            if (!w.data.items.isEmpty()) {
                                dataContainer.add(GeneralHorizonScrollListEntityWrapper(w.data.items, 2).apply {
                                    widgetId = widgetData.id
                                    name = widgetData.name
                                })
                            }
                        }

                        is WritingWidgetCardEntity -> {
                            // nothing was added before the writing widget, so it needs a leading divider
                            if (dataContainer.isEmpty()) {
                                // Runs only when this writing card would be the very first item on
                                // the page, and inserts a transparent compact divider above it.
                                dataContainer.add(IndexWidgetDividerEntity(widgetData.id, isEmpty = widgetData.cards.isEmpty(),
                                        topDividerColor = IndexWidgetDividerEntity.Color.TRANSPARENT,
                                        size = IndexWidgetDividerEntity.Size.COMPAT))
                            }

                            dataContainer.add(w)
                        }

                        is InfoGridWidgetCardEntity -> {
                            // Each grid item records its position within its own grid and is added
                            // as its own row entry, so the span lookup places these items side by
                            // side.
                            w.data.items.forEachIndexed { index, item ->
                                item.apply {
                                    widgetId = widgetData.id
                                    this.index = index
                                }

                                dataContainer.add(item)
                            }
                        }

                        is VipEntryWidgetCardEntity -> {
                            // marks whether the entry is the first item in the list
                            dataContainer.add(w.copy(second = dataContainer.size == 0))
                        }

                        else -> dataContainer.add(w)
                    }
                }
            }
        }

        // No cards, no data
        if (widgetData.cards.isEmpty()) {
            // An empty card list matches no kind check, so it falls into the per-card branch and
            // adds nothing; this return then also skips the divider, leaving no trace of the
            // widget.
            return
        }

        // Every non-empty widget ends with a divider. Its size is ZERO for widgets containing a
        // dummy card and COMPAT for all others, and its top colour comes out TRANSPARENT for every
        // widget kind.
        dataContainer.add(IndexWidgetDividerEntity(widgetData.id
                , isEmpty = widgetData.cards.isEmpty()
                , topDividerColor = if (widgetData.isBannerWidget()
                        or widgetData.isWritingWidget()
                        or widgetData.isInfoGridWidget()
                        or widgetData.isNavGridWidget()
                        or widgetData.isChartListWidget()
                        or widgetData.isAuthorWidget()
                        or widgetData.isXiaoyaV2Widget()
                        or widgetData.isRallyInterestedWorksWidget()
                        or widgetData.isVipEntryWidget()
                ) IndexWidgetDividerEntity.Color.TRANSPARENT else IndexWidgetDividerEntity.Color.TRANSPARENT
                , size = if (widgetData.isInfoGridWidget()) IndexWidgetDividerEntity.Size.COMPAT
                else if (widgetData.isDummyWidget()) IndexWidgetDividerEntity.Size.ZERO
            else IndexWidgetDividerEntity.Size.COMPAT
        ))
    }

    /**
     * Each kind check below is true when at least one card of the listed class exists; find and
     * findLast give the same answer for this test.
     */
    private fun BaseIndexWidgetEntity.isBannerWidget() =
        cards.findLast { it is BannerWidgetCardEntity } != null

    private fun BaseIndexWidgetEntity.isInfoGridWidget() =
            cards.findLast { it is InfoGridWidgetCardEntity } != null

    private fun BaseIndexWidgetEntity.isNavGridWidget() =
        cards.findLast { it is NavigationGridWidgetCardEntity } != null

    private fun BaseIndexWidgetEntity.isAuthorWidget() =
        cards.findLast { it is AuthorWidgetCardEntity } != null

    private fun BaseIndexWidgetEntity.isActivityLinkWidget() =
        cards.findLast { it is ActivityLinkWidgetCardEntity } != null

    private fun BaseIndexWidgetEntity.isXiaoyaV2Widget() =
        cards.findLast { it is XiaoyaV2WidgetCardEntity } != null

    /**
     * Three card classes count as a chart list, and all three are rendered through
     * ChartListArrayWidgetCardEntity.
     */
    private fun BaseIndexWidgetEntity.isChartListWidget() =
        cards.findLast { it is ChartListWidgetCardEntity || it is BiggieListWidgetCardEntity || it is BiggieRecListWidgetCardEntity } != null

    private fun BaseIndexWidgetEntity.isWritingWidget() =
            cards.find { it is WritingWidgetCardEntity } != null

    private fun BaseIndexWidgetEntity.isDummyWidget() =
        cards.findLast { it is DummyWidgetCardEntity } != null
    /**
     * Keys on OriginalListV2Entity cards, not on a card class named after the rally widget.
     */
    private fun BaseIndexWidgetEntity.isRallyInterestedWorksWidget() =
        cards.find { it is OriginalListV2Entity } != null
    private fun BaseIndexWidgetEntity.isVipEntryWidget() =
            cards.findLast { it is VipEntryWidgetCardEntity } != null


    /**
     * Maps every class that flattenWidget or the abtest step can put into the item list to a view
     * binder; the adapter is given its items only after these registrations.
     */
    private fun registerDataType() {
        adapter.run {
            register(WritingWidgetCardEntity::class.java, WritingStoreWidgetCardViewBinder())
            register(BannerListWidgetCardEntity::class.java, BannerListWidgetCardViewBinder())
            register(InfoItem::class.java, InfoGridWidgetCardItemViewBinder())

            // The linker ignores the item itself: in the channel named "rally" every title uses
            // the rally style, and every other channel uses the default title binder.
            register(TitleWidgetCardEntity::class.java).to(
                    TitleWidgetCardViewBinder(),
                    TitleWidgetCardRallyStyleViewBinder()
            ).withKotlinClassLinker { _, _ ->
                if (name == "rally") {
                    return@withKotlinClassLinker TitleWidgetCardRallyStyleViewBinder::class
                }
                return@withKotlinClassLinker TitleWidgetCardViewBinder::class
            }

            register(IndexWidgetDividerEntity::class.java, IndexWidgetDividerViewBinder())

            register(DummyWidgetCardEntity::class.java, DummyWidgetCardViewBinder())
            register(OriginalListWidgetCardEntity::class.java, OriginalListWidgetCardItemsViewBinder())
            register(ChartListArrayWidgetCardEntity::class.java, ChartListWidgetCardViewBinder())
            register(NavigationGridWidgetCardEntity::class.java, NavigationGridWidgetCardViewBinder())
            register(AuthorListWidgetCardEntity::class.java, AuthorListWidgetCardViewBinder())
            register(ActivityLinkListWidgetCardEntity::class.java, ActivityLinkWidgetCardViewBinder())
            register(XiaoyaV2ListWidgetCardEntity::class.java, XiaoyaV2ListWidgetCardViewBinder())
            // Uses the type copied onto each item in flattenWidget: FINALIZED and ESSAY get their
            // own binders, while DEFAULT, BULLETIN and any other value use the default binder.
            register(OriginalListItem::class.java)
                    .to(
                            OriginalListWidgetCardDefaultItemViewBinder(),
                            OriginalListWidgetCardFinalizedItemViewBinder(),
                            OriginalListWidgetCardEssayItemViewBinder()
                    ).withKotlinClassLinker { _, item ->
                        when (item.type) {
                            OriginalListItem.Type.FINALIZED -> return@withKotlinClassLinker OriginalListWidgetCardFinalizedItemViewBinder::class
                            OriginalListItem.Type.ESSAY -> return@withKotlinClassLinker OriginalListWidgetCardEssayItemViewBinder::class
                            else -> return@withKotlinClassLinker OriginalListWidgetCardDefaultItemViewBinder::class
                        }
                    }
            register(RallyInterestedWorksWidgetEntity::class.java, RallyInterestedWorksWidgetViewBinder())
            // Registered for the nested RallyWatchlist class, so items of that class, rather than
            // RallyAttentionWorksWidgetEntity itself, get this binder.
            register(RallyAttentionWorksWidgetEntity.RallyWatchlist::class.java, RallyAttentionWidgetViewBinder())
            register(VipEntryWidgetCardEntity::class.java, VipEntryWidgetCardViewBinder())
            register(OriginalScrollListEntity::class.java, OriginalScrollListWidgetCardViewBinder())
            register(GeneralHorizonScrollListEntityWrapper::class.java, GeneralHorizonScrollListWidgetCardViewBinder())
            register(LatestWidgetEntity::class.java, LatestUpdateViewBinder())
            register(RecommendItem::class.java, OriginalListRecommendItemViewBinder("original_recommend"))

            // Needed by the abtest "b" path, which puts an ObservableBottomLoadEntity in place of
            // the first dummy card.
            register(ObservableBottomLoadEntity::class.java, BottomObservableLoadViewBinder())
        }
    }

    /**
     * Animates the list back to its first item; this needs the list from onCreateContentView, so
     * it must not be called before the view is created.
     */
    fun scrollToTop() {
        list.smoothScrollToPosition(0)
    }

    /**
     * The loading view stays until the load succeeds (hideLoadingIndicator) or fails
     * (handleDataLoadFailed).
     */
    override fun useLoadingView(): Boolean = true

    companion object {
        /**
         * Argument keys that the lazy name and type properties read from the fragment's arguments
         * bundle.
         */
        val KEY_CHANNEL_NAME = "key_channel_name"
        val KEY_TYPE = "key_type"

        const val FEATRUED_CHANNEL_NAME = "featured"
    }
}
