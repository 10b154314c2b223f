/*
 * Pages items from an ILister into a RecyclerView through a diffing adapter, using one shared
 * ListLoadEntity row to show loading, sticky hint, empty and error states after the items, or
 * before them when reverseList is set. onCreate builds the lister and the LoadMoreDelegate, and
 * onViewCreated sets up the adapter in onSetupRecyclerView, attaches the delegate and starts the
 * first load unless lazyLoadData defers it to onResume. performDataLoad and performBottomLoadMore
 * run prepareData and lister.loadMore in a doAsync block, then post onLoadCompleted, which merges
 * the page with the current items and submits a new list. The flags isFirstDataLoad, hasDataLoaded
 * and isLoading are shared between the load path and the bottom-row helpers, and onRefresh and
 * replaceLister reset them before reloading. List changes are made by copying itemList into a new
 * list and calling submitList.
 */
package com.talderex.book.reader.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.adapter.MultiTypeDiffableAdapter
import com.talderex.book.reader.app.App
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.delegate.LoadMoreDelegate
import com.talderex.book.reader.entity.ListLoadEntity
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.exception.RequestInterruptedException
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.fragment.BaseRefreshFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.livedata.Diffable
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.LoadErrorPageView
import com.talderex.book.reader.view.decoration.ArkDividerDecoration
import com.talderex.book.reader.viewbinder.BottomLoadViewBinder
import com.talderex.book.reader.viewbinder.PageEmptyHintViewBinder
import com.drakeet.multitype.MultiTypeAdapter

/**
 * RecyclerListFragment 基类
 *
 * 需要实现两个抽象方法：
 *
 * [onItemsRegister]
 *  - 向 adapter 里注册 ViewBinder：adapter.register(type, ViewBinder())
 *
 * [onCreateLister]
 *  - 根据项目要求创建一个新的 ILister 对象
 *
 */
abstract class BaseEndlessDiffRecyclerListFragment<T> : BaseRefreshFragment(), BottomLoadViewBinder.BottomCallback, LoadMoreDelegate.LoadMoreSubject where T : Identifiable,T :Diffable {
    /**
     * Assigned in onViewCreated, so any use before the view exists throws because the property is
     * lateinit.
     */
    protected lateinit var list: RecyclerView

    /**
     * Rebuilt each time onSetupRecyclerView runs, which includes every replaceLister call that
     * passes a new lister.
     */
    var adapter: MultiTypeDiffableAdapter? = null
    var lister: ILister<T>? = null
    var bottomLoadBinder: BottomLoadViewBinder? = null
    /**
     * Created in onCreate, and the reverseList setter calls it, so reverseList must not be set
     * before onCreate.
     */
    lateinit var loadMoreDelegate: LoadMoreDelegate

    var isFirstDataLoad = true
    var showBottomEmpty = false
    /**
     * When true, new pages are reversed and put in front of the old items, status rows go to index
     * 0, and pull-to-refresh is turned off.
     */
    var reverseList = false
        set(value) {
            field = value
            loadMoreDelegate.setReversList(value)
            enablePullToRefresh(!value)
        }

    /**
     * One instance serves loading, hint, empty and error rows; its fields are changed in place,
     * and the contains checks in the helpers compare against this same object.
     */
    val bottomLoadEntity = ListLoadEntity(ListLoadEntity.Status.LOADING)
    /**
     * 作为底部常驻的 Hint 文本
     */
    var bottomStickyHint: String? = null

    private var pageEmptyHint: PageEmptyHintEntity? = null
    /**
     * Run by the PageEmptyHintViewBinder click listener registered in onSetupRecyclerView; by
     * default it does nothing.
     */
    private var pageEmptyOnClickCallback: () -> Unit = {}
    /**
     * Set only by the setPageEmptyHint overloads; onLoadCompleted shows the page hint on an empty
     * first result only when this is true.
     */
    var hasSetPageEmptyHint = false

    var bottomEmptyHintStr = str(R.string.general_list_load_empty)
    var wholePageEmptyHint = false

    var delayLoadingDialog = true

    /** The way to the shelf that the list's load error page offers, or null for none. */
    var goShelfListener: LoadErrorPageView.GoShelfListener? = null

    /**
     * 是否显示 RecyclerView.ItemDecoration
     */
    var hasDivider = true
    /**
     * Alias for hasDivider; onSetupRecyclerView adds the decoration only once, so clearing it
     * after that does not remove the divider.
     */
    var showDivider: Boolean
        get() = hasDivider
        set(value) {
            hasDivider = value
        }

    /**
     * Becomes true after the first non-empty page; it picks a full-page error over a bottom error
     * row, and replaceLister clears it.
     */
    var hasDataLoaded = false
    var divider: ArkDividerDecoration? = null
    var hasAddDivider = false

    private var mUserVisibleHint = false
    /**
     * Makes initLoadData run once, from onViewCreated or, when lazyLoadData returns true, from the
     * first onResume.
     */
    private var dataInitialed = false

    /**
     * Busy while a refresh runs or while the private isLoading flag is set; showBottomRefresh sets
     * that flag and the other bottom-row helpers clear it.
     */
    override fun isLoading(): Boolean {
        return isRefreshing || isLoading
    }

    private var isLoading = false

    /**
     * Does nothing without a lister or once the lister reports no more pages.
     */
    override fun onLoadMore() {
        val lister = this.lister ?: return

        if (lister.hasMore()) {
            showBottomRefresh()
            performBottomLoadMore()
        }
    }

    var hasManuallyPullToRefresh = false

    abstract fun onItemsRegister(adapter: MultiTypeAdapter)

    abstract fun onCreateLister(): ILister<T>?

    open fun addListHeaders(): List<Any> {
        return listOf()
    }

    /**
     * Invoked after the first page of data has been added to the list
     */
    open fun onFirstDataLoadCompleted() {
        // A reversed list jumps without animation to its last index; a normal list smooth-scrolls
        // to the top after 500 ms.
        if (reverseList) {
            val adapter = this.adapter ?: return
            val dataList = adapter.itemList ?: return

            if (dataList.isNotEmpty()) {
                list.scrollToPosition(adapter.itemCount - 1)
            }
        } else {
            postDelayed({
                list.smoothScrollToPosition(0)
            }, 500L)
        }
    }

    /**
     * Retries a page load from the bottom row only while the lister still has more.
     */
    override fun onBottomHintClicked() {
        lister?.takeIf { it.hasMore() }?.let {
            this.performBottomLoadMore()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lister must exist before the first load, which onViewCreated or onResume can start.
        lister = onCreateLister()
        loadMoreDelegate = LoadMoreDelegate(this)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindView<View>(R.layout.frag_base_recycler_page)
        return inflater.inflate(R.layout.frag_base_recycler_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the inflated layout has no RecyclerView with the id android.R.id.list.
        list = (this.view?.findViewById<View>(android.R.id.list) as? RecyclerView)!!
        list.layoutManager = LinearLayoutManager(app)

        onSetupRecyclerView(list)

        // When App.get().isEInkManufactur is true, over-scroll effects are turned off.
        if (App.get().isEInkManufactur) {
            list.overScrollMode = View.OVER_SCROLL_NEVER
        }

        // Load More
        loadMoreDelegate.attach(this)

        // A lazy subclass returns true here and gets its first load from onResume instead.
        if (!lazyLoadData() && !dataInitialed) {
            initLoadData()
        }

    }

    private fun initLoadData() {
        isFirstDataLoad = true
        performDataLoad()

        dataInitialed = true
    }

    override fun onResume() {
        super.onResume()
        if (!dataInitialed) {
            initLoadData()
        }
    }

    override fun useLoadingView(): Boolean {
        return true
    }

    /**
     * Redraws the divider on the UI thread so it picks up the current theme drawable.
     */
    override fun updateThemedViews() {
        super.updateThemedViews()
        if (hasDivider) {
            activity?.runOnUiThread {
                invalidateDivider()
            }
        }
    }

    protected open fun lazyLoadData(): Boolean {
        return false
    }

    /**
     * Shows the page loading view unless a silent refresh is running, then requests one page.
     */
    protected fun performDataLoad() {
        if (!isSilentlyRefreshing) {
            showPageLoading()
        }
        performBottomLoadMore()
    }

    private fun performBottomLoadMore() {
        val fragment = this

        // Error path: clears page loading and refresh state on the UI thread and then picks how to
        // show the failure.
        addAsyncRequest(doAsync({ e ->
            fragment.runOnUiThreadSafe {
                fragment.dismissPageLoading()
                if (isRefreshing) {
                    setIsRefreshing(false)
                    setIsSilentlyRefreshing(false)
                }

                // An interrupted request only clears the loading state; no toast or error view is
                // shown.
                if (e is RequestInterruptedException) {
                    Logger.d("请求被取消掉了")
                    return@runOnUiThreadSafe
                }

                Logger.e(e.javaClass.toString())
                ToastUtils.showToast(e)
                val dataList = adapter?.itemList

                // With nothing loaded yet, a full-page error is shown whose retry calls
                // performDataLoad; otherwise an error row is added after 500 ms.
                if (!hasDataLoaded && (dataList == null || dataList.isEmpty())) {
                    fragment.showLoadErrorPage(e, object : LoadErrorPageView.RefreshListener {
                        override fun onRefresh() {
                            fragment.performDataLoad()
                        }
                    }, goShelfListener)
                } else {
                    fragment.postDelayed(Runnable {
                        fragment.showBottomLoadError()
                    }, 500L)
                }

                if (hasManuallyPullToRefresh) {
                    hasManuallyPullToRefresh = false
                }
            }

            Logger.ec(e)
        }) {
            // The refresh flag stays set for the whole load and is cleared in onLoadCompleted or
            // in the error path.
            if (!isRefreshing) {
                setIsRefreshing(true)
            }

            // When items are already shown a loading row is added; on a later load with no data
            // yet the row is removed, leaving the page loading view.
            if (hasDataLoaded) {
                fragment.showBottomRefresh()
            } else if (!isFirstDataLoad) {
                fragment.dismissBottomRefresh()
            }

            // If prepareData throws, loadMore is not called for this attempt.
            prepareData()
            // Null when there is no lister; onLoadCompleted treats null as an empty page.
            val items = lister?.loadMore()

            fragment.runOnUiThreadSafe {
                fragment.dismissPageLoading()
                fragment.onLoadCompleted(items)
            }
        })
    }

    /**
     * Prepare data before [lister] loading data.
     */
    @Throws(DataLoadException::class)
    protected open fun prepareData() {
    }

    @Suppress("UNCHECKED_CAST")
    private fun onLoadCompleted(data: List<T>?) {
        val items = (data ?: ArrayList()).apply {
            mapLoadedData(this)
        }

        val segmentList: MutableList<Any> = mutableListOf()
        // Headers go in only on the first load, and addListHeaders is called twice here.
        if (isFirstDataLoad && addListHeaders().isNotEmpty()) {
            segmentList.addAll(addListHeaders())
        }
        items?.let {
            segmentList.addAll(it)
        }
        val itemSegment = (segmentList)

        if (itemSegment.isNotEmpty()) {
            val segmentedItems = ArrayList<Any>()
            // On a first load the current items are dropped, so a refresh replaces the list
            // instead of appending to it.
            val oldItems = if (isFirstDataLoad) listOf() else adapter?.itemList ?: listOf()

            // Example: old items [a, b] and new page [c, d] give [d, c, a, b] when reversed and
            // [a, b, c, d] otherwise; headers are reversed together with the page.
            if (reverseList) {
                itemSegment.reverse()

                segmentedItems.addAll(itemSegment)
                segmentedItems.addAll(oldItems)
            } else {
                segmentedItems.addAll(oldItems)
                segmentedItems.addAll(itemSegment)
            }

            isLoading = false
            // Removes every status row so the merged list has none before handleDataList edits it
            // and it is submitted.
            segmentedItems.removeAll {
                it is ListLoadEntity
            }
            handleDataList(segmentedItems)

            adapter?.submitList(segmentedItems)

            if (isFirstDataLoad) {
                onFirstDataLoadCompleted()
                isFirstDataLoad = false
            }

            if (hasManuallyPullToRefresh) {
                if (!isSilentlyRefreshing) {
                    ToastUtils.showToast(this, R.string.toast_general_refresh_success)
                }
                hasManuallyPullToRefresh = false
            }

            // hasMore() != false is also true when lister is null; the exhausted case is handled
            // further down.
            if (bottomStickyHint != null && lister?.hasMore() != false) {
                showBottomHint()
            }
            hasDataLoaded = true
        } else {
            // An empty page shows the page hint only if nothing has ever loaded; after 500 ms a
            // loading row still present is removed, otherwise isLoading is cleared.
            if (!hasDataLoaded && hasSetPageEmptyHint) {
                showPageEmptyHint()
            }

            postDelayed({ if (bottomLoadEntity.status == ListLoadEntity.Status.LOADING) dismissBottomRefresh() else isLoading = false }, 500L)
        }

        // Once the lister is exhausted, onAllItemsLoaded gets the adapter's current itemList, and
        // adapter!! throws if no adapter exists.
        if (lister != null && !lister!!.hasMore()) {
            onAllItemsLoaded(adapter!!.itemList)

            if (shouldShowBottomEmptyHint()) {
                showBottomEmptyHint()
            }

            // The empty hint and the sticky hint both change the status of the same
            // bottomLoadEntity, so whichever runs last decides what the row shows.
            if (bottomStickyHint != null) {
                showBottomHint()
            }
        }

        onDataLoadCompleted(data)

        // Ends the refresh started in performBottomLoadMore.
        if (isRefreshing) {
            setIsRefreshing(false)
            setIsSilentlyRefreshing(false)
        }
    }

    /**
     * 全部数据加载完成后，是否在列表底部显示空 Hint（默认不显示）
     */
    open fun shouldShowBottomEmptyHint(): Boolean {
        return false
    }

    open fun handleDataList(dataList: MutableList<Any>) {
    }

    /**
     * 对 Loader 新加载的数据进行处理，在加入列表之前被调用
     */
    open fun mapLoadedData(items: List<T>) {
    }

    /**
     * 每次 Loader 加载数据完成后被调用
     */
    open fun onDataLoadCompleted(listData: List<T>?) {
    }

    open fun onAllItemsLoaded(items: List<Any>) {
    }

    /**
     * 隐藏最后一个条目的分割线（默认是隐藏）
     */
    open fun hideLastItemDivider(): Boolean {
        return true
    }

    /**
     * 当 RecyclerView 被创建
     */
    protected open fun onSetupRecyclerView(list: RecyclerView) {
        // The decoration is added at most once per fragment, because hasAddDivider stops the
        // repeated calls from replaceLister.
        if (showDivider && !hasAddDivider) {
            divider = ArkDividerDecoration(list.context, (list.getLayoutManager() as LinearLayoutManager).orientation)
            divider!!.setDrawable(R.drawable.bg_theme_horizontal_divider).setIsInReader(followReaderTheme())

            list.addItemDecoration(divider!!)
            hasAddDivider = true
        }

        if (divider != null) {
            divider?.hideLastItem(hideLastItemDivider())
        }

        // Receives the previous adapter's items, or an empty list on first setup, before the
        // adapter is replaced.
        onItemsCreated(adapter?.itemList as List<Any>? ?: listOf())

        // The new adapter starts empty, and the status and page-hint binders are registered before
        // the subclass binders.
        adapter = MultiTypeDiffableAdapter(listOf<Any>())
        bottomLoadBinder = BottomLoadViewBinder().setBottomLoadListener(this)
        adapter?.register(ListLoadEntity::class.java, bottomLoadBinder!!)
        adapter?.register(PageEmptyHintEntity::class.java, PageEmptyHintViewBinder(View.OnClickListener {
            pageEmptyOnClickCallback.invoke()
        }))

        onItemsRegister(adapter!!)
        list.adapter = adapter
    }

    open fun resetFirstDataLoadedFlag(): Boolean {
        return false
    }

    override fun onRefresh() {
        hasManuallyPullToRefresh = true
        // A silent refresh keeps the current lister and resets it; otherwise a freshly created
        // lister replaces it.
        replaceLister(if (isSilentlyRefreshing) null else onCreateLister())
    }

    fun replaceLister(newLister: ILister<T>?) {
        val fragment = this

        fragment.runOnUiThreadSafe {
            if (newLister != null) {
                fragment.lister = newLister

                adapter?.submitList(emptyList())
                onSetupRecyclerView(list)
            } else {
                fragment.lister?.reset()
            }

            // The reset path always treats the next page as a first load; a new lister does so
            // only if resetFirstDataLoadedFlag returns true, otherwise headers and
            // onFirstDataLoadCompleted are skipped.
            isFirstDataLoad = resetFirstDataLoadedFlag() || newLister == null
            hasDataLoaded = false

            performDataLoad()
        }
    }

    /**
     * isLoading is set at once, while the row is inserted later on the UI thread and only if it is
     * not already in the list.
     */
    protected fun showBottomRefresh() {
        isLoading = true

        runOnUiThreadSafe {
            val dataList = adapter?.itemList ?: return@runOnUiThreadSafe

            // Example: with 20 items the row goes to index 20 in a normal list and to index 0 in a
            // reversed one.
            val newPosition = if (reverseList) 0 else dataList.size

            bottomLoadEntity.status = ListLoadEntity.Status.LOADING
            bottomLoadEntity.wholePage = wholePageEmptyHint

            if (!dataList.contains(bottomLoadEntity)) {
                var tempDataList = ArrayList<Any>()
                tempDataList.addAll(adapter?.itemList ?: listOf())
                tempDataList.add(newPosition, bottomLoadEntity)
                adapter?.submitList(tempDataList)
            }
        }
    }

    /**
     * 在列表底部显示 [bottomStickyHint]
     */
    protected fun showBottomHint() {
        // Appends the row at the end even when reversed, and does so without checking whether it
        // is already present.
        runOnUiThreadSafe {
            val dataList = adapter?.itemList ?: return@runOnUiThreadSafe

            bottomLoadEntity.status = ListLoadEntity.Status.HINT
            bottomLoadEntity.stickyHint = bottomStickyHint

            var tempdataList = ArrayList<Any>()
            tempdataList.addAll(dataList)
            tempdataList.add(bottomLoadEntity)
            adapter?.submitList(tempdataList)
        }
    }

    /**
     * 移除列表底部的加载、空 Hint 等条目
     */
    protected fun dismissBottomRefresh() {
        // Removes every ListLoadEntity, but only when the shared entity is in the list.
        isLoading = false

        runOnUiThreadSafe {
            val dataList = adapter?.itemList ?: return@runOnUiThreadSafe

            if (dataList.contains(bottomLoadEntity)) {
                var dataList = ArrayList<Any>()
                dataList.addAll(adapter?.itemList ?: listOf())
                dataList.removeAll {
                    it is ListLoadEntity
                }
                adapter?.submitList(dataList)
            }
        }
    }

    protected fun showBottomEmptyHint() {
        isLoading = false

        // The entity's fields change before the null check, and a copy is submitted even when the
        // row is already present.
        runOnUiThreadSafe {
            bottomLoadEntity.status = ListLoadEntity.Status.EMPTY
            bottomLoadEntity.emptyHint = bottomEmptyHintStr
            bottomLoadEntity.wholePage = wholePageEmptyHint

            val dataList = adapter?.itemList ?: return@runOnUiThreadSafe
            val newPosition = if (reverseList) 0 else dataList.size
            var tempdataList = ArrayList<Any>()
            tempdataList.addAll(adapter?.itemList ?: listOf())
            if (!dataList.contains(bottomLoadEntity)) {
                tempdataList.add(newPosition, bottomLoadEntity)
            }
            adapter?.submitList(tempdataList)
        }

    }

    protected fun dismissBottomEmptyHint() {
        dismissBottomRefresh()
    }

    protected fun showBottomLoadError() {
        isLoading = false

        runOnUiThreadSafe {
            // Reuses the shared row with the ERROR status, placed like the loading row.
            bottomLoadEntity.status = ListLoadEntity.Status.ERROR
            bottomLoadEntity.wholePage = wholePageEmptyHint

            val dataList = adapter?.itemList ?: return@runOnUiThreadSafe
            isLoading = false

            val newPosition = if (reverseList) 0 else dataList.size

            var tempdataList = ArrayList<Any>()
            tempdataList.addAll(adapter?.itemList ?: listOf())
            if (!dataList.contains(bottomLoadEntity)) {
                tempdataList.add(newPosition, bottomLoadEntity)
            }
            adapter?.submitList(tempdataList)
        }
    }

    /**
     * Replaces the whole list with just the page hint entity; nothing happens if no hint was set.
     */
    private fun showPageEmptyHint() {
        isLoading = false
        if (pageEmptyHint != null) {
            var tempdataList = ArrayList<Any>()
            tempdataList.add(pageEmptyHint!!)
            adapter?.submitList(tempdataList)
        }
    }

    /**
     * Removes only the page hint entity and leaves other items in place.
     */
    protected fun dismissPageEmptyHint() {
        if (pageEmptyHint != null) {
            val dataList = adapter?.itemList ?: return
            var tempdataList = ArrayList<Any>()
            tempdataList.addAll(dataList)
            if (tempdataList.contains(pageEmptyHint!!)) {
                tempdataList.remove(pageEmptyHint!!)
                adapter?.submitList(tempdataList)
            }
        }
    }

    /**
     * Resolves the string resource and builds the entity through the CharSequence overload.
     */
    fun setPageEmptyHint(@StringRes hint: Int, @DrawableRes emptyImage: Int = R.drawable.empty_list) {
        setPageEmptyHint(str(hint), emptyImage)
    }

    fun setPageEmptyHint(hint: CharSequence, @DrawableRes emptyImage: Int = R.drawable.empty_list) {
        hasSetPageEmptyHint = true
        pageEmptyHint = PageEmptyHintEntity(emptyTextHint = hint, emptyImg = emptyImage)
    }

    /**
     * Only this overload sets the click callback; the others leave any earlier callback in place.
     */
    fun setPageEmptyHint(hint: PageEmptyHintEntity, pageEmptyOnClickCallback: () -> Unit = {}) {
        hasSetPageEmptyHint = true
        pageEmptyHint = hint
        this.pageEmptyOnClickCallback = pageEmptyOnClickCallback
    }

    /**
     * wholePage is copied to bottomLoadEntity.wholePage the next time a loading, empty or error
     * row is shown.
     */
    fun setBottomEmptyHint(@StringRes hint: Int, wholePage: Boolean = false) {
        bottomEmptyHintStr = str(hint)
        wholePageEmptyHint = wholePage
    }

    fun setBottomEmptyHint(hint: String, wholePage: Boolean = false) {
        bottomEmptyHintStr = hint
        wholePageEmptyHint = wholePage
    }

    open fun onItemsCreated(items: List<Any>) {

    }

    /**
     * Applies the divider drawable again and forces the RecyclerView to redraw its decorations.
     */
    private fun invalidateDivider() {
        divider?.setDrawable(R.drawable.bg_theme_horizontal_divider)
        list.invalidateItemDecorations()
    }

}
