/*
 * Presents a paged list in a vertical RecyclerView that fetches pages from an ILister and appends
 * them to a MultiTypeAdapter. Callers must first set a MultiTypeAdapter, then call init to
 * register the footer and empty-hint binders and hand over the LoadMoreDelegate. Each onLoadMore
 * cancels any running request and starts one coroutine on the main dispatcher, which fetches the
 * page on the IO dispatcher. The new rows are merged with the current ones, hint rows are
 * appended, and onLoadingFinish pushes the result to the adapter through submitList or through
 * computed range notifications. The reset flag, set by the reset methods and cleared after a
 * successful page, makes the next page replace the list instead of extending it.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.adapter.MultiTypeDiffableAdapter
import com.talderex.book.reader.delegate.LoadMoreDelegate
import com.talderex.book.reader.delegate.LoadMoreDelegate.LoadMoreSubject
import com.talderex.book.reader.entity.ListLoadEntity
import com.talderex.book.reader.extension.attachedFragment
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.invisible
import com.talderex.book.reader.extension.requestCanceled
import com.talderex.book.reader.extension.runOnUiThreadSafe
import com.talderex.book.reader.extension.safeLaunch
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.viewbinder.BottomLoadViewBinder
import com.talderex.book.reader.viewbinder.EndlessRecyclerViewEmptyViewBinder
import com.talderex.book.reader.viewbinder.EndlessRecyclerViewEmptyViewBinder.EmptyHintEntity
import com.drakeet.multitype.MultiTypeAdapter
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import org.jetbrains.anko.bottomPadding

class EndlessRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RecyclerView(context, attrs, defStyle), LoadMoreSubject {
    private var lister: ILister<*>? = null
    private var pendingRequest: Job? = null
    /**
     * Exposed through isLoading; true only while the bottom loading row is being shown for a
     * fetch.
     */
    private val loadingState = AtomicBoolean()
    /**
     * The cast runs on first access and the result is cached, so the adapter must already be a
     * MultiTypeAdapter by then, and a later adapter swap is not seen here.
     */
    private val mAdapter: MultiTypeAdapter by lazy {
        adapter as MultiTypeAdapter
    }

    var noMoreDataHintEntity: Any?
    var emptyHintEntity: EmptyHintEntity?

    var onFirstDataLoadComplete: (totalCount: Int) -> Unit = {}
    var onFirstDataLoading: () -> Unit = {}
    var onEmpty: () -> Unit = {}
    var onError: (e: Throwable) -> Unit = {}
    private var onDataLoadListener: OnDataLoadListener? = null
    /**
     * The setter forwards to the delegate, so disabling this also disables the delegate's
     * automatic triggering.
     */
    var enableAutoLoadMore: Boolean = true
        set(value) {
            value.let {
                field = it
                loadMoreDelegate.isEnabled = it
            }
        }

    val loadMoreDelegate = LoadMoreDelegate(this)
    private val bottomLoadEntity: ListLoadEntity
    private var noMoreData = false
    /**
     * When true, the next successful load discards the current rows instead of appending to them.
     */
    private var reset = false

    init {
        layoutManager = LinearLayoutManager(context)
        // Bottom padding with clipToPadding off lets the last rows scroll above the padding area.
        bottomPadding = 40.dp
        clipToPadding = false
    }

    override fun isLoading(): Boolean {
        return loadingState.get()
    }

    fun setDataLoadListener(onDataLoadListener: OnDataLoadListener) {
        this.onDataLoadListener = onDataLoadListener
    }

    fun init(lister: ILister<*>, attach: (LoadMoreDelegate) -> Unit) {
        this.lister = lister

        attach(loadMoreDelegate)
        mAdapter.register(ListLoadEntity::class.java, BottomLoadViewBinder())
        mAdapter.register(EmptyHintEntity::class.java, EndlessRecyclerViewEmptyViewBinder())
    }

    fun dataInited(): Boolean {
        // True once a request has been started and has then finished or been cancelled; false
        // before any load and while one is still running.
        return (pendingRequest?.isCancelled ?: false) || pendingRequest?.isCompleted ?: false
    }

    fun stopLoading() {
        // Only an active job is cancelled, so calling this when idle leaves the loading dialog
        // alone.
        if (pendingRequest?.isActive == true) {
            loadingState.set(false)
            pendingRequest?.cancel()
            (attachedFragment as? BaseFragment)?.dismissLoadingDialog()
        }
    }

    fun replaceLister(lister: ILister<*>, autoLoadMore: Boolean = true) {
        reset()

        this.lister = lister

        if (autoLoadMore) {
            // Posted, so the list is hidden on a later frame; onLoadMore makes it visible again
            // once data arrives.
            post {
                invisible()
            }
            onLoadMore()
        }
    }

    fun replaceListerSilently(lister: ILister<*>, autoLoadMore: Boolean = true) {
        // Keeps the current rows on screen; because reset is set, the next page replaces them in
        // one submission.
        resetSilently()

        this.lister = lister

        if (autoLoadMore) {
            post {
                invisible()
            }
            onLoadMore()
        }
    }

    fun reset() {
        resetSilently()

        if (mAdapter is MultiTypeDiffableAdapter)
            (mAdapter as? MultiTypeDiffableAdapter)?.submitList(emptyList())
        else {
            mAdapter.items = emptyList()
            mAdapter.notifyDataSetChanged()
        }
    }

    fun resetSilently() {
        try {
            pendingRequest?.cancel()
            // Clearing the flag here is needed because a cancelled job never reaches
            // onLoadingFinish.
            loadingState.set(false)
        } catch (e: Exception) {
            Logger.e(e)
        }

        lister?.reset()

        noMoreData = false
        reset = true
    }

    private fun currentListData(): List<Any> {
        // Strips hint and loading rows, so only real data is merged with the next page.
        return mAdapter.items.filter {
            it != noMoreDataHintEntity &&
                    it != emptyHintEntity &&
                    it !is ListLoadEntity
        }
    }

    override fun onLoadMore() {
        try {
            // Keeps at most one fetch in flight: a new load cancels the previous one.
            stopLoading()
        } catch (e: Exception) {
            Logger.e(e)
        }

        pendingRequest = CoroutineScope(Dispatchers.Main).safeLaunch {
            try {
                val lister = lister ?: return@safeLaunch
                if (noMoreData) {
                    (attachedFragment as? BaseFragment)?.dismissLoadingDialog()
                    return@safeLaunch
                }

                if (reset)
                    (attachedFragment as? BaseFragment)?.showLoadingDialogImmediately()

                // A first page or a reset shows the first-load callback; later pages show the
                // footer row and wait 500 ms first.
                if (currentListData().isEmpty() || reset) {
                    onFirstDataLoading()
                } else {
                    showBottomRefresh()
                    delay(500)
                }

                // The fetch runs on the IO dispatcher and its Result is awaited back on the main
                // dispatcher.
                val newData = async(Dispatchers.IO, block = EndlessRecyclerViewOnLoadMoreNewDataResultClosure1x1(lister)).await()
                val newDataList = if (newData.isSuccess)
                    // A successful but null result ends the coroutine here without updating the
                    // list.
                    newData.getOrNull() ?: return@safeLaunch
                else {
                    onLoadingFinish()
                    (attachedFragment as? BaseFragment)?.dismissLoadingDialog()

                    // Cancellation failures end silently; other failures are reported, with
                    // DataLoadException used when the Result carries no exception.
                    if (newData.exceptionOrNull()?.requestCanceled() != true) {
                        onLoadingFinish()
                        (attachedFragment as? BaseFragment)?.dismissLoadingDialog()
                        onError(newData.exceptionOrNull() ?: DataLoadException())
                    }
                    return@safeLaunch
                }

                // After a reset the old rows are dropped, so the merged list holds only the new
                // page.
                val oldData = if (reset) emptyList() else currentListData()
                val data = oldData.toMutableList()
                data.addAll(newDataList)

                val totalCount = lister.totalCount
                reset = false
                onDataLoadListener?.totalCount(totalCount)
                // An empty page marks the end of the data; an empty page on an empty list also
                // requests the empty hint.
                onLoadingFinish(data, newDataList.isEmpty(), oldData.isEmpty() && newDataList.isEmpty())
                if (oldData.isEmpty()) {
                    if (newDataList.isEmpty())
                        visible().also {
                            onEmpty()
                        }
                    else if (visibility != View.VISIBLE) {
                        // When the list was hidden by replaceLister, it is revealed 500 ms later,
                        // together with the first-load callback.
                        postDelayed({
                            onFirstDataLoadComplete(totalCount)
                            visible()
                        }, 500)
                    } else {
                        onFirstDataLoadComplete(totalCount)
                    }
                } else {
                    visible()
                }

                (attachedFragment as? BaseFragment)?.dismissLoadingDialog()
            } catch (e: Exception) {
                Logger.e(e)

                // Cancelled requests are swallowed; other exceptions finish loading and reach
                // onError on the UI thread.
                if (e.requestCanceled())
                    return@safeLaunch
                runOnUiThreadSafe {
                    onLoadingFinish()
                    (attachedFragment as? BaseFragment)?.dismissLoadingDialog()
                    onError(e)
                }
            }
        }
    }

    private fun showBottomRefresh() {
        loadingState.set(true)

        val list = mAdapter.items
        bottomLoadEntity.status = ListLoadEntity.Status.LOADING
        // The same footer entity is reused, so it is added only once, at the end of the current
        // items.
        if (bottomLoadEntity !in list) {
            val newList = list.toMutableList()
            newList.add(bottomLoadEntity)
            if (mAdapter is MultiTypeDiffableAdapter)
                (mAdapter as? MultiTypeDiffableAdapter)?.submitList(newList)
            else {
                mAdapter.items = newList
                //Do not adapter.notifyDataSetChanged()
                adapter?.notifyItemInserted(list.size)
            }
        }
    }

    /**
     * The defaults keep the current rows, including any footer row, and clear noMoreData; the
     * error paths rely on this.
     */
    private fun onLoadingFinish(
        newDataList: List<Any> = mAdapter.items.toMutableList(),
        noMoreData: Boolean = false,
        empty: Boolean = false
    ) {
        // Stored for the next onLoadMore, which stops early while it is true.
        this.noMoreData = noMoreData
        loadingState.set(false)

        val list = mAdapter.items

        val newData = newDataList.toMutableList()
        if (empty)
            emptyHintEntity?.let {
                newData.add(it)
            }

        if (noMoreData)
            noMoreDataHintEntity?.let {
                newData.add(it)
            }

        onDataLoadListener?.onDataLoad(newDataList)
        // The listener can take the data and suppress the adapter update; loading state and
        // noMoreData are already set.
        if (onDataLoadListener?.isAbortSubmitData() == true) {
            return
        }

        if (mAdapter is MultiTypeDiffableAdapter)
            (mAdapter as? MultiTypeDiffableAdapter)?.submitList(newData)
        else {
            // Finds the first index where old and new lists differ. For old [a,b,L] and new
            // [a,b,c,d], changedPos is 2, so row 2 is refreshed and row 3 is inserted.
            val max = max(mAdapter.items.size, newData.size)
            var changedPos = 0
            // The range is inclusive, so when both lists are equal both lookups at index max are
            // null and changedPos stays 0.
            for (i in 0..max) {
                if (list.getOrNull(i) != newData.getOrNull(i)) {
                    changedPos = i
                    break
                }
            }
            mAdapter.items = newData
            //Do not adapter.notifyDataSetChanged()
            val common = min(list.size, newData.size)
            // For old [a,b,c] and new [a], changedPos is 1 and common is 1, so nothing is
            // refreshed and rows 1 and 2 are removed.
            if (common > changedPos)
                adapter?.notifyItemRangeChanged(changedPos, common - changedPos)
            if (newData.size > list.size)
                adapter?.notifyItemRangeInserted(list.size, newData.size - list.size)
            else if (list.size > newData.size)
                adapter?.notifyItemRangeRemoved(newData.size, list.size - newData.size)
        }
    }

    init {
        // This init block runs after the first one, in declaration order, and assigns the fields
        // declared without initializers.
        bottomLoadEntity = ListLoadEntity(ListLoadEntity.Status.LOADING)
        noMoreDataHintEntity = null
        emptyHintEntity = null
    }
}
