/*
 * Fills a RecyclerView page by page from an ILister and keeps its loading, hint, error and empty
 * rows in the same item list as the data. The first load starts from onViewCreated or onResume
 * through initLoadData and performDataLoad. Each page is fetched in a block passed to doAsync and
 * then handed on the UI thread to onLoadCompleted, or to onLoadBackwardCompleted for earlier
 * pages, which map the page, insert it and notify the adapter. Later pages are requested either
 * through LoadMoreDelegate, attached when enableFooter is false, or through the refresh layout's
 * load-more callback. Flags such as isRefreshing, isLoading, hasDataLoaded and isFirstDataLoad
 * decide which placeholder row shows. replaceLister and refreshPartialData swap the lister and
 * clear all or part of the list before loading again.
 */
package com.talderex.book.reader.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.delegate.LoadMoreDelegate
import com.talderex.book.reader.entity.ListLoadEntity
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.exception.RequestInterruptedException
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.onGlobalLayout
import com.talderex.book.reader.fragment.BaseRefreshFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.Highlightable
import com.talderex.book.reader.view.LoadErrorPageView
import com.talderex.book.reader.view.decoration.ArkDividerDecoration
import com.talderex.book.reader.viewbinder.BottomLoadViewBinder
import com.talderex.book.reader.viewbinder.PageEmptyHintViewBinder
import com.talderex.book.reader.viewmodel.PayLoad
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import java.io.InterruptedIOException
import java.util.concurrent.CopyOnWriteArrayList
import org.jetbrains.anko.attempt
import org.jetbrains.anko.bottomPadding

/**
 * T is the element type the lister yields; mapLoadedData may turn each page into other row objects
 * before they enter items.
 */
abstract class BaseEndlessRecyclerListFragment<T : Identifiable> :
    BaseRefreshFragment(), BottomLoadViewBinder.BottomCallback,
    LoadMoreDelegate.LoadMoreSubject {
    /**
     * Created in onCreate, so any earlier use fails as an uninitialized lateinit, and that
     * includes setting reverseList.
     */
    lateinit var loadMoreDelegate: LoadMoreDelegate

    /**
     * Read once in onCreate for the delegate and again in onViewCreated. When true,
     * overrideDataLoad returns true by default, so no automatic first load runs, and the swipe
     * layout stays disabled until no earlier pages remain.
     */
    protected var enableLoadMoreBackward = false

    /**
     * A reversed list puts each new page, itself reversed, at index 0 and the loading row at the
     * top; setting it also turns pull-to-refresh off.
     */
    var reverseList: Boolean = false
        set(value) {
            field = value
            loadMoreDelegate.setReversList(value)
            enablePullToRefresh(!value)
        }

    /**
     * When set and present in items, backward pages are inserted right after it instead of at
     * index 0.
     */
    protected var headerEntity: Any? = null

    internal lateinit var list: RecyclerView
    /**
     * Set by the show and dismiss methods of the top and bottom loading rows; together with
     * isRefreshing it answers isLoading().
     */
    private var isLoading = false

    /**
     * This is the same list object handed to the adapter, so every change here needs a matching
     * notify call.
     */
    var items: MutableList<Any> = CopyOnWriteArrayList()
    var adapter: MultiTypeAdapter? = null

    /**
     * Set in onCreate from onCreateLister. With a null lister every hasMore check fails and a load
     * yields null.
     */
    @JvmField
    var lister: ILister<T>? = null
    /**
     * Becomes true only after a non-empty forward page or any backward page is applied. It chooses
     * between a full-page error and a bottom error row, and it gates the page empty hint.
     */
    var hasDataLoaded = false
    /**
     * Keeps onViewCreated and onResume from both starting the first load.
     */
    @JvmField
    protected var dataInitialed = false

    private var pageEmptyHintEntity: PageEmptyHintEntity? = null

    /** The string resource of the text shown when the list is empty (0 for none set). */
    var pageEmptyHint: Int = 0
        set(value) {
            field = value
            setPageEmptyHint(value)
        }
    /**
     * Runs when the page empty hint row is clicked; only the PageEmptyHintEntity overload of
     * setPageEmptyHint replaces it.
     */
    private var pageEmptyOnClickCallback: () -> Unit = {}
    var showBottomEmpty = false
    var bottomEmptyHintStr: String =
        str(R.string.general_list_load_empty)
    /**
     * Copied into the bottom row's wholePage flag by showBottomRefresh, showBottomEmptyHint and
     * showBottomLoadError.
     */
    var wholePageEmptyHint = false

    var delayLoadingDialog = true

    /** Whether the list page takes the shadow off the toolbar; set before its view is made. */
    var hideBarShadow = true

    /** The way to the shelf that the list's load error page offers, or null for none. */
    var goShelfListener: LoadErrorPageView.GoShelfListener? = null

    /**
     * Passed to showLoadErrorPage when the first load fails while the list is still empty.
     */
    protected var notFoundDialogMessage: String? = null
    @JvmField
    var bottomStickyHint: String? = null
    /**
     * An extra row that follows the data. It is removed before each new forward page and appended
     * again afterwards, so it stays below the data.
     */
    var bottomEntity: Any? = null

    /**
     * One row object reused for the loading, hint, empty and error states. Only its status and
     * text change, and the contains checks keep it in items at most once.
     */
    val bottomLoadEntity = ListLoadEntity(ListLoadEntity.Status.LOADING)
    /**
     * A separate row shown at index 0 while earlier pages load.
     */
    val topLoadEntity = ListLoadEntity(
        ListLoadEntity.Status.LOADING,
        drawable = Res.getDrawable(R.drawable.drawable_progress_small),
        drawableSize = 20.dp
    )

    var bottomLoadBinder: BottomLoadViewBinder? = null
    /**
     * Set by every setPageEmptyHint overload; without it an empty first page shows no empty hint.
     */
    var hasSetPageEmptyHint = false

    /**
     * Reports busy while a refresh runs or a loading row is shown, so the delegate and
     * onLoadMoreBackward start no second load.
     */
    override fun isLoading(): Boolean {
        return isRefreshing || isLoading
    }

    /**
     * customHasMore lets a subclass keep paging when the lister reports nothing more.
     */
    override fun onLoadMore() {
        if (lister?.hasMore() == true || customHasMore()) {
            showBottomRefresh()
            performBottomLoadMore()
        }
    }

    open fun customHasMore(): Boolean {
        return false
    }

    /**
     * Skips while busy, and also when start is 0 or less or the lister is null (then counted as
     * -1), since nothing lies before that position.
     */
    fun onLoadMoreBackward() {
        if (lister?.hasMoreBackward() == true) {
            if (isLoading() || (lister?.start ?: -1) <= 0) {
                return
            }
            performLoadMoreBackward()
        }
    }

    /**
     * Reuses the bottom row in HINT state with the sticky text. When the row is already present,
     * only the last index is redrawn, which assumes the row sits last.
     */
    protected fun showBottomHint() {
        runOnUiThreadSafe {
            bottomLoadEntity.status = ListLoadEntity.Status.HINT
            bottomLoadEntity.stickyHint = bottomStickyHint

            if (!items.contains(bottomLoadEntity)) {
                items.add(bottomLoadEntity)
                adapter?.notifyItemInserted(items.lastIndex)
            } else {
                adapter?.notifyItemChanged(items.lastIndex)
            }

        }
    }

    /**
     * An absent bottomEntity is appended. Otherwise, or when it is null, only the last row is
     * redrawn.
     */
    protected fun showBottomEntity() {
        runOnUiThreadSafe {
            bottomEntity?.let {
                if (!items.contains(it)) {
                    items.add(it)
                    adapter?.notifyItemInserted(items.lastIndex)
                    return@runOnUiThreadSafe
                }
            }
            adapter?.notifyItemChanged(items.lastIndex)
        }
    }

    /**
     * Besides removing bottomEntity, this ends the refresh layout's load-more state in footer
     * mode.
     */
    protected fun dismissBottomEntity() {
        runOnUiThreadSafe {
            bottomEntity?.let {
                if (items.contains(it)) {
                    val index = items.indexOf(it)
                    items.removeAt(index)
                    // The entity is reported as removed at the position it held.
                    adapter?.notifyItemRemoved(index)
                }
            }
            if (enableFooter) {
                mSwipeRefreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * Reader-themed pages get their own layout. Either layout must hold a RecyclerView with id
     * android.R.id.list, because onViewCreated looks it up by that id.
     */
    open fun getLayoutRes(): Int {
        return if (followReaderTheme()) {
            R.layout.frag_base_recycler_page_in_reader
        } else {
            R.layout.frag_base_recycler_page
        }
    }

    /**
     * Returning true skips the automatic first load in onViewCreated, but onResume still starts it
     * while dataInitialed is false.
     */
    protected open fun lazyLoadData(): Boolean {
        return false
    }

    /**
     * The row to bring into view after the first load. The finder may set it during loading, and
     * it is cleared 5 seconds after onFirstDataLoadCompleted.
     */
    var itemToScroll: T? = null

    /**
     * While set, performBottomLoadMore keeps fetching pages until this predicate matches an
     * element, the pages run out or itemFinderTimeout passes.
     */
    var itemToScrollFinder: ((item: T) -> Boolean)? = null
    /**
     * Counted in whole seconds as spent / 1000. With 3, the search stops once at least 3000 ms
     * have passed.
     */
    var itemFinderTimeout = 3
    protected fun hasItemToScroll() = itemToScrollFinder != null || itemToScroll != null

    /**
     * Runs once after the first page; with backward loading it waits until no earlier pages
     * remain.
     */
    open fun onFirstDataLoadCompleted() {
        if (!items.isNullOrEmpty()) {
            // A reversed list has its newest rows at the end, so it jumps to the last row.
            if (reverseList) {
                list.scrollToPosition(items.size - 1)
            }

            itemToScroll?.let { item ->
                attempt {
                    list.onGlobalLayout {
                        // indexOf compares with equals, so target is -1 when no equal element is
                        // in items, and then nothing scrolls.
                        val target = items.indexOf(item)
                        // Despite its name this holds one past the last visible position; for a
                        // layout manager that is not linear it is 1.
                        val firstVisibleItem = (list.layoutManager?.let {
                            if (it is LinearLayoutManager) {
                                it.findLastVisibleItemPosition()
                            } else {
                                0
                            }
                        } ?: 0) + 1

                        if (target in 0 until items.size) {
                            // A target below the visible rows but before position 40 is
                            // smooth-scrolled and highlighted when scrolling goes idle. For
                            // example, with rows 0 to 9 visible the value is 11, so target 15
                            // smooth-scrolls while targets 5 and 60 jump.
                            if (firstVisibleItem <= target && target < 40) {
                                list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                            // The listener removes itself, so later scrolls do not
                                            // highlight the row again.
                                            recyclerView.removeOnScrollListener(this)
                                            (items.getOrNull(target) as? Highlightable)?.highlight()
                                            adapter?.notifyItemChanged(target)
                                        }
                                    }
                                })
                                list.smoothScrollToPosition(target)
                            } else {
                                // A jump brings no scroll-state change to wait for, so the
                                // highlight follows a fixed 300 ms delay.
                                list.scrollToPosition(target)

                                list.postDelayed({
                                    if (items.getOrNull(target) is Highlightable) {
                                        (items.getOrNull(target) as? Highlightable)?.highlight()
                                        adapter?.notifyItemChanged(target)
                                    }
                                }, 300)
                            }
                        }
                    }
                }
            }
            // Clears the target so a later call of this method does not scroll to it again.
            postDelayed({ itemToScroll = null }, 5000)
        }
    }

    // Returns the first adapter item of type D
    inline fun <reified D : Identifiable> findItemInAdapter(data: D): Any? {
        // The argument only fixes D; its value is never compared with the items.
        adapter?.items?.forEach { item ->
            if (item is D) {
                return item
            }
        }

        return null
    }

    /**
     * The value isFirstDataLoad gets when the lister is replaced. The default false keeps
     * onFirstDataLoadCompleted from running again after a refresh.
     */
    open fun resetFirstDataLoadedFlag() = false

    /**
     * At 0 or more, the next forward page is reported as a changed range from this index to the
     * end instead of an insertion, and the index is then reset to -1.
     */
    protected var changedItemIndex = -1

    @JvmField
    var isFirstDataLoad = true

    open fun shouldShowBottomEmptyHint(): Boolean {
        return false
    }

    protected var disableErrorToast = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreateLister runs here, before any view exists, and again on each pull-to-refresh.
        lister = onCreateLister()

        // enableLoadMoreBackward is read once here, so changing it later does not reach the
        // delegate.
        loadMoreDelegate = LoadMoreDelegate(this).apply {
            setEnableLoadMoreBackward(this@BaseEndlessRecyclerListFragment.enableLoadMoreBackward)
            setOnLoadMoreBackward {
                this@BaseEndlessRecyclerListFragment.onLoadMoreBackward()
            }
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(getLayoutRes(), container, false)
    }

    protected open fun onCreateLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    abstract fun onCreateLister(): ILister<T>?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hideBarShadow) {
            hideActionBarShadow()
        }

        // Throws a NullPointerException when the layout has no RecyclerView with id
        // android.R.id.list.
        list = (this.view?.findViewById<View>(android.R.id.list) as? RecyclerView)!!
        list.layoutManager = onCreateLayoutManager()
        // Only positive resource ids are applied, so 0 means no background color.
        if (mBackgroundColorResId > 0) {
            list.setBackgroundColor(getThemedColor(mBackgroundColorResId))
        }

        // Each time the bottom view is laid out (it may be shown only later), pads the list by its
        // height so the last rows can scroll out from under it.
        if (bottomViewFloatOnRecyclerview() && rootBottomView != null) {
            rootBottomView?.let { bottomView ->
                bottomView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    list.bottomPadding = bottomView.height
                    list.clipToPadding = false
                }
            }
        }

        // The adapter wraps the same items list, so every later edit goes through items plus a
        // notify call.
        adapter = MultiTypeAdapter(items)

        // Must run after the adapter exists, because setup registers binders on it and attaches it
        // to the list.
        onSetupRecyclerView(list)

        if (!forceDarkAllowed) {
            list.disableForceDark()
            view.disableForceDark()
        }

        // When App reports isEInkManufactur, the list's overscroll effect is turned off.
        if (App.get().isEInkManufactur) {
            list.overScrollMode = View.OVER_SCROLL_NEVER
        }

        // Without a footer the delegate is attached to this fragment. With a footer, the refresh
        // layout's load-more callback calls onLoadMore, and auto load is enabled.
        if (!enableFooter) {
            loadMoreDelegate.attach(this)
            if (enableLoadMoreBackward) {
                // Pull-to-refresh stays off while earlier pages may exist; it comes back once
                // hasMoreBackward is no longer true.
                mSwipeRefreshLayout.setEnabled(false)
            }
        } else {
            mSwipeRefreshLayout?.setOnMultiListener(object : SimpleMultiListener() {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    this@BaseEndlessRecyclerListFragment.onLoadMore()
                }
            }
            )
            mSwipeRefreshLayout.setEnableAutoLoadMore(true)
        }
        // With backward loading, overrideDataLoad is true by default, so nothing loads here and a
        // subclass must start the load.
        if (!lazyLoadData()) {
            if (!dataInitialed && (!overrideDataLoad())) {
                initLoadData()
            }
        }
    }

    /**
     * dataInitialed is set once the request is queued, not when data arrives, so onResume does not
     * retry a failed first load.
     */
    protected open fun initLoadData() {
        isFirstDataLoad = true
        performDataLoad()
        dataInitialed = true
    }

    override fun onResume() {
        super.onResume()
        if (!dataInitialed && !overrideDataLoad()) {
            initLoadData()
        }
        // Hides a page loading view that may still be showing when the page resumes after data has
        // loaded.
        if (hasDataLoaded) {
            post { dismissPageLoading() }
        }
    }

    protected open fun overrideDataLoad(): Boolean = enableLoadMoreBackward

    override fun updateThemedViews() {
        super.updateThemedViews()

        // After a theme change, the divider is redrawn with the themed drawable on the UI thread.
        if (hasDivider) {
            activity?.runOnUiThread {
                invalidateDivider()
            }
        }
    }

    private fun invalidateDivider() {
        // This sets the themed drawable no matter which drawable the divider was created with.
        divider?.setDrawable(R.drawable.bg_theme_horizontal_divider)
        list.invalidateItemDecorations()
    }

    /**
     * Makes prepareData run before the first fetched page; only onRefresh clears it.
     */
    private var dataPrepared = false

    /**
     * Runs in the async block before loadMore. If it throws, the load fails through the exception
     * handler and dataPrepared stays false, so the next load runs it again.
     */
    @Throws(DataLoadException::class)
    protected open fun prepareData() {}

    /**
     * A silent refresh skips the full-page loading view.
     */
    protected open fun performDataLoad() {
        if (!isSilentlyRefreshing) {
            showPageLoading()
        }
        performBottomLoadMore()
    }

    private fun performLoadMoreBackward() {
        // Interruptions are only logged. Other errors end the refresh and show a toast unless
        // disableErrorToast is set.
        addAsyncRequest(doAsync(exceptionHandler = { e ->
            runOnUiThreadSafe {
                dismissPageLoading()
                dismissTopRefresh()
                if (e is RequestInterruptedException) {
                    Logger.d("请求被取消掉了")
                } else {
                    Logger.e(e.javaClass.toString())
                    isRefreshing = false

                    if (disableErrorToast) return@runOnUiThreadSafe

                    ToastUtils.showToast(e)
                }
            }
            Logger.ec(e)
        }) {
            // The flag is set at the start of the async block, so isLoading() reports busy while
            // the page is fetched.
            if (!isRefreshing) {
                isRefreshing = true
            }
            // Once data shows, progress appears as the top row; before that, the page loading view
            // stands in for it.
            if (hasDataLoaded) {
                showTopRefresh()
            } else {
                if (!isFirstDataLoad) {
                    dismissTopRefresh()
                }
            }
            // A null result skips insertion but still runs the first-load and refresh bookkeeping.
            val data = lister?.loadMoreBackward()

            runOnUiThreadSafe {
                dismissPageLoading()
                onLoadBackwardCompleted(data)
            }
        })
    }

    private fun performBottomLoadMore() {
        addAsyncRequest(doAsync(exceptionHandler = { e ->
            runOnUiThreadSafe {
                // Interruptions only log, leaving flags and placeholder rows as they were.
                when (e) {
                    is RequestInterruptedException, is InterruptedIOException -> {
                        Logger.d("请求被取消掉了")
                    }
                    else -> {
                        dismissPageLoading()
                        isRefreshing = false
                        isSilentlyRefreshing = false
                        Logger.e(e.javaClass.toString())
                        ToastUtils.showToast(e)

                        // With nothing shown yet, the whole page becomes an error view whose retry
                        // runs performDataLoad. If rows exist or data loaded before, an error row
                        // appears at the bottom after 500 ms.
                        if (!hasDataLoaded) {
                            if (items.isEmpty()) {
                                showLoadErrorPage(
                                    e,
                                    LoadErrorPageView.RefreshListener {
                                        performDataLoad()
                                    },
                                    goShelfListener,
                                    notFoundDialogMessage
                                )
                            } else {
                                postDelayed({
                                    showBottomLoadError()
                                }, 500)
                            }
                        } else {
                            postDelayed({
                                showBottomLoadError()
                            }, 500)
                        }
                        if (hasManuallyPullToRefresh) {
                            hasManuallyPullToRefresh = false
                        }
                    }
                }
            }
            Logger.ec(e)
        }) {
            if (!isRefreshing) {
                isRefreshing = true
            }

            // Once data shows, progress appears as the bottom row; on a later load with no data
            // yet, the bottom row is removed.
            if (hasDataLoaded) {
                showBottomRefresh()
            } else {
                if (!isFirstDataLoad) {
                    dismissBottomRefresh()
                }
            }

            if (!dataPrepared) {
                prepareData()
                dataPrepared = true
            }

            // Remembers the lister for this request. If replaceLister or refreshPartialData swaps
            // it during loadMore, the result belongs to the old lister and is dropped.
            val listerReplaced = lister

            val data = lister?.loadMore()

            if (listerReplaced != lister) {
                Logger.i("#### lister 发生变化")
                return@doAsync
            }

            // Searches for itemToScroll across pages inside this async block and adds each extra
            // page to data, so the whole run arrives as one batch.
            itemToScrollFinder?.let { finder ->
                val start = System.currentTimeMillis()
                var needContinue = true
                var list = data
                while (needContinue && list != null) {
                    // firstOrNull stops at the first match, and the finder is cleared so later
                    // loads skip the search.
                    val itemFind = list.firstOrNull { item ->
                        finder(item).also { found ->
                            if (found) {
                                itemToScrollFinder = null
                                itemToScroll = item
                                Logger.d("##### itemToScrollFinder found")
                            }
                        }
                    }
                    if (itemFind != null) {
                        // 找到了，不再往后找了
                        break
                    }
                    if (lister?.hasMore() != true) {
                        // 后面没数据了，停下来吧
                        break
                    }
                    // 还有数据，继续寻找
                    list = lister?.loadMore()
                    if (list != null) {
                        data?.addAll(list)
                        // A lister whose totalCount is 0 is never timed out. Otherwise, with
                        // itemFinderTimeout 3, a search that has taken 3200 ms gives 3 and stops
                        // after this page.
                        val spent = System.currentTimeMillis() - start

                        // totalCount=0时不计算寻找item的超时时间
                        if (lister?.totalCount == 0 || spent / 1000 < itemFinderTimeout) {
                            Logger.d("##### itemToScrollFinder not found,continue")
                        } else {
                            Logger.d("##### itemToScrollFinder timeout")
                            // 太久没结果，停下来吧
                            itemToScrollFinder = null
                            needContinue = false
                        }
                    }
                }
            }

            // onDataLoaded sees the page before it is inserted; onLoadCompleted then updates
            // items.
            runOnUiThreadSafe {
                dismissPageLoading()
                onDataLoaded(data)
                onLoadCompleted(data)
            }
        })
    }

    /**
     * Runs on the UI thread with the page, or with null when there was no lister.
     */
    private fun onLoadCompleted(data: MutableList<T>?) {
        data?.let {
            if (it.isNotEmpty()) {
                // The mapped rows, not the raw elements, enter items, and their count is what the
                // adapter is told.
                val mappedItem = mapLoadedData(it)

                dismissBottomRefresh()
                // The loading row and bottomEntity come out first, so new rows follow the data and
                // bottomEntity is appended again below them.
                dismissBottomEntity()

                if (reverseList) {
                    // Each page is reversed and placed in front, so a page a, b, c occupies
                    // indices 0 to 2 as c, b, a above the earlier rows.
                    mappedItem.reverse()
                    items.addAll(0, mappedItem)
                    adapter?.notifyItemRangeInserted(0, mappedItem.size)
                } else {
                    val start = items.size

                    items.addAll(mappedItem)

                    // For example, with changedItemIndex 4 and items now 10 long, rows 4 to 9 are
                    // reported as changed.
                    if (changedItemIndex > -1) {
                        adapter?.notifyItemRangeChanged(
                            changedItemIndex,
                            items.size - changedItemIndex,
                            if (mappedItem.isEmpty()) PayLoad else null
                        )
                        changedItemIndex = -1
                    } else {
                        adapter?.notifyItemRangeInserted(start, mappedItem.size)
                    }
                }
                if (hasSetPageEmptyHint) {
                    dismissPageEmptyHint()
                }

                // Pull-to-refresh comes back once no earlier pages remain.
                if (lister?.hasMoreBackward() != true) {
                    mSwipeRefreshLayout.setEnabled(true)
                }

                // A success toast follows a manual pull only, never a silent refresh.
                if (hasManuallyPullToRefresh) {
                    if (!isSilentlyRefreshing) {
                        ToastUtils.showToast(this, R.string.toast_general_refresh_success)
                    }
                    hasManuallyPullToRefresh = false
                }

                bottomStickyHint?.let { showBottomHint() }

                hasDataLoaded = true

                // Half a second later the delegate is asked to check the list again.
                list.postDelayed({ loadMoreDelegate.checkOnListChanged() }, 500)
            } else if (!hasDataLoaded && hasSetPageEmptyHint) {
                showPageEmptyHint()
                dismissBottomRefresh()
            }

            bottomEntity?.let { showBottomEntity() }

            // This compares with == false, so a null lister skips the end-of-list handling.
            if (lister?.hasMore() == false) {
                dismissBottomRefresh()
                onAllItemsLoaded(items)
                // The bottom empty row shows only when the subclass asks for it and items is
                // wholly empty, placeholders included.
                if (shouldShowBottomEmptyHint() && items.size == 0) {
                    showBottomEmptyHint()
                }
                showNoMoreData()
                bottomStickyHint?.let { showBottomHint() }

                bottomEntity?.let { showBottomEntity() }
            }
        }

        // With backward loading, the first-load hook waits until hasMoreBackward is no longer
        // true.
        if (isFirstDataLoad) {
            if (enableLoadMoreBackward) {
                if (lister?.hasMoreBackward() != true) {
                    onFirstDataLoadCompleted()
                    isFirstDataLoad = false
                }
            } else {
                onFirstDataLoadCompleted()
                isFirstDataLoad = false
            }
        }

        onDataLoadCompleted(data)

        if (isRefreshing) {
            isRefreshing = false
        }

        isSilentlyRefreshing = false
    }

    open fun onDataLoaded(data: MutableList<T>?) {

    }

    open fun onDataLoadCompleted(listData: MutableList<T>?) {}

    /**
     * Backward pages keep their order and go after headerEntity. When there is none, or it is not
     * in items, they go at index 0, since indexOf gives -1 and -1 + 1 is 0.
     */
    private fun onLoadBackwardCompleted(data: MutableList<T>?) {
        data?.let {
            val mappedItem = mapLoadedData(it)
            dismissTopRefresh()

            val baseIndex = headerEntity?.let {
                items.indexOf(it) + 1
            } ?: 0
            items.addAll(baseIndex, mappedItem)
            adapter?.notifyItemRangeInserted(baseIndex, mappedItem.size)

            hasDataLoaded = true
            if (lister?.hasMoreBackward() == false) {
                mSwipeRefreshLayout.setEnabled(true)
            }
        }

        if (isFirstDataLoad) {
            onFirstDataLoadCompleted()
            isFirstDataLoad = false
        }

        if (isRefreshing) {
            isRefreshing = false
        }
    }

    /**
     * Override to turn loaded elements into other row objects. The size of the result is the count
     * the adapter is told was inserted.
     */
    open fun mapLoadedData(items: MutableList<T>): MutableList<out Any> {
        return items
    }

    var showDivider: Boolean
        get() = hasDivider
        set(value) {
            hasDivider = value
        }

    /**
     * onSetupRecyclerView also runs on lister replacement; this flag stops it from adding the
     * divider twice.
     */
    var hasAddDivider = false
    var divider: ArkDividerDecoration? = null
    var hasDivider = true

    /**
     * Runs from onViewCreated and again when the lister is replaced, registering the binders on
     * the same adapter each time.
     */
    protected open fun onSetupRecyclerView(list: RecyclerView) {
        if (showDivider && !hasAddDivider) {
            // Only a LinearLayoutManager gets a divider, and it matches that manager's
            // orientation.
            if (list.layoutManager is LinearLayoutManager) {
                if (divider == null) {
                    divider = ArkDividerDecoration(
                        list.context,
                        (list.layoutManager as LinearLayoutManager).orientation
                    ).apply {
                        if (followReaderTheme()) {
                            setDrawable(R.drawable.bg_horizontal_divider).setIsInReader(true)
                        } else {
                            setDrawable(R.drawable.bg_theme_horizontal_divider)
                        }
                    }
                }
                list.addItemDecoration(divider!!)

                hasAddDivider = true
            }
        }
        // Applied even when no divider was added in this call, so an existing divider follows
        // hideLastItemDivider.
        divider?.hideLastItem(hideLastItemDivider())

        onItemsCreated(items)

        bottomLoadBinder = BottomLoadViewBinder().setBottomLoadListener(this)
        // ListLoadEntity serves both the top and the bottom loading rows through this one binder.
        adapter?.register(ListLoadEntity::class.java, bottomLoadBinder!!)
        adapter?.register(
            PageEmptyHintEntity::class.java,
            PageEmptyHintViewBinder(
                onViewClick = {
                    pageEmptyOnClickCallback()
                }
            )
        )
        // Subclass binders are registered after the built-in ones; the adapter must exist by now.
        onItemsRegister(adapter!!)
        list.adapter = adapter
    }

    open fun hideLastItemDivider(): Boolean {
        return true
    }

    abstract fun onItemsRegister(adapter: MultiTypeAdapter)

    open fun onItemsCreated(items: MutableList<Any>) {

    }

    open fun onAllItemsLoaded(items: MutableList<Any>) {

    }

    var hasManuallyPullToRefresh = false
    /**
     * A pull starts over. prepareData will run again, and a new lister replaces the old one, which
     * clears the list and loads from the start.
     */
    override fun onRefresh() {
        hasManuallyPullToRefresh = true
        dataPrepared = false
        replaceLister(onCreateLister(), true)
        onPageLoad(true)
    }

    @JvmOverloads
    open fun replaceLister(newLister: ILister<T>?, autoLoadMore: Boolean = true) {
        // A null lister leaves everything unchanged.
        if (newLister != null) {
            runOnUiThreadSafe {
                this.lister = newLister
                // This also clears the placeholder rows, so the next load recreates any loading,
                // hint or empty row.
                items.clear()
                adapter?.notifyDataSetChanged()

                hasDataLoaded = false

                hasMoreData()

                onSetupRecyclerView(list)

                // Pending requests are stopped before the new load starts. A request still inside
                // loadMore sees the lister change and drops its result.
                stopAllRequests()
                isFirstDataLoad = resetFirstDataLoadedFlag()
                if (autoLoadMore) {
                    performDataLoad()
                }
            }
        }
    }

    open fun needResetRecyclerView() = true

    /**
     * Keeps the rows before startIndex and reloads the rest with a fresh lister. startIndex must
     * lie in 0..items.size, or subList throws; with 30 rows and startIndex 20, rows 20 to 29 go as
     * one 10-row removal.
     */
    fun refreshPartialData(startIndex: Int) {
        onCreateLister()?.let {
            isFirstDataLoad = resetFirstDataLoadedFlag()
            lister = it
            // The tail is cleared through the subList view; size is captured first because the
            // view is invalid once the backing list shrinks.
            val removedItems = items.subList(startIndex, items.size)
            val size = removedItems.size
            // Only the range from startIndex on is removed; equal items before it are kept.
            removedItems.clear()
            runOnUiThreadSafe {
                adapter?.notifyItemRangeRemoved(startIndex, size)
                hasDataLoaded = false

                if (needResetRecyclerView()) {
                    onSetupRecyclerView(list)
                }

                performDataLoad()
            }
        }
    }

    /**
     * isLoading is set at once, so isLoading() turns true before the UI-thread block adds the row.
     */
    fun showTopRefresh() {
        isLoading = true
        runOnUiThreadSafe {
            topLoadEntity.status = ListLoadEntity.Status.LOADING
            if (!items.contains(topLoadEntity)) {
                items.add(0, topLoadEntity)
                adapter?.notifyItemInserted(0)
            }
        }
    }

    fun dismissTopRefresh() {
        isLoading = false
        runOnUiThreadSafe {
            if (items.contains(topLoadEntity)) {
                items.remove(topLoadEntity)
                adapter?.notifyItemRemoved(0)
            }
        }
    }

    /**
     * With a footer, no row is added and only isLoading changes.
     */
    fun showBottomRefresh() {
        isLoading = true
        runOnUiThreadSafe outer@ {
            if (enableFooter) {
                return@outer
            }
            // In a normal list the row goes one past the last index, that is, it is appended.
            val position = if (reverseList) {
                0
            } else {
                items.lastIndex + 1
            }
            bottomLoadEntity.status = ListLoadEntity.Status.LOADING
            bottomLoadEntity.wholePage = wholePageEmptyHint

            if (!items.contains(bottomLoadEntity)) {
                items.add(position, bottomLoadEntity)
                adapter?.notifyItemInserted(position)
            }
        }
    }

    fun dismissBottomRefresh() {
        isLoading = false
        runOnUiThreadSafe outer@ {
            // The row is looked up rather than assumed last.
            val index = items.indexOf(bottomLoadEntity)
            if (index > -1) {
                items.removeAt(index)
                // In a reversed list the row sat at index 0; during the first load no removal is
                // reported.
                if (reverseList) {
                    if (!isFirstDataLoad) {
                        adapter?.notifyItemRemoved(0)
                    }
                } else {
                    // Runs posted, after a load may have added its rows below it: removed where it stands.
                    adapter?.notifyItemRemoved(index)
                }
            }

            if (enableFooter) {
                mSwipeRefreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * Puts the bottom row in EMPTY state with bottomEmptyHintStr. With a footer, the layout is
     * also told there is no more data.
     */
    protected fun showBottomEmptyHint() {
        isLoading = false
        runOnUiThreadSafe {
            bottomLoadEntity.status = ListLoadEntity.Status.EMPTY
            bottomLoadEntity.emptyHint = bottomEmptyHintStr
            bottomLoadEntity.wholePage = wholePageEmptyHint

            val position = if (reverseList) {
                0
            } else {
                items.lastIndex + 1
            }

            if (!items.contains(bottomLoadEntity)) {
                items.add(position, bottomLoadEntity)
                adapter?.notifyItemInserted(position)
            } else {
                adapter?.notifyItemChanged(items.indexOf(bottomLoadEntity))
            }

            if (enableFooter) {
                mSwipeRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    protected fun dismissBottomEmptyHint() {
        dismissBottomRefresh()
    }

    /**
     * Reversed lists get no error row.
     */
    fun showBottomLoadError() {
        if (reverseList) return
        isLoading = false

        runOnUiThreadSafe {
            bottomLoadEntity.status = ListLoadEntity.Status.ERROR
            bottomLoadEntity.wholePage = wholePageEmptyHint

            isLoading = false
            // An existing row is redrawn at the last index, which assumes the row is at the end.
            if (!items.contains(bottomLoadEntity)) {
                items.add(bottomLoadEntity)
                adapter?.notifyItemInserted(items.lastIndex)
            } else {
                adapter?.notifyItemChanged(items.lastIndex)
            }
            if (enableFooter) {
                mSwipeRefreshLayout.finishLoadMore(false)
            }
        }
    }

    /**
     * Does nothing unless setPageEmptyHint has been called.
     */
    protected fun showPageEmptyHint() {
        isLoading = false

        if (pageEmptyHintEntity != null) {
            runOnUiThreadSafe {
                if (!items.contains(pageEmptyHintEntity!!)) {
                    items.add(pageEmptyHintEntity!!)
                    adapter?.notifyItemInserted(items.lastIndex)
                }

                if (enableFooter) {
                    mSwipeRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    protected fun dismissPageEmptyHint() {
        if (pageEmptyHintEntity != null) {
            runOnUiThreadSafe {
                val index = items.indexOf(pageEmptyHintEntity!!)
                if (index > -1) {
                    items.removeAt(index)
                    adapter?.notifyItemRemoved(index)
                }

                if (enableFooter) {
                    mSwipeRefreshLayout.finishLoadMore()
                }
            }
        }
    }

    /**
     * Resolves the string resource, then builds the entity through the text overload.
     */
    fun setPageEmptyHint(hint: Int, showEmptyImage: Boolean = true, drawableRes: Int = R.drawable.empty_list) {
        setPageEmptyHint(str(hint), showEmptyImage, drawableRes)
    }

    // Callers that name the empty page's image iconRes.
    fun setPageEmptyHint(hint: Int, iconRes: Int) = setPageEmptyHint(hint, true, iconRes)

    /**
     * Only stores the entity; the hint appears when a first load returns an empty page.
     */
    fun setPageEmptyHint(
        hint: CharSequence,
        showEmptyImage: Boolean = true,
        emptyImage: Int = R.drawable.empty_list
    ) {
        hasSetPageEmptyHint = true
        pageEmptyHintEntity = PageEmptyHintEntity(
            emptyTextHint = hint,
            showEmptyImg = showEmptyImage,
            emptyImg = emptyImage
        )
    }

    /**
     * Also replaces the click callback; leaving it out installs one that does nothing.
     */
    fun setPageEmptyHint(hint: PageEmptyHintEntity, pageEmptyOnClickCallback: () -> Unit = {}) {
        hasSetPageEmptyHint = true
        pageEmptyHintEntity = hint
        this.pageEmptyOnClickCallback = pageEmptyOnClickCallback
    }

    fun setLister(lister: ILister<T>?) {
        this.lister = lister
    }

    /** False lets the next onResume start the first load again. */
    fun setDataInitialed(initialed: Boolean) {
        dataInitialed = initialed
    }

    /** A line kept under the list once it has loaded (what the list keeps, for one). */
    fun setBottomStickyHint(hint: String?) {
        bottomStickyHint = hint
    }

    /** True treats the next load as the first one (the scroll finder runs again). */
    fun setFirstDataLoad(first: Boolean) {
        isFirstDataLoad = first
    }

    /**
     * Affects later empty rows only; a row already shown keeps its text until it is shown again.
     */
    fun setBottomEmptyHint(hint: Int, wholePage: Boolean = false) {
        bottomEmptyHintStr = str(hint)
        wholePageEmptyHint = wholePage
    }

    fun setBottomEmptyHint(hint: String, wholePage: Boolean = false) {
        bottomEmptyHintStr = hint
        wholePageEmptyHint = wholePage
    }

    override fun useLoadingView(): Boolean {
        return true
    }

    /**
     * Retry from the bottom row: loads the next page only if the lister reports more.
     */
    override fun onBottomHintClicked() {
        if (lister?.hasMore() == true) {
            performBottomLoadMore()
        }
    }
}
