/*
 * Shows the recommendation tab of the store index as a multi-type list. A full load fetches the
 * index, flattens each named widget into its cards plus a trailing divider, and swaps the whole
 * list in. Reaching the bottom fetches an older page, dated one day before the last fetched date,
 * and appends it. Each network call runs on a doAsync worker, and every change to listData (the
 * list the adapter shows) happens afterwards inside runOnUiThreadSafe. A single footer entry shows
 * bottom loading or error, while hasMore, bottomLoadError and a load-more counter decide whether
 * another page may be requested.
 */
package com.talderex.book.reader.fragment.tab

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.IndexName
import com.talderex.book.reader.delegate.IndexStatDelegate
import com.talderex.book.reader.delegate.LoadMoreDelegate
import com.talderex.book.reader.entity.ListLoadEntity
import com.talderex.book.reader.entity.store.ActivityWidgetCardEntity
import com.talderex.book.reader.entity.store.AgentWidgetCardEntity
import com.talderex.book.reader.entity.store.BannerListWidgetCardEntity
import com.talderex.book.reader.entity.store.BannerWidgetCardEntity
import com.talderex.book.reader.entity.store.BaseIndexWidgetCardEntity
import com.talderex.book.reader.entity.store.BaseIndexWidgetEntity
import com.talderex.book.reader.entity.store.BulletinWidgetCardEntity
import com.talderex.book.reader.entity.store.ChartWidgetCardEntity
import com.talderex.book.reader.entity.store.ColumnWidgetCardEntity
import com.talderex.book.reader.entity.store.DummyWidgetCardEntity
import com.talderex.book.reader.entity.store.EssayWidgetCardEntity
import com.talderex.book.reader.entity.store.IndexTimestampEntity
import com.talderex.book.reader.entity.store.IndexWidgetDividerEntity
import com.talderex.book.reader.entity.store.InfoGridWidgetCardEntity
import com.talderex.book.reader.entity.store.InterviewWidgetCardEntity
import com.talderex.book.reader.entity.store.ReviewWidgetCardEntity
import com.talderex.book.reader.entity.store.SourceWidgetCardEntity
import com.talderex.book.reader.entity.store.StoreIndexEntity
import com.talderex.book.reader.entity.store.SubscriptionWidgetCardEntity
import com.talderex.book.reader.entity.store.TitleWidgetCardEntity
import com.talderex.book.reader.entity.store.WorksWidgetCardEntity
import com.talderex.book.reader.entity.store.WritingWidgetCardEntity
import com.talderex.book.reader.entity.store.XiaoyaWidgetCardEntity
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.fragment.StoreSearchFragment
import com.talderex.book.reader.fragment.WorksKindFragment
import com.talderex.book.reader.fragment.base.BaseHomeRefreshRecyclerViewFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.repo.IndexRepo
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.OverlayToolbar
import com.talderex.book.reader.viewbinder.BottomLoadViewBinder
import com.talderex.book.reader.viewbinder.store.ActivityWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.AgentWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.AlgSourceWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.BannerListWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.BulletinWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.ChartWidgetCardItemViewBinder
import com.talderex.book.reader.viewbinder.store.ColumnWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.DummyWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.EssayWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.IndexWidgetDividerViewBinder
import com.talderex.book.reader.viewbinder.store.InterviewWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.LinkSourceWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.PromotionSourceWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.RecSourceWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.ReviewWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.SubscriptionWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.TextSourceWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.TimestampViewBinder
import com.talderex.book.reader.viewbinder.store.TitleWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.TopicSourceWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.WorksWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.XiaoyaWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.tab.WritingStoreWidgetCardViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.support.v4.withArguments
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

class RecommendationFragment :
    BaseHomeRefreshRecyclerViewFragment(),
    HomeTabFragmentCallback,
    LoadMoreDelegate.LoadMoreSubject,
    IndexStatDelegate.IndexStatObject,
    BottomLoadViewBinder.BottomCallback,
    AlgSourceWidgetCardViewBinder.AlgSourceListener {

    /**
     * The list the adapter renders; after a full load it is replaced by the new list, which is
     * also set as the adapter's items, so both keep pointing at the same list.
     */
    private var listData: MutableList<Any> = mutableListOf()
    private var adapter: MultiTypeAdapter? = null
    private var lastUpdateDate: Date? = null
    /**
     * Set as soon as the first load starts, so onViewCreated and setUserVisibleHint never both
     * start the initial load.
     */
    private var initialized = false
    /**
     * Counts bottom loads in flight: incremented in showBottomLoading, decremented when a bottom
     * load succeeds or fails; isLoading reports true while it is above zero.
     */
    private val loadingCount: AtomicInteger = AtomicInteger(0)
    /**
     * Cleared when a page comes back with total 0, and reset only by a pull refresh.
     */
    private var hasMore = true
    /**
     * Set when the ERROR footer is shown; onLoadMore is blocked until a refresh or a footer tap
     * clears it.
     */
    private var bottomLoadError = false
    /**
     * Incremented on each successful fetchMoreIndexData and compared with MAX_LOAD_MORE_COUNT in
     * canFetchMoreIndexData.
     */
    private var loadMoreCount = 0
    private val MAX_LOAD_MORE_COUNT = 6

    private lateinit var loadMoreDelegate: LoadMoreDelegate
    private lateinit var scrollStatDelegate: IndexStatDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter wraps the current listData.
        adapter = MultiTypeAdapter(listData)
        loadMoreDelegate = LoadMoreDelegate(this).setThreshold(12)
        scrollStatDelegate = IndexStatDelegate(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (getView()?.findViewById<View>(R.id.overlay_toolbar) as? OverlayToolbar)?.apply {
            title = str(R.string.tab_name_recommendation)
            navigationIcon = null
        }

        list?.adapter = adapter

        registerDataType()

        loadMoreDelegate.attach(this)
        scrollStatDelegate.attach(this)

        // Covers the case where the tab is already visible when its view is built; otherwise
        // setUserVisibleHint starts the first load.
        if (userVisibleHint && !initialized)
            performDataLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser && !initialized)
            performDataLoad()
    }

    /**
     * Clearing both flags lets bottom loading resume after a refresh that follows an end of data
     * or a bottom error.
     */
    override fun onPullRefresh(silently: Boolean) {
        hasMore = true
        bottomLoadError = false

        performDataLoad()
    }

    override fun onReselected() {
        list?.smoothScrollToPosition(0)
    }

    override fun isDataRefreshing() = isRefreshing

    override fun isLoading() = loadingCount.get() > 0

    /**
     * All three guards must pass: data not exhausted, no unacknowledged bottom error, and the page
     * cap not reached.
     */
    override fun onLoadMore() {
        if (hasMore && !bottomLoadError && canFetchMoreIndexData()) {
            showBottomLoading()
            performBottomLoadMore()
        }
    }

    private fun performDataLoad() {
        // Marked before the async work starts, so a visibility change during the request does not
        // start a second load.
        initialized = true

        // Failure path: logs, shows a toast, ends the refresh state, and only when nothing has
        // been shown yet replaces the list with an error page whose retry runs this load again.
        doAsync({
            Logger.ec(it)

            runOnUiThreadSafe {
                ToastUtils.showToast(this, it)

                if (isRefreshing) {
                    isRefreshing = false
                }
                dismissRefreshDialog()
                if (listData.isEmpty()) {
                    showLoadErrorPage(it) {
                        performDataLoad()
                    }
                }
            }
        }) {
            if (!isRefreshing) {
                isRefreshing = true
            }

            runOnUiThreadSafe { showRefreshDialog() }

            // A null index is turned into an exception so it takes the same failure path as a
            // network error.
            val indexEntity = fetchIndexData()
                ?: throw DataLoadException("fetched index entity data is null")

            runOnUiThreadSafe {
                // Built into a new list instead of clearing listData, so the old content stays on
                // screen until the new data is complete.
                val newDataList = mutableListOf<Any>()

                if (indexEntity.displayDate) {
                    newDataList.add(IndexTimestampEntity(indexEntity.date, indexEntity.displayDate))
                }

                // Widgets with an empty name are skipped entirely, so they produce neither cards
                // nor a divider.
                indexEntity.widgets.forEach { widgetData ->
                    if (widgetData.name.isNotEmpty()) {
                        flattenWidget(widgetData, newDataList)
                    }
                }

                if (this@RecommendationFragment is IndexStatDelegate.IndexStatObject) {
                    // Scroll statistics are tied to list positions, so they are cleared before the
                    // content is swapped.
                    scrollStatDelegate.clearCache()
                }

                adapter?.items = newDataList
                adapter?.notifyDataSetChanged()
                listData = newDataList

                dismissRefreshDialog()

                if (isRefreshing) {
                    isRefreshing = false
                }
            }
        }
    }

    /**
     * The failure handler shows the ERROR footer, which sets bottomLoadError, and still decrements
     * loadingCount to balance the increment from showBottomLoading.
     */
    private fun performBottomLoadMore() {
        doAsync({
            runOnUiThreadSafe {
                ToastUtils.showToast(this, it)
                showBottomError()
                notifyBottomLoadingFinished()
            }
        }) {
            val indexEntity = fetchMoreIndexData()
                ?: throw DataLoadException("fetched more index entity data return null")

            runOnUiThreadSafe {
                // The LOADING footer is removed and not re-added on success, so the new cards end
                // the list.
                removeExistingBottomLoad()

                // A page with total 0 marks the end; as an example, if the third older page
                // returns total 0, hasMore becomes false and onLoadMore stops asking for more
                // until a pull refresh.
                if (indexEntity.total > 0) {
                    if (indexEntity.displayDate) {
                        listData.add(
                            IndexTimestampEntity(
                                indexEntity.date,
                                indexEntity.displayDate
                            )
                        )
                    }

                    indexEntity.widgets.forEach { widgetData ->
                        if (widgetData.name.isNotEmpty()) {
                            // Uses the default container, so the cards are appended straight to
                            // listData.
                            flattenWidget(widgetData)
                        }
                    }
                } else {
                    hasMore = false
                }

                adapter?.notifyDataSetChanged()

                notifyBottomLoadingFinished()
            }
        }
    }

    /**
     * Retry from the ERROR footer: clearing the flag and showing LOADING again before refetching
     * the same page, which still uses lastUpdateDate.
     */
    override fun onBottomHintClicked() {
        bottomLoadError = false

        showBottomLoading()

        performBottomLoadMore()
    }

    override fun onOptionBtnClicked(data: SourceWidgetCardEntity) {
        // Decides which actions the dialog offers; the dialog item at position 0 is always the
        // change action.
        val optionStrArray = if (data.data.options.size > 1) {     // 大于一个才显示“更换”与“不要”
            arrayOf(
                str(R.string.btn_alg_option_change),
                str(R.string.btn_alg_option_dislike)
            )
        } else {
            arrayOf(
                str(R.string.btn_alg_option_change)
            )
        }
        val dialog = AlertDialogFragment.Builder().setItems(optionStrArray) { _, which ->
            if(which==0) {
                replaceWidget(data, SourceWidgetCardEntity.Option.CHANGE)
            } else {
                replaceWidget(data, SourceWidgetCardEntity.Option.DISLIKE)
            }
        }.create()
        dialog.show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.category, menu)
        inflater.inflate(R.menu.search, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.category -> WorksKindFragment().withArguments(
                WorksKindFragment.KEY_VIP_STORAGE to false
            ).showAsActivity(this)
            R.id.action_search -> StoreSearchFragment().showAsActivity(this)
        }

        // Returns true for every item, including ones not matched above.
        return true
    }

    private fun fetchIndexData(): StoreIndexEntity? {
        val indexEntity = IndexRepo.getByName(IndexName.RECOMMENDATION)
        // Stored as the anchor from which getLoadMoreDate counts back for the next page.
        lastUpdateDate = indexEntity.date

        return indexEntity
    }

    private fun fetchMoreIndexData(): StoreIndexEntity? {
        val indexEntity = IndexRepo.getByName(IndexName.RECOMMENDATION, getLoadMoreDate())
        // Each successful page moves the anchor to that page's date, so the next request goes one
        // more day back.
        lastUpdateDate = indexEntity.date

        // Runs only when getByName returns; a throwing request does not count toward the cap.
        loadMoreCount++

        return indexEntity
    }

    private fun canFetchMoreIndexData(): Boolean {
        // Uses <=, so with a cap of 6 the checks pass at counts 0 through 6, allowing seven extra
        // pages before the count reaches 7 and blocks further loading.
        return loadMoreCount <= MAX_LOAD_MORE_COUNT
    }

    private fun getLoadMoreDate(): Date? {
        return lastUpdateDate?.let {
            // Subtracts 86,400,000 ms, one day; for example, a last date of noon on one day gives
            // noon on the day before. A null lastUpdateDate gives null.
            Date(it.time - 24 * 60 * 60 * 1000)
        }
    }

    private fun replaceWidget(data: SourceWidgetCardEntity, action: String) {
        doAsync({
            Logger.ec(it)
            runOnUiThreadSafe {
                ToastUtils.showToast(this, it)
                dismissLoadingDialog()
            }
        }) {
            // The blocking dialog keeps the user from acting on the list while the widget is
            // replaced.
            runOnUiThreadSafe { showBlockingLoadingDialog() }
            val result = IndexRepo.replaceWidgetCard(data.widgetId, action)

            // The returned cards are stamped with the new widget id so that a later change or
            // dislike on them finds them by widgetId.
            result?.cards?.forEach {
                it.widgetId = result.id
            }

            runOnUiThreadSafe {
                // The position of the old widget's first card is where its replacement goes.
                var indexInList = listData.indexOfFirst {
                    (it as? BaseIndexWidgetCardEntity)?.widgetId == data.widgetId
                }

                val oldCardList = listData.filter {
                    (it as? BaseIndexWidgetCardEntity)?.widgetId == data.widgetId
                }
                // The old cards plus their one trailing divider; for example, cards at positions
                // 5, 6 and 7 with a divider at 8 give index 5 and a count of 4.
                val removeNum = oldCardList.size + 1

                // Removes every card and divider carrying the old widget id, wherever it is in the
                // list.
                listData.removeAll(listData.filter {
                    ((it as? BaseIndexWidgetCardEntity)?.widgetId == data.widgetId)
                            || ((it as? IndexWidgetDividerEntity)?.widgetId == data.widgetId)
                })

                adapter?.notifyItemRangeRemoved(indexInList, removeNum)

                if (indexInList >= 0 && result != null) {
                    if (!result.cards.isEmpty()) {
                        // New cards take the old position, followed by a fresh divider keyed to
                        // the new widget id; with two new cards after the example above, they sit
                        // at 5 and 6 and the divider at 7.
                        listData.addAll(indexInList, result.cards)
                        indexInList += result.cards.size
                        listData.add(indexInList, IndexWidgetDividerEntity(result.id, result.cards.isEmpty()))
                    } else {
                        // An empty replacement leaves the widget removed and only shows a toast.
                        ToastUtils.showToast(this, R.string.toast_rec_finish)
                    }
                }

                // A full refresh follows the range removal so that the insertions are also shown.
                adapter?.notifyDataSetChanged()

                dismissLoadingDialog()
            }
        }
    }

    private fun registerDataType() {
        adapter?.apply {
            register(IndexTimestampEntity::class.java, TimestampViewBinder())
            register(WritingWidgetCardEntity::class.java, WritingStoreWidgetCardViewBinder())
            register(BannerListWidgetCardEntity::class.java, BannerListWidgetCardViewBinder())
            register(TitleWidgetCardEntity::class.java, TitleWidgetCardViewBinder())
            register(ColumnWidgetCardEntity::class.java, ColumnWidgetCardViewBinder())
            register(SubscriptionWidgetCardEntity::class.java, SubscriptionWidgetCardViewBinder())
            register(WorksWidgetCardEntity::class.java, WorksWidgetCardViewBinder())
            register(IndexWidgetDividerEntity::class.java, IndexWidgetDividerViewBinder())
            register(BulletinWidgetCardEntity::class.java, BulletinWidgetCardViewBinder())
            register(AgentWidgetCardEntity::class.java, AgentWidgetCardViewBinder())
            register(InterviewWidgetCardEntity::class.java, InterviewWidgetCardViewBinder())
            register(XiaoyaWidgetCardEntity::class.java, XiaoyaWidgetCardViewBinder())
            register(ChartWidgetCardEntity.ChartItem::class.java, ChartWidgetCardItemViewBinder())
            register(ActivityWidgetCardEntity::class.java, ActivityWidgetCardViewBinder())
            register(ReviewWidgetCardEntity::class.java, ReviewWidgetCardViewBinder())
            register(DummyWidgetCardEntity::class.java, DummyWidgetCardViewBinder())
            // The bottom-load binder calls back into this fragment, which is how footer taps reach
            // onBottomHintClicked.
            register(ListLoadEntity::class.java, BottomLoadViewBinder().setBottomLoadListener(this@RecommendationFragment))
            register(EssayWidgetCardEntity::class.java, EssayWidgetCardViewBinder())

            // Source cards have several binders; the linker object chooses one per item, and only
            // the algorithm binder routes its option button to onOptionBtnClicked.
            register(SourceWidgetCardEntity::class.java).to(
                TextSourceWidgetCardViewBinder(),
                RecSourceWidgetCardViewBinder(),
                PromotionSourceWidgetCardViewBinder(),
                TopicSourceWidgetCardViewBinder(),
                LinkSourceWidgetCardViewBinder(),
                AlgSourceWidgetCardViewBinder().bindOnClickListener(this@RecommendationFragment)
            ).withKotlinClassLinker(RecommendationFragmentRegisterDataTypeClosure)
        }
    }

    private fun removeExistingBottomLoad() {
        // Removes only the last footer; because both footer setters call this first, the list
        // never holds more than one footer.
        val loadIndex = listData.indexOfLast { it is ListLoadEntity }

        if (loadIndex >= 0) {
            listData.removeAt(loadIndex)
        }
    }

    private fun showBottomLoading() {
        removeExistingBottomLoad()

        listData.add(ListLoadEntity(ListLoadEntity.Status.LOADING))
        adapter?.notifyDataSetChanged()

        // Paired with notifyBottomLoadingFinished in performBottomLoadMore, on success and on
        // failure alike.
        notifyBottomLoadingStarted()
    }

    private fun showBottomError() {
        removeExistingBottomLoad()

        listData.add(ListLoadEntity(ListLoadEntity.Status.ERROR))
        adapter?.notifyDataSetChanged()
        bottomLoadError = true
    }

    private fun notifyBottomLoadingStarted() {
        loadingCount.getAndIncrement()
    }

    private fun notifyBottomLoadingFinished() {
        loadingCount.decrementAndGet()
    }

    /**
     * Defaults to listData, which appends to the live list during load more; the full load passes
     * its own new list instead.
     */
    private fun flattenWidget(widgetData: BaseIndexWidgetEntity, dataContainer: MutableList<Any> = listData) {
        if (isBannerWidget(widgetData)) {
            // A banner widget becomes one banner-list entry holding all of its banner cards, so it
            // shows as one row.
            val bannerCards = widgetData.cards.filterIsInstance<BannerWidgetCardEntity>()
            dataContainer.add(BannerListWidgetCardEntity(bannerCards))
        } else {
            widgetData.cards.forEach {
                // An info-grid card is spread into its items, each stamped with the widget id and
                // its position in the grid; the grid card itself is not added to the list.
                if (it is InfoGridWidgetCardEntity) {
                    it.data.items.forEachIndexed { index, item ->
                        item.widgetId = widgetData.id
                        item.index = index
                        dataContainer.add(item)
                    }
                } else if (it is EssayWidgetCardEntity) {
                    dataContainer.add(it)
                } else {
                    dataContainer.add(it)
                }

                // Every card, including grid cards whose items were added in their place, carries
                // its widget's id and name; replaceWidget relies on that id.
                it.widgetId = widgetData.id
                it.name = widgetData.name
            }
        }

        // Every widget, empty or not, ends with a divider keyed to its id, which replaceWidget
        // counts as the one extra entry to remove.
        val divider = IndexWidgetDividerEntity(
            widgetData.id,
            widgetData.cards.isEmpty(),
            when {
                // The bulletin check comes first, so a widget holding both bulletin and banner
                // cards gets the orange divider.
                isBulletinWidget(widgetData) -> IndexWidgetDividerEntity.Color.ORANGE
                isBannerWidget(widgetData) -> IndexWidgetDividerEntity.Color.TRANSPARENT
                else -> IndexWidgetDividerEntity.Color.BLUE
            }
        )

        dataContainer.add(divider)
    }

    private fun isBulletinWidget(widget: BaseIndexWidgetEntity): Boolean {
        // A non-null match means the widget has at least one bulletin card anywhere in its list of
        // cards.
        return widget.cards.findLast { it is BulletinWidgetCardEntity } != null
    }

    private fun isBannerWidget(widget: BaseIndexWidgetEntity): Boolean {
        // Likewise true when any card is a banner card, which also sends the whole widget through
        // the banner path in flattenWidget.
        return widget.cards.findLast { it is BannerWidgetCardEntity } != null
    }
}
