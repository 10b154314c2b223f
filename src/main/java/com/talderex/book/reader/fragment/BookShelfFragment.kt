/*
 * Shows the user's bookshelf as one paged, multi-type list that switches between three tabs (shelf
 * works, groups, reading history) and, when its arguments ask for it, a single group's works.
 * Shelf pages come from worksLister through the list view's OnDataLoadListener into
 * viewModel.bookShelfItems. Groups and history are loaded with doAsync into their own LiveData. An
 * observer pushes whichever list belongs to the current tab into the shared adapter. EventBus
 * events edit the shown items on adapterExecutor and are serialized by adapterLocked, which stays
 * held until the adapter has committed the new list. Every data-binding callback is added through
 * addViewCallback so that onDestroyView can remove it.
 */
package com.talderex.book.reader.fragment

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.Observable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.adapter.MultiTypeDiffableAdapter
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.ArkAction
import com.talderex.book.reader.constant.Dimen
import com.talderex.book.reader.constant.HomeTabManager
import com.talderex.book.reader.constant.screenWidth
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.databinding.FragBookShelfNewBinding
import com.talderex.book.reader.databinding.ViewBookshelfActionBinding
import com.talderex.book.reader.delegate.BackPressedDelegate
import com.talderex.book.reader.entity.shelf.ReadingHistory
import com.talderex.book.reader.entity.shelf.ShelfFolder
import com.talderex.book.reader.entity.shelf.ShelfItem
import com.talderex.book.reader.event.DownloadStatusChangedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.HomeTabSwitchEvent
import com.talderex.book.reader.event.ListCoverModeChange
import com.talderex.book.reader.event.LoggedInEvent
import com.talderex.book.reader.event.NetworkChange
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.event.RefreshShelfEvent
import com.talderex.book.reader.event.ShelfGroupsChangedEvent
import com.talderex.book.reader.event.ShelfItemsChangedEvent
import com.talderex.book.reader.event.ShelfItemsMarkEvent
import com.talderex.book.reader.event.ShelfItemsStickyEvent
import com.talderex.book.reader.event.ShelfRecommendChangedEvent
import com.talderex.book.reader.event.ShelfRecommendSettingChangedEvent
import com.talderex.book.reader.event.TabFragmentSwitchEvent
import com.talderex.book.reader.event.WorkCacheDeletedEvent
import com.talderex.book.reader.event.WorksClosedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.isEven
import com.talderex.book.reader.extension.nop
import com.talderex.book.reader.extension.observeOnScrollToTop
import com.talderex.book.reader.extension.px
import com.talderex.book.reader.extension.safeLaunch
import com.talderex.book.reader.extension.setTrackDataTag
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.flavordelegate.ToolbarDelegate
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.fragment.shelf.EditShelfGroupFragment
import com.talderex.book.reader.fragment.tab.ExposablePage
import com.talderex.book.reader.fragment.tab.IHomeTabFragment
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.ShelfFilter
import com.talderex.book.reader.helper.ShelfFilterContainer
import com.talderex.book.reader.lib.view.RelativePopupWindow
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.ListerWrapper
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.ReadingHistoryRepo
import com.talderex.book.reader.util.AnalysisUtils
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.ExceptionUtils
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastBuilder
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.OnDataLoadListener
import com.talderex.book.reader.view.SearchView
import com.talderex.book.reader.view.shelf.ShelfFilterView
import com.talderex.book.reader.viewbinder.bookshelf.ListPopupWindow
import com.talderex.book.reader.viewbinder.bookshelf.ShelfGroupItemCoverModeViewBinder
import com.talderex.book.reader.viewbinder.bookshelf.ShelfGroupItemListModeViewBinder
import com.talderex.book.reader.viewbinder.bookshelf.ShelfWorksItemCoverModeViewBinder
import com.talderex.book.reader.viewbinder.bookshelf.ShelfWorksItemListModeViewBinder
import com.talderex.book.reader.viewbinder.shelf.ShelfEmptyViewBinder
import com.talderex.book.reader.viewbinder.shelf.ShelfReadingHistoryViewBinder
import com.talderex.book.reader.viewbinder.shelf.ShelfReadingHistoryViewBinderCover
import com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel
import com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel.TabType
import com.talderex.book.reader.viewmodel.bookshelf.ShelfGroupItemViewModel
import com.talderex.book.reader.viewmodel.bookshelf.ShelfItemViewModel
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.verticalPadding
import org.json.JSONObject
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max
import kotlin.math.min

/**
 * One class serves both the shelf tab and group detail: wrapLister opens a group by pushing a new
 * instance whose arguments set KEY_IN_GROUP_VIEW, and initValues copies those arguments into that
 * instance's own view model.
 */
class BookShelfFragment : BaseFragment(), IHomeTabFragment, Backable, ShelfFilterContainer, ExposablePage,
        TrackablePage, ShelfFilterView.OnTabSwitchListener {

    /**
     * Set in onCreateView. Every later access goes through a safe call, so code that runs before
     * inflation or after the view is gone simply does nothing.
     */
    internal var binding: FragBookShelfNewBinding? = null
    /**
     * Becomes true only after the first loadHistory completes. Until then showHistory and the
     * history observer ignore updates, so the history tab does not show its empty state before any
     * data exists.
     */
    private var historyLoaded = false
    private var toastBuilder: ToastBuilder? = null

    /**
     * Built against this fragment's own viewModelStore, so a group-detail instance keeps state
     * apart from the main shelf instance.
     */
    internal val viewModel: BookShelfViewModel by lazy {
        ViewModelProvider(viewModelStore, BookShelfViewModel.provideFactory()).get(BookShelfViewModel::class.java)
    }

    /**
     * Lazy because requireActivity needs an attached fragment. initOptionMenu refills the items on
     * every menu click, so only the window settings are fixed here.
     */
    private val popup by lazy {
        ListPopupWindow(requireActivity()).apply {
            width = 180.dp
            animationStyle = -1
            type = ListPopupWindow.Type.LARGE
        }
    }

    /**
     * Starts as the default filter. getCurrentFilter returns it, which makes it the filter every
     * new works lister is built with, so it has to be declared before worksLister.
     */
    private var filter: ShelfFilter = ShelfFilter.createDefault()

    /**
     * Each linker picks a binder every time an item is bound, so flipping isCoverMode draws the
     * existing items with the other layout without rebuilding the list. Groups follow their own
     * currentCoverMode string instead.
     */
    internal val adapter: MultiTypeDiffableAdapter by lazy {
        MultiTypeDiffableAdapter().apply {
            register(ShelfItemViewModel::class.java)
                .to(ShelfWorksItemListModeViewBinder(), ShelfWorksItemCoverModeViewBinder()).withKotlinClassLinker { _, _ ->
                    if (viewModel.isCoverMode.get() == true) ShelfWorksItemCoverModeViewBinder::class else ShelfWorksItemListModeViewBinder::class
                }
            register(ShelfGroupItemViewModel::class.java)
                .to(ShelfGroupItemCoverModeViewBinder(), ShelfGroupItemListModeViewBinder()).withKotlinClassLinker { _,
                                                                                                                     shelfGroup ->
                    if (shelfGroup.shelfViewModel.currentCoverMode.get() == "list") ShelfGroupItemListModeViewBinder::class else ShelfGroupItemCoverModeViewBinder::class
                }
            register(ReadingHistory::class.java).to(
                ShelfReadingHistoryViewBinder {
                    // Recomputes the selection count from the history items whenever a history
                    // row's check state changes. A null history list counts as 0.
                    viewModel.checkedWorksCount = viewModel.historyItems.value?.filter { it.checked }?.size ?: 0
                },
                ShelfReadingHistoryViewBinderCover {
                    viewModel.checkedWorksCount = viewModel.historyItems.value?.filter { it.checked }?.size ?: 0
                }
            ).withKotlinClassLinker { _, _ ->
                if (viewModel.isCoverMode.get() == true) ShelfReadingHistoryViewBinderCover::class else ShelfReadingHistoryViewBinder::class
            }
            // The placeholder entity has a single binder, so it looks the same in both layouts.
            register(ShelfEmptyViewBinder.Entity::class.java, ShelfEmptyViewBinder())
        }
    }

    /**
     * The setter hands every new lister to the list view silently. The caller then starts loading
     * itself, as startQuery does with onLoadMore and onFilterChanged does with
     * fetchShelfItemsData.
     */
    private var worksLister: ILister<ShelfItemViewModel> =
            (ShelfManager.getWorksLister(null, currentFilter) as ILister<ShelfItem>).wrapLister()
        set(value) {
            field = value
            binding?.list?.replaceListerSilently(value, false)
        }

    /**
     * Counts checked works over everything the adapter currently holds. Non-work rows fail the
     * safe cast and are not counted.
     */
    private val onItemCheckChanged: () -> Unit = {
        viewModel.checkedWorksCount = adapter.items.count { (it as? ShelfItemViewModel)?.isChecked?.get() == true }
    }

    /**
     * Works as a busy flag for one holder at a time. acquireAdapterLock and releaseAdapterLock
     * wait on it and notify on it as a monitor.
     */
    private val adapterLocked = AtomicBoolean(false)

    /**
     * Records every (observable, callback) pair that addViewCallback registers, so onDestroyView
     * can detach them from a view model that outlives the view.
     */
    private val viewPropertyCallbacks = mutableListOf<Pair<Observable, Observable.OnPropertyChangedCallback>>()

    /**
     * Up to five event tasks can run at once here. They share the adapter and its item list, so
     * each task takes adapterLocked before it reads or submits items. The pool is shut down in
     * onDestroy.
     */
    private val adapterExecutor = Executors.newFixedThreadPool(5)

    init {
        forceDarkAllowed = false
        setShouldBeConsideredAsAPage(true)
    }

    /**
     * Needs binding to be set. Integer division makes the ratio whole: range 300 with height 400
     * gives (0 + 1) * 150 = 150 ms, and range 400 with height 400 gives 300 ms. Used as the
     * keyboard delay when search mode starts.
     */
    private val appBarAnimDuration: Int
        get() {
            val totalScrollRange = binding?.appBar?.totalScrollRange!!
            val height = binding?.appBar?.height ?: 1
            return (((totalScrollRange / height.coerceAtLeast(1)).toFloat() + 1) * 150).toInt()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val newBinding = FragBookShelfNewBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    /**
     * Reads the arguments this early so the view model knows whether this is a group view before
     * the view exists. The cast assumes the host is an AppCompatActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.hide()
        initValues()
    }

    /**
     * Re-sends the window insets with a top inset of at least Dimen.STATUS_BAR_HEIGHT. It then
     * installs a listener that passes later insets through unchanged, so the root no longer
     * applies insets itself.
     */
    override fun onResume() {
        super.onResume()
        activity?.window?.decorView?.rootWindowInsets?.run {
            binding?.shelfRoot?.dispatchApplyWindowInsets(
                replaceSystemWindowInsets(
                    0,
                    max(max(systemWindowInsetTop, Dimen.STATUS_BAR_HEIGHT), 0),
                    0,
                    0
                )
            )
            binding?.shelfRoot?.setOnApplyWindowInsetsListener { _, insets -> insets }
        }
        // A load is already running, so an extra refresh is skipped.
        if (viewModel.isLoading.value == true) {
            return
        }
        // A full refresh runs once 60 minutes have passed since the last one. Otherwise, if 5
        // minutes have passed since the last partial update, only the loaded works are re-fetched.
        // Before anything is stored, the default START_OF_ARK_ERA date is used.
        if (DateUtils.minuteBetween(Pref.ofUser().getDate("shelf_refresh_all", DateUtils.START_OF_ARK_ERA), Date()) >= 60) {
            onRefresh()
        } else if (DateUtils.minuteBetween(Pref.ofUser().getDate("shelf_refresh_loaded", DateUtils.START_OF_ARK_ERA), Date()) >= 5) {
            binding?.list?.post { updateLoadedWorks() }
        }
    }

    /**
     * Re-fetches only the works already loaded, with one loadMore on a lister built from their
     * ids, and replaces the shelf items with the result. Non-work rows are not part of the request
     * and are not in the new list.
     */
    private fun updateLoadedWorks() {
        val items = viewModel.bookShelfItems.value ?: return
        val worksIds = items.filterIsInstance<ShelfItemViewModel>().map { it.worksId }
        if (worksIds.isEmpty()) return
        doAsync {
            val data = (ShelfManager.getShelfWorks(worksIds) as ILister<ShelfItem>).wrapLister().loadMore()
            uiThread {
                viewModel.bookShelfItems.value = data!!.toMutableList()
                Pref.ofUser().set("shelf_loaded_refresh_key_placeholder".let { "shelf_refresh_loaded" }, Date())
            }
        }
    }

    /**
     * Wires the toolbar: navigation click, custom action buttons, search box and title. A group
     * view hides search and shows the group title, while the top-level shelf drops the navigation
     * icon.
     */
    private fun initToolbar() {
        binding?.toolbar?.let {
            it.setNavigationOnClickListener { onBackPressed() }
            it.title = "书架"
            it.setTitleTextColor(getThemedColor(R.attr.text_text))
            it.titleLeft = true
            val actionBinding = ViewBookshelfActionBinding.inflate(LayoutInflater.from(this.context), it, false)
            actionBinding.cancel.setOnClickListener(BookShelfFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0 { _: View? ->
                viewModel.inSearchMode.set(false)
            })
            // Closes the filter panel and rebuilds the menu so its check marks match the current
            // mode. The popup opens after the anchor has been laid out.
            actionBinding.more.setOnClickListener(BookShelfFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0 { view: View? ->
                viewModel.filterPanelOpened.set(false)
                initOptionMenu()
                if (view != null) {
                    view.post {
                        popup.showOnAnchor(view, RelativePopupWindow.VerticalPosition.BELOW, RelativePopupWindow.HorizontalPosition.RIGHT, -15.dp, 0)
                    }
                }
            })
            // Scrolls to the top and moves the filter view to its all tab before search mode
            // starts. The inSearchMode callback then opens the toolbar search.
            actionBinding.search.setOnClickListener(BookShelfFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0 { _: View? ->
                binding?.list?.smoothScrollToPosition(0)
                binding?.filterView?.checkAllTab()
                viewModel.inSearchMode.set(true)
            })
            actionBinding.groupMore.setOnClickListener(BookShelfFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0 { view: View? ->
                viewModel.filterPanelOpened.set(false)
                initOptionMenu()
                if (view != null) {
                    popup.showOnAnchor(view, RelativePopupWindow.VerticalPosition.BELOW, RelativePopupWindow.HorizontalPosition.RIGHT, -15.dp, 0)
                }
            })
            actionBinding.viewModel = viewModel
            it.addCustomView(
                actionBinding.root,
                Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                5,
                false
            )
            it.searchViewBgColor = getThemedColor(R.attr.background_container)
            it.searchView?.alwaysHasCleaner = true
            // With a custom widget size, the toolbar width is the screen width minus 50 dp times
            // the size ratio.
            it.toolbarDelegate = ToolbarDelegate().apply {
                if (hasCustomSize()) {
                    width =
                            App.get().resources.displayMetrics.widthPixels - 50.dp * WidgetRegisterDelegate.sizeRadio()
                }
            }
            // Submitting a query and editing it both run the same search, so results follow every
            // keystroke.
            it.enableSearch("搜索书架", "show_and_hide", object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return startQuery(query)
                }

                override fun onQueryTextChanged(query: String): Boolean {
                    return startQuery(query)
                }
            })
            if (viewModel.inGroupView.get() == true) {
                ViewUtils.gone(it.searchView)
                viewModel.toolbarTitle.set(viewModel.groupTitle)
            } else {
                it.navigationIcon = null
            }
        }
    }

    /**
     * An empty keyword changes nothing but still reports the event as handled. listerChanged makes
     * leaving search mode reload the normal shelf, because resetLister has just replaced it with a
     * search lister.
     */
    private fun startQuery(keyword: String?): Boolean {
        if (TextUtils.isEmpty(keyword)) return true
        viewModel.currentQuery = keyword
        resetLister()
        viewModel.listerChanged = true
        binding?.list?.onLoadMore()
        return true
    }

    /**
     * Re-reads the arguments, then shows any toast message an earlier load error left behind while
     * the page was hidden.
     */
    override fun onVisible() {
        super.onVisible()
        initValues()
        showToast()
    }

    /**
     * Clears the message after showing it, so the same toast does not come back on the next
     * onVisible.
     */
    private fun showToast() {
        viewModel.toastMessage.get()?.let {
            toastBuilder?.message(it)
            toastBuilder?.show()
            viewModel.toastMessage.set(null)
        }
    }

    /**
     * Callbacks are registered before the saved tab is restored. Setting currentTab therefore goes
     * through the currentTab callback, which stores the tab and loads its data. Recommendations
     * are refreshed again 3 seconds after the first load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            val trackData = JSONObject()
            trackData.put("tab", HomeTabManager.TAB.BOOKSHELF.tabName)
            it.root.setTrackDataTag(trackData)
            it.viewModel = viewModel
        }
        setHasOptionsMenu(true)
        initValues()
        registerViewModel()
        // Group views keep their own state.
        val tabIndex = Pref.ofUser().getInt("shelf_current_tab", TabType.BOOK_SHELF)
        if (viewModel.inGroupView.get() == false) {
            viewModel.currentTab.set(tabIndex)
            viewModel.isGroupTab.set(tabIndex == TabType.GROUP)
            viewModel.isHistory.set(tabIndex == TabType.HISTORY)
        }
        initToolbar()
        initView()
        loadData()
        postDelayed({ updateRecommendData(true) }, 3000)
    }

    /**
     * When history is already loaded, writing the same value back re-fires the history observer,
     * which puts the list into the adapter. With no history, the empty placeholder is shown.
     * History is then reloaded in either case.
     */
    private fun showHistory() {
        if (!historyLoaded) return
        if (!viewModel.historyItems.value.isNullOrEmpty()) {
            viewModel.historyItems.value = viewModel.historyItems.value
        } else {
            adapter.submitList(
                listOf(
                    ShelfEmptyViewBinder.Entity(
                        viewModel.checkDownloaded.get() == true || filter.filterCount != 0 ||
                                viewModel.inSearchMode.get() == true || viewModel.inGroupView.get() == true,
                        viewModel.isLoadDataError.get() == true,
                        viewModel.inGroupView.get() == true,
                        viewModel.filterCount
                    )
                )
            )
        }
        loadHistory()
    }

    /**
     * Hooks the view model's LiveData and observables to the list, toolbar and dialogs. It must
     * run before the saved tab is restored in onViewCreated so that the restore goes through these
     * callbacks.
     */
    private fun registerViewModel() {
        // dataItem sits on the view model's companion, so it is shared across instances. A
        // non-empty list is turned into item view models and becomes the shelf items.
        BookShelfViewModel.dataItem.observe(viewLifecycleOwner, BookShelfFragmentSamAndroidxLifecycleObserverClosure0 { list: List<ShelfItem>? ->
            if (!list.isNullOrEmpty()) {
                BookShelfViewModel.toItem(viewModel) { onItemCheckChanged() }?.let {
                    viewModel.bookShelfItems.value = it.toMutableList()
                }
            }
        })
        // On the history tab only, this marks every history row as in or out of multi-select, and
        // leaving multi-select also unchecks them. The rows are the same objects changed in place,
        // so the full notify is what redraws them.
        viewModel.inMultiSelectMode.addViewCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel._isHistory()) {
                    viewModel.checkedWorksCount = viewModel.historyItems.value?.filter { it.checked }?.size ?: 0
                    if (viewModel.inMultiSelectMode.get() == true) {
                        viewModel.historyItems.value = viewModel.historyItems.value?.map {
                            it.multiSelectMode = true
                            it
                        }
                    } else {
                        viewModel.historyItems.value = viewModel.historyItems.value?.map {
                            it.multiSelectMode = false
                            it.checked = false
                            it
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        })
        // Select-all checks every history row, so the checked count equals the list size, or 0
        // with no list.
        viewModel.onHistorySelectAll = {
            viewModel.historyItems.value = viewModel.historyItems.value?.map {
                it.multiSelectMode = true
                it.checked = true
                it
            }
            viewModel.checkedWorksCount = viewModel.historyItems.value?.size ?: 0
            adapter.notifyDataSetChanged()
        }
        viewModel.clearAllHistory = {
            showCleanHistory()
        }
        // Each tab stores itself as the tab to restore. Group and history tabs stop auto paging
        // because their lists are loaded whole. The shelf tab shows the cached items unless they
        // are empty or an event has asked for a refresh on the next tab switch.
        viewModel.currentTab.addViewCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val tab = viewModel.currentTab.get()
                viewModel.isGroupTab.set(tab == TabType.GROUP)
                viewModel.isHistory.set(tab == TabType.HISTORY)
                when (tab) {
                    TabType.HISTORY -> {
                        Pref.ofUser().set("shelf_current_tab", TabType.HISTORY)
                        showHistory()
                        binding?.list?.enableAutoLoadMore = false
                    }
                    TabType.GROUP -> {
                        Pref.ofUser().set("shelf_current_tab", TabType.GROUP)
                        viewModel.inLoadingMore.set(false)
                        binding?.list?.stopLoading()
                        binding?.list?.enableAutoLoadMore = false
                        // Writing the same value back re-fires the groups observer so the adapter
                        // shows the groups again.
                        viewModel.groupItems.value = viewModel.groupItems.value
                    }
                    TabType.BOOK_SHELF -> {
                        Pref.ofUser().set("shelf_current_tab", TabType.BOOK_SHELF)
                        viewModel.inLoadingMore.set(false)
                        binding?.list?.enableAutoLoadMore = true
                        if (!viewModel.bookShelfItems.value.isNullOrEmpty() && !viewModel.isRefreshWhenTabChange) {
                            viewModel.bookShelfItems.value = viewModel.bookShelfItems.value
                        } else {
                            refreshShelfItemData()
                            viewModel.isRefreshWhenTabChange = false
                        }
                    }
                }
            }
        })
        // Only the group tab may put groups into the shared adapter. An empty or null list shows
        // the placeholder through onEmpty.
        viewModel.groupItems.observe(viewLifecycleOwner, BookShelfFragmentSamAndroidxLifecycleObserverClosure0 { list: List<ShelfGroupItemViewModel>? ->
            if (viewModel._isGroupTab()) {
                if (!list.isNullOrEmpty()) {
                    adapter.submitList(list)
                } else {
                    binding?.list?.onEmpty?.invoke()
                }
            }
        })
        // Shown only on the history tab after the first load. The list scrolls to the top once the
        // adapter has committed it.
        viewModel.historyItems.observe(viewLifecycleOwner, BookShelfFragmentSamAndroidxLifecycleObserverClosure0 { list: List<ReadingHistory>? ->
            if (viewModel._isHistory() && historyLoaded) {
                if (!list.isNullOrEmpty()) {
                    adapter.submitList(list) {
                        binding?.list?.scrollToPosition(0)
                    }
                } else {
                    binding?.list?.onEmpty?.invoke()
                }
            }
        })
        // Only the plain shelf tab outside a group view shows these items. onDataLoad sets
        // inLoadingMore before it writes a page here, so that write clears the flag and is not
        // submitted again. Other writes, such as tab switches and event updates, go to the
        // adapter.
        viewModel.bookShelfItems.observe(viewLifecycleOwner, BookShelfFragmentSamAndroidxLifecycleObserverClosure0 { list: List<Any>? ->
            if (!viewModel._isGroupTab() && viewModel.inGroupView.get() == false && !viewModel._isHistory()) {
                if (!list.isNullOrEmpty()) {
                    if (viewModel.inLoadingMore.get() == false) {
                        adapter.submitList(list)
                    } else {
                        viewModel.inLoadingMore.set(false)
                    }
                } else {
                    binding?.list?.onEmpty?.invoke()
                }
            }
        })
        // Turning downloaded-only on or off resets the list and records the choice in
        // filterStatus, storing null when it is off.
        viewModel.checkDownloaded.addViewCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding?.list?.resetSilently()
                viewModel.filterStatus.value?.put(
                    "downloaded",
                    if (viewModel.checkDownloaded.get() == true) "true" else null
                )
            }
        })
        viewModel.toolbarTitle.addViewCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                setTitle(viewModel.toolbarTitle.get())
                binding?.toolbar?.title = viewModel.toolbarTitle.get()
            }
        })
        // When search ends, the query is cleared. If a search lister was put in place, the normal
        // shelf is reloaded through refreshData.
        viewModel.inSearchMode.addViewCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding?.toolbar?.searchView?.delayForKeyboard = appBarAnimDuration.toLong()
                if (viewModel.inSearchMode.get() == true) {
                    binding?.toolbar?.startSearch()
                    viewModel.filterPanelOpened.set(false)
                } else {
                    binding?.toolbar?.exitSearch()
                    viewModel.currentQuery = null
                    if (viewModel.listerChanged) {
                        viewModel.listerChanged = false
                        refreshData()
                    }
                }
            }
        })
        viewModel.onHistoryAddToShelfClick = {
            onManageItems(RecordManagerBottomFragment.CheckedItem.SELECTED, RecordManagerBottomFragment.Action.ADD_TO_SHELF)
        }
        viewModel.onHistoryDeleteClick = {
            onManageItems(RecordManagerBottomFragment.CheckedItem.SELECTED, RecordManagerBottomFragment.Action.REMOVE)
        }
    }

    /**
     * isLoading stays true until the first page arrives or a load fails. The list view gets the
     * adapter, a grid layout and the current worksLister.
     */
    private fun initView() {
        binding?.list?.let {
            viewModel.isLoading.value = true
            it.adapter = adapter
            it.layoutManager = createLayoutManager()

            it.init(worksLister) { helper ->
                helper.attach(it)
            }
            // Any load error marks the view model as failed. A message is set only when the cause
            // chain has an InterruptedException or the network is down. Outside a group view the
            // screen then falls back to downloaded-only mode with one active filter. Inside a
            // group view it shows the placeholder if no works are shown.
            it.onError = { error ->
                viewModel.isLoadDataError.set(true)
                viewModel.isLoading.postValue(false)
                when {
                    ExceptionUtils.isCausedBy(error, InterruptedException::class.java) -> { //网络差
                        viewModel.toastMessage.set(Res.getString(R.string.toast_book_shelf_networks_weakly))
                    }
                    !Utils.isNetworkAvailable() -> { //没网络
                        viewModel.toastMessage.set(Res.getString(R.string.toast_book_shelf_networks_error))
                    }
                }
                if (viewModel.inGroupView.get() == false) {
                    viewModel.checkDownloaded.set(true)
                    viewModel.filterCount = 1
                    viewModel.filterStatus.value?.put("downloaded", "true")
                    if (isVisible) {
                        showToast()
                    }
                    fetchDownloadedWorks()
                } else {
                    if (getBookShelfItems().isNullOrEmpty()) {
                        binding?.list?.onEmpty?.invoke()
                    }
                    viewModel.toastMessage.set(null)
                }
            }
            // The placeholder's first flag is set when anything narrows the list: downloaded-only,
            // an active filter, search or a group view.
            it.onEmpty = {
                adapter.submitList(
                    listOf(
                        ShelfEmptyViewBinder.Entity(
                            viewModel.checkDownloaded.get() == true || filter.filterCount != 0 ||
                                    viewModel.inSearchMode.get() == true || viewModel.inGroupView.get() == true,
                            viewModel.isLoadDataError.get() == true,
                            viewModel.inGroupView.get() == true,
                            viewModel.filterCount
                        )
                    )
                )
                viewModel.currentWorksCount = 0
                performDismissLoadingDialog()
            }
            it.onFirstDataLoadComplete = { totalWorksCount ->
                viewModel.currentWorksCount = totalWorksCount
                binding?.list?.smoothScrollToPosition(0)
            }
            viewModel.adapter = adapter
            it.observeOnScrollToTop { scrolledToTop ->
                viewModel.listScrolledToTop.set(scrolledToTop)
            }
            // totalCount is also written into the arguments, so initValues and onSaveInstanceState
            // keep the group's count.
            it.setDataLoadListener(object : OnDataLoadListener {
                override fun totalCount(count: Int) {
                    viewModel.currentWorksCount = count
                    arguments?.putInt(KEY_GROUP_WORKS_COUNT, count)
                }

                override fun onDataLoad(data: List<Any>) {
                    viewModel.inLoadingMore.set(true)
                    viewModel.isLoadDataError.set(false)
                    viewModel.isLoading.postValue(false)
                    if (viewModel.inSearchMode.get() == false && viewModel.inGroupView.get() == false) {
                        viewModel.bookShelfItems.value = data.toMutableList()
                    }
                }

                override fun onLoadError() {/*no-ops*/
                }

                // Pages that arrive while the group or history tab is showing are not put into the
                // adapter.
                override fun isAbortSubmitData(): Boolean = viewModel._isGroupTab() || viewModel._isHistory()
            })
        }
        binding?.filterView?.filterContainer(this)
        binding?.filterView?.setOnTabSwitchListener(this)
        binding?.filterPanel?.setContainer(this)
        // An offset of 0 means the app bar is fully expanded.
        binding?.appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            viewModel.appbarExpanded.set(verticalOffset == 0)
        })
        binding?.refreshLayout?.let { refreshLayout ->
            refreshLayout.setOnRefreshListener {
                onRefresh()
            }
            binding?.contentContainer?.let {
                refreshLayout.setReferenceView(it)
            }
        }
        binding?.recommendView?.let {
            it.onSettingChange = {
                updateRecommendData(true)
            }
        }
        // The toast stays until it is closed, and closing it removes the sticky toast.
        toastBuilder =
                ToastBuilder().attachTo(this@BookShelfFragment.activity)
                    .setActionButton(ToastBuilder.ActionButton.CLOSE_LARGE).autoClose(false).onClose {
                        toastBuilder?.dismissStickyToast()
                    }
        // Builds the lister for the current search and group state, replacing the one created with
        // the field.
        resetLister()
    }

    /**
     * The column count comes from the window width, read from window metrics on Android R and
     * later. In cover mode every work takes one cell and the placeholder takes the full row.
     */
    private fun createLayoutManager(): RecyclerView.LayoutManager {
        val screeWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.windowManager?.currentWindowMetrics?.bounds?.width()?.px ?: screenWidth
        } else {
            screenWidth
        }

        val singleColumnWidth = if (screeWidth > 400) 125 else 110
        // Columns equal the screen width divided by the column width, then divided by the size
        // ratio. For example, 800 / 125 = 6 columns with a ratio of 1, or 3 with a ratio of 2. The
        // max(..., 1) keeps at least one column after that division.
        val spanCount = max(screeWidth / singleColumnWidth / WidgetRegisterDelegate.sizeRadio(), 1)
        val layoutManager = GridLayoutManager(context, spanCount)
        // In list mode on a pad with an even column count and more than one item, each work takes
        // half the row. For example, 6 columns give a span of 3, so two works fit per row.
        // Otherwise a row holds one item.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val isEmptyEntity = adapter.items.getOrNull(position) is ShelfEmptyViewBinder.Entity
                return if (viewModel.isCoverMode.get() == true) {
                    if (isEmptyEntity) {
                        spanCount
                    } else {
                        1
                    }
                } else if (viewModel.isCoverMode.get() == false && !isEmptyEntity && DeviceHelper.isPad && spanCount.isEven && adapter.itemCount != 1) {
                    spanCount / 2
                } else {
                    spanCount
                }
            }
        }
        return layoutManager
    }

    /**
     * Without arguments this gives the top-level shelf: no group view, group id -1, empty title
     * and a count of 0.
     */
    private fun initValues() {
        viewModel.inGroupView.set(arguments?.getBoolean(KEY_IN_GROUP_VIEW, false) ?: false)
        viewModel.groupId = arguments?.getInt(KEY_GROUP_ID, -1) ?: -1
        viewModel.groupTitle = arguments?.getString(KEY_GROUP_TITLE, "") ?: ""
        viewModel.currentWorksCount = arguments?.getInt(KEY_GROUP_WORKS_COUNT, 0) ?: 0
    }

    /**
     * Only the top-level shelf loads recommendations, groups and history. Works are fetched in
     * both modes.
     */
    private fun loadData() {
        if (viewModel.inGroupView.get() == false) {
            updateRecommendData(true)
            loadGroupItems()
            loadHistory()
        }
        fetchShelfItemsData()
    }

    /**
     * Records the time of the full refresh, which onResume compares against its 60-minute limit.
     */
    private fun onRefresh() {
        binding?.refreshLayout?.showRefreshing()
        refreshData()
        Pref.ofUser().set("shelf_refresh_all", Date())
    }

    /**
     * While a query is active, a refresh re-runs the search instead of rebuilding the normal
     * lister.
     */
    private fun refreshData() {
        if (!TextUtils.isEmpty(viewModel.currentQuery)) {
            startQuery(viewModel.currentQuery)
            return
        }
        resetLister()
        loadData()
    }

    override fun onPause() {
        super.onPause()
        Utils.hideKeyBoard(activity)
    }

    /**
     * Use this instead of addOnPropertyChangedCallback for any view-bound callback, so
     * onDestroyView can remove it.
     */
    private fun Observable.addViewCallback(callback: Observable.OnPropertyChangedCallback) {
        addOnPropertyChangedCallback(callback)
        viewPropertyCallbacks.add(this to callback)
    }

    /**
     * The view model outlives the view, so the callbacks are removed here. Otherwise they would
     * keep running against a destroyed binding.
     */
    override fun onDestroyView() {
        viewPropertyCallbacks.forEach { (observable, callback) -> observable.removeOnPropertyChangedCallback(callback) }
        viewPropertyCallbacks.clear()
        super.onDestroyView()
    }

    /**
     * After shutdown, tasks already submitted still run, but new submissions from late events are
     * rejected.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapterExecutor.shutdown()
    }

    override fun getCurrentFilter(): ShelfFilter = filter

    /**
     * A new filter resets the count shown in the UI, rebuilds the lister with that filter and
     * loads the first data for the current tab.
     */
    override fun onFilterChanged(newFilter: ShelfFilter) {
        filter = newFilter
        viewModel.filterCount = newFilter.filterCount
        resetLister()
        fetchShelfItemsData()
    }

    /**
     * Stores the filter without reloading, and ignores null. A reload waits for the next
     * resetLister and fetch.
     */
    override fun applyFilter(newFilter: ShelfFilter?) {
        if (null == newFilter) {
            return
        }
        filter = newFilter
    }

    /**
     * In search mode with no query, the current lister stays as it is. Otherwise search builds a
     * search lister, and everything else builds a works lister for the group id (as a string) or
     * for null, with the current filter.
     */
    private fun resetLister() {
        val lister = when {
            viewModel.inSearchMode.get() == true -> {
                val currentQuery = viewModel.currentQuery
                if (currentQuery == null || TextUtils.isEmpty(currentQuery)) {
                    return
                }
                ShelfManager.search(currentQuery).wrapLister()
            }
            else -> {
                var groupId: String? = null
                if (viewModel.inGroupView.get() == true) {
                    groupId = if (viewModel.groupId == null || viewModel.groupId != -1) {
                        viewModel.groupId.toString()
                    } else {
                        null
                    }
                }
                (ShelfManager.getWorksLister(groupId, currentFilter) as ILister<ShelfItem>).wrapLister()
            }
        }
        worksLister = lister
    }

    /**
     * Wraps each loaded ShelfItem in a view model. It first marks whether its works data is ready,
     * and uses id 0 when the item has no works.
     */
    private fun ILister<ShelfItem>.wrapLister(): ILister<ShelfItemViewModel> {
        return ListerWrapper(this) {
            it.isWorksReady = WorksData.get(it.works?.id ?: 0, true).isReady()
            ShelfItemViewModel(it, viewModel) { onItemCheckChanged() }
        }
    }

    /**
     * Builds a lister for the current group, or null for group -1, and lets ShelfManager keep only
     * downloaded works. A failure is sent to the list's onError on the main thread.
     */
    private fun fetchDownloadedWorks() {
        doAsync({ error ->
            post {
                binding?.list?.onError?.invoke(error)
            }
        }) {
            val groupId = viewModel.groupId?.let {
                if (it != -1) {
                    it.toString()
                } else {
                    null
                }
            }
            val lister = ShelfManager.getWorksLister(groupId, currentFilter)
            val isGroupView = viewModel.inGroupView.get() == true

            ShelfManager.filterDownloadedWork(
                lister,
                isGroupView,
                true,
                { data: List<ShelfItem>, _: Boolean ->
                    uiThread {
                        // Downloaded works are ready by definition, so each is marked ready
                        // without asking WorksData.
                        val list = data.map {
                            it.isWorksReady = true
                            ShelfItemViewModel(it, viewModel) { onItemCheckChanged() }
                        }
                        if (list.isEmpty()) {
                            binding?.list?.onEmpty?.invoke()
                        } else {
                            // bookShelfItems is updated only after the adapter has committed, so
                            // both hold the same list.
                            adapter.submitList(list) {
                                viewModel.bookShelfItems.value = list.toMutableList()
                            }
                            viewModel.currentWorksCount = list.size
                        }
                        performDismissLoadingDialog()
                    }
                }, {
                    viewModel.checkDownloaded.get() != true || !Utils.isNetworkAvailable() || viewModel.inGroupView.get() == false
                }
            )
        }
    }

    /**
     * Clears the list view's loaded state before fetching again from the start.
     */
    private fun refreshShelfItemData() {
        binding?.list?.resetSilently()
        fetchShelfItemsData()
    }

    /**
     * The plain shelf pages through onLoadMore, and downloaded-only mode on the shelf fetches the
     * downloaded works. The group and history tabs are not loaded here.
     */
    private fun fetchShelfItemsData() {
        when {
            !(viewModel.checkDownloaded.get() == true || viewModel._isGroupTab() || viewModel._isHistory()) -> binding?.list?.onLoadMore()
            (viewModel.checkDownloaded.get() == true && !viewModel._isGroupTab() && !viewModel._isHistory()) -> {
                fetchDownloadedWorks()
            }
        }
    }

    /**
     * Asks for confirmation first. Only the primary button clears the history, and both buttons
     * close the sheet.
     */
    private fun showCleanHistory() {
        val bottomFragment = GeneralBottomInnerFragment()
        bottomFragment.setTitle("确定清空浏览记录？")
        bottomFragment.addView(
            "确定",
            GeneralBottomInnerFragment.ButtonType.Primary
        ) {
            clearHistory()
            bottomFragment.dismissBottomSheetFragment()
        }
        bottomFragment.addView(
            "取消",
            GeneralBottomInnerFragment.ButtonType.Secondary
        ) {
            bottomFragment.dismissBottomSheetFragment()
        }
        GeneralBottomFragment()
            .setPrimaryFragment(bottomFragment)
            .show(this)
    }

    /**
     * Opens the record manager with the total number of history rows and deletion allowed. The
     * chosen selection and action go to onManageItems.
     */
    fun onMenuItemSelectAll() {
        val fragment = RecordManagerBottomFragment()
        fragment.totalCount = viewModel.historyItems.value?.size ?: 0
        fragment.enableDelete = true
        fragment.onAction = { checkedItem: Int, action: Int ->
            onManageItems(checkedItem, action)
        }
        fragment.show(this)
    }

    private fun clearHistory() {
        onManageItems(RecordManagerBottomFragment.CheckedItem.ALL, RecordManagerBottomFragment.Action.REMOVE)
    }

    /**
     * Shows the loading dialog, then runs BookShelfFragmentOnManageItemsClosure with the selection
     * and action in an IO coroutine.
     */
    private fun onManageItems(checkedItem: Int, action: Int) {
        showLoadingDialog()
        CoroutineScope(Dispatchers.IO).safeLaunch {
            BookShelfFragmentOnManageItemsClosure(checkedItem, this@BookShelfFragment, action).invoke(this)
        }
    }

    /**
     * Loads every folder in one pass and wraps each as a group item. Success clears the error flag
     * and ends any refresh spinner, and a failure sets the error flag on the UI thread.
     */
    private fun loadGroupItems() {
        doAsync({
            runOnUiThreadSafe {
                viewModel.isLoadDataError.set(true)
            }
        }) {
            val newGroupItems =
                    ListerWrapper(ShelfManager.getGroupLister() as ILister<ShelfFolder>) { folder ->
                        wrapperDataToItem(folder)
                    }.loadAll()
            uiThread {
                viewModel.isLoadDataError.set(false)
                viewModel.groupItems.value = newGroupItems
                binding?.refreshLayout?.finishRefresh()
            }
        }
    }

    /**
     * Loads the full reading history. Setting historyLoaded before the value lets the history
     * observer accept this first list.
     */
    internal fun loadHistory() {
        doAsync({
            runOnUiThreadSafe {
                viewModel.isLoadDataError.set(true)
            }
        }) {
            val list = ReadingHistoryRepo.list().loadAll()
            uiThread {
                historyLoaded = true
                viewModel.isLoadDataError.set(false)
                binding?.refreshLayout?.finishRefresh()
                viewModel.historyItems.value = list
            }
        }
    }

    /**
     * Clicking a group opens a new instance of this fragment in group view, passing the group id,
     * name and works count as arguments.
     */
    private fun wrapperDataToItem(folder: ShelfFolder) =
            ShelfGroupItemViewModel(ShelfGroupItemViewModel.ShelfGroupItem(folder, false) {
                replaceFragment(
                    BookShelfFragment().bindArgument(KEY_IN_GROUP_VIEW, true)
                        .bindArgument(KEY_GROUP_ID, it.group.id)
                        .bindArgument(KEY_GROUP_TITLE, it.group.name)
                        .bindArgument(KEY_GROUP_WORKS_COUNT, it.group.works_count)
                )
            }, viewModel) {}

    /**
     * Does nothing in group view. If loading fails, the error is logged and the recommendation
     * view collapses to zero height and padding.
     */
    private fun updateRecommendData(refreshCache: Boolean, sendData: Boolean = false) {
        if (viewModel.inGroupView.get() == true) {
            return
        }
        doAsync({ e ->
            Logger.e(e)
            post {
                binding?.recommendView?.let {
                    it.layoutParams?.height = 0
                }
                binding?.recommendView?.let {
                    it.verticalPadding = 0
                }
                binding?.recommendView?.requestLayout()
            }
        }, BookShelfFragmentUpdateRecommendDataClosure2(refreshCache, this, sendData))
    }

    /**
     * Rebuilt on every open so the check marks show the current mode. The mode items post
     * ListCoverModeChange, which this fragment receives and applies to isCoverMode.
     */
    private fun initOptionMenu() {
        val itemList = ArrayList<ListPopupWindow.PopupItem>().apply {
            add(
                ListPopupWindow.PopupItem(
                    icon = R.drawable.v_check,
                    visibility = if (viewModel.isCoverMode.get() == true) View.VISIBLE else View.INVISIBLE,
                    title = "封面模式",
                    dividerBottom = false,
                    onClick = {
                        popup.dismiss()
                        EventBusUtils.post(ListCoverModeChange(true))
                    })
            )
            add(
                ListPopupWindow.PopupItem(
                    icon = R.drawable.v_check,
                    visibility = if (viewModel.isCoverMode.get() == false) View.VISIBLE else View.INVISIBLE,
                    title = "列表模式",
                    dividerBottom = true,
                    onClick = {
                        popup.dismiss()
                        EventBusUtils.post(ListCoverModeChange(false))
                    })
            )
            // Renaming and disbanding are offered only inside a group view with a group id other
            // than 0.
            if (viewModel.inGroupView.get() == true && viewModel.groupId != 0) {
                add(
                    ListPopupWindow.PopupItem(
                        icon = R.drawable.ic_action_edit,
                        visibility = View.VISIBLE,
                        title = "重命名分组",
                        onClick = {
                            EditShelfGroupFragment.editGroup(
                                viewModel.groupId ?: -1,
                                viewModel.groupTitle
                            ).showAsActivity(PageOpenHelper.from(this@BookShelfFragment).onResult {
                                // A rename result carries the new name, which becomes the toolbar
                                // title.
                                it.getStringExtra(EditShelfGroupFragment.KEY_GROUP_NAME)
                                    ?.let { groupName ->
                                        viewModel.toolbarTitle.set(groupName)
                                    }
                            })
                            popup.dismiss()
                        },
                        dividerBottom = true,
                        dividerColor = R.attr.blue_black_3e4347
                    )
                )
                add(
                    ListPopupWindow.PopupItem(
                        icon = R.drawable.ic_v_disband,
                        visibility = View.VISIBLE,
                        title = "解散分组",
                        onClick = {
                            AlertDialogFragment.Builder().setMessage(R.string.dismiss_group_hint)
                                    .setPositiveButton(R.string.dialog_button_ok) { _, _ ->
                                        this@BookShelfFragment.doAsync {
                                            // After the user confirms,
                                            // BookShelfFragmentInitOptionMenuClosure4x1x1 runs
                                            // through doAsync.
                                            BookShelfFragmentInitOptionMenuClosure4x1x1(this@BookShelfFragment).invoke(this)
                                        }
                                    }
                                .setNegativeButton(R.string.dialog_button_cancel) { _, _ ->
                                    nop
                                }.create().show()
                            popup.dismiss()
                        },
                        dividerBottom = true
                    )
                )
            }

            // Purchase records are offered only on the top-level shelf.
            if (viewModel.inGroupView.get() == false) {
                add(
                    ListPopupWindow.PopupItem(icon = R.drawable.ic_purchase,
                        visibility = View.VISIBLE,
                        title = "购买记录",
                        onClick = {
                            PurchaseRecordFragment().showAsActivity(this@BookShelfFragment)
                            popup.dismiss()
                        },
                        dividerBottom = false,
                        dividerColor = R.attr.blue_black_3e4347, id = R.id.shelf_menu_purchase_history)
                )
            }
        }
        popup.setDataList(itemList)
    }

    /**
     * Callers run on adapterExecutor, so the change is posted to the main thread. It lowers the
     * shown count and the lister's loadedCount by the same amount.
     */
    private fun reduceCurrentWorksCount(reduceNum: Int = 1) {
        post {
            viewModel.currentWorksCount = viewModel.currentWorksCount - reduceNum
            worksLister.apply {
                loadedCount -= reduceNum
            }
        }
    }

    // Sticky items stay on top; a non-sticky item goes right after the leading sticky ones.
    private fun reArrangeShelfItemList(
        newList: MutableList<Any>,
        oldItem: ShelfItemViewModel,
        newItem: ShelfItemViewModel? = null
    ): Int {
        // Example: with [S1, S2, A, B] and B not sticky, B is removed and the first non-sticky
        // index is 2, giving [S1, S2, B, A]. If every item is sticky the index is -1 and B goes at
        // the end. A sticky item always goes to index 0, and the returned index is what
        // scrollUpIfNeeded uses.
        val finalNewItem = newItem ?: oldItem
        newList.remove(oldItem)
        val insertIndex = when {
            finalNewItem.shelfItem.is_sticky -> {
                0
            }
            else -> {
                // A row that is not a works view model counts as non-sticky, so it ends the
                // leading sticky run.
                val stickyItemCount = newList.indexOfFirst {
                    val item = it as? ShelfItemViewModel
                    item?.shelfItem?.is_sticky != true
                }
                if (stickyItemCount < 0) newList.size else min(newList.size, stickyItemCount)
            }
        }

        newList.add(insertIndex, finalNewItem)
        return insertIndex
    }

    /**
     * When an item moves to or above the first visible row, the list scrolls to one row before
     * that row so the moved item comes into view. For example, first visible 4 and new index 0
     * scroll to 3, and first visible 0 stays at 0.
     */
    private fun scrollUpIfNeeded(changedIndex: Int?) {
        changedIndex?.let {
            val firstPosition =
                    (binding?.list?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
            if (firstPosition != null && it <= firstPosition) {
                binding?.list?.let { list ->
                    (list.layoutManager as LinearLayoutManager).scrollToPosition(firstPosition.minus(1).coerceAtLeast(0))
                }
            }
        }
    }

    /**
     * Delivered on the main thread. Branches that change items submit the work to adapterExecutor,
     * take the lock there and release it only in the submitList commit callback, so the next task
     * edits the list the adapter has just taken. On the group tab the adapter shows groups, so
     * only the LiveData is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        when {
            event is ShelfItemsChangedEvent -> {
                loadGroupItems()
                // An addition cannot be merged locally, so the shelf is reloaded and the next tab
                // switch refreshes too. A deletion removes the given works ids from a copy of the
                // items.
                if (event.action == ArkAction.ADDITION) {
                    refreshShelfItemData()
                    viewModel.isRefreshWhenTabChange = true
                } else if (event.action == ArkAction.DELETION) {
                    adapterExecutor.submit {
                        acquireAdapterLock()
                        val bookShelfItems = getBookShelfItems()
                        bookShelfItems?.removeAll {
                            event.ids?.contains((it as? ShelfItemViewModel)?.worksId ?: -1) == true
                        }

                        if (viewModel._isGroupTab()) {
                            releaseAdapterLock()
                            viewModel.bookShelfItems.postValue(bookShelfItems)
                            return@submit
                        }
                        adapter.submitList(bookShelfItems) {
                            releaseAdapterLock()
                            viewModel.bookShelfItems.postValue(bookShelfItems)
                        }
                    }
                }
            }

            event is ShelfRecommendSettingChangedEvent -> {
                updateRecommendData(true, true)
            }

            event is LoggedInEvent -> {
                refreshShelfItemData()
            }

            event is ShelfGroupsChangedEvent -> {
                loadGroupItems()
                if (viewModel.inGroupView.get() == true) {
                    onRefresh()
                }
            }

            event is ShelfRecommendChangedEvent -> {
                updateRecommendData(false, true)
            }

            event is PurchasedEvent -> {
                val item = getBookShelfItems()?.filterIsInstance<ShelfItemViewModel>()
                    ?.find { it.worksId == event.worksId }
                    ?: return
                adapterExecutor.submit {
                    acquireAdapterLock()
                    val bookShelfItems = getBookShelfItems()
                    val changedIndex = AtomicReference<Int?>()

                    // With a purchase filter that hides owned works, the item drops out. Otherwise
                    // it is replaced by a copy marked as owned and moved to its sticky-aware
                    // position.
                    if (filter.hasPurchasedFilter() && !filter.isCheckPurchased) {
                        bookShelfItems?.remove(item)
                        reduceCurrentWorksCount()
                    } else {
                        val newItem = ShelfItemViewModel(
                            item.shelfItem.copy()
                                .apply { has_owned = true },
                            viewModel,
                            onItemCheckChanged
                        )
                        changedIndex.set(bookShelfItems?.let { reArrangeShelfItemList(it, item, newItem) })
                    }

                    if (viewModel._isGroupTab()) {
                        releaseAdapterLock()
                        viewModel.bookShelfItems.postValue(bookShelfItems)
                        return@submit
                    }
                    adapter.submitList(bookShelfItems) {
                        releaseAdapterLock()
                        scrollUpIfNeeded(changedIndex.get())
                        viewModel.bookShelfItems.postValue(bookShelfItems)
                    }
                }
            }

            event is WorksClosedEvent -> {
                // Groups and history are reloaded after a 500 ms delay.
                postDelayed({
                    loadGroupItems()
                    loadHistory()
                }, 500)

                val bookShelfItems = getBookShelfItems()
                val index = bookShelfItems?.indexOfFirst {
                    it is ShelfItemViewModel && (it.shelfItem.works?.id ?: -1) == event.worksId
                }
                // A works item that is not in the shown list leaves a refresh for the next tab
                // switch.
                if (index != null && index < 0) {
                    viewModel.isRefreshWhenTabChange = true
                    return
                }

                val item = index?.let { getBookShelfItems()?.get(it) } as? ShelfItemViewModel

                if (item == null) {
                    viewModel.isRefreshWhenTabChange = true
                    return
                }

                val worksId = item.worksId

                // The background work and its failure path run in separate closures built from the
                // item and the event. The failure path runs on the main dispatcher within the
                // fragment's lifecycleScope, so it stops when the fragment is destroyed.
                doAsync({
                    // Inlined run-on-UI-thread on the fragment's lifecycle scope.
                    val owner = this@BookShelfFragment as? LifecycleOwner
                    if (owner != null) {
                        if (owner == null) {
                            Logger.d("run_on_ui_LifecycleOwner_null")
                        }
                        owner.lifecycleScope.launch(
                            Dispatchers.Main,
                            block = BookShelfFragmentOnEventMainThreadInvokeSuspendInlinedRunOnUiThreadClosure4x1x1(
                                item,
                                this@BookShelfFragment,
                                event
                            )
                        )
                    }
                }, BookShelfFragmentOnEventMainThreadClosure4x2(worksId, this, item, event))
            }

            event is ShelfItemsMarkEvent -> {
                val item = getBookShelfItems()?.find {
                    (it as? ShelfItemViewModel)?.worksId == event.worksId
                } ?: return
                item as ShelfItemViewModel
                // The item is removed when a marked-read filter is active and the new state no
                // longer matches it: read while showing unread, or unread while showing read.
                // Otherwise only the mark time changes in place, set to now or to null.
                if (filter.hasMarkedReadFilter() && (!filter.isCheckMarkedRead && event.hasRead || filter.isCheckMarkedRead && !event.hasRead)) {
                    adapterExecutor.submit {
                        acquireAdapterLock()
                        val bookShelfItems = getBookShelfItems()
                        bookShelfItems?.remove(item)
                        if (viewModel._isGroupTab()) {
                            releaseAdapterLock()
                            reduceCurrentWorksCount()
                            updateBookShelfItem(bookShelfItems)
                            return@submit
                        }
                        adapter.submitList(bookShelfItems) {
                            releaseAdapterLock()
                            reduceCurrentWorksCount()
                            updateBookShelfItem(bookShelfItems)
                        }
                    }
                } else {
                    item.shelfItem.mark_read_time = if (event.hasRead) Date() else null
                }
            }

            event is ShelfItemsStickyEvent -> {
                val item = getBookShelfItems()?.find {
                    (it as? ShelfItemViewModel)?.shelfItem?.works?.id == event.worksId
                }
                if (item == null) {
                    viewModel.isRefreshWhenTabChange = true
                    return
                }

                // The sticky item is replaced by a copy with the new flag and repositioned. A
                // group view also goes through the adapter here.
                adapterExecutor.submit {
                    acquireAdapterLock()
                    val bookShelfItems = getBookShelfItems()
                    val target = item as ShelfItemViewModel
                    val newItem = ShelfItemViewModel(
                        target.shelfItem.copy()
                            .apply { is_sticky = event.isSticky },
                        viewModel,
                        onItemCheckChanged
                    )
                    val changedIndex =
                            bookShelfItems?.let { reArrangeShelfItemList(it, target, newItem) }

                    if (viewModel._isGroupTab() && viewModel.inGroupView.get() == false) {
                        releaseAdapterLock()
                        updateBookShelfItem(bookShelfItems)
                        return@submit
                    }
                    adapter.submitList(bookShelfItems) {
                        releaseAdapterLock()
                        scrollUpIfNeeded(changedIndex)
                        updateBookShelfItem(bookShelfItems)
                    }
                }
            }

            // Only a works item that was ready is affected. In downloaded-only mode it leaves the
            // list. Otherwise it is replaced by a copy marked not ready. If nothing matches, the
            // lock is released at the end.
            event is WorkCacheDeletedEvent -> {
                adapterExecutor.execute {
                    acquireAdapterLock()
                    val bookShelfItems = getBookShelfItems()
                    bookShelfItems?.find { item ->
                        item is ShelfItemViewModel && item.shelfItem.works?.id == event.worksId && item.shelfItem.isWorksReady
                    }?.let { item ->
                        item as ShelfItemViewModel
                        val index = bookShelfItems.indexOf(item)
                        val newItem = ShelfItemViewModel(item.shelfItem.copy()
                            .apply { isWorksReady = false }, viewModel, onItemCheckChanged)

                        if (viewModel.checkDownloaded.get() != true) {
                            if (index != -1)
                                bookShelfItems[index] = newItem
                        } else {
                            bookShelfItems.remove(item)
                            reduceCurrentWorksCount()
                        }

                        if (viewModel._isGroupTab()) {
                            releaseAdapterLock()
                            updateBookShelfItem(bookShelfItems)
                            return@execute
                        }
                        adapter.submitList(bookShelfItems) {
                            releaseAdapterLock()
                            updateBookShelfItem(bookShelfItems)
                        }

                        return@execute
                    }
                    releaseAdapterLock()
                }
            }

            // Only an item not yet ready whose works data now reports downloaded is swapped for a
            // ready copy. Every other case just releases the lock.
            event is DownloadStatusChangedEvent -> {
                adapterExecutor.submit {
                    acquireAdapterLock()
                    getBookShelfItems()?.find { item ->
                        item is ShelfItemViewModel && item.shelfItem.works?.id == event.worksId
                    }?.let { item ->
                        //only change downloaded state
                        if (true != (item as? ShelfItemViewModel)?.shelfItem?.isWorksReady &&
                            WorksData.get(event.worksId).isDownloaded()
                        ) {
                            item as ShelfItemViewModel
                            // This is a second fresh copy that holds the same item objects, so
                            // indexOf finds the item matched in the first copy.
                            val shelfItemsCopy = getBookShelfItems()
                            val newItem = ShelfItemViewModel(
                                item.shelfItem.copy()
                                    .apply { isWorksReady = true },
                                viewModel,
                                onItemCheckChanged
                            )
                            shelfItemsCopy?.set(shelfItemsCopy.indexOf(item), newItem)

                            if (viewModel._isGroupTab()) {
                                releaseAdapterLock()
                                updateBookShelfItem(shelfItemsCopy)
                                return@submit
                            }
                            adapter.submitList(shelfItemsCopy) {
                                releaseAdapterLock()
                                updateBookShelfItem(shelfItemsCopy)
                            }
                            return@submit
                        }
                    }
                    releaseAdapterLock()
                }
            }

            event is HomeTabSwitchEvent -> {
                // This payload goes through the error path with a DataLoadException, which
                // switches to downloaded-only mode, and then pops every back-stack entry,
                // including any open group view.
                if (event.clazz == BookShelfFragment::class.java
                    && event.payload == "check_download"
                ) {
                    binding?.list?.onError?.invoke(DataLoadException())
                    if (fragmentManager != null) {
                        while (requireFragmentManager().backStackEntryCount > 0) {
                            requireFragmentManager().popBackStackImmediate()
                        }
                    }
                }
            }

            event is TabFragmentSwitchEvent -> {
                // Recommendations are refreshed without refreshing the cache, and only when the
                // bookshelf is the last selected home tab.
                if (Pref.ofApp()
                        .getString("key_last_selected_tab_name") == HomeTabManager.TAB.BOOKSHELF.tabName
                ) {
                    updateRecommendData(false)
                }
            }

            event is NetworkChange -> {
                when (event.status) {
                    NetworkChange.RETRY -> {
                        // A network retry or an explicit refresh request runs a full refresh 500
                        // ms later.
                        postDelayed({ onRefresh() }, 500)
                    }
                }
            }

            event is RefreshShelfEvent -> {
                postDelayed({ onRefresh() }, 500)
            }

            event is ListCoverModeChange -> {
                // The adapter's linkers read this flag when they bind items, so it changes the
                // layout used for every item type.
                viewModel.isCoverMode.set(event.isCoverMode)
            }
        }
    }

    // Refreshes the reading progress of a closed work and moves it to its new position.
    internal fun onEventMainThreadUpdate(target: ShelfItemViewModel, event: Any, item: ShelfItem?) {
        // The item is changed in place: its reading progress is recomputed, its update badge is
        // cleared and its meta info is redrawn. With the newly-updated filter on, the item no
        // longer qualifies and is removed. Otherwise it is moved to its sticky-aware position.
        adapterExecutor.submit {
            acquireAdapterLock()
            val bookShelfItems = getBookShelfItems()
            val shelfItem = target.shelfItem
            shelfItem.readingProgress =
                    ShelfManager.getBookReadingPercentString((event as WorksClosedEvent).worksId, item)
            shelfItem.show_works_updated = false
            target.updateMetaInfo()
            val changedIndex = AtomicReference<Int?>()
            if (filter.isCheckNewlyUpdate) {
                bookShelfItems?.remove(target)
                reduceCurrentWorksCount()
            } else {
                changedIndex.set(bookShelfItems?.let { reArrangeShelfItemList(it, target) })
            }
            if (viewModel._isGroupTab()) {
                releaseAdapterLock()
                viewModel.bookShelfItems.postValue(bookShelfItems)
                return@submit
            }
            adapter.submitList(bookShelfItems) {
                releaseAdapterLock()
                scrollUpIfNeeded(changedIndex.get())
                updateBookShelfItem(bookShelfItems)
            }
        }
    }

    /**
     * Keeps only works and placeholder rows when publishing, so other row types are not copied
     * into bookShelfItems.
     */
    private fun updateBookShelfItem(data: List<Any>?) {
        viewModel.bookShelfItems.postValue(data?.filter { it is ShelfItemViewModel || it is ShelfEmptyViewBinder.Entity }
            ?.toMutableList())
    }

    /**
     * Always returns a new mutable list, so callers can edit it before submitting. History gives
     * the history rows, the group tab outside a group view gives the works in bookShelfItems, and
     * everything else gives the works in the adapter.
     */
    private fun getBookShelfItems(): MutableList<Any>? = when {
        viewModel._isHistory() -> viewModel.historyItems.value?.toMutableList<Any>()
        viewModel.inGroupView.get() != true && viewModel._isGroupTab() -> {
            viewModel.bookShelfItems.value?.filterIsInstance<ShelfItemViewModel>()
                ?.toMutableList<Any>()
        }

        else -> {
            adapter.items.filterIsInstance<ShelfItemViewModel>().toMutableList<Any>()
        }
    }

    // Blocks until no other task holds the adapter, then takes it.
    private fun acquireAdapterLock() {
        // Waits in a loop, so a thread that wakes while another has just taken the flag waits
        // again. The flag is set under the same monitor, so only one task holds it at a time.
        synchronized(adapterLocked) {
            while (adapterLocked.get()) {
                (adapterLocked as java.lang.Object).wait()
            }
            adapterLocked.set(true)
        }
    }

    /**
     * notify wakes a single waiting task, since only one can take the flag next.
     */
    private fun releaseAdapterLock() {
        synchronized(adapterLocked) {
            adapterLocked.set(false)
            (adapterLocked as java.lang.Object).notify()
        }
    }

    override fun onBackPressed() {
        handleBackPressed()
    }

    /**
     * Ends the pull-to-refresh animation along with the loading dialog.
     */
    override fun performDismissLoadingDialog() {
        binding?.refreshLayout?.finishRefresh()
        super.performDismissLoadingDialog()
    }

    override fun onExpose() {
        AnalysisUtils.traverseTrackingViewTree(view)
    }

    /**
     * History and group detail report their own pages, and a group without an id reports 0.
     */
    override fun getPageInfo(): PageInfo {
        return when {
            viewModel._isHistory() -> Page.ReadingHistory()
            viewModel.inGroupView.get() == true -> Page.ShelfFolderDetail(viewModel.groupId ?: 0)
            else -> Page.Shelf()
        }
    }

    /**
     * Uses the same keys as the arguments so the group state can be read back the same way. A null
     * group id is saved as 0.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_IN_GROUP_VIEW, viewModel.inGroupView.get() == true)
        outState.putString(KEY_GROUP_TITLE, viewModel.groupTitle)
        outState.putInt(KEY_GROUP_ID, viewModel.groupId ?: 0)
        outState.putInt(KEY_GROUP_WORKS_COUNT, viewModel.currentWorksCount)
    }

    /**
     * Back first leaves multi-select, then search, then the filter panel, and each of these
     * consumes the press. A group view leaves group mode and pops itself before the delegate gets
     * the press. Any exception from the delegate, including one from requireFragmentManager when
     * detached, counts as not handled.
     */
    override fun handleBackPressed(): Boolean {
        dismissLoadingDialog()
        when {
            viewModel.inMultiSelectMode.get() == true -> {
                viewModel.inMultiSelectMode.set(false)
                return true
            }
            viewModel.inSearchMode.get() == true -> {
                viewModel.inSearchMode.set(false)
                return true
            }
            viewModel.filterPanelOpened.get() == true -> {
                viewModel.filterPanelOpened.set(false)
                return true
            }
        }
        if (viewModel.inGroupView.get() == true) {
            viewModel.inGroupView.set(false)
            binding?.list?.stopLoading()
            fragmentManager?.popBackStack()
        }
        return try {
            BackPressedDelegate.popFragment(requireFragmentManager())
        } catch (e: Exception) {
            false
        }
    }

    override fun onReselected() {
        binding?.list?.smoothScrollToPosition(0)
    }

    override fun scrollToNextPage() {
        val list = binding?.list ?: return
        // Scrolls a page down while keeping 100 dp of the previous page in view.
        list.scrollBy(0, binding!!.list.height - 100.dp)
    }

    override fun scrollToPrevPage() {
        val list = binding?.list ?: return
        // Scrolls a page up while keeping 60 dp of overlap.
        list.scrollBy(0, -binding!!.list.height + 60.dp)
    }

    override fun showLoadingBird(blockPage: Boolean) {
        // Do nothing.
    }

    override fun onTabSwitched(tabType: Int) {
        // Any filter-view tab switch counts as a new page load.
        onPageLoad(true)
    }

    /**
     * These keys are used both as fragment arguments and as saved-state keys for the group-view
     * fields.
     */
    companion object {
        val KEY_IN_GROUP_VIEW = "KEY_IN_GROUP_VIEW"
        val KEY_GROUP_ID = "KEY_GROUP_ID"
        val KEY_GROUP_TITLE = "KEY_GROUP_TITLE"
        val KEY_GROUP_WORKS_COUNT = "KEY_GROUP_WORKS_COUNT"
    }
}
