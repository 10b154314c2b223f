/*
 * Shows a store index page as one flat RecyclerView list: widgets from the index data are
 * flattened into card and item rows, and each widget ends with a divider row. The adapter and its
 * item list are made in onCreate and kept, so a rebuilt view reuses the items already loaded.
 * onViewCreated then sets a two-column grid and registers one binder per row class. The first load
 * runs once, when the page is both created and visible. Load-more appends a single bottom status
 * row and counts it in loadingCount, which isLoading reports. Loads and widget replacement go
 * through anko doAsync: the first closure handles failure and the second does the work.
 */
package com.talderex.book.reader.fragment.base

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.delegate.LoadMoreDelegate
import com.talderex.book.reader.entity.ListLoadEntity
import com.talderex.book.reader.entity.store.ActivityWidgetCardEntity
import com.talderex.book.reader.entity.store.AgentWidgetCardEntity
import com.talderex.book.reader.entity.store.BannerWidgetCardEntity
import com.talderex.book.reader.entity.store.BaseIndexWidgetEntity
import com.talderex.book.reader.entity.store.BulletinWidgetCardEntity
import com.talderex.book.reader.entity.store.ChannelListWidgetCardEntity
import com.talderex.book.reader.entity.store.ChannelListWidgetCardEntity.ChannelItem
import com.talderex.book.reader.entity.store.ChartWidgetCardEntity
import com.talderex.book.reader.entity.store.ChartWidgetCardEntity.ChartItem
import com.talderex.book.reader.entity.store.ColumnWidgetCardEntity
import com.talderex.book.reader.entity.store.DummyWidgetCardEntity
import com.talderex.book.reader.entity.store.EssayWidgetCardEntity
import com.talderex.book.reader.entity.store.IndexTimestampEntity
import com.talderex.book.reader.entity.store.IndexWidgetDividerEntity
import com.talderex.book.reader.entity.store.InfoGridWidgetCardEntity
import com.talderex.book.reader.entity.store.InfoGridWidgetCardEntity.InfoItem
import com.talderex.book.reader.entity.store.InterviewWidgetCardEntity
import com.talderex.book.reader.entity.store.ReviewWidgetCardEntity
import com.talderex.book.reader.entity.store.SourceWidgetCardEntity
import com.talderex.book.reader.entity.store.StoreIndexEntity
import com.talderex.book.reader.entity.store.SubscriptionWidgetCardEntity
import com.talderex.book.reader.entity.store.TitleListWidgetCardEntity
import com.talderex.book.reader.entity.store.TitleListWidgetCardEntity.TitleListItem
import com.talderex.book.reader.entity.store.TitleWidgetCardEntity
import com.talderex.book.reader.entity.store.VideoGridWidgetCardEntity
import com.talderex.book.reader.entity.store.VideoGridWidgetCardEntity.VideoItem
import com.talderex.book.reader.entity.store.WorksListWidgetCardEntity
import com.talderex.book.reader.entity.store.WorksListWidgetCardEntity.WorksListWidgetItemData
import com.talderex.book.reader.entity.store.WorksWidgetCardEntity
import com.talderex.book.reader.entity.store.WritingWidgetCardEntity
import com.talderex.book.reader.entity.store.XiaoyaWidgetCardEntity
import com.talderex.book.reader.extension.isOdd
import com.talderex.book.reader.extension.nop
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.fragment.BaseRefreshFragment
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.viewbinder.BottomLoadViewBinder
import com.talderex.book.reader.viewbinder.store.ActivityWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.AgentWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.AlgSourceWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.BannerWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.BulletinWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.ChannelListWidgetCardItemViewBinder
import com.talderex.book.reader.viewbinder.store.ChartWidgetCardItemViewBinder
import com.talderex.book.reader.viewbinder.store.ColumnWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.DummyWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.EssayWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.IndexWidgetDividerViewBinder
import com.talderex.book.reader.viewbinder.store.InfoGridWidgetCardItemViewBinder
import com.talderex.book.reader.viewbinder.store.InterviewWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.LinkSourceWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.PromotionSourceWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.RecSourceWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.ReviewWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.SubscriptionWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.TextSourceWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.TimestampViewBinder
import com.talderex.book.reader.viewbinder.store.TitleListWidgetCardItemViewBinder
import com.talderex.book.reader.viewbinder.store.TitleWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.TopicSourceWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.VideoGridWidgetCardItemViewBinder
import com.talderex.book.reader.viewbinder.store.WorksListWidgetCardItemViewBinder
import com.talderex.book.reader.viewbinder.store.WorksWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.XiaoyaWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.tab.WritingStoreWidgetCardViewBinder
import me.drakeet.multitype.Items
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.doAsync
import java.util.concurrent.atomic.AtomicInteger

/**
 * Base fragment for index pages
 */
open class BaseIndexFragment : BaseRefreshFragment(), BottomLoadViewBinder.BottomCallback, AlgSourceWidgetCardViewBinder.AlgSourceListener, LoadMoreDelegate.LoadMoreSubject {

    /**
     * Found in onCreateContentView under android.R.id.list; it stays null until the view is built.
     */
    protected var list: RecyclerView? = null
    /**
     * The flat rows the adapter shows. onViewCreated replaces it with the adapter's own list, and
     * the span lookup indexes it by adapter position.
     */
    var listData = Items()
    /**
     * Created in onCreate over listData, so it exists before any view code reads it.
     */
    var adapter: MultiTypeAdapter? = null

    /**
     * Set in onCreate and attached in onViewCreated, so onCreate must run first or the attach
     * throws.
     */
    private lateinit var loadMoreDelegate: LoadMoreDelegate

    /**
     * Set by the first performDataLoad and never cleared. It stops both visibility paths from
     * starting a second initial load. onRefresh does not check it.
     */
    private var initialized = false
    /**
     * Raised when a bottom loading row is shown and lowered by notifyBottomLoadingFinished. It is
     * atomic, so updates from more than one thread are not lost.
     */
    private val loadingCount = AtomicInteger(0)
    /**
     * onLoadMore does nothing while this is false, and onRefresh sets it back to true. It is
     * internal so other code in the module can clear it when no page is left.
     */
    internal var hasMore = true
    /**
     * Set when the bottom row shows an error. While it is set, scrolling does not retry; only a
     * tap on the bottom row or a refresh clears it.
     */
    private var bottomLoadError = false

    /**
     * Subclass hook for the first page. The default returns null, and it may throw
     * DataLoadException.
     */
    @Throws(DataLoadException::class)
    open fun fetchIndexData(): StoreIndexEntity? = null

    /**
     * Lets a subclass block load-more even while hasMore is true.
     */
    open fun canFetchMoreIndexData() = true

    /**
     * Subclass hook for the next page. It has the same null default and the same exception
     * contract as fetchIndexData.
     */
    @Throws(DataLoadException::class)
    open fun fetchMoreIndexData(): StoreIndexEntity? = null

    open fun clearStatCache() = nop(null)

    /**
     * A non-null result replaces the two-column grid, and then the span lookup below is not used.
     */
    open fun customizeLayoutManager(): RecyclerView.LayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The delegate gets this fragment as its LoadMoreSubject, which is how onLoadMore and
        // isLoading are reached. The view binds to it later in onViewCreated.
        loadMoreDelegate = LoadMoreDelegate(this)
                .setThreshold(12)
        // Built here, not with the view, so the adapter and its items outlive a destroyed and
        // rebuilt view.
        adapter = MultiTypeAdapter(listData)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        bindView<View>(com.talderex.book.reader.R.layout.frag_base_recycler_page)

        // attachToRoot is false because the caller attaches the returned view.
        return inflater.inflate(com.talderex.book.reader.R.layout.frag_base_recycler_page, container, false).apply {
            list = findViewById<View>(android.R.id.list) as RecyclerView
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two spans per row: a row with span size 2 is full width, and one with span size 1 is
        // half width.
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // InfoItem and VideoItem rows take one span, so two sit side by side. For example,
                // five VideoItems plus the padding item from flattenWidget fill three rows of two.
                // Every other row takes both spans.
                val item = listData[position]
                return if (item is InfoItem || item is VideoItem)
                    1
                else
                    2
            }
        }

        list?.layoutManager = layoutManager

        customizeLayoutManager()?.let {
            list?.layoutManager = it
        }

        // Takes the adapter's list, so the span lookup and the adapter read the same items even
        // when the view is rebuilt after a load (initialized stops a second load).
        listData = adapter?.items as? Items ?: Items()
        list?.adapter = adapter
        // Called only after the adapter is set on the list. Subclasses override it to add types.
        registerDataType()

        loadMoreDelegate.attach(this)

        // Covers a page that is already visible when its view is built. setUserVisibleHint covers
        // a page that becomes visible later.
        if (userVisibleHint && !initialized) {
            performDataLoad()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // This can fire before onViewCreated. performDataLoad itself touches no views; it only
        // sets the flag and starts doAsync.
        if (isVisibleToUser && !initialized) {
            performDataLoad()
        }
    }

    override fun onRefresh() {
        // Clearing both flags lets load-more run again after a full reload.
        hasMore = true
        bottomLoadError = false
        performDataLoad()
    }

    override fun onLoadMore() {
        // Every guard must pass: more pages remain, the last bottom load did not fail, and the
        // subclass allows it.
        if (hasMore && !bottomLoadError && canFetchMoreIndexData()) {
            // The loading row is shown, and counted, before the background work starts.
            showBottomLoading()
            performBottomLoadMore()
        }
    }


    /**
     * A bottom load counts from showBottomLoading until notifyBottomLoadingFinished.
     */
    override fun isLoading(): Boolean {
        return loadingCount.get() > 0
    }

    internal fun performDataLoad() {
        // Set before the async work starts, so visibility callbacks that arrive during the load
        // cannot start another one.
        initialized = true

        // In anko's doAsync, the first argument handles a thrown failure and the second is the
        // work that runs in the background. Both closures get this fragment.
        doAsync(BaseIndexFragmentPerformDataLoadClosure(this), BaseIndexFragmentPerformDataLoadClosure2(this))
    }

    private fun performBottomLoadMore() {
        doAsync(BaseIndexFragmentPerformBottomLoadMoreClosure(this), BaseIndexFragmentPerformBottomLoadMoreClosure2(this))
    }

    /**
     * A tap on the bottom row retries at once, without waiting for a scroll to reach the
     * threshold.
     */
    override fun onBottomHintClicked() {
        bottomLoadError = false
        showBottomLoading()
        performBottomLoadMore()
    }

    internal fun removeExistingBottomLoad() {
        // Only the last ListLoadEntity is removed. Because both show methods remove before they
        // add, the list holds at most one bottom row.
        val index = listData.indexOfLast { it is ListLoadEntity }
        if (index >= 0) {
            listData.removeAt(index)
        }
    }

    private fun showBottomLoading() {
        removeExistingBottomLoad()
        // The status row always goes at the end of the list.
        listData.add(ListLoadEntity(ListLoadEntity.Status.LOADING))
        adapter?.notifyDataSetChanged()

        // This loading count stays raised until notifyBottomLoadingFinished is called.
        notifyBottomLoadingStarted()
    }

    internal fun showBottomError() {
        removeExistingBottomLoad()
        listData.add(ListLoadEntity(ListLoadEntity.Status.ERROR))
        adapter?.notifyDataSetChanged()

        // Set last, so onLoadMore skips further scroll-triggered loads until a refresh or a tap.
        bottomLoadError = true
    }

    private fun notifyBottomLoadingStarted() {
        loadingCount.getAndIncrement()
    }

    internal fun notifyBottomLoadingFinished() {
        loadingCount.decrementAndGet()
    }

    /**
     * Each card is either added as one row or expanded into its child rows, and then one divider
     * is appended for the widget. By default rows go into listData; callers may pass another Items
     * to build rows without touching the shown list.
     */
    internal fun flattenWidget(widgetData: BaseIndexWidgetEntity, dataContainer: Items = listData) {
        widgetData.cards.forEach {
            when (it) {
                is ChartWidgetCardEntity -> {
                    it.data.ranking.forEach { chartWorks ->
                        chartWorks.works.chartIndex = it.data.ranking.indexOf(chartWorks)
                        chartWorks.widgetId = widgetData.id
                        dataContainer.add(chartWorks)
                    }
                }
                is ChannelListWidgetCardEntity -> {
                    // Channel items are added as they are, with no widgetId or index set.
                    it.data.items.forEach { channelItem ->
                        dataContainer.add(channelItem)
                    }
                }
                is TitleListWidgetCardEntity -> {
                    it.data.items.forEach { titleItem ->
                        titleItem.widgetId = widgetData.id
                        dataContainer.add(titleItem)
                    }
                }
                is WorksListWidgetCardEntity -> {
                    it.data.items.forEach { item ->
                        item.widgetId = widgetData.id
                        // itemIndex comes from indexOf in the card's item list. itemType copies
                        // the list's type onto each item row.
                        item.itemIndex = it.data.items.indexOf(item)
                        item.itemType = it.data.type

                        dataContainer.add(item)
                    }
                }
                is InfoGridWidgetCardEntity -> {
                    it.data.items.forEachIndexed { index, item ->
                        item.widgetId = widgetData.id
                        // index is the item's position in the grid, from 0 upward.
                        item.index = index

                        dataContainer.add(item)
                    }
                }
                is VideoGridWidgetCardEntity -> {
                    // A null or empty item list adds no rows, but the card's widgetId is still set
                    // and the divider still follows.
                    if (!it.data.items.isNullOrEmpty()) {
                        // For example, five items give needDummy true. The dummy gets index 5,
                        // which makes six half-width rows, or three full rows.
                        val needDummy = it.data.items.size.isOdd()

                        it.data.items.forEachIndexed { index, item ->
                            item.widgetId = widgetData.id
                            item.index = index

                            dataContainer.add(item)
                        }

                        // pad an odd item count so the two-column grid stays even
                        if (needDummy) {
                            dataContainer.add(VideoItem(index = it.data.items.size, isDummy = true))
                        }
                    }
                }
                is EssayWidgetCardEntity -> {
                    // The essay card is added whole, the same as the else branch.
                    dataContainer.add(it)
                }
                else -> {
                    dataContainer.add(it)
                }
            }

            // The widget id is set on each card, including cards expanded into child rows whose
            // card object is not itself in the list.
            it.widgetId = widgetData.id
        }

        // There is one divider per widget, even with no cards, in which case isEmpty is true.
        dataContainer.add(IndexWidgetDividerEntity(
                widgetId = widgetData.id,
                isEmpty = widgetData.cards.isEmpty(),
                topDividerColor = when {
                    // The first matching branch wins. A widget holding both a bulletin card and a
                    // banner card gets ORANGE. `or` does not short-circuit, so every check runs.
                    isBulletinWidget(widgetData) -> IndexWidgetDividerEntity.Color.ORANGE
                    isBannerWidget(widgetData) or isChartWidget(widgetData) or isChannelListWidget(widgetData) or isInfoGridWidget(widgetData) -> IndexWidgetDividerEntity.Color.TRANSPARENT
                    else -> IndexWidgetDividerEntity.Color.BLUE
                },
                size = when {
                    // Any info grid card gives the compact size. All other widgets get the
                    // standard size.
                    isInfoGridWidget(widgetData) -> IndexWidgetDividerEntity.Size.COMPAT
                    else -> IndexWidgetDividerEntity.Size.STANDARD
                }))
    }

    /**
     * These checks match when any card is of the type, so a widget with mixed cards can match
     * several of them.
     */
    private fun isBulletinWidget(widget: BaseIndexWidgetEntity)
            = widget.cards.any { it is BulletinWidgetCardEntity }

    private fun isBannerWidget(widget: BaseIndexWidgetEntity)
            = widget.cards.any { it is BannerWidgetCardEntity }

    private fun isChartWidget(widget: BaseIndexWidgetEntity)
            = widget.cards.any { it is ChartWidgetCardEntity }

    private fun isChannelListWidget(widget: BaseIndexWidgetEntity)
            = widget.cards.any { it is ChannelListWidgetCardEntity }

    private fun isInfoGridWidget(widget: BaseIndexWidgetEntity)
            = widget.cards.any { it is InfoGridWidgetCardEntity }

    /**
     * Each row class that flattenWidget or a subclass can add needs a binder here. A row whose
     * class is not registered has no way to be shown.
     */
    protected open fun registerDataType() {
        adapter?.register(IndexTimestampEntity::class.java, TimestampViewBinder())

        adapter?.register(WritingWidgetCardEntity::class.java, WritingStoreWidgetCardViewBinder())
        adapter?.register(BannerWidgetCardEntity::class.java, BannerWidgetCardViewBinder())
        adapter?.register(TitleWidgetCardEntity::class.java, TitleWidgetCardViewBinder())
        adapter?.register(ColumnWidgetCardEntity::class.java, ColumnWidgetCardViewBinder())
        adapter?.register(SubscriptionWidgetCardEntity::class.java, SubscriptionWidgetCardViewBinder())
        adapter?.register(WorksWidgetCardEntity::class.java, WorksWidgetCardViewBinder())
        adapter?.register(IndexWidgetDividerEntity::class.java, IndexWidgetDividerViewBinder())
        adapter?.register(BulletinWidgetCardEntity::class.java, BulletinWidgetCardViewBinder())
        adapter?.register(AgentWidgetCardEntity::class.java, AgentWidgetCardViewBinder())
        adapter?.register(InterviewWidgetCardEntity::class.java, InterviewWidgetCardViewBinder())
        adapter?.register(XiaoyaWidgetCardEntity::class.java, XiaoyaWidgetCardViewBinder())
        adapter?.register(ChartItem::class.java, ChartWidgetCardItemViewBinder())
        adapter?.register(ActivityWidgetCardEntity::class.java, ActivityWidgetCardViewBinder())
        adapter?.register(ReviewWidgetCardEntity::class.java, ReviewWidgetCardViewBinder())
        adapter?.register(DummyWidgetCardEntity::class.java, DummyWidgetCardViewBinder())
        // Passing this fragment as the listener routes taps on the status row to
        // onBottomHintClicked.
        adapter?.register(ListLoadEntity::class.java, BottomLoadViewBinder().setBottomLoadListener(this))

        // One class maps to six binders. The linker closure picks which binder each
        // SourceWidgetCardEntity row uses.
        adapter?.register(SourceWidgetCardEntity::class.java)
                ?.to(
                        TextSourceWidgetCardViewBinder(),
                        RecSourceWidgetCardViewBinder(),
                        PromotionSourceWidgetCardViewBinder(),
                        TopicSourceWidgetCardViewBinder(),
                        LinkSourceWidgetCardViewBinder(),
                        AlgSourceWidgetCardViewBinder()
                                .bindOnClickListener(this)
                )
                ?.withJavaClassLinker(BaseIndexFragmentRegisterDataTypeClosure)

        adapter?.register(EssayWidgetCardEntity::class.java, EssayWidgetCardViewBinder())

        //Flattened Items
        adapter?.register(InfoItem::class.java, InfoGridWidgetCardItemViewBinder())
        adapter?.register(VideoItem::class.java, VideoGridWidgetCardItemViewBinder())
        adapter?.register(TitleListItem::class.java, TitleListWidgetCardItemViewBinder())
        adapter?.register(ChannelItem::class.java, ChannelListWidgetCardItemViewBinder())
        adapter?.register(WorksListWidgetItemData::class.java, WorksListWidgetCardItemViewBinder())
    }

    override fun onOptionBtnClicked(data: SourceWidgetCardEntity) {
        AlertDialogFragment.Builder().apply {
            // More than one option gives two entries, change and dislike. Otherwise only change is
            // offered.
            val options = if (data.data.options.size > 1) {
                arrayOf<CharSequence>(str(com.talderex.book.reader.R.string.btn_alg_option_change), str(com.talderex.book.reader.R.string.btn_alg_option_dislike))
            } else {
                arrayOf(str(com.talderex.book.reader.R.string.btn_alg_option_change))
            }

            setItems(options) { _, which ->
                when (which) {
                    // Position 0 is always change. Any other position means dislike, which is only
                    // offered when there are two entries.
                    0 -> replaceWidget(data, SourceWidgetCardEntity.Option.CHANGE)
                    else -> replaceWidget(data, SourceWidgetCardEntity.Option.DISLIKE)
                }
            }

            create().show()
        }
    }

    /**
     * The second closure does the replacement in the background for the given card and action.
     */
    private fun replaceWidget(data: SourceWidgetCardEntity, action: String) {
        doAsync(
            {
                // This first block handles failure: it logs the error, then on the UI thread shows
                // it and closes the loading dialog that the replace work opened.
                Logger.ec(TAG, it)

                runOnUiThreadSafe {
                    // Runs on the UI thread through runOnUiThreadSafe. The toast shows the thrown
                    // error.
                    ToastUtils.showToast(this@BaseIndexFragment, it)
                    dismissLoadingDialog()
                }
            },

            BaseIndexFragmentReplaceWidgetClosure2(this, data, action))
    }
}
