/*
 * Drives paged loading of a recommendation list into a MultiTypeAdapter. loaderState holds one
 * LoadingState code and feeds two places: the LoadMoreTrigger directly, and the bottom loader row
 * after being mapped to StatusData. The first page is requested during construction. Later pages
 * come from the trigger callback or the retry click. Every request goes through onLoadMore, which
 * fetches a page from lister inside doAsync and then, in uiThread, adds titles, the loader row and
 * the wrapped page to the adapter's item list.
 */
package com.talderex.book.reader.recommend

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.talderex.book.reader.delegate.LoadMoreTrigger
import com.talderex.book.reader.entity.ObservableBottomLoadEntity
import com.talderex.book.reader.entity.ObservableBottomLoadEntity.StatusData
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.cache.Identifiable
import com.drakeet.multitype.MultiTypeAdapter

class RecommendListMoreLoader<T : Identifiable>(
        private val adapter: MultiTypeAdapter,
        private val lister: Lister<out T>,
        val loadMoreTrigger: LoadMoreTrigger
) {

    /**
     * Holds a LoadingState code, and onLoadMore starts a fetch only while it is READY or FAILED.
     */
    val loaderState = MutableLiveData<Int>()
    /**
     * Maps a loaded page to the rows actually inserted; the default returns the page unchanged.
     */
    var wrapData: (List<Identifiable>) -> List<Identifiable> = { ids -> ids }
    /**
     * Any other code, such as READY or LOADING, shows as LOADING.
     */
    private val statusLiveData = loaderState.map {
        when (it) {
            LoadingState.FAILED -> StatusData.ERROR
            LoadingState.NO_MORE -> StatusData.NO_MORE
            LoadingState.EMPTY -> StatusData.EMPTY
            else -> StatusData.LOADING
        }
    }
    /**
     * Setting READY before calling onLoadMore lets the retry click start a new fetch.
     */
    private val reTryListener = View.OnClickListener {
        loaderState.value = LoadingState.READY
        onLoadMore()
    }
    private val loaderEntity = ObservableBottomLoadEntity(statusLiveData, reTryListener)
    /**
     * When true, a page that comes back empty also takes the title rows out of the list.
     */
    var removeTitleIfEmpty = false
    // 如果标题还没有加到列表里，添加这些标题
    var titleEntityList: List<Any> = emptyList()
    var onDataLoaded: (List<T>) -> Unit = {}
    /**
     * Only when true does insertLoader add loaderEntity to the list.
     */
    var useDefaultLoader = false

    /**
     * The state is READY before the first onLoadMore, so that call fetches the first page; the
     * trigger then observes the same LiveData.
     */
    init {
        loaderState.value = LoadingState.READY
        onLoadMore()
        loadMoreTrigger.setOnLoadMoreCallback {
            onLoadMore()
        }
        loadMoreTrigger.setLoadMoreStatus(loaderState)
    }

    /**
     * Titles are appended only if not all of them are already present, and the loader row follows
     * them. The notification covers the new tail: for example, 5 items plus 2 titles and the
     * loader give notifyItemRangeInserted(5, 3).
     */
    fun insertLoader() {
        val oldDataList = adapter.items
        val newDataList = ArrayList<Any>(oldDataList)
        if (!oldDataList.containsAll(titleEntityList)) {
            titleEntityList.forEach { entity ->
                newDataList.add(entity)
            }
            // 列表中已有加载项时不再添加
            val loaderList = oldDataList.filterIsInstance<ObservableBottomLoadEntity>()
            if (loaderList.isNotEmpty()) {
                return
            }
            if (useDefaultLoader) {
                newDataList.add(loaderEntity)
            }
        }
        with(adapter) {
            adapter.items = newDataList
            adapter.notifyItemRangeInserted(oldDataList.size, newDataList.size - oldDataList.size)
        }
    }

    fun onLoadMore() {
        val loaderState = loaderState.value
        // In any other state, including an unset value, nothing is fetched and the loader row is
        // taken out of the list.
        if (loaderState != LoadingState.READY && loaderState != LoadingState.FAILED) {
            val oldItems = adapter.items.toMutableList()
            val indexOfLoader = oldItems.indexOf(loaderEntity)
            if (indexOfLoader != -1) {
                oldItems.removeAt(indexOfLoader)
                adapter.items = oldItems
                adapter.notifyItemRemoved(indexOfLoader)
            }
            return
        }
        this.loaderState.value = LoadingState.LOADING
        // The first lambda posts FAILED, which shows as StatusData.ERROR and lets a later call
        // fetch again.
        doAsync({
            this.loaderState.postValue(LoadingState.FAILED)
        }) {
            if (!lister.hasMore()) {
                uiThread {
                    // Items loaded earlier mean the end was reached (NO_MORE); none at all means
                    // EMPTY, and the title and loader rows are removed.
                    if (lister.loadedCount > 0) {
                        this@RecommendListMoreLoader.loaderState.postValue(LoadingState.NO_MORE)
                    } else {
                        this@RecommendListMoreLoader.loaderState.postValue(LoadingState.EMPTY)
                        //清空逻辑 TODO
                        var removeSize = 0
                        titleEntityList.forEach {
                            val lastIndexOf = adapter.items.lastIndexOf(it)
                            // Every item found in the list is tallied, including one at index 0.
                            if (lastIndexOf >= 0) removeSize++
                        }
                        val lastIndexOf = adapter.items.lastIndexOf(loaderEntity)
                        if (lastIndexOf >= 0) removeSize++

                        val headIds = adapter.items.size - removeSize

                        val tempData = ArrayList(adapter.items)
                        titleEntityList.forEach {
                            tempData.remove(it)
                        }
                        tempData.remove(loaderEntity)

                        adapter.items = tempData
                        adapter.notifyItemRangeRemoved(headIds, removeSize)
                    }
                }
                return@doAsync
            }

            val list = lister.loadMore()
            // onDataLoaded receives the raw page, before wrapData, and runs before the uiThread
            // block.
            onDataLoaded(list)
            uiThread {

                // Titles and the loader row are added only once something has been loaded.
                if (lister.loadedCount > 0 || list.isNotEmpty()) {
                    insertLoader()
                }
                val oldData = adapter.items
                // New rows go just before the loader row, or at the end when there is none; e.g.
                // [a, b, loader] plus two wrapped rows gives [a, b, x, y, loader], inserted at 2.
                var startId = oldData.lastIndexOf(loaderEntity)
                if (startId < 0) {
                    startId = oldData.size
                }
                val data = ArrayList(oldData)
                val wrapped = wrapData(list)
                data.addAll(startId, wrapped)
                // A non-empty page returns to READY so the next trigger fetches again; an empty
                // page ends in EMPTY, which stops further fetches.
                if (!list.isEmpty()) {
                    this@RecommendListMoreLoader.loaderState.value = LoadingState.READY
                } else {
                    if (removeTitleIfEmpty) {
                        data.removeAll(titleEntityList)
                    }
                    this@RecommendListMoreLoader.loaderState.value = LoadingState.EMPTY
                }
                adapter.items = data
                // The wrapped page size is used, since wrapData may return a different number of items.
                if (data.size == oldData.size + wrapped.size) {
                    adapter.notifyItemRangeInserted(startId, wrapped.size)
                } else {
                    // This branch is reached when removeTitleIfEmpty took title rows out, so the
                    // change is not a single insert.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Int codes stored in loaderState; only READY and FAILED let onLoadMore fetch.
     */
    object LoadingState {
        const val READY = 0
        const val LOADING = 1
        const val FAILED = 2
        const val NO_MORE = 3
        const val EMPTY = 4
    }
}
