/*
 * Shows one store channel, picked by a kind id in the fragment arguments, as a grid of widget
 * rows. On first visibility or on pull-to-refresh, performDataLoad fetches the channel's widgets
 * off the main thread. pickData flattens each widget into title, card and footer rows, and the
 * result replaces the MultiTypeAdapter's items. listData and the adapter's items are kept as the
 * same list, so the span lookup always indexes the rows on screen. Loading views, the refresh
 * spinner and a success toast are switched on the UI thread around the fetch.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.PublicationIndexStatDelegate
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.store.BannerStoreWidgetEntity
import com.talderex.book.reader.entity.store.BaseStoreWidgetEntity
import com.talderex.book.reader.entity.store.ChartsStoreWidgetEntity
import com.talderex.book.reader.entity.store.KindListStoreWidgetEntity
import com.talderex.book.reader.entity.store.LinkStoreWidgetEntity
import com.talderex.book.reader.entity.store.LinksStoreWidgetEntity
import com.talderex.book.reader.entity.store.MoreWorksStoreWidgetEntity
import com.talderex.book.reader.entity.store.NavsStoreWidgetEntity
import com.talderex.book.reader.entity.store.NewWorksStoreWidgetEntity
import com.talderex.book.reader.entity.store.PromotionStoreWidgetEntity
import com.talderex.book.reader.entity.store.StoreTabEntity
import com.talderex.book.reader.entity.store.TopicStoreWidgetEntity
import com.talderex.book.reader.entity.store.tab.StoreWidgetBottomEntity
import com.talderex.book.reader.entity.store.tab.StoreWidgetTitleEntity
import com.talderex.book.reader.entity.store.tab.TopicWorksEntity
import com.talderex.book.reader.extension.handleDataLoadFailed
import com.talderex.book.reader.extension.setTrackDataTagForCurrent
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.repo.StoreRepo
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.decoration.BookStoreDecoration
import com.talderex.book.reader.viewbinder.store.NavsStoreWidgetViewBinder
import com.talderex.book.reader.viewbinder.store.tab.BannerStoreWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.tab.ChartsStoreWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.tab.KindListStoreWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.tab.LinkStoreWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.tab.LinksStoreWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.tab.MoreWorksItemStoreWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.tab.NewWorksWidgetViewBinder
import com.talderex.book.reader.viewbinder.store.tab.StoreWidgetBottomViewBinder
import com.talderex.book.reader.viewbinder.store.tab.StoreWidgetTitleViewBinder
import com.talderex.book.reader.viewbinder.store.tab.TopicWorksStoreWidgetCardViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.doAsync

class StoreTabFragment : BaseRefreshFragment() {
    companion object {
        /**
         * Argument key for the channel id; worksKindId reads it lazily and falls back to 0 when
         * there are no arguments.
         */
        val KEY_WORKS_KIND_ID = "works_kind_id"
        val KEY_WORKS_KIND_NAME = "works_kind_name"
        /**
         * Grid width in columns. It is also the number of works per card row that pickData takes
         * from promotion and topic widgets.
         */
        private val SPAN_COUNT = if (DeviceHelper.isPad) 5 else 3
    }

    private val list: RecyclerView by bindView(android.R.id.list)
    private var adapter: MultiTypeAdapter? = null
    /**
     * Rows shown by the list. getSpanSize looks rows up here by adapter position, so this must
     * stay the same list instance the adapter holds.
     */
    private var listData: List<Any> = ArrayList()
    /**
     * Set at the start of performDataLoad, so visibility changes start only the first automatic
     * load; later loads come from onRefresh.
     */
    private var initialized = false
    private val worksKindId: Int by lazy {
        arguments?.getInt(KEY_WORKS_KIND_ID) ?: 0
    }
    private val worksKindName: String by lazy {
        arguments?.getString(KEY_WORKS_KIND_NAME) ?: ""
    }

    /**
     * Set by a pull-to-refresh so the success toast appears once. It is cleared when that toast
     * shows or when a load fails.
     */
    private var isManuallyPullToRefresh: Boolean = false

    private lateinit var scrollStateDelegate: PublicationIndexStatDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every row class that pickData emits has a binder here. Promotion and topic widgets never
        // become rows themselves; they are only expanded into title, card and footer rows.
        adapter = MultiTypeAdapter(listData).apply {
            register(StoreWidgetTitleEntity::class.java, StoreWidgetTitleViewBinder())
            register(StoreWidgetBottomEntity::class.java, StoreWidgetBottomViewBinder())
            register(LinksStoreWidgetEntity::class.java, LinksStoreWidgetCardViewBinder())
            register(BannerStoreWidgetEntity::class.java, BannerStoreWidgetCardViewBinder())
            register(ChartsStoreWidgetEntity::class.java, ChartsStoreWidgetCardViewBinder())
            register(KindListStoreWidgetEntity::class.java, KindListStoreWidgetCardViewBinder())
            register(LinkStoreWidgetEntity::class.java, LinkStoreWidgetCardViewBinder())
            register(WorksV1::class.java, MoreWorksItemStoreWidgetCardViewBinder())
            register(TopicWorksEntity::class.java, TopicWorksStoreWidgetCardViewBinder())
            register(NewWorksStoreWidgetEntity::class.java, NewWorksWidgetViewBinder())
            register(NavsStoreWidgetEntity::class.java, NavsStoreWidgetViewBinder())
        }

        scrollStateDelegate = PublicationIndexStatDelegate()
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = bindView<View>(R.layout.frag_base_recycler_page)
        return inflater.inflate(R.layout.frag_base_recycler_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setTrackDataTagForCurrent(
            hashMapOf<String, Any>(
                "channel" to worksKindName
            )
        )

        // Topic cards take one column each, so SPAN_COUNT of them fill a row. Every other row
        // spans the full width, including the WorksV1 items from more-works widgets. For example,
        // on a phone a topic widget gives a title row, one row of three cards and a footer row.
        GridLayoutManager(context, SPAN_COUNT).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (listData[position]) {
                        is TopicWorksEntity -> 1
                        else -> SPAN_COUNT
                    }
                }
            }
        }.let {
            list.layoutManager = it
        }

        list.addItemDecoration(BookStoreDecoration(Utils.dp2pixel(15f)))

        // Points listData at the adapter's own list, so span lookups and adapter positions refer
        // to the same rows.
        listData = adapter?.items ?: ArrayList()
        list.adapter = adapter

        // Handles a tab that was already visible before its view existed; otherwise the load waits
        // for setUserVisibleHint.
        if (userVisibleHint && !initialized) {
            performDataLoad()
        }

        // The scroll statistics delegate is attached after the adapter is set, and performDataLoad
        // clears its cache after each successful load.
        scrollStateDelegate.attach(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Lazy loading in a pager: only the first time the tab becomes visible starts a load.
        if (isVisibleToUser && !initialized) {
            performDataLoad()
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        // Marks this load as user-driven, so a successful result shows the refresh toast.
        isManuallyPullToRefresh = true
        performDataLoad()
    }

    fun scrollToTop() {
        list.smoothScrollToPosition(0)
    }

    /**
     * Work runs on a background thread through doAsync. The first lambda receives any exception
     * thrown there, and the second does the work, switching to the UI thread before and after the
     * fetch.
     */
    internal fun performDataLoad() {
        initialized = true
        doAsync({
            // On failure, counts the widget rows currently shown and passes handleDataLoadFailed
            // whether there are fewer than seven, plus a closure bound to this fragment. The
            // manual-refresh flag is then cleared.
            val widgetCount = listData.filterIsInstance<BaseStoreWidgetEntity>().size
            handleDataLoadFailed(it, widgetCount < 7, StoreTabFragmentPerformDataLoadClosure1x2(this@StoreTabFragment))
            this@StoreTabFragment.isManuallyPullToRefresh = false
        }) {
            runOnUiThreadSafe {
                // A loading dialog covers content that is already shown, while an empty list gets
                // the full-page loading view. A null adapter also takes the dialog branch, since
                // null != 0.
                if (adapter?.items?.size != 0) {
                    this@StoreTabFragment.showLoadingDialog()
                } else {
                    this@StoreTabFragment.showPageLoading()
                }
                if (!this@StoreTabFragment.isRefreshing) {
                    this@StoreTabFragment.setIsRefreshing(true)
                }
            }

            // Blocking network call on the background thread. If it throws, control goes to the
            // failure lambda and this UI update never runs.
            val data = StoreRepo.getFromRemote(worksKindId)

            runOnUiThreadSafe {
                // Gives the new list to both listData and the adapter so they stay one instance,
                // then redraws every row.
                listData = pickData(data)
                adapter?.items = listData
                adapter?.notifyDataSetChanged()

                if (this@StoreTabFragment.isRefreshing) {
                    this@StoreTabFragment.setIsRefreshing(false)
                }

                // Both loading views are dismissed because either one may have been shown above.
                this@StoreTabFragment.dismissLoadingDialog()
                this@StoreTabFragment.dismissPageLoading()

                scrollStateDelegate.clearCache()

                // The toast is skipped for silent refreshes, so only a user's pull shows it.
                if (isManuallyPullToRefresh && !isSilentlyRefreshing) {
                    isManuallyPullToRefresh = false
                    ToastUtils.showToast(this@StoreTabFragment, R.string.toast_general_refresh_success)
                }
            }
        }
    }

    /**
     * Walks the widgets in order, dropping nulls and any type not matched below, and returns the
     * flat row list. Promotion and topic widgets with fewer than SPAN_COUNT works are left out, as
     * are new-works and more-works widgets with no works, including their title rows.
     */
    private fun pickData(entityData: StoreTabEntity): List<Any> {
        val trimmedData: MutableList<Any> = ArrayList()

        val wholeList = entityData.widgetList.filterNotNull()

        wholeList.forEachIndexed { index, it ->
            when (it) {
                is LinksStoreWidgetEntity,
                is BannerStoreWidgetEntity,
                is ChartsStoreWidgetEntity,
                is KindListStoreWidgetEntity,
                is NavsStoreWidgetEntity,
                is LinkStoreWidgetEntity -> {
                    trimmedData += it
                }
                is PromotionStoreWidgetEntity -> {
                    if (it.payload.worksList.size >= SPAN_COUNT) {
                        trimmedData += StoreWidgetTitleEntity(it.title, it.subtitle, it.type)

                        // Prices are shown only when the payload's display list contains "price".
                        val showPrice = it.payload.display.contains("price")

                        // Shows two rows of cards when there are at least two rows' worth of
                        // works, otherwise one. On a phone, 5 works give 3 cards and 7 works give
                        // 6.
                        val safeCount = if (it.payload.worksList.size >= SPAN_COUNT * 2) SPAN_COUNT * 2 else SPAN_COUNT

                        // Only first-row cards get a bottom margin, and only when a second row
                        // follows. With safeCount 6 and SPAN_COUNT 3, subIndex 0 to 2 give true
                        // and 3 to 5 give false. With safeCount 3, the check 3 <= 2 fails, so no
                        // card gets a margin.
                        it.payload.worksList.slice(0 until safeCount).forEachIndexed { subIndex, worksV1 ->
                            trimmedData += TopicWorksEntity(worksV1, showPrice, showBottomMargin = subIndex + 1 <= SPAN_COUNT && SPAN_COUNT <= safeCount - 1).apply {
                                trackableData = it.trackingData
                            }
                        }

                        // No bottom border when the following widget is a kind list
                        val nextWidgetEntity = wholeList[minOf(wholeList.lastIndex, index + 1)]
                        // When the promotion is the last widget, the index clamps to the promotion
                        // itself, which is not a kind list, so the divider is shown.
                        val showBottomBorder = nextWidgetEntity !is KindListStoreWidgetEntity
                        trimmedData += StoreWidgetBottomEntity(
                            it.payload.moreBtn.text,
                            it.payload.moreBtn.uri,
                            showBottomDivider = showBottomBorder
                        )
                    }
                }
                is NewWorksStoreWidgetEntity -> {
                    if (it.payload.worksList.isNotEmpty()) {
                        // The new-works widget stays a single full-width row. It follows a title
                        // that carries the widget's uri and shows a more button.
                        trimmedData += StoreWidgetTitleEntity(it.title, it.subtitle, it.type, it.payload.uri, showMoreBtn = true)

                        trimmedData += it
                    }
                }
                is TopicStoreWidgetEntity -> {
                    if (it.payload.worksList.size >= SPAN_COUNT) {
                        trimmedData += StoreWidgetTitleEntity(
                            it.title, it.subtitle, it.type, it.payload.moreBtn.uri,
                            it.titleTheme, it.cardTheme
                        )

                        val showPrice = it.payload.display.contains("price")

                        // Topic widgets always show exactly one row of cards. Each card copies the
                        // widget's id, type, title, card theme and tracking data.
                        it.payload.worksList.slice(0 until SPAN_COUNT).forEach { worksV1 ->
                            trimmedData += TopicWorksEntity(worksV1, showPrice, it.cardTheme).apply {
                                widget_id = it.widget_id
                                id = it.id
                                type = it.type
                                title = it.title
                                trackableData = it.trackingData
                            }
                        }

                        // The footer carries the more button's text and uri, styled with the
                        // widget's card theme.
                        trimmedData += StoreWidgetBottomEntity(
                            it.payload.moreBtn.text,
                            it.payload.moreBtn.uri,
                            it.cardTheme
                        ).apply {
                            trackableData = it.trackingData
                        }
                    }
                }
                is MoreWorksStoreWidgetEntity -> {
                    if (it.payload.worksList.isNotEmpty()) {
                        trimmedData += StoreWidgetTitleEntity(it.title, it.subtitle, it.type).apply {
                            trackableData = it.trackingData
                        }

                        // Every work becomes its own row. WorksV1 is not a TopicWorksEntity, so
                        // each of these rows spans the full grid width.
                        it.payload.worksList.forEach { worksV1 ->
                            trimmedData += worksV1
                        }
                    }
                }
            }
        }

        return trimmedData
    }
}
