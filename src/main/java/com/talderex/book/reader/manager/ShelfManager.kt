/*
 * Keeps the user's bookshelf in step with the server and with what is stored on this device. Shelf
 * membership, groups (folders), stickiness and notify flags change through REST calls on this
 * manager's client or its sub-clients, and each change is then announced on the event bus so
 * screens can reload. Works downloaded on the device are recorded in mDownloadedCache, one row per
 * work id with a last-touched time; filterDownloadedWork sorts by that time, and
 * saveDownloadedWorksSync and worksOpened refresh it. Per-work reading progress lives in
 * ReadingInfoCache rows keyed by work id, which getBookReadingPercentString turns into display
 * text through calculateReadingPercent. mNewAddedWorks keeps the ids added in this process until
 * each one is opened.
 */
package com.talderex.book.reader.manager

import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import com.talderex.book.reader.app.App
import com.talderex.book.reader.constant.ArkAction
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.ReadingInfoCache
import com.talderex.book.reader.entity.shelf.DownloadedShelfItem
import com.talderex.book.reader.entity.shelf.MixedRecommend
import com.talderex.book.reader.entity.shelf.ShelfFolder
import com.talderex.book.reader.entity.shelf.ShelfItem
import com.talderex.book.reader.entity.shelf.ShelfItemWork
import com.talderex.book.reader.entity.shelf.ShelfRecommendEntity
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ShelfGroupsChangedEvent
import com.talderex.book.reader.event.ShelfItemsChangedEvent
import com.talderex.book.reader.event.ShelfNewWorksCountChangedEvent
import com.talderex.book.reader.event.WorkCacheDeletedEvent
import com.talderex.book.reader.event.WorksOpenedEvent
import com.talderex.book.reader.exception.DataException
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.randomORNull
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.ShelfFilter
import com.talderex.book.reader.helper.imageloader.ImageLoaderListener
import com.talderex.book.reader.helper.imageloader.ImageSize
import com.talderex.book.reader.manager.cache.DbCache
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.NoteRepo
import com.talderex.book.reader.repo.SearchRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.AnalysisUtils
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.OrmUtils
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.sql.SQLException
import java.util.Collections
import java.util.Date
import java.util.HashSet
import kotlin.math.round

object ShelfManager : BaseManager<ShelfItem>("library", ShelfItem::class.java), IShelfManager {

    /**
     * Local table of works downloaded on this device, one DownloadedShelfItem per work id;
     * worksDownloaded and worksOpened look rows up by id, and filterDownloadedWork reads them
     * newest-touched first.
     */
    private val mDownloadedCache = object : DbCache<DownloadedShelfItem>(DownloadedShelfItem::class.java) {}

    /**
     * Manager for the "mixed_recommend" sub-resource: refreshRecommendItemCache fills it from the
     * server and nextRecommendItem reads cached entry 0.
     */
    private val recommendManager: BaseManager<MixedRecommend> = getSubManager("mixed_recommend", MixedRecommend::class.java)

    /**
     * A getter, so each access calls getSubManager again for the "folder" resource rather than
     * holding one instance in a field.
     */
    private val groupRepo: BaseManager<ShelfFolder>
        get() = getSubManager("folder", ShelfFolder::class.java)

    /**
     * Each access builds a new anonymous manager bound to the "filter" sub-client, so separate
     * callers each get their own manager.
     */
    private val filterRepo: BaseManager<ShelfItem>
        get() = object : BaseManager<ShelfItem>(ShelfItem::class.java) {}
                .restClient(restClient.getSubClient("filter", ShelfItem::class.java))

    /**
     * Synchronized because addToShelfSynced may run on a background task from doAsync while
     * worksOpened removes ids on another thread.
     */
    private val mNewAddedWorks: MutableSet<Int> = Collections.synchronizedSet(HashSet<Int>())

    private var cacheCheckedWithRemoteData = false

    /**
     * PUT to "<worksId>/sticky" marks the work sticky and DELETE clears it; no shelf event is
     * posted afterwards.
     */
    fun stickyWork(isSticky: Boolean, worksId: Int) {
        if (isSticky) {
            restClient.getSubClient("$worksId/sticky").put(RequestParam.json())
        } else {
            restClient.getSubClient("$worksId/sticky").delete(RequestParam.queryString())
        }
    }

    /**
     * Manager on the group's "works_list" resource: list() reads the works in the group, post adds
     * works to it and deleteWithParam removes them.
     */
    private fun getWorkListRepoForGroupId(groupId: Int): BaseManager<ShelfItem> {
        return object : BaseManager<ShelfItem>(ShelfItem::class.java) {}
                .restClient(restClient.getSubClient("folder").getSubClientWithId(groupId, "works_list", ShelfItem::class.java))
    }

    private fun getFilterWorkListRepoForGroupId(groupId: String): BaseManager<ShelfItem> {
        return object : BaseManager<ShelfItem>(ShelfItem::class.java) {}
                .restClient(restClient.getSubClient("folder").getSubClientWithId(groupId, "filter", ShelfItem::class.java))
    }

    /**
     * The default lister shares this manager's client, type and staleness map.
     */
    override fun defaultLister(): Lister<ShelfItem> {
        return object : DefaultLister<ShelfItem>(mRestClient, mType) {}.stalenessMap(mStalenessMap)
    }

    private fun initShelfItems(list: List<ShelfItem>) = list.map { item ->
        item.works?.let {
            initReadingInfoCache(it)
            if (it.isPreIncludeWorks) {
                item.readingProgress = null
            } else {
                item.readingProgress = getBookReadingPercentString(it.id, item)
            }

            updateDownloadedWorksTouchTime(it.id, item.updateTime, it.latestPublishTime)
        }

        item
    }

    /**
     * A work counts as downloaded only when it has a row in the local downloaded table; the book
     * files themselves are not checked.
     */
    @Throws(DataLoadException::class)
    fun worksDownloaded(worksId: Int): Boolean {
        return mDownloadedCache[worksId] != null
    }

    /**
     * Hands the whole add, including the server call and the event, to doAsync.
     */
    override fun addToShelfAsync(vararg worksId: Int) {
        doAsync {
            addToShelfSynced(*worksId)
        }
    }

    /**
     * Adds on the calling thread, as addToShelfSynced.
     */
    @Throws(DataLoadException::class)
    fun addToShelf(vararg worksId: Int) = addToShelfSynced(*worksId)

    /**
     * The server POST comes first, so if it throws, no id is marked new, no cache entry changes
     * and no event is posted.
     */
    fun addToShelfSynced(vararg worksId: Int) {
        post(RequestParam.json().append("works_ids", worksId.toList()))

        mNewAddedWorks.addAll(worksId.toList())

        // A failure while updating one cached WorksData is logged and the loop moves on to the
        // next id.
        worksId.forEach {
            try {
                val worksData = worksRepo.getFromCache(it)
                worksData?.is_in_library = true
                worksRepo.addToCache(worksData)
            } catch (e: Exception) {
                Logger.e(e)
            }
        }

        AnalysisUtils.sendAddToShelf(worksId.size)
        EventBusUtils.post(ShelfItemsChangedEvent(worksId.toList(), ArkAction.ADDITION))
    }

    /**
     * The server chooses which works to add, so the ADDITION event carries an empty id list.
     */
    fun addFromMarkedRead() {
        post(RequestParam.json().append("add_from_marked_read", true))
        EventBusUtils.post(ShelfItemsChangedEvent(emptyList(), ArkAction.ADDITION))
    }

    /**
     * Same as addFromMarkedRead, but the server adds works from the reading history.
     */
    fun addFromReadingHistory() {
        post(RequestParam.json().append("add_from_reading_history", true))
        EventBusUtils.post(ShelfItemsChangedEvent(emptyList(), ArkAction.ADDITION))
    }

    /**
     * The works data is loaded and pinned before the record is written, so if either step fails
     * nothing is recorded; the new record's current time puts it first in filterDownloadedWork.
     */
    fun saveDownloadedWorksSync(worksId: Int) {
        try {
            val worksData = worksRepo.getWorksSilently(worksId)
            worksRepo.pin(worksId)

            val downloadedShelfItem = DownloadedShelfItem()
            downloadedShelfItem.id = worksId
            downloadedShelfItem.title = worksData.title
            downloadedShelfItem.lastTouchedTime = Date()
            mDownloadedCache.add(downloadedShelfItem)
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    override fun saveDownloadedWorks(worksId: Int) {
        doAsync { saveDownloadedWorksSync(worksId) }
    }

    /**
     * Ids of every downloaded record, in whatever order getAll returns them.
     */
    override fun getDownloadedWorksIds(): List<Int> = mDownloadedCache.getAll().map { it.id }

    /**
     * 获取书架书籍列表，当 groupId 为空时返回书架根目录书籍，否则返回对应分组分内的书籍
     */
    @Throws(DataLoadException::class)
    fun getWorksLister(groupId: String?, filter: ShelfFilter?): Lister<ShelfItem> {
        // The group id is parsed with toInt, so a non-numeric id throws NumberFormatException; the
        // root shelf instead lists the "filter" resource by POST.
        val lister = if (groupId != null) {
            getWorkListRepoForGroupId(groupId.toInt()).list()
        } else {
            filterRepo.list().apply { listByPost = true }
        }

        // The filter comes from the ShelfFilter's URI, and the onLoadMore hook reports it to
        // analytics through trackFilterData.
        return lister.filter(DataFilter.fromUri(filter?.toUri())).also {
            it.onLoadMore = {
                trackFilterData(filter)
            }
        }
    }

    /**
     * The server lists the shelf newest touched first, the only sort asked for; with
     * filterDownloadedWorks the filter also asks for downloaded works only.
     */
    override fun getWorksLister(groupId: String?, sort: IShelfManager.Sort, filter: ShelfFilter?, filterDownloadedWorks: Boolean): Lister<ShelfItem> {
        val lister = getWorksLister(groupId, filter)
        // Any filter that is already set is kept and KEY_CHECK_DOWNLOADED=true is added to it.
        return if (filterDownloadedWorks) lister.filter((lister.filter ?: DataFilter()).append(ShelfFilter.KEY_CHECK_DOWNLOADED, true)) else lister
    }

    override fun resetWorksLister(lister: Lister<ShelfItem>, sort: IShelfManager.Sort, filter: ShelfFilter): Lister<ShelfItem> {
        // The lister is reset before the new filter is set on it.
        lister.reset()
        return lister.filter(DataFilter.fromUri(filter.toUri()))
    }

    override fun getItemsListerInGroup(groupId: Int): Lister<ShelfItem> = getWorkListRepoForGroupId(groupId).list()

    /**
     * The latest group is simply the first item the group lister yields, so it follows the
     * server's order.
     */
    override fun getLatestGroup(): ShelfFolder? = getGroupLister().firstItem

    @Throws(DataLoadException::class)
    fun getShelfWorks(worksId: List<Int>): Lister<ShelfItem> {
        // Sends works_ids in a POST body so the server returns shelf entries for just those works.
        return filterRepo.list().apply {
            listByPost = true
            addRequestParams(
                RequestParam.json().append("works_ids", worksId)
            )
        }
    }


    /**
     * A null filter or a null URI sends nothing; any exception is logged, so a failure in
     * analytics never breaks listing.
     */
    private fun trackFilterData(filter: ShelfFilter?) {
        if (filter == null) return
        try {
            // Only non-empty query parameters are sent: for example, "?downloaded=true&tag=" gives
            // the map {downloaded=true}.
            filter.toUri()?.let { uri ->
                uri.queryParameterNames
                    .filter { uri.getQueryParameter(it).isNullOrEmpty().not() }
                    .map {
                        // The !! holds because the filter step above kept only parameters with
                        // non-empty values.
                        it to uri.getQueryParameter(it)!!
                    }
                    .toMap()
                    .let { map ->
                        Analysis.sendEventWithExtra("bookshelf_filter", null, map)
                    }
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * @param isAbort 判断是否放弃本次任务并返回结果
     * @param onDataLoad 在循环检索本地已下载数据时，每加载一页触发一次，检索结束后再触发一次。
     */
    @Throws(DataLoadException::class)
    fun filterDownloadedWork(
        lister: Lister<ShelfItem>?,
        inFolder: Boolean,
        trackData: Boolean = false,
        onDataLoad: (List<ShelfItem>, isLastPage: Boolean) -> Unit = { _, _ -> },
        isAbort: () -> Boolean,
    ): List<ShelfItem> {
        return try {
            // Downloaded records, newest touched first; this order becomes the order of the local
            // result.
            val downloadedList = mDownloadedCache.dao!!.queryBuilder().orderBy("last_touched_time", false).query()

            // Because && binds tighter than ||, the local-only path is taken outside folders when
            // there is no lister, or an empty filter, or a filter whose only key is a non-empty
            // "downloaded". Otherwise server pages are filtered against the downloaded ids.
            if (!inFolder && (lister == null || TextUtils.isEmpty(lister.filter?.toString()) || lister.filter?.mMap?.size == 1 && !TextUtils.isEmpty(lister.filter?.mMap?.get("downloaded")?.toString()))) {

                if (trackData) {
                    Analysis.sendEventWithExtra(
                        "bookshelf_filter",
                        null,
                        mapOf("downloaded" to "true")
                    )
                }
                // Each record is rebuilt from freshly loaded works data with the record's edit and
                // touch times; a work whose data cannot be loaded is dropped from the list instead
                // of failing it.
                val workItem = downloadedList!!.map {
                    try {
                        worksRepo.getWorksSilently(it.id).let { works ->
                            ShelfItem.createFromWorks(works).also { item ->
                                item.works!!.latestPublishTime = it.lastEditTime
                                item.downloaded = true
                                item.updateTime = it.lastTouchedTime
                                item.readingProgress = getBookReadingPercentString(it.id, item)
                            }
                        }
                    } catch (e: Exception) {
                        null
                    }
                }.filterNotNull().toList()
                // On the local path onDataLoad is called only once, with the whole list.
                onDataLoad.invoke(workItem, false)
                workItem.toMutableList()
            } else {
                // Server items whose works id is not among the downloaded ids are dropped; items
                // without works map to -1 and are dropped too.
                val notAddWorkIdList = downloadedList!!.map { it.id }
                var shelfItemList = mutableListOf<ShelfItem>()
                // isAbort is checked before each page request, so aborting stops before the next
                // network call and returns what has been collected so far.
                while (lister != null && lister.hasMore()) {
                    if (isAbort.invoke()) break
                    val list = lister.loadMore()?.filter {
                        notAddWorkIdList.contains(it.works?.id ?: -1)
                    }?.toList() ?: emptyList()

                    shelfItemList.addAll(list)
                    // Each callback gets the list collected so far, not just the latest page.
                    onDataLoad.invoke(shelfItemList, true)
                }
                onDataLoad.invoke(shelfItemList, false)
                shelfItemList
            }
        } catch (e: Exception) {
            throw e
        }

    }

    /**
     * Never aborts, so it pages through the whole lister on the caller's thread.
     */
    override fun filterDownloadedWork(lister: Lister<ShelfItem>?, inFolder: Boolean): List<ShelfItem> =
            filterDownloadedWork(lister, inFolder) { false }

    /** The items of the list whose works are downloaded on this device. */
    override fun filterDownloadedWork(list: List<ShelfItem>): List<ShelfItem> =
            list.filter { item -> item.works?.let { worksDownloaded(it.id) } ?: false }

    /** The shelf group (folder) with the id, from the cache or else the server. */
    @Throws(DataLoadException::class)
    fun getGroupById(groupId: Int): ShelfFolder = groupRepo.get(groupId)

    @Throws(DataLoadException::class)
    override fun getGroupLister(): Lister<ShelfFolder> {
        // Sets API version 2 on the group manager before listing.
        return groupRepo.apply {
            version(2)
        }.list()
    }

    @Throws(DataLoadException::class)
    override fun downloadWorks(vararg worksId: Int) {
        Logger.d("download works size: " + worksId.size)
        // A failure for one id is swallowed, so the remaining ids are still checked and scheduled.
        for (id in worksId) {
            try {
                val localWorks = WorksData[id]
                val works = worksRepo.getWorksSilently(id)
                // Skips the work when the whole book is ready, or when a partial copy is ready but
                // the user cannot get more. Example: ready, partial, user is VIP and the work is
                // VIP-readable, so the condition is false and the rest is scheduled.
                if (localWorks.isReady && !localWorks.isPartial || localWorks.isReady && localWorks.isPartial && (!works.isVipCanReadStateForMe || !userRepo.userInfo.isVip)) {
                    // 全本下载完毕，或者用户不是 vip 无法下载试读以外的内容时，跳过
                    Logger.d("全本，跳过下载 $id")
                    continue
                }

                Logger.d("下载 $id")
                val uri = ReaderUri.works(id)
                WorksDownloadManager.scheduleDownload(uri)
            } catch (e: Exception) {
                // do nothing
            }

        }
    }

    @Throws(DataLoadException::class)
    override fun createGroup(groupName: String, vararg worksId: Int) {
        // Ids are sent as strings; the event carries the new folder's id, which is null if post
        // returns null.
        val params = RequestParam.json().append("name", groupName).append("works_ids", worksId.map { it.toString() })
        val shelfFolder = groupRepo.post(params)
        EventBusUtils.post(ShelfGroupsChangedEvent(shelfFolder?.id, ArkAction.ADDITION))
    }

    @Throws(DataLoadException::class)
    override fun groupTo(groupId: Int, vararg worksId: Int) {
        val params = RequestParam.json().append("works_ids", worksId.map { it.toString() })
        getWorkListRepoForGroupId(groupId).post(params)
        EventBusUtils.post(ShelfGroupsChangedEvent(groupId, ArkAction.MODIFICATION))
    }

    @Throws(DataLoadException::class)
    override fun removeFromGroup(groupId: Int, vararg worksId: Int) {
        val params = RequestParam.json().append("works_ids", worksId.map { it.toString() })
        // Removing works from a group posts a shelf-items DELETION event, not a group event.
        getWorkListRepoForGroupId(groupId).deleteWithParam(params)
        EventBusUtils.post(ShelfItemsChangedEvent(worksId.toList(), ArkAction.DELETION))
    }

    @Throws(DataLoadException::class)
    override fun removeFromShelf(vararg worksId: Int) {
        // Empty input returns before any request is made.
        if (worksId.isEmpty()) return

        // Ids are joined with a trailing comma, so [3, 7] is sent as "3,7," in the query string.
        val ids = StringBuilder().also {
            for (id in worksId) {
                it.append(id).append(",")
            }
        }
        deleteWithParam(RequestParam.queryString().append("works_ids", ids.toString()))
        // Local caches are cleared only after the server delete returns; if it throws, nothing
        // local is removed.
        deleteWorkCache(*worksId)
        EventBusUtils.post(ShelfItemsChangedEvent(worksId.toList(), ArkAction.DELETION))
    }

    override fun deleteWorkCache(vararg worksId: Int) {
        try {
            worksId.forEach {
                // Each work is cleaned up in its own runCatching, so a failure skips that work's
                // later steps, its WorkCacheDeletedEvent included, but the other works go on.
                kotlin.runCatching {
                    removeShortCut(it)
                    worksRepo.unpin(it)
                    worksRepo.deleteFromCache(it)
                    // Note removal has its own runCatching so that its failure does not stop
                    // WorksData from being deleted.
                    kotlin.runCatching {
                        NoteRepo(it).removeNoteInfoForWorks()
                    }.onFailure { ex ->
                        Logger.e(ex)
                    }
                    WorksData[it].delete()
                    EventBusUtils.post(WorkCacheDeletedEvent(it))
                }
            }

            // Downloaded rows and reading-progress rows are then deleted in batches, even for
            // works whose per-work cleanup failed; the first batch is skipped if the dao is null.
            mDownloadedCache.dao?.callBatchTasks {
                worksId.forEach {
                    mDownloadedCache.dao!!.deleteById(it)
                }
            }
            OrmUtils.getDao(ReadingInfoCache::class.java).callBatchTasks {
                worksId.forEach {
                    OrmUtils.getDao(ReadingInfoCache::class.java).deleteById(it)
                }
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Same cleanup for one work, but the downloaded row is deleted inside the runCatching, after
     * the event is posted, and every other exception is swallowed without being logged.
     */
    fun deletePreview(workId: Int) {
        try {
            kotlin.runCatching {
                removeShortCut(workId)
                worksRepo.unpin(workId)
                worksRepo.deleteFromCache(workId)
                kotlin.runCatching {
                    NoteRepo(workId).removeNoteInfoForWorks()
                }.onFailure { ex ->
                    Logger.e(ex)
                }
                WorksData[workId].delete()
                EventBusUtils.post(WorkCacheDeletedEvent(workId))
                mDownloadedCache.dao!!.deleteById(workId)
            }

            OrmUtils.getDao(ReadingInfoCache::class.java).callBatchTasks {
                OrmUtils.getDao(ReadingInfoCache::class.java).deleteById(workId)
            }
        } catch (e: Exception) {
        }
    }

    @Throws(DataLoadException::class)
    override fun renameGroup(groupId: Int, groupName: String) {
        val params = RequestParam.json().append("name", groupName)
        // Renames on the server without fetching the folder again.
        groupRepo.updateWithoutReFetchData(groupId, params)
        EventBusUtils.post(ShelfGroupsChangedEvent(groupId, ArkAction.MODIFICATION))
    }

    @Throws(DataLoadException::class)
    override fun removeGroup(groupId: Int?) {
        // A null id does nothing and posts no event.
        groupId?.let {
            groupRepo.delete(groupId)
            EventBusUtils.post(ShelfGroupsChangedEvent(groupId, ArkAction.DELETION))
        }
    }

    override fun search(keyword: String): ILister<ShelfItem> {
        // Each search result is marked downloaded and given progress text as it is mapped.
        return ListerWrapper(SearchRepo.searchLibrary(keyword)) { shelfItem: ShelfItem ->
            shelfItem.downloaded = true
            shelfItem.readingProgress = shelfItem.works?.let { getBookReadingPercentString(it.id, shelfItem) }
            shelfItem
        }
    }

    override fun migrateOldShelf() {
        // The device flag makes this run only until one migration succeeds.
        if (Pref.ofDevices().getBoolean("old_shelf_migrated")) {
            Logger.i("old shelf migrated")
            return
        }

        // The ids are read on the calling thread, before the async task starts.
        val oldItemIds = mDownloadedCache.getAll().map { it.id }.toIntArray()
        Logger.i("migrate old shelf items ${oldItemIds.contentToString()}")

        doAsync {
            try {
                // The add runs asynchronously; the flag is set only after the server call
                // succeeds, so a failure leaves migration to run again later.
                addToShelfSynced(*oldItemIds)
                Pref.ofDevices().set("old_shelf_migrated", true)
                Logger.i("migrate old shelf mark as success")
            } catch (e: DataLoadException) {
                // Only DataLoadException is caught here, so the flag stays unset and the next call
                // tries again.
                Logger.e("migrate old shelf mark as failed")
            }
        }

    }

    /**
     * True while any work added in this process has not been opened.
     */
    fun hasNewAddedWorks(): Boolean {
        return mNewAddedWorks.size > 0
    }

    override fun checkDownloadWorksValidation(): List<DownloadedShelfItem> {
        // The server returns a JSON array of id strings; a downloaded record is returned when its
        // id, turned into a string, is missing from that array and Book.get finds nothing for it.
        val workIdsResult: String = restClient.getSubClient("works_id", String::class.java).get(null)
        val workIds: List<String> = Gson().fromJson(workIdsResult, object : TypeToken<List<String>>() {}.type)
        return mDownloadedCache.dao!!.queryForAll().filter {
            !workIds.contains(it.id.toString()) && Book.get(it.id) == null
        }
    }

    @Throws(DataLoadException::class)
    fun clear() {
        try {
            val downloadedShelfItems = mDownloadedCache.dao!!.queryForAll()
            deleteWorkCache(*downloadedShelfItems.map { it.id }.toIntArray())
        } catch (ignored: DataLoadException) {
            throw DataLoadException(ignored)
        }
    }

    @Throws(DataLoadException::class)
    override fun clear(vararg idList: Int) {
        try {
            deleteWorkCache(*idList)
        } catch (ignored: DataLoadException) {
            throw DataLoadException(ignored)
        }
    }

    @Throws(DataLoadException::class)
    fun worksOpened(worksId: Int) {
        // remove returns true only when the id was present, so the count event fires at most once
        // for each newly added work.
        val isNewAdded = mNewAddedWorks.remove(worksId)
        if (isNewAdded) {
            EventBusUtils.post(ShelfNewWorksCountChangedEvent())
        }

        // Only works with a downloaded row get a new touch time, which moves them to the front of
        // filterDownloadedWork.
        mDownloadedCache[worksId]?.let { downloadedShelfItem ->
            downloadedShelfItem.lastTouchedTime = Date()
            mDownloadedCache.add(downloadedShelfItem)
        }

        // getReadingWorks reads this key (-1 when it is absent) and removeOpeningWorksFlag clears
        // it.
        Pref.ofDevices().set("current_reading_work", worksId)
        EventBusUtils.post(WorksOpenedEvent(worksId))
    }

    fun getReadingWorks(): Int {
        return Pref.ofDevices().getInt("current_reading_work", -1)
    }

    @Throws(DataLoadException::class)
    fun refreshShelfItems() {
        var exception: Exception? = null
        // Refreshes works data and manifest for every downloaded work from the local list.
        // Failures do not stop the loop; only the last one is thrown, wrapped, once all works have
        // been tried.
        filterDownloadedWork(null, false) {
            false
        }.forEach { item ->
            item.works?.let { works ->

                try {
                    worksRepo.getFromRemote(works.id)
                } catch (e: DataLoadException) {
                    exception = e
                }

                try {
                    Manifest.loadFromNetwork(works.id)
                } catch (e: DataException) {
                    exception = e
                }
            }
        }
        exception?.let { throw DataLoadException(it) }
    }

    @Throws(DataLoadException::class)
    fun addPinShortCut(worksId: Int) {
        // The cached works data is loaded on the calling thread; the broadcast is sent only if the
        // 48dp cover loads, and nothing happens on failure.
        val worksData = worksRepo.getFromCache(worksId)
        ImageLoaderUtils.loadImage(worksData.coverUrl, ImageSize(Utils.dp2pixel(48f), Utils.dp2pixel(48f)), object : ImageLoaderListener<Bitmap> {
            override fun onLoadFailed(uri: String, e: Throwable?) {}

            override fun onResourceReady(uri: String, bitmap: Bitmap) {
                // 以封面为图标在桌面创建快捷方式
                val shortcut = Intent("com.android.launcher.action.INSTALL_SHORTCUT")
                shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, getShortcutIntent(worksId))
                shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, worksData.title)
                shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap)
                App.get().sendBroadcast(shortcut)
            }
        })
    }

    private fun removeShortCut(worksId: Int) {
        try {
            val worksData = worksRepo.getFromCache(worksId)
            // Uses the same intent and title as addPinShortCut, so the uninstall request names the
            // same shortcut; if the works data cannot be loaded it quietly does nothing.
            val shortcut = Intent("com.android.launcher.action.UNINSTALL_SHORTCUT")
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, getShortcutIntent(worksId))
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, worksData.title)
            App.get().sendBroadcast(shortcut)
        } catch (ignored: DataLoadException) {
        }

    }

    internal fun getShortcutIntent(worksId: Int): Intent {
        // Opens the reader for the work with referrer-source=shortcut, and CLEAR_TOP reuses an
        // existing reader activity in the task.
        val intent = Intent(Intent.ACTION_VIEW, AppUri.reader(worksId).buildUpon().appendQueryParameter("referrer-source", "shortcut").build())
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return intent
    }

    @Throws(SQLException::class)
    fun updateProgressInfo(worksId: Int, paragraphIndex: Int, paragraphCount: Int) {
        val dao = OrmUtils.getDao(ReadingInfoCache::class.java)

        // A failed query is logged and treated as a missing row, so a fresh row keyed by the id
        // string is written; an error from createOrUpdate reaches the caller.
        val progressInfo = try {
            dao.queryForId(worksId) as ReadingInfoCache?
        } catch (ex: SQLException) {
            Logger.e(ex)
            null
        } ?: ReadingInfoCache().also {
            it.id = "$worksId"
        }

        progressInfo.let {
            it.currentParagraphIndex = paragraphIndex
            it.paragraphCount = paragraphCount
            dao.createOrUpdate(progressInfo)
        }
    }

    fun onWorksClosed(worksId: Int) {
        removeOpeningWorksFlag()
    }

    fun removeOpeningWorksFlag() {
        Pref.ofDevices().remove("current_reading_work")
    }

    /** 缓存阅读进度 */
    private fun initReadingInfoCache(itemWorks: ShelfItemWork) {
        val dao = OrmUtils.getDao(ReadingInfoCache::class.java)

        try {
            val progressInfo = (dao.queryForId(itemWorks.id) as ReadingInfoCache?) ?: ReadingInfoCache().also { it.id = "${itemWorks.id}" }
            progressInfo.paragraphCount = itemWorks.progress?.paragraph_count ?: 0
            progressInfo.currentParagraphIndex = itemWorks.progress?.paragraph_index ?: -1
            dao.createOrUpdate(progressInfo)

        } catch (e: SQLException) {
            Logger.e(e)
        }
    }

    fun getBookReadingPercentString(worksId: Int, shelfItem: ShelfItem? = null): String? {
        // A server paragraph index of 0 means not started and gives null. Server progress is shown
        // with its percentage as is; otherwise the local percent is rounded, for example 42.6
        // gives "上次读到 43%", and there is no text when no row exists.
        if (shelfItem?.works?.progress?.paragraph_index == 0) return null

        return if (shelfItem?.works?.progress != null) {
            "上次读到 ${shelfItem?.works?.progress?.percentage}%"
        } else {
            val readedPercent = getBookReadingPercent(worksId)
            (readedPercent?.let { round(it).toInt() })?.let {
                "上次读到 $it%"
            }
        }
    }

    fun getBookReadingPercent(worksId: Int): Float? {
        return try {
            // Returns null when no row exists or the query fails.
            val progressInfo = OrmUtils.getDao(ReadingInfoCache::class.java).queryForId(worksId) as ReadingInfoCache?
            progressInfo?.let {
                val paragraphIndex = it.currentParagraphIndex
                val paragraphCount = it.paragraphCount
                calculateReadingPercent(paragraphIndex, paragraphCount)
            }

        } catch (e: Exception) {
            Logger.e("没有数据", e)
            null
        }

    }

    /**
     * Only an existing downloaded row is updated; for a work that is not downloaded this does
     * nothing.
     */
    fun updateDownloadedWorksTouchTime(worksId: Int, lastTouchTime: Date?, lastEditTime: Date?) {
        try {
            val dao = OrmUtils.getDao(DownloadedShelfItem::class.java)

            (dao.queryForId(worksId) as DownloadedShelfItem?)?.let {
                it.lastTouchedTime = lastTouchTime
                it.lastEditTime = lastEditTime
                dao.createOrUpdate(it)
            }
        } catch (e: SQLException) {
            Logger.e("更新本地缓存失败", e)
        }
    }

    @Throws(DataLoadException::class)
    fun canNotifyOnNewChapter(canNotify: Boolean, vararg worksId: Int) {
        try {
            val params = RequestParam.json()
                .append("works_ids", worksId.map { it.toString() })
                .append("can_notify", canNotify)
            // A PUT on the shelf resource sets can_notify for the listed works; any failure comes
            // back wrapped as DataLoadException.
            restClient.put(params)
        } catch (e: Exception) {
            throw wrapDataLoadException(e)
        }

    }

    /** Refreshes the downloaded works from the server in the background. */
    override fun syncShelfItems() {
        doAsync { refreshShelfItems() }
    }

    /** Refreshes the cached shelf groups from the server in the background. */
    override fun syncShelfGroups() {
        doAsync { groupRepo.list().loadAll() }
    }

    override fun refreshRecommendItemCache() {
        // Fetches the recommendation data with a null id, which fills the cache that
        // nextRecommendItem reads.
        recommendManager.getFromRemote(null)
    }

    override fun nextRecommendItem(recommendEntity: ShelfRecommendEntity?): ShelfRecommendEntity? {
        // With no cached data it returns null. The current work is left out of the pick;
        // "words_sales_chart" draws from random_list, every other type from list, and when no
        // candidate remains the id falls back to 0.
        val data = (recommendManager.getFromCache(0)
                ?: return null)

        val recommendWorksId = when (data.recommend_type) {
            "guess_recommend" -> data.list.filter { it.works.id != recommendEntity?.currentWorks?.id }
                    .randomORNull()?.works?.id
            "words_sales_chart" -> data.random_list.filter { it.works.id != recommendEntity?.currentWorks?.id }
                    .randomORNull()?.works?.id
            else -> data.list.filter { it.works.id != recommendEntity?.currentWorks?.id }
                    .randomORNull()?.works?.id
        }

        return ShelfRecommendEntity(data, recommendWorksId ?: 0)
    }

    /**
     * 计算阅读进度 0-100
     */
    fun calculateReadingPercent(currentParagraphIndex: Int, paragraphCount: Int): Float {
        // Index 0 or count 0 gives 0; index 5 of 3 gives 100; 1 of 3 gives 33.33; 999 of 1000
        // gives 99.9, which stays as it is; 9999 of 10000 gives 99.99, which rounds up to 100.
        return if (currentParagraphIndex < 1 || paragraphCount == 0) {
            0f
        } else if (currentParagraphIndex > paragraphCount) {
            100f
        } else {
            (currentParagraphIndex * 100f / paragraphCount)
                    .let { if (it > 99.9f) 100f else it }
        }
    }
}
