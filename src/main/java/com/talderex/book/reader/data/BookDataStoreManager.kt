/*
 * Keeps one DataStore per book id and counts how many callers hold it, so a store is closed only
 * when its last holder releases it. openDataStore creates or reuses the instance and adds a
 * reference. closeDataStore subtracts one and, at zero, drops both map entries and closes the
 * store. prepareDataStore may create an instance and its folder without adding a reference. The
 * public methods are synchronized on the object, so the two maps change together.
 */
package com.talderex.book.reader.data

import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.Logger

object BookDataStoreManager {

    /**
     * 所有已经打开的（[DataStore.isClosed]==false）[DataStore]实例
     */
    private val dataStoreInstanceMap = mutableMapOf<Int, DataStore>()
    /**
     * Synchronized with [dataStoreInstanceMap]里的[DataStore.isClosed]==false的，与实例数一致。
     * 表示[dataStoreInstanceMap]当中每个实例已经被获取多少次引用
     */
    private val dataStoreReferenceCountMap = mutableMapOf<Int, Int>()

    /**
     * 预加载 Book 的文件夹
     */
    @Synchronized
    fun prepareDataStore(bookId: Int) {
        // Exceptions are logged and reported rather than thrown to the caller.
        try {
            var dataStore = dataStoreInstanceMap[bookId]
            if (dataStore == null) {
                dataStore = DataStore.newInstance(bookId)
                dataStoreInstanceMap[bookId] = dataStore
            }
            dataStore.ensureFolder()
        } catch (e: Exception) {
            Logger.exception(e)
            CrashHelper.postCaughtException(e)
        }

    }

    /**
     * 获取当前 book 的 [DataStore]，每次用完一定要调用 [closeDataStore]，否则会不能正常 [DataStore.close]。
     */
    @Synchronized
    fun openDataStore(bookId: Int): DataStore {
        var dataStore = dataStoreInstanceMap[bookId]
        // A closed instance left in the map is discarded, so a fresh one is built below.
        if (dataStore != null && dataStore.isClosed) {
            //理论不应该，但以防万一
            dataStoreInstanceMap.remove(bookId)
            dataStoreReferenceCountMap.remove(bookId)
            dataStore = null
        }
        return if (dataStore == null) {
            dataStore = DataStore.newInstance(bookId)
            dataStoreInstanceMap[bookId] = dataStore
            increaseRefCount(bookId)
            dataStore
        } else {
            increaseRefCount(bookId)
            dataStore
        }
    }

    /**
     * 与 [openDataStore] 一一对应的关闭机制，不能多次调用同一个 dataStore 实例
     */
    @Synchronized
    fun closeDataStore(dataStore: DataStore) {
        decreaseRefCount(dataStore)
    }

    /**
     * 返回的是该 book 的 dataStore 实例是否有被持有
     */
    @Synchronized
    fun isDataStoreOpened(bookId: Int): Boolean {
        val referenceCount = dataStoreReferenceCountMap[bookId]
        return referenceCount != null && referenceCount > 0
    }

    private fun increaseRefCount(bookId: Int) =
            when (dataStoreReferenceCountMap[bookId]) {
                // The first holder sets the count to 1; for example, a count of 2 becomes 3.
                null -> dataStoreReferenceCountMap[bookId] = 1
                else -> {
                    val result = dataStoreReferenceCountMap[bookId]!! + 1
                    dataStoreReferenceCountMap[bookId] = result
                }
            }

    private fun decreaseRefCount(dataStore: DataStore) {
        val bookId = dataStore.bookId
        // A call with no count recorded does nothing, so an extra close after the store is gone is
        // ignored.
        if (isDataStoreOpened(bookId)) {
            val countBefore = requireNotNull(dataStoreReferenceCountMap[bookId])
            require(countBefore > 0)
            val countResult = countBefore - 1
            when {
                countResult > 0 -> dataStoreReferenceCountMap[bookId] = countResult
                // When the last holder is released, the entries are removed before close, so a
                // later open builds a new instance.
                countResult == 0 -> {
                    dataStoreInstanceMap.remove(bookId)
                    dataStoreReferenceCountMap.remove(bookId)
                    dataStore.close()
                }
                else -> error(" countResult is $countResult , should not < 0")
            }
        }
    }
}
