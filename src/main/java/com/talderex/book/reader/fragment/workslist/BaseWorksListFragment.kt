/*
 * Shows a paged list of works driven by a WorksFilter that it reads lazily from the fragment
 * arguments and turns into a lister and item binders. Once items arrive, it fetches list metadata
 * on a background thread and then, on the UI thread, fills the description, title and filter bar.
 * That UI pass runs once per view because of the tagsInited guard. onFilterChanged swaps the
 * lister and reloads the metadata and the VIP footer, and subclasses supply the page title, filter
 * view, share action and menu visibility.
 */
package com.talderex.book.reader.fragment.workslist

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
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
import com.talderex.book.reader.event.WorksWishListStatusChangedEvent
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.cutString
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.supportFragmentUiThread
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.StoreSearchFragment
import com.talderex.book.reader.fragment.WishListFragment
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.helper.WorksFilter
import com.talderex.book.reader.helper.WorksFilterContainer
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.BaseWorksKindManager
import com.talderex.book.reader.repo.WorksListRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.ParagraphView
import com.talderex.book.reader.view.item.VipView
import com.talderex.book.reader.view.profile.AudioWorksViewBinder2
import com.talderex.book.reader.view.toolbar.CartDrawable
import com.talderex.book.reader.viewbinder.ChartWorksItemViewBinder
import com.talderex.book.reader.viewbinder.WorksListBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.appbar.AppBarLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseWorksListFragment : BaseEndlessRecyclerListFragment<WorksListEntity>(),
    WorksFilterContainer, TrackablePage {
    /**
     * Looked up again on each access, so it is null before the view is created or after it is
     * destroyed, which is why every caller uses safe calls.
     */
    private val filterContainerView: ViewGroup?
        get() = view?.findViewById<View>(R.id.filter_container) as? ViewGroup

    private val needRemoveKindBtn: Boolean by lazy {
        arguments?.getBoolean("key_remove_kind", false) ?: false
    }

    protected val vipStorage: Boolean by lazy {
        arguments?.getBoolean(WorksListFragmentDispatcher.KEY_IS_VIP_FILTER, false) ?: false
    }

    /**
     * Computed once, on first access, from the filter at that moment, so later filter changes do
     * not update it; it is 0 when there is no filter.
     */
    protected val kindId: Int by lazy {
        filter?.worksListId ?: 0
    }

    private val worksKindRepo by lazy {
        BaseWorksKindManager.getWorksKindRepo(vipStorage)
    }

    var filterData: WorksFilter? = null
        set(value) {
            field = value
            // A null filter leaves sort at its previous value.
            if (value == null) {
                return
            }
            // sort code handed to the list item binder
            sort = when (value.worksListSort) {
                // For example, a LIB sort gives 2 and any sort not listed here gives 0.
                FilterItem.LIB.item -> 2
                FilterItem.NEW.item -> 3
                FilterItem.RATING.item -> 4
                FilterItem.BOOK_RATING.item -> 5
                else -> 0
            }
        }

    var workListMeta: WorksListMeta? = null

    override fun getMeta(): WorksListMeta? = workListMeta

    /**
     * The getter copies the filter out of the arguments on first use. If no sort is set, it
     * rebuilds the filter with the first entry of listSortItemWithoutWorksType. Both writes go
     * through filterData's setter, so sort is recomputed.
     */
    var filter: WorksFilter?
        get() {
            if (filterData == null) {
                filterData =
                    arguments?.getParcelable(WorksListFragmentDispatcher.KEY_WORKS_FILTER)
            }

            if (filterData?.sort == null) {
                filterData
                    ?.listSortItemWithoutWorksType
                    ?.firstOrNull()
                    ?.let {
                        filterData = filterData?.edit()?.sort(it)?.build()
                    }
            }
            return filterData
        }
        set(value) {
            filterData = value
        }

    /**
     * Falls back to a default filter so callers always get a non-null value, even when the
     * arguments hold none.
     */
    override fun getCurrentFilter(): WorksFilter = filter ?: WorksFilter.createDefault()

    private var sort: Int = 0

    /**
     * Makes loadMetaInfo build its description, title and filter bar only once; onViewCreated
     * resets it so a recreated view builds them again.
     */
    private var tagsInited = false

    /**
     * -1 means not recorded yet; loadMetaInfo stores the list id of the first filter it sees.
     */
    private var rootListId = -1

    private var vipView: VipView? = null


    /**
     * Runs at construction, before any view exists.
     */
    init {
        disableForceDark()
        setPageEmptyHint(R.string.hint_empty_filter_result)
    }

    override fun getLayoutRes() = R.layout.frag_recycler_page_works_list

    /**
     * With no filter there is no lister, so nothing is loaded.
     */
    override fun onCreateLister(): ILister<WorksListEntity>? {
        return filter?.let { WorksListRepo.worksLister(it) }
    }


    /**
     * Rank lists bind WorksV1 rows to the chart binder. Every other type binds WorksListEntity
     * one-to-many, and the linker picks the audio binder when the filter is audio or isAudioList
     * is true. Prices are hidden for tag, fanfiction-tag and original-kind lists. sort is copied
     * into the binder here, so later filter changes do not reach existing binders.
     */
    @SuppressLint("CheckResult")
    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        val worksListType = filter?.worksListType ?: WorksListType.GENERAL
        when (worksListType) {
            WorksListType.RANK -> adapter.register(WorksV1::class.java, ChartWorksItemViewBinder())
            else -> adapter.register(WorksListEntity::class.java)
                .to(
                    WorksListBinder().also {
                        it.sort = sort
                        it.hidePrice = (
                            worksListType == WorksListType.TAG ||
                                    worksListType == WorksListType.FANFICTION_TAG ||
                                    currentFilter.isWorkKindOriginal
                        )
                    },
                    AudioWorksViewBinder2(),
                )
                .withKotlinClassLinker { _, _ ->
                    if (currentFilter.isAudio || isAudioList()) {
                        AudioWorksViewBinder2::class
                    } else WorksListBinder::class
                }
        }
    }

    /**
     * Menus and title are prepared before super builds the view. tagsInited is cleared so the
     * metadata UI of a recreated view is rebuilt.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        prepareMenuItems()
        setTitle(pageTitle)
        tagsInited = false
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The title is refreshed here because lister.totalCount is only known once the first page has
     * loaded.
     */
    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()
        updateTitle()
    }

    open fun prepareMenuItems() {
        optionsMenu(R.menu.cart_with_bubble)
        optionsMenu(R.menu.share) {
            onClickMenuShare()
        }
        optionsMenu(R.menu.search) {
            StoreSearchFragment()
                .withArguments(
                    "key_vip_can_read" to vipStorage
                )
                .showAsActivity(this)
        }
    }

    abstract fun onClickMenuShare()

    /**
     * Every new item batch refetches the metadata. workListMeta is updated each time, but the UI
     * pass stops early after the first time.
     */
    override fun onItemsCreated(items: MutableList<Any>) {
        super.onItemsCreated(items)
        loadMetaInfo()
    }

    /**
     * VIP storage lists get a VipView footer, bound asynchronously by bindVipView; all other lists
     * keep the default bottom view.
     */
    override fun onCreateBottomView(): View? {
        return if (vipStorage) {
            vipView = VipView(requireContext())
            bindVipView()
            vipView
        } else {
            super.onCreateBottomView()
        }
    }

    /**
     * The old and new filters are compared before the assignment, so only a different filter
     * triggers onPageLoad(true). After that the lister is replaced and the metadata and VIP footer
     * are reloaded.
     */
    override fun onFilterChanged(newFilter: WorksFilter?) {
        if (filter != newFilter) {
            onPageLoad(true)
        }
        filter = newFilter
        replaceLister(WorksListRepo.worksLister(filter))
        loadMetaInfo()
        bindVipView()
    }

    /**
     * Each item's visibility comes from the subclass hooks. The cart action view gets a
     * CartDrawable attached to this fragment's view, and tapping it opens the wish list.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.action_search)?.isVisible = !disableSearch()
        menu.findItem(R.id.action_share)?.isVisible = !disableShare()
        val cartItem = menu.findItem(R.id.action_cart)
        cartItem?.isVisible = !disableCart()
        (cartItem?.actionView as? ImageView)?.also { imageView ->
            CartDrawable(imageView.context).also {
                it.attachView = view
                imageView.setImageDrawable(it)
            }
            imageView.setOnClickListener {
                WishListFragment().showAsActivity(imageView)
            }
        }
    }

    abstract fun disableSearch(): Boolean

    abstract fun disableCart(): Boolean

    abstract fun disableShare(): Boolean

    /**
     * Clearing the scroll flags pins the filter bar in the app bar instead of letting it scroll
     * away. Nothing changes if the container's layout params are not AppBarLayout params.
     */
    fun disableFilterScrolling() {
        (filterContainerView?.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags = 0
        view?.findViewById<View>(R.id.divider_top)?.gone()
    }

    /**
     * The root kind is looked up off the main thread. A root with id 0 selects COLUMN; any other
     * root, or none, selects EBOOK. This does nothing while vipView is null.
     */
    private fun bindVipView() {
        doAsync {
            val rootKind = worksKindRepo.getRootKindFor(kindId)
            val vipType = rootKind?.id == 0
            uiThread {
                vipView?.bindData(
                    VipView.Style.STYLE_STORAGE,
                    false,
                    if (vipType) {
                        VipView.BookType.COLUMN
                    } else {
                        VipView.BookType.EBOOK
                    },
                    true,
                    false,
                    null,
                )
            }
        }
    }

    /**
     * Child kinds are loaded only for KIND lists. VIP storage keeps every child of the current
     * list id. Other lists use kindId and drop kinds with no works, so children with counts 0 and
     * 3 leave only the second.
     */
    open fun loadMetaInfo() {
        doAsync {
            val meta = worksRepo.worksListMeta(filter)
            workListMeta = meta

            if (rootListId == -1) {
                rootListId = currentFilter.worksListId
            }

            val needLoadKind = filter?.worksListType == WorksListType.KIND
            val worksKinds = if (needLoadKind) {
                if (vipStorage) {
                    worksKindRepo.getChildList(currentFilter.worksListId)
                } else {
                    worksKindRepo.getChildList(kindId)
                        .filter { it.worksCount > 0 }
                }
            } else null

            // tagsInited is checked and set here, so a second metadata load skips all of this view
            // work.
            supportFragmentUiThread {
                if (tagsInited) {
                    return@supportFragmentUiThread
                }
                tagsInited = true

                // The description view is shown only for a non-empty description; otherwise it
                // keeps its layout state.
                meta.description?.takeIf { it.isNotEmpty() }?.also {
                    (view?.findViewById<View>(R.id.list_meta) as? ParagraphView)?.also {
                        it.visible()
                        it.paragraphText = meta.description
                        it.firstLineIndent = ParagraphView.Indent.NONE
                    }
                }

                updateTitle()

                // The old filter view is always removed, and a new one is added only when the
                // metadata asks for a filter.
                filterContainerView?.apply {
                    removeAllViews()
                    if (meta.needFilter) {
                        addView(prepareWorksFilterView(worksKinds, meta))
                    }
                }?.also { filterContainer ->
                    // keep the loading animation below the filter bar
                    post {
                        loadingLottieView?.layoutParams?.let { layoutParams ->
                            (layoutParams as FrameLayout.LayoutParams).topMargin =
                                (list as View).paddingTop + filterContainer.height + 20.dp
                            loadingLottieView.layoutParams = layoutParams
                        }
                    }
                }

                // Without a filter the container is hidden and its minimum height is zeroed, so it
                // takes no space.
                filterContainerView?.showIf(meta.needFilter)
                if (!meta.needFilter) {
                    filterContainerView?.minimumHeight = 0
                }
            }
        }
    }

    /**
     * Audio lists always use pageTitle. KIND and TAG titles get a VIP prefix and icon, plus a
     * full-width count whenever the count is known, even 0. Other types show " (n)" only when n is
     * above 0, so "A" with 12 works becomes "A (12)" and with 0 stays "A".
     */
    private fun updateTitle() {
        if (isAudioList()) {
            setTitle(pageTitle)
            return
        }
        val worksListType = filter?.worksListType
        if (worksListType == WorksListType.KIND
            || worksListType == WorksListType.TAG
        ) {

            meta?.let { meta ->
                meta.title?.let {
                    var title = it
                    if (vipStorage) {
                        title = "会员-$title"
                    }
                    // -1 means there is no lister, and it suppresses the count.
                    val totalCount = lister?.totalCount ?: -1
                    val countStr = if (totalCount >= 0) "（$totalCount）" else ""
                    // cutString receives the title, the count suffix, the toolbar text size and
                    // 61.5% of the page width.
                    title = cutString(
                        title, countStr, Res.getDimension(R.dimen.toolbar_text_size), App.get().pageWidth * 0.615f)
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
                            .append(title)
                    )
                }
            }
        } else {
            meta?.title
                ?.takeUnless { it.isBlank() }
                ?.also { title ->
                    val totalCount = lister?.totalCount ?: -1
                    setTitle(
                        when {
                            totalCount > 0 -> title + " ($totalCount)"
                            else -> meta?.title
                        }
                    )
                }
        }
    }

    /**
     * pageName defaults to "/type/id?query". KIND becomes "/category/id?query", and PROMOTION
     * drops the query. The second argument always keeps the default form, so a KIND list with id 7
     * and query a=1 reports "/category/7?a=1" alongside "/<kind name>/7?a=1".
     */
    override fun getPageInfo(): PageInfo {
        val listType = filter?.worksListType
        val id = filter?.worksListId
        val query = DataFilter.fromUri(filter?.toUri()).toQueryString().toString()
        var pageName = "/${listType?.getName()}/$id?$query"

        when (listType) {
            WorksListType.KIND ->
                pageName = "/category/$id?$query"
            WorksListType.PROMOTION ->
                pageName = "/${listType.getName()}/$id"
            else -> {}
        }
        return Page.WorksList(pageName, "/${listType?.getName()}/$id?$query", mapOf("query" to query))
    }

    abstract val pageTitle: String

    open fun isAudioList(): Boolean {
        return false
    }

    abstract fun prepareWorksFilterView(
        worksKinds: List<WorksKind>?,
        metaInfo: WorksListMeta
    ): View?

    override fun onCreateLayoutManager(): RecyclerView.LayoutManager {
        return when {
            DeviceHelper.isPad ->
                GridLayoutManager(context, 2).also {
                    it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            val entity = adapter?.items?.getOrNull(position)
                            return if (entity is WorksListMeta) {
                                2
                            } else {
                                1
                            }
                        }

                    }
                }

            else -> super.onCreateLayoutManager()
        }

    }

    override fun resetFirstDataLoadedFlag() = true
    override fun isCurrentStorePageOriginal() = false

    /**
     * Only the first WorksListEntity with the event's id is updated, and only its position is
     * redrawn. Nothing happens when there is no adapter or no match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WorksWishListStatusChangedEvent) {
        val adapter = adapter ?: return

        val target = adapter.items.firstOrNull {
            it is WorksListEntity && it.id == event.worksId
        } ?: return

        (target as? WorksListEntity)?.apply {
            isInWishlist = event.isInWishList
        }
        adapter.notifyItemChanged(adapter.items.indexOf(target))
    }
}
