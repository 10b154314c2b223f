/*
 * Shows an endless, paged list of works whose content, row binder, title, menu and analytics path
 * all follow a WorksFilter. The filter is read lazily from the arguments, and assigning it also
 * derives the sort code that the row binder gets. Each time items are created, list metadata (and
 * child kinds for KIND lists) loads on a background thread and is handed to a UI-thread closure;
 * the title is refreshed once the first page arrives. A filter change swaps the lister and reruns
 * the metadata load and the VIP bottom-view binding.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.constant.WorksListType
import com.talderex.book.reader.entity.WorksKind
import com.talderex.book.reader.entity.WorksListMeta
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.WorksListEntity
import com.talderex.book.reader.extension.cutString
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.supportFragmentUiThread
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.extension.cutString
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.fragment.share.SharePromotionEditFragment
import com.talderex.book.reader.fragment.share.ShareTopicEditFragment
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.helper.WorksFilter
import com.talderex.book.reader.helper.WorksFilterContainer
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.BaseWorksKindManager
import com.talderex.book.reader.repo.getWorksRepo
import com.talderex.book.reader.repo.WorksListRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.item.VipView
import com.talderex.book.reader.viewbinder.ChartWorksItemViewBinder
import com.talderex.book.reader.viewbinder.WorksListBinder
import com.drakeet.multitype.MultiTypeAdapter

class WorksListFragment : BaseEndlessRecyclerListFragment<WorksListEntity>(), WorksFilterContainer, TrackablePage {
    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        // getFilter() runs before the binder reads sort, so a filter first read from arguments has
        // already gone through the filterData setter and set sort.
        val type = getFilter()?.worksListType ?: WorksListType.GENERAL

        // RANK lists register WorksV1 rows with the chart binder; every other type registers
        // WorksListEntity rows with WorksListBinder.
        when (type) {
            WorksListType.RANK -> adapter.register(WorksV1::class.java, ChartWorksItemViewBinder())
            else -> {
                val binder = WorksListBinder()
                binder.sort = sort
                // Prices are hidden for TAG and FANFICTION_TAG lists and whenever the current
                // filter's work kind is original.
                binder.hidePrice = (
                    type == WorksListType.TAG
                        || type == WorksListType.FANFICTION_TAG
                        || currentFilter.isWorkKindOriginal()
                )

                adapter.register(WorksListEntity::class.java, binder)
            }
        }
    }

    init {
        setPageEmptyHint(R.string.hint_empty_filter_result)
    }

    internal val filterContainerView: ViewGroup?
        get() = view?.findViewById<View>(R.id.filter_container) as? ViewGroup
    /**
     * Read from arguments only once; false when there are no arguments or the key is absent.
     */
    private val needRemoveKindBtn: Boolean by lazy {
        arguments?.getBoolean(KEY_REMOVE_KIND, false) ?: false
    }

    /**
     * Fixed for the fragment's life; it picks the kind repo, the bottom view, the title prefix and
     * the flag passed to search.
     */
    internal val vipStorage: Boolean by lazy {
        arguments?.getBoolean(KEY_IS_VIP_FILTER, false) ?: false
    }
    /**
     * -1 means not yet captured; the first metadata load stores the filter's list id here, and
     * later loads leave it unchanged.
     */
    private var rootListId = -1

    public override fun isCurrentStorePageOriginal(): Boolean {
        return false
    }

    /**
     * Lazy, so it keeps the list id of the first filter read; onFilterChanged does not update it,
     * and it is 0 when there is no filter.
     */
    internal val kindId: Int by lazy {
        getFilter()?.worksListId ?: 0
    }

    private val worksKindRepo by lazy {
        BaseWorksKindManager.getWorksKindRepo(vipStorage)
    }
    /**
     * Sort code for the row binder, derived in the filterData setter.
     */
    private var sort = 0
    var filterData: WorksFilter? = null
        set(value) {
            field = value

            // Setting null keeps the previous sort value rather than resetting it to 0.
            value ?: return
            // Maps the filter's sort item to a code: LIB is 2, NEW is 3, RATING is 4, BOOK_RATING
            // is 5, and anything else is 0.
            sort = when (value.worksListSort) {
                FilterItem.LIB.item -> 2
                FilterItem.NEW.item -> 3
                FilterItem.RATING.item -> 4
                FilterItem.BOOK_RATING.item -> 5
                else -> 0
            }
        }

    fun getFilter(): WorksFilter? {
        // Argument parsing is retried on every call until a filter is found, so a missing argument
        // keeps returning null.
        if (null == filterData) {
            filterData = arguments?.getParcelable<WorksFilter>(KEY_WORKS_FILTER)
        }

        // A filter with no sort is rebuilt with the first entry of listSortItemWithoutWorksType;
        // the assignment goes through the setter and recomputes sort.
        if (null == filterData?.sort) {
            filterData?.listSortItemWithoutWorksType?.firstOrNull()?.let {
                filterData = filterData?.edit()?.sort(it)?.build()
            }
        }

        return filterData
    }

    fun setFilter(value: WorksFilter?) {
        filterData = value
    }

    override fun resetFirstDataLoadedFlag(): Boolean {
        return true
    }

    /**
     * No filter means no lister.
     */
    public override fun onCreateLister(): ILister<WorksListEntity>? {
        return getFilter()?.let {
            WorksListRepo.worksLister(it)
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Menu and provisional title are prepared before the base view setup; tagsInited is
        // cleared so tag state is rebuilt for the new view.
        prepareMenuItems()
        preparePageTitle()
        tagsInited = false

        super.onViewCreated(view, savedInstanceState)

        prepareWorksFilterView()
    }

    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()

        // Runs after the first page so lister.totalCount can supply the count shown in the title.
        updateTitle()
    }

    override fun onItemsCreated(items: MutableList<Any>) {
        super.onItemsCreated(items)
        // Metadata is reloaded each time a batch of items is created, not just once.
        loadMetaInfo()
    }

    internal var tagsInited = false

    public override fun onCreateBottomView(): View {
        return if (vipStorage) {
            // The view is stored in vipView before bindVipView starts its background work.
            VipView(requireContext()).also {
                vipView = it
                bindVipView()
            }
        } else {
            super.onCreateBottomView()
        }
    }

    internal var vipView: VipView? = null

    private fun prepareMenuItems() {
        optionsMenu(R.menu.share) {
            // Only TOPIC and PROMOTION lists open a share editor, each passed the list id and the
            // whole filter; other types do nothing.
            getFilter()?.let { filter ->
                when (filter.worksListType) {
                    WorksListType.TOPIC ->
                        ShareTopicEditFragment().withArguments(
                            "topicId" to filter.worksListId,
                            "filter" to filter
                        ).showAsActivity(this@WorksListFragment)
                    WorksListType.PROMOTION ->
                        SharePromotionEditFragment().withArguments(
                            "key_promotion_id" to filter.worksListId,
                            "key_filter" to filter
                        ).showAsActivity(this@WorksListFragment)
                    else -> {}
                }
            }
        }

        optionsMenu(R.menu.search) {
            StoreSearchFragment().withArguments("key_vip_can_read" to vipStorage)
                .showAsActivity(this@WorksListFragment)
        }
    }

    public override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        menu.findItem(R.id.action_share)?.apply {
            // Share is shown only for TOPIC lists; a missing filter counts as GENERAL.
            isVisible = (getFilter()?.worksListType ?: WorksListType.GENERAL) == WorksListType.TOPIC
        }

        // When KEY_DISABLE_SEARCH is absent, the default hides search for TOPIC lists and shows it
        // for the rest; an explicit argument overrides this either way.
        val defaultValue = getFilter()?.worksListType == WorksListType.TOPIC
        menu.findItem(R.id.action_search)?.apply {
            isVisible = arguments?.getBoolean(KEY_DISABLE_SEARCH, defaultValue) != true
        }
    }

    private fun preparePageTitle() {
        // Provisional title by list type; updateTitle replaces it once metadata and counts are
        // known.
        getFilter()?.let { filter ->
            setTitle(
                when (filter.worksListType) {
                    WorksListType.RANK -> R.string.title_works_list_chart
                    WorksListType.TOPIC -> R.string.title_works_list_topic
                    WorksListType.TAG -> R.string.title_works_list_tag
                    WorksListType.RECOMMENDATION -> R.string.title_works_list_recommendation
                    else -> R.string.title_works_list
                }
            )
        }

        if (getFilter() == null) {
            setTitle(R.string.title_works_list)
        }
    }

    private fun bindVipView() {
        doAsync {
            // False when the kind has no root kind; true only when the root kind's id is 0.
            val isWithRootKind = worksKindRepo.getRootKindFor(kindId)?.id?.equals(0)
                ?: false

            uiThread(WorksListFragmentBindVipViewClosure1x1(this@WorksListFragment, isWithRootKind))
        }
    }

    private fun loadMetaInfo() {
        doAsync {
            val worksListMeta = getWorksRepo().worksListMeta(getFilter())
            // Written on the background thread before the UI closure runs.
            workListMeta = worksListMeta

            if (rootListId == -1) {
                rootListId = currentFilter.worksListId
            }

            // Child kinds are loaded only for KIND lists; every other type passes null.
            val data: List<WorksKind>? =
                if (getFilter()?.worksListType != WorksListType.KIND) {
                    null
                } else {
                    if (!vipStorage) {
                        // Outside VIP storage, children of kindId with zero works are dropped; VIP
                        // storage keeps all children of the current filter's list id.
                        worksKindRepo.getChildList(kindId)
                            .filter {
                                it.worksCount > 0
                            }
                    } else {
                        val rootKindId = currentFilter.worksListId
                        worksKindRepo.getChildList(rootKindId)
                    }
                }

            supportFragmentUiThread(
                WorksListFragmentLoadMetaInfoClosure1x1(this@WorksListFragment, worksListMeta, data)
            )
        }
    }

    var workListMeta: WorksListMeta? = null

    override fun getMeta(): WorksListMeta? {
        return workListMeta
    }

    internal fun updateTitle() {
        // KIND and TAG lists use the category title; other types use the metadata title with a
        // count.
        if (getFilter()?.worksListType == WorksListType.KIND ||
            getFilter()?.worksListType == WorksListType.TAG) {
            updateCollectedCategoryTitle()
        } else {
            // A null or blank metadata title leaves the current title as it is.
            workListMeta?.title?.takeIf { it.isNotBlank() }?.let {
                val worksCount = lister?.totalCount ?: -1

                setTitle(
                    if (worksCount > 0) {
                        "${workListMeta?.title}" + " ($worksCount)"
                    } else {
                        workListMeta?.title
                    }
                )
            }
        }
    }

    private fun updateCollectedCategoryTitle() {
        workListMeta?.title?.let {
            // VIP storage prefixes the title with a member label.
            val title = if (vipStorage) "会员-${it}" else it
            val worksCount = lister?.totalCount ?: -1
            // Unlike updateTitle, a count of 0 still shows a full-width suffix "（0）"; only a
            // missing lister (-1) omits it.
            val suffix = if (worksCount >= 0) "（$worksCount）" else ""
            // cutString gets the title, suffix, toolbar text size and a width of 0.615 of the page
            // width.
            val pageTitle = cutString(title,
                suffix,
                Res.getDimension(R.dimen.toolbar_text_size),
                App.get().pageWidth * 0.615f
            )

            setTitle(
                RichText()
                    .appendIconIf(
                        vipStorage,
                        IconFontSpan(R.drawable.ic_v_vip)
                            .useOriginalColor()
                            .ratio(0.7f)
                            .verticalOffsetRatio(-0.2f)
                    )
                    .append(' ')
                    .append(pageTitle)
            )
        }
    }

    private fun prepareWorksFilterView() {}

    /**
     * Never null: falls back to WorksFilter.createDefault() when no filter is set.
     */
    override fun getCurrentFilter(): WorksFilter = getFilter() ?: WorksFilter.createDefault()

    override fun onFilterChanged(newFilter: WorksFilter?) {
        // Compared against the old filter before it is replaced, so onPageLoad(true) fires only
        // for a real change; the lister swap and reloads below run either way.
        if (getFilter() != newFilter) {
            onPageLoad(true)
        }

        setFilter(newFilter)

        replaceLister(WorksListRepo.worksLister(getFilter()))
        loadMetaInfo()
        bindVipView()
    }

    override fun getPageInfo(): PageInfo {
        val wlt = getFilter()?.worksListType
        // With no filter, Kotlin's toString on the null id gives "null", so the path reads
        // "/null/null?...".
        val wliStr = getFilter()?.worksListId.toString()
        val queryString = DataFilter.fromUri(getFilter()?.toUri()).toQueryString().toString()
        val uriStr = "/${wlt?.getName()}/$wliStr?$queryString"

        // PROMOTION drops the query, e.g. id 7 gives "/<type name>/7"; KIND uses
        // "/category/7?<query>"; other types reuse uriStr.
        val dest = when (wlt) {
            WorksListType.PROMOTION -> "/${wlt.getName()}/$wliStr"
            WorksListType.KIND -> "/category/$wliStr?$queryString"
            else -> uriStr
        }
        return Page.WorksList(dest, uriStr, mapOf("query" to queryString))
    }

    /**
     * 适配平板，平板显示两列
     */
    override fun onCreateLayoutManager(): RecyclerView.LayoutManager {
        return if (DeviceHelper.isPad) {
            GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Metadata rows take both columns as a full-width header; other rows, and
                        // positions past the item list (getOrNull returns null), take one.
                        return if (adapter?.items?.getOrNull(position) is WorksListMeta) {
                            2
                        } else {
                            1
                        }
                    }
                }
            }
        } else {
            super.onCreateLayoutManager()
        }
    }

    override fun getLayoutRes() = R.layout.frag_recycler_page_works_list

    companion object {

        const val KEY_REMOVE_KIND = "key_remove_kind"
        @JvmField
        val KEY_WORKS_FILTER = "key_works_filter"
        @JvmField
        val KEY_IS_VIP_FILTER = "key_vip_filter"
        @JvmField
        val KEY_DISABLE_SEARCH = "key_disable_search"
    }

}
