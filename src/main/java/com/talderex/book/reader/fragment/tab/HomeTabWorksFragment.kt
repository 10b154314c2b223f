/*
 * Builds a two-column grid page of store widgets: widget entities are turned into a flat list of
 * rows, and each row class is mapped to its own view binder. onCreate creates the adapter and
 * scroll delegate, onCreateContentView inflates the layout and finds the list, and onViewCreated
 * sets up the grid, registers binders, may start a load, and attaches the delegate. The
 * `initialized` flag is shared by onViewCreated and setUserVisibleHint so that becoming visible
 * starts a load only until one has begun, while onRefresh always reloads. flattenWidget expands
 * one widget into rows on a caller-supplied list and closes it with a divider row.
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
import com.talderex.book.reader.entity.store.BaseIndexWidgetEntity
import com.talderex.book.reader.entity.store.BiggieListWidgetCardEntity
import com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity
import com.talderex.book.reader.entity.store.ChartListArrayWidgetCardEntity
import com.talderex.book.reader.entity.store.ChartListWidgetCardEntity
import com.talderex.book.reader.entity.store.DummyWidgetCardEntity
import com.talderex.book.reader.entity.store.GeneralHorizonScrollListEntityWrapper
import com.talderex.book.reader.entity.store.IndexWidgetDividerEntity
import com.talderex.book.reader.entity.store.InfoGridWidgetCardEntity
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
import com.talderex.book.reader.extension.onGlobalLayout
import com.talderex.book.reader.extension.setTrackDataTagForCurrent
import com.talderex.book.reader.fragment.BaseRefreshFragment
import com.talderex.book.reader.recommend.OriginalListRecommendItemViewBinder
import com.talderex.book.reader.recommend.RecommendItem
import com.talderex.book.reader.recommend.RecommendListMoreLoader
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
import com.talderex.book.reader.viewbinder.store.OriginalListWidgetStronglyRecViewBinder
import com.talderex.book.reader.viewbinder.store.OriginalScrollListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.RallyAttentionWidgetViewBinder
import com.talderex.book.reader.entity.store.RallyAttentionWorksWidgetEntity
import com.talderex.book.reader.viewbinder.store.RallyChartListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.RallyInterestedWorksWidgetEntity
import com.talderex.book.reader.viewbinder.store.RallyInterestedWorksWidgetViewBinder
import com.talderex.book.reader.viewbinder.store.TitleWidgetCardRallyStyleViewBinder
import com.talderex.book.reader.viewbinder.store.TitleWidgetCardStronglyRecViewBinder
import com.talderex.book.reader.viewbinder.store.TitleWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.TodaySpecialWidgetCardItemsViewBinder
import com.talderex.book.reader.viewbinder.store.VipEntryWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.XiaoyaV2ListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.tab.WritingStoreWidgetCardViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.doAsync

class HomeTabWorksFragment : BaseRefreshFragment() {

    companion object {
        /**
         * Argument keys read by the lazy `type` and `name` properties below.
         */
        const val KEY_TYPE = "key_type"
        const val KEY_CHANNEL_NAME = "key_channel_name"

        const val EBOOK_CHANNEL_NAME = "ebook"
        const val FEATURED_CHANNEL_NAME = "featured"

    }

    /**
     * Read from the arguments once, on first access; missing arguments or a missing key give an
     * empty string. onViewCreated also sends it as the "channel_name" tracking value.
     */
    internal val name: String by lazy {
        arguments?.getString(KEY_CHANNEL_NAME, "") ?: ""
    }
    /**
     * Resolved the same way as `name`: it is read once and is empty when the argument is absent.
     */
    internal val type: String by lazy {
        arguments?.getString(KEY_TYPE, "") ?: ""
    }

    /**
     * Created in onCreate, so it exists before the view; the span lookup in onViewCreated indexes
     * its `items` directly.
     */
    internal lateinit var adapter: MultiTypeAdapter
    /**
     * Assigned in onCreateContentView; touching it earlier, for example through scrollToTop,
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var list: RecyclerView
    internal var recLoader: RecommendListMoreLoader<RecommendItem>? = null
    /**
     * Set to true at the start of performDataLoad, so a later visibility change does not load
     * again; onRefresh ignores it.
     */
    private var initialized = false

    override fun useLoadingView() = true

    /**
     * Created in onCreate and attached to `list` as the last step of onViewCreated, after the
     * adapter and layout manager are set.
     */
    internal lateinit var scrollStateDelegate: OriginalIndexStatDelegate

    var recommendParams: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = MultiTypeAdapter()
        scrollStateDelegate = OriginalIndexStatDelegate()
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the caller attaches the returned view to `container`.
        val view = inflater.inflate(R.layout.frag_base_recycler_page, container, false)
        // The layout must contain a RecyclerView with the id android.R.id.list, or every later use
        // of `list` fails.
        list = view.findViewById(android.R.id.list)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tags the root view with the channel name for tracking.
        setTrackDataTagForCurrent(view, hashMapOf<String, Any>(
                "channel_name" to name
        ))

        list.onGlobalLayout { HomeTabWorksFragmentOnViewCreatedClosure2() }

        // Two spans per row: info-grid items take one span each, and every other row takes both.
        // For rows [title, info0, info1, info2, divider], the title fills a row, info0 and info1
        // share the next row, info2 sits alone in the left half, and the divider fills a row.
        val spanCount = 2
        val layoutManager = GridLayoutManager(context, spanCount)

        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // `position` indexes adapter.items, so the lookup is only right while the layout
                // manager and adapter see the same list.
                return if (adapter.items[position] is InfoGridWidgetCardEntity.InfoItem) {
                    1
                } else {
                    2
                }
            }
        }
        list.layoutManager = layoutManager
        // Keeps up to 50 off-screen item views cached so they are not rebound when scrolled back
        // into view.
        list.setItemViewCacheSize(50)
        list.addItemDecoration(InfoGridItemDecoration())
        list.adapter = adapter

        // Binders are registered before any load can start, so every row class already has a
        // binder when the first items reach the adapter.
        registerDataType()

        // Handles a fragment that is already visible when its view is created. If
        // setUserVisibleHint(true) came first, it already loaded and set `initialized`, so no
        // second load starts here.
        if (userVisibleHint && !initialized) {
            performDataLoad()
        }

        scrollStateDelegate.attach(list)
    }

    /**
     * Starts the first load when the fragment becomes visible. Loads started later must come from
     * onRefresh.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && !initialized) {
            performDataLoad()
        }
    }

    /**
     * Pull-to-refresh reloads whether or not a load already happened.
     */
    override fun onRefresh() {
        performDataLoad()
    }

    internal fun performDataLoad() {
        // The flag is set before the async work starts, so a visibility change during the load
        // cannot start a second one.
        initialized = true
        // Anko's doAsync takes the exception handler first and the task second: the second closure
        // runs on a background thread, and the first receives any Throwable it throws.
        doAsync(
                HomeTabWorksFragmentPerformDataLoadClosure(this),
                HomeTabWorksFragmentPerformDataLoadClosure2(this)
        )
    }

    // Turns one widget into adapter items, followed by a divider when it has cards.
    internal fun flattenWidget(widgetData: BaseIndexWidgetEntity, dataContainer: MutableList<Any>, showDivider: Boolean = true) {
        // A widget whose name is not registered adds nothing, not even its divider.
        if (!BaseIndexWidgetEntity.WidgetName.widgetNameRegistered(widgetData.name)) {
            return
        }

        // A null card list also adds nothing.
        val cards = widgetData.cards ?: return

        // Branch order decides mixed widgets: the first match wins, so a widget holding both a
        // chart card and a banner card becomes one chart-list row. This branch and the two rally
        // branches wrap all cards unfiltered. The banner, author, activity-link and XiaoyaV2
        // branches keep only their own card class through filterIsInstance.
        if (widgetData.isChartListWidget()) {
            val displayableEntity = ChartListArrayWidgetCardEntity(widgetData.cards)
            displayableEntity.widgetId = widgetData.id
            dataContainer += displayableEntity

        } else if (widgetData.isBannerWidget()) {
            val displayableEntity = BannerListWidgetCardEntity(widgetData.cards.filterIsInstance(BannerWidgetCardEntity::class.java))
            displayableEntity.widgetId = widgetData.id
            dataContainer += displayableEntity

        } else if (widgetData.isAuthorWidget()) {
            val displayableEntity = AuthorListWidgetCardEntity(widgetData.cards.filterIsInstance(AuthorWidgetCardEntity::class.java))
            displayableEntity.widgetId = widgetData.id
            dataContainer += displayableEntity

        } else if (widgetData.isActivityLinkWidget()) {
            val displayableEntity = ActivityLinkListWidgetCardEntity(widgetData.cards.filterIsInstance(ActivityLinkWidgetCardEntity::class.java))
            displayableEntity.widgetId = widgetData.id
            dataContainer += displayableEntity

        } else if (widgetData.isXiaoyaV2Widget()) {
            val displayableEntity = XiaoyaV2ListWidgetCardEntity(widgetData.cards.filterIsInstance(XiaoyaV2WidgetCardEntity::class.java))
            displayableEntity.widgetId = widgetData.id
            dataContainer += displayableEntity

        } else if (widgetData.isRallyInterestedWorksWidget()) {
            val displayableEntity = RallyInterestedWorksWidgetEntity(widgetData.cards)
            displayableEntity.widgetId = widgetData.id
            dataContainer += displayableEntity
        } else if (widgetData.isRallyChartListWidget()) {
            val displayableEntity = RallyChartListWidgetCardEntity(widgetData.cards)
            displayableEntity.widgetId = widgetData.id
            dataContainer += displayableEntity
        } else {
            // No list predicate matched, so each card is handled on its own, gets the widget id,
            // and adds zero or more rows.
            for (card in cards) {
                card.widgetId = widgetData.id

                if (card is OriginalListWidgetCardEntity) {
                    // A card with null data or no items adds no rows, but the widget still gets
                    // its closing divider because its card list is not empty.
                    if (card.data?.items.isNullOrEmpty()) {
                        continue
                    }

                    // Stamps every item with the card's data type (empty when the type is null)
                    // and with the widget id.
                    card.data.items.forEach {
                        it.dataType = card.data.type ?: ""

                        card.data.items.forEach { item ->
                            item.widgetId = widgetData.id
                        }
                    }

                    // The four plain list types are spread into one row per item, while a compact
                    // strongly-recommended list stays one row. Both cases shrink the bottom
                    // padding of the preceding title first, and any other type adds the card
                    // unchanged without touching a title.
                    when (card.data.type) {
                        OriginalListWidgetCardEntity.OriginalListItem.Type.DEFAULT,
                        OriginalListWidgetCardEntity.OriginalListItem.Type.ESSAY,
                        OriginalListWidgetCardEntity.OriginalListItem.Type.FINALIZED,
                        OriginalListWidgetCardEntity.OriginalListItem.Type.BULLETIN -> {
                            // This finds the last title anywhere in dataContainer. If this widget
                            // has no title row, a title from an earlier widget is the one changed.
                            setWidgetTitleSmallBottomPadding(dataContainer)
                            dataContainer.addAll(card.data.items)
                        }

                        OriginalListWidgetCardEntity.OriginalListItem.Type.COMPACT_STRONGLY_REC -> {
                            setWidgetTitleSmallBottomPadding(dataContainer)
                            dataContainer += card
                        }

                        else -> {
                            dataContainer += card
                        }
                    }
                } else if (card is StronglyRecWidgetCardEntity) {
                    // An empty strongly-recommended card adds no row. A non-empty one is wrapped
                    // for the horizontal-scroll binder, and the widget's id and name are copied
                    // onto the wrapper.
                    if (card.data.items.isNotEmpty()) {
                        GeneralHorizonScrollListEntityWrapper(card.data.items, 2).let { wrapper ->
                            wrapper.widgetId = widgetData.id
                            wrapper.name = widgetData.name
                            dataContainer += wrapper
                        }
                    }
                } else if (card is WritingWidgetCardEntity) {
                    // Only when the writing card would be the page's first row is a transparent
                    // compact divider placed above it.
                    if (dataContainer.isEmpty()) {
                        dataContainer += IndexWidgetDividerEntity(widgetData.id, isEmpty = widgetData.cards.isEmpty(),
                                topDividerColor = IndexWidgetDividerEntity.Color.TRANSPARENT, size = IndexWidgetDividerEntity.Size.COMPAT)
                    }
                    dataContainer += card
                } else if (card is InfoGridWidgetCardEntity) {
                    // Each info item becomes its own row with its position inside the card. For
                    // three items the indexes are 0, 1 and 2. These are the one-span rows that the
                    // grid lays out two per line.
                    card.data.items.forEachIndexed { index, infoItem ->
                        infoItem.widgetId = widgetData.id
                        infoItem.index = index
                        dataContainer += infoItem
                    }
                } else if (card is VipEntryWidgetCardEntity) {
                    // `hasPaddingTop` is true only when the VIP entry is the very first row of the
                    // page. The card is copied, so the widget's own card keeps its old value.
                    dataContainer += card.copy(hasPaddingTop = dataContainer.size == 0)
                } else if (card is LatestWidgetEntity) {
                    // Latest-update rows also shrink the preceding title's bottom padding.
                    setWidgetTitleSmallBottomPadding(dataContainer)
                    dataContainer += card
                } else {
                    // Cards that no earlier branch claimed, such as title and navigation-grid
                    // cards, are added unchanged.
                    dataContainer += card
                }
            }
        }

        // An empty card list matches no predicate and adds no rows, and here it also skips the
        // divider, so an empty widget adds nothing.
        if (widgetData.cards.isEmpty()) {
            return
        }

        // Each non-empty widget ends with a divider row. Every branch of the colour choice,
        // including else, yields TRANSPARENT. The size is ZERO only for a dummy widget that is not
        // an info grid, and COMPAT otherwise.
        dataContainer += IndexWidgetDividerEntity(widgetData.id, isEmpty = widgetData.cards.isEmpty(),
                topDividerColor = when {
                    widgetData.isBannerWidget() -> IndexWidgetDividerEntity.Color.TRANSPARENT
                    widgetData.isWritingWidget() -> IndexWidgetDividerEntity.Color.TRANSPARENT
                    widgetData.isInfoGridWidget() -> IndexWidgetDividerEntity.Color.TRANSPARENT

                    widgetData.isNavGridWidget() -> IndexWidgetDividerEntity.Color.TRANSPARENT
                    widgetData.isChartListWidget() -> IndexWidgetDividerEntity.Color.TRANSPARENT
                    widgetData.isAuthorWidget() -> IndexWidgetDividerEntity.Color.TRANSPARENT
                    widgetData.isXiaoyaV2Widget() -> IndexWidgetDividerEntity.Color.TRANSPARENT
                    widgetData.isRallyInterestedWorksWidget() -> IndexWidgetDividerEntity.Color.TRANSPARENT
                    widgetData.isVipEntryWidget() -> IndexWidgetDividerEntity.Color.TRANSPARENT
                    else -> IndexWidgetDividerEntity.Color.TRANSPARENT
                },
                size = when {
                    widgetData.isInfoGridWidget() -> IndexWidgetDividerEntity.Size.COMPAT
                    widgetData.isDummyWidget() -> IndexWidgetDividerEntity.Size.ZERO
                    else -> IndexWidgetDividerEntity.Size.COMPAT
                })
    }

    /**
     * Searches from the end of the list and changes the found title entity in place, so the
     * smaller spacing stays on that object. The list has no title row, so nothing changes.
     */
    private fun setWidgetTitleSmallBottomPadding(dataContainer: MutableList<Any>) {
        dataContainer.findLast {
            it is TitleWidgetCardEntity
        }?.let {
            (it as TitleWidgetCardEntity).data.specialBottomPadding = TitleWidgetCardEntity.SMALL_BOTTOM_SPACING
        }
    }

    /**
     * Each of these predicates is true when at least one card has the given class. An empty card
     * list makes all of them false.
     */
    private fun BaseIndexWidgetEntity.isBannerWidget(): Boolean {
        return cards.any { it is BannerWidgetCardEntity }
    }

    private fun BaseIndexWidgetEntity.isInfoGridWidget(): Boolean {
        return cards.any { it is InfoGridWidgetCardEntity }
    }

    private fun BaseIndexWidgetEntity.isWritingWidget(): Boolean {
        return cards.any { it is WritingWidgetCardEntity }
    }

    /**
     * Chart, biggie-list and biggie-recommendation cards all count as a chart-list widget.
     */
    private fun BaseIndexWidgetEntity.isChartListWidget(): Boolean {
        return cards.any {
            it is ChartListWidgetCardEntity ||
                    it is BiggieListWidgetCardEntity ||
                    it is BiggieRecListWidgetCardEntity
        }
    }

    /**
     * A card of class OriginalListV2Entity marks the widget for the rally interested-works row.
     */
    private fun BaseIndexWidgetEntity.isRallyInterestedWorksWidget(): Boolean {
        return cards.any {
            it is OriginalListV2Entity
        }
    }

    /**
     * A card of class RallyAttentionV2WidgetCardEntity marks the widget for the rally chart-list
     * row.
     */
    private fun BaseIndexWidgetEntity.isRallyChartListWidget(): Boolean {
        return cards.any {
            it is RallyAttentionV2WidgetCardEntity
        }
    }

    private fun BaseIndexWidgetEntity.isVipEntryWidget(): Boolean {
        return cards.any { it is VipEntryWidgetCardEntity }
    }

    private fun BaseIndexWidgetEntity.isNavGridWidget(): Boolean {
        return cards.any { it is NavigationGridWidgetCardEntity }
    }

    private fun BaseIndexWidgetEntity.isAuthorWidget(): Boolean {
        return cards.any { it is AuthorWidgetCardEntity }
    }

    private fun BaseIndexWidgetEntity.isDummyWidget(): Boolean {
        return cards.any { it is DummyWidgetCardEntity }
    }

    private fun BaseIndexWidgetEntity.isActivityLinkWidget(): Boolean {
        return cards.any { it is ActivityLinkWidgetCardEntity }
    }

    private fun BaseIndexWidgetEntity.isXiaoyaV2Widget(): Boolean {
        return cards.any { it is XiaoyaV2WidgetCardEntity }
    }

    /**
     * Maps each row class to its view binder. Any class placed in adapter.items needs an entry
     * here, or the adapter cannot bind that row.
     */
    private fun registerDataType() {
        adapter.register(WritingWidgetCardEntity::class.java, WritingStoreWidgetCardViewBinder())
        adapter.register(BannerListWidgetCardEntity::class.java, BannerListWidgetCardViewBinder())
        adapter.register(InfoGridWidgetCardEntity.InfoItem::class.java, InfoGridWidgetCardItemViewBinder())
        // One class with several binders: for each title item, the linker returns which of these
        // three binder classes draws it.
        adapter.register(TitleWidgetCardEntity::class.java).to(
                TitleWidgetCardViewBinder(),
                TitleWidgetCardRallyStyleViewBinder(),
                TitleWidgetCardStronglyRecViewBinder()
        ).withKotlinClassLinker(HomeTabWorksFragmentRegisterDataTypeClosure)
        adapter.register(IndexWidgetDividerEntity::class.java, IndexWidgetDividerViewBinder())
        adapter.register(DummyWidgetCardEntity::class.java, DummyWidgetCardViewBinder())
        // Original-list cards added as whole rows, for example compact strongly-recommended ones,
        // pick one of these two binders through their linker.
        adapter.register(OriginalListWidgetCardEntity::class.java).to(
                OriginalListWidgetCardItemsViewBinder(),
                OriginalListWidgetStronglyRecViewBinder()
        ).withKotlinClassLinker(HomeTabWorksFragmentRegisterDataTypeClosure2)
        adapter.register(TodaySpecialCardEntity::class.java, TodaySpecialWidgetCardItemsViewBinder())
        adapter.register(ChartListArrayWidgetCardEntity::class.java, ChartListWidgetCardViewBinder())
        adapter.register(NavigationGridWidgetCardEntity::class.java, NavigationGridWidgetCardViewBinder())
        adapter.register(AuthorListWidgetCardEntity::class.java, AuthorListWidgetCardViewBinder())
        adapter.register(ActivityLinkListWidgetCardEntity::class.java, ActivityLinkWidgetCardViewBinder())
        adapter.register(XiaoyaV2ListWidgetCardEntity::class.java, XiaoyaV2ListWidgetCardViewBinder())

        // Item rows spread out of original lists pick their default, finalized or essay binder
        // through this linker. Each item carries the dataType set in flattenWidget.
        adapter.register(OriginalListWidgetCardEntity.OriginalListItem::class.java).to(
                OriginalListWidgetCardDefaultItemViewBinder(),
                OriginalListWidgetCardFinalizedItemViewBinder(),
                OriginalListWidgetCardEssayItemViewBinder()
        ).withKotlinClassLinker(HomeTabWorksFragmentRegisterDataTypeClosure3)
        adapter.register(RallyInterestedWorksWidgetEntity::class.java, RallyInterestedWorksWidgetViewBinder())
        adapter.register(RallyAttentionWorksWidgetEntity.RallyWatchlist::class.java, RallyAttentionWidgetViewBinder())
        adapter.register(VipEntryWidgetCardEntity::class.java, VipEntryWidgetCardViewBinder())
        adapter.register(OriginalScrollListEntity::class.java, OriginalScrollListWidgetCardViewBinder())
        adapter.register(GeneralHorizonScrollListEntityWrapper::class.java, GeneralHorizonScrollListWidgetCardViewBinder())
        adapter.register(LatestWidgetEntity::class.java, LatestUpdateViewBinder())

        // Registers binders for recommendation items and the bottom-load row. Neither class is
        // added to the list in this fragment.
        adapter.register(RecommendItem::class.java, OriginalListRecommendItemViewBinder("original_recommend"))
        adapter.register(ObservableBottomLoadEntity::class.java, BottomObservableLoadViewBinder())

        adapter.register(RallyChartListWidgetCardEntity::class.java, RallyChartListWidgetCardViewBinder())
    }

    fun scrollToTop() {
        // Smooth-scrolls back to the first row. It requires the view to exist, because `list` is
        // lateinit.
        list.smoothScrollToPosition(0)
    }
}
