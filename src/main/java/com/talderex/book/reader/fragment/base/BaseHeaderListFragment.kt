/*
 * Builds a refreshable RecyclerView page whose list holds a header object at index 0, then pages
 * of T items, then one shared bottom-load entity that shows a loading, empty or error state. On
 * view creation the fragment, which must also implement HeaderDataLoader, loads the header and the
 * first page in two separate background tasks. Each task changes listData on the UI thread and
 * sends the matching adapter notification. A Lister from the subclass supplies pages through
 * loadMore and hasMore, and LoadMoreDelegate drives onLoadMore. Refresh rebuilds listData with a
 * fresh Lister, and the refreshing flag doubles as the busy flag read through isLoading.
 */
package com.talderex.book.reader.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.delegate.LoadMoreDelegate
import com.talderex.book.reader.entity.ListLoadEntity
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.supportFragmentUiThread
import com.talderex.book.reader.fragment.BaseRefreshFragment
import com.talderex.book.reader.fragment.loader.HeaderDataLoader
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.decoration.ArkDividerDecoration
import com.talderex.book.reader.viewbinder.BottomLoadViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.math.max

/**
 * Subclasses must also implement HeaderDataLoader, or onViewCreated throws.
 */
abstract class BaseHeaderListFragment<T : Identifiable> : BaseRefreshFragment(), LoadMoreDelegate.LoadMoreSubject, BottomLoadViewBinder.BottomCallback {
    private var hasDivider = true

    var showDivider: Boolean
        get() = hasDivider
        set(value) {
            hasDivider = value
        }

    /**
     * The adapter is built on this list, but initRecyclerView and onRefresh replace it with new
     * instances, so onRefresh sets adapter.items again to keep the two in step.
     */
    protected var listData: MutableList<Any> = mutableListOf()
    protected val list: RecyclerView by bindView(android.R.id.list)
    protected var adapter: MultiTypeAdapter? = null
    private var divider: ArkDividerDecoration? = null

    private var lister: Lister<T>? = null

    lateinit var loadMoreDelegate: LoadMoreDelegate

    private var isHeaderDataLoading = false
    private var headerData: Any? = null
    /**
     * One instance serves as the footer for the whole fragment. Its status is changed in place,
     * and it is removed by reference with remove(bottomLoadEntity).
     */
    private val bottomLoadEntity = ListLoadEntity(ListLoadEntity.Status.LOADING)
    /**
     * Once a page has arrived, a later empty page leaves the footer alone instead of switching it
     * to the empty hint.
     */
    private var isListDataLoaded = false

    abstract fun onCreateLister(): Lister<T>?
    abstract fun onItemsRegister(adapter: MultiTypeAdapter?)

    open fun afterHeaderAdded() {}

    fun setEmptyHint(@StringRes res : Int) {
        bottomLoadEntity.emptyHint = Res.getString(res)
    }

    /** The empty hint as a string resource, set as a property (the same as setEmptyHint). */
    @StringRes
    var emptyHint: Int = 0
        /**
         * JvmName keeps this setter from clashing on the JVM with setEmptyHint(Int), which would
         * have the same signature.
         */
        @JvmName("setEmptyHintRes") set(value) {
            field = value
            setEmptyHint(value)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The delegate must exist before onViewCreated, because initRecyclerView attaches it.
        loadMoreDelegate = LoadMoreDelegate(this)
        lister = onCreateLister()
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindView<View>(R.layout.frag_base_recycler_page)
        return inflater.inflate(R.layout.frag_base_recycler_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter and footer must exist before onItemsRegister adds the subclass binders, and
        // before the adapter is set on the list.
        initRecyclerView()
        onItemsRegister(adapter)
        list.adapter = adapter

        if (this is HeaderDataLoader<*>) {
            performHeaderDataLoad(this as HeaderDataLoader<*>)
        } else {
            throw IllegalStateException("Should implement HeaderData")
        }

        // The header and first page load concurrently. The header is inserted at index 0 whenever
        // it arrives, and the page is appended through onLoadComplete.
        performBottomLoadMore()
    }

    override fun onRefresh() {
        super.onRefresh()

        isListDataLoaded = false
        val newListData = mutableListOf<Any>()

        doAsync({
            Logger.e(it)
            setIsRefreshing(false)
            dismissLoadingDialog()
            removeBottomLoad()
            showLoadErrorPage(it) {
                onRefresh()
            }
        }) {
            // The adapter keeps showing the old list until the UI step below assigns this one.
            listData = ArrayList()

            if (this@BaseHeaderListFragment is HeaderDataLoader<*>) {
                headerData = (this@BaseHeaderListFragment as HeaderDataLoader<*>).refreshHeaderData()
                isListDataLoaded = true
                supportFragmentUiThread {
                    // The list becomes header then footer, so page items inserted at size - 1 land
                    // between them.
                    listData.add(0, headerData!!)
                    listData.add(bottomLoadEntity)
                }
            }
            runOnUiThreadSafe {
                afterHeaderAdded()
            }

            lister = onCreateLister()
            val tempData = lister!!.loadMore()
            runOnUiThreadSafe {
                // With header and footer present (size 2), the items go in at index 1 and the
                // footer stays last. max keeps the index at 0 if the list is still empty.
                if (tempData.isNotEmpty()) {
                    // insert before the trailing bottom load item
                    listData.addAll(max(listData.size.minus(1), 0), tempData)
                    isListDataLoaded = true
                    adapter?.items = listData
                } else {
                    adapter?.items = listData
                }
                adapter?.notifyDataSetChanged()

                setIsRefreshing(false)
                dismissLoadingDialog()
                // An empty first page switches the footer to the empty state. Otherwise the footer
                // is dropped until onLoadMore or a hint click appends it again.
                if (tempData != null && tempData.isEmpty()) {
                    onBottomLoadEmpty()
                } else {
                    removeBottomLoad()
                }
            }
        }
    }

    private fun initRecyclerView() {
        list.layoutManager = LinearLayoutManager(app)
        loadMoreDelegate.attach(this)

        listData = mutableListOf()
        listData.add(bottomLoadEntity)

        adapter = MultiTypeAdapter(listData).also {
            it.register(ListLoadEntity::class.java, BottomLoadViewBinder().setBottomLoadListener(this))
        }

        if (showDivider) {
            // The divider follows the layout manager's orientation, and it uses the reader theme
            // when followReaderTheme returns true.
            divider = ArkDividerDecoration(list.context, (list.layoutManager as LinearLayoutManager).orientation)
            (divider as ArkDividerDecoration).setDrawable(R.drawable.bg_theme_horizontal_divider).setIsInReader(followReaderTheme())
            list.addItemDecoration(divider!!)
        }
    }

    private fun performHeaderDataLoad(dataLoader: HeaderDataLoader<*>) {
        setIsRefreshing(true)
        synchronized(listData) {
            doAsync({
                Logger.e(it)
                isHeaderDataLoading = false
                showLoadErrorPage(it) {
                    onRefresh()
                }
            }) {
                isHeaderDataLoading = true
                headerData = dataLoader.refreshHeaderData()
                runOnUiThreadSafe {
                    // The header goes in ahead of the footer and any items that were already
                    // appended.
                    listData.add(0, headerData!!)
                    adapter?.notifyItemInserted(0)
                    isHeaderDataLoading = false
                    afterHeaderAdded()
                }
            }
        }
    }

    private fun performBottomLoadMore() {
        doAsync({
            onBottomLoadError()
            if (isRefreshing()) {
                setIsRefreshing(false)
            }
        }) {
            // isLoading returns this flag, so it reads true while the page load runs.
            if (!isRefreshing()) {
                setIsRefreshing(true)
            }

            val tempData = lister?.loadMore()
            // The footer is removed before new items are appended. onLoadComplete adds it back at
            // the end only if the lister has more.
            removeBottomLoad()

            supportFragmentUiThread {
                onLoadComplete(tempData)
            }
        }
    }

    private fun onLoadComplete(tempData: List<T>?) {
        tempData?.let {
            if (it.isNotEmpty()) {
                // For example, a header plus 3 items gives size 4 with the footer removed, so
                // insertPosition is 4. Adding 5 items and the footer gives size 10 and notifies
                // the range (4, 6).
                val insertPosition = listData.lastIndex.plus(1)
                listData.addAll(it)
                isListDataLoaded = true

                lister?.let {
                    if (it.hasMore()) {
                        bottomLoadEntity.status = ListLoadEntity.Status.LOADING
                        listData.add(bottomLoadEntity)
                    }
                }
                adapter?.notifyItemRangeInserted(insertPosition, listData.size - insertPosition)
            } else {
                // An empty page shows the empty hint only if nothing has been loaded yet.
                if (!isListDataLoaded) {
                    onBottomLoadEmpty()
                }
            }
        }

        if (isRefreshing()) {
            setIsRefreshing(false)
        }
    }

    /**
     * The footer shows loading again, and the same page is requested once more after an error or
     * empty result.
     */
    override fun onBottomHintClicked() {
        onBottomLoading()
        performBottomLoadMore()
    }

    private fun removeBottomLoad() {
        runOnUiThreadSafe {
            if (listData.any { it is ListLoadEntity }) {
                listData.remove(bottomLoadEntity)
                // The footer was last, so the index after the new lastIndex is the position it
                // held.
                adapter?.notifyItemRemoved(listData.lastIndex.plus(1))
            }
        }
    }

    private fun onBottomLoading() {
        runOnUiThreadSafe {
            // If the footer is present, it is the last row and only that row is rebound. Otherwise
            // it is appended in the loading state.
            if (listData.any { it is ListLoadEntity }) {
                bottomLoadEntity.status = ListLoadEntity.Status.LOADING
                adapter?.notifyItemRangeChanged(listData.lastIndex, 1)
            } else {
                bottomLoadEntity.status = ListLoadEntity.Status.LOADING
                listData.add(bottomLoadEntity)
                adapter?.notifyItemInserted(listData.lastIndex)
            }
        }
    }

    protected fun onBottomLoadEmpty() {
        runOnUiThreadSafe {
            // Same pattern with the EMPTY status, which shows the hint set through setEmptyHint.
            if (listData.any { it is ListLoadEntity }) {
                bottomLoadEntity.status = ListLoadEntity.Status.EMPTY
                adapter?.notifyItemRangeChanged(listData.lastIndex, 1)
            } else {
                bottomLoadEntity.status = ListLoadEntity.Status.EMPTY
                listData.add(bottomLoadEntity)
                adapter?.notifyItemInserted(listData.lastIndex)
            }
        }
    }

    private fun onBottomLoadError() {
        runOnUiThreadSafe {
            // Same pattern with the ERROR status, which lets a hint click retry through
            // onBottomHintClicked.
            if (listData.any { it is ListLoadEntity }) {
                bottomLoadEntity.status = ListLoadEntity.Status.ERROR
                adapter?.notifyItemRangeChanged(listData.lastIndex, 1)
            } else {
                bottomLoadEntity.status = ListLoadEntity.Status.ERROR
                listData.add(bottomLoadEntity)
                adapter?.notifyItemInserted(listData.lastIndex)
            }
        }
    }

    override fun isLoading(): Boolean {
        // Reports busy whenever the refresh indicator is on, whether set by refresh or by a page
        // load.
        return isRefreshing()
    }

    override fun onLoadMore() {
        lister?.let {
            // Nothing is requested once the lister reports no more pages.
            if (it.hasMore()) {
                performBottomLoadMore()
            }
        }
    }
}
