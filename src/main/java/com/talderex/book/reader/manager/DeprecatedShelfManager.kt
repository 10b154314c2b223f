/*
 * Keeps local ORM-backed caches of shelf items, folders, downloaded works and folder work lists,
 * and mirrors each user action by first sending the request through the REST client and then
 * patching the matching cache. Works are found by work id through a join from ShelfItem to
 * ShelfItemWork, so shelf item ids and work ids are kept apart. An in-memory set records works
 * added in this process until they are opened, which drives the new-works count event. Sync and
 * migration steps are gated by the "shelf_migrated_t" preference. Launcher shortcuts for a work
 * are added and removed with the same reader intent.
 */
package com.talderex.book.reader.manager

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.database.DatabaseHelper
import com.talderex.book.reader.entity.shelf.DownloadedShelfItem
import com.talderex.book.reader.entity.shelf.ShelfFolder
import com.talderex.book.reader.entity.shelf.ShelfItem
import com.talderex.book.reader.entity.shelf.ShelfItemWork
import com.talderex.book.reader.entity.shelf.ShelfWorkList
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ShelfNewWorksCountChangedEvent
import com.talderex.book.reader.event.WorkCacheDeletedEvent
import com.talderex.book.reader.extension.timeElapsed
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.task.DownloadManager
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.OrmUtils
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.j256.ormlite.table.TableUtils
import com.nostra13.universalimageloader.core.assist.ImageSize
import org.jetbrains.anko.doAsync
import java.util.Arrays
import java.util.Date
import java.util.HashSet

/**
 * Cached shelf data.
 */
@Deprecated("use ShelfManager instead")
object DeprecatedShelfManager : BaseManager<ShelfItem>("library", com.talderex.book.reader.entity.shelf.ShelfItem::class.java), IShelfManager {
    /**
     * mDownloadedCache is read and deleted by work id (workDownloaded, deleteWorkCache),
     * mGroupCache and mWorkListCache by folder id, and mItemsCache by shelf item id.
     */
    internal val mItemsCache = DeprecatedShelfManagerMItemsCacheClosure(com.talderex.book.reader.entity.shelf.ShelfItem::class.java)
    internal val mGroupCache = DeprecatedShelfManagerMGroupCacheClosure(ShelfFolder::class.java)
    internal val mDownloadedCache = DeprecatedShelfManagerMDownloadedCacheClosure(DownloadedShelfItem::class.java)
    internal val mWorkListCache = DeprecatedShelfManagerMWorkListCacheClosure(ShelfWorkList::class.java)
    /**
     * Held only in memory, so it starts empty on each launch; _addToShelf fills it,
     * hasNewAddedWorks reads its size and worksOpened removes from it.
     */
    private val mNewAddedWorks = HashSet<Int>()

    /**
     * Builds a new manager on each read, with a REST client scoped to the "folder" sub-path of
     * this manager's client.
     */
    internal val groupRepo: BaseManager<ShelfFolder>
        get() = DeprecatedShelfManagerGetGroupRepoClosure(ShelfFolder::class.java).restClient(restClient.getSubClient("folder", ShelfFolder::class.java))

    /**
     * Gives the "works_list" sub-resource of one folder, which groupTo posts to and
     * removeFromGroup deletes from.
     */
    internal fun getWorkListForGroupId(groupId: Int): BaseManager<ShelfItem> {
        return groupRepo.getSubManagerForId(groupId, "works_list", com.talderex.book.reader.entity.shelf.ShelfItem::class.java)
    }

    /**
     * Lister over the REST client and type that reads through mItemsCache and passes mStalenessMap
     * along.
     */
    override fun defaultLister(): Lister<ShelfItem> {
        return CacheLister(mRestClient, mType).cache(mItemsCache).stalenessMap(mStalenessMap)
    }

    /**
     * A work counts as downloaded only when mDownloadedCache has a row for its id; the shelf
     * item's downloaded flag is not read here.
     */
    fun workDownloaded(worksId: Int): Boolean {
        return mDownloadedCache[worksId] != null
    }

    /**
     * The key is a work id: the inner query selects the ShelfItemWork with that id and the join
     * returns the first ShelfItem linked to it. Any exception yields null, so callers treat
     * failure and absence alike.
     */
    override operator fun get(worksId: Any): ShelfItem? {
        return try {
            val shelfItemWork = DatabaseHelper.instance.getDao(ShelfItemWork::class.java)
            val shelfItemWorkQueryBuilder = shelfItemWork.queryBuilder()
            shelfItemWorkQueryBuilder.where().eq("id", worksId)
            val shelfItem = mItemsCache.dao!!.queryBuilder()
            shelfItem.join(shelfItemWorkQueryBuilder)
            shelfItem.queryForFirst()
        } catch (e: Exception) {
            null
        }

    }

    override fun addToShelf(vararg worksId: Int) {
        _addToShelf(false, *worksId)
    }

    /**
     * The id list is posted to the server first; if post throws, neither the new-works set nor the
     * cache changes. Each id then reuses its cached item or builds one from worksRepo metadata,
     * and all items are written in one addAll.
     */
    internal fun _addToShelf(downloaded: Boolean, vararg worksId: Int) {
        post(RequestParam.json()
                .append("works_ids", worksId.toList()))
        mNewAddedWorks.addAll(worksId.toList())
        val items = worksId.map {
            var item: ShelfItem? = get(it)
            if (item == null) {
                val subject = worksRepo!!.getWorks(it)
                // For example, adding work 7 not yet on the shelf creates an item with the
                // subject's id, no folder, update time now and downloaded equal to the argument.
                item = ShelfItem().apply {
                    id = subject.id
                    this.works = ShelfItemWork().apply {
                        id = it
                        title = subject.title
                        author = subject.author
                        identities = subject.identities
                        coverUrl = subject.coverUrl
                        // Unit is stored in its string form.
                        unit = "${subject.unit}"
                        latestPublishTime = java.util.Date()
                    }
                    folderId = null
                    updateTime = Date()
                    this.downloaded = downloaded
                }
            } else {
                // An existing item keeps its downloaded state and is marked downloaded only when
                // the downloaded argument is true.
                item.downloaded = item.downloaded || downloaded
            }
            item
        }.toList()
        mItemsCache.addAll(items)
    }

    /**
     * Hands the work id to a closure run on a background thread, so this returns before the work
     * is on the shelf.
     */
    override fun addDownloadedWorksToShelf(worksId: Int) {
        doAsync(task = DeprecatedShelfManagerAddDownloadedWorksToShelfClosure(worksId))
    }

    /**
     * True while any work added in this process has not yet been opened.
     */
    fun hasNewAddedWorks(): Boolean {
        return mNewAddedWorks.size > 0
    }

    override fun getLatestGroup(): ShelfFolder? {
        // Takes the first folder the group lister yields.
        return groupRepo.list().firstItem as ShelfFolder?
    }

    override fun getWorksLister(groupId: String?, sort: Sort, vararg filter: Filter): Lister<ShelfItem> {

        when (sort) {
            Sort.UPDATE_TIME, Sort.TOUCHED_TIME, Sort.READING_TIME -> {
                DataFilter.OrderBy("update_time", true)
                val shelfItem = mItemsCache.dao!!.queryBuilder()
                val shelfItemWork = OrmUtils.getDao(ShelfItemWork::class.java).queryBuilder()
                val shelfItemWorkWhere = shelfItemWork.where()
                val dataFilter = DataFilter()

                // Newest update_time first, with ties broken by higher id first; all three sort
                // cases build this same order.
                shelfItem.orderBy("update_time", false).orderBy("id", false)

                // NEWLY_UPDATE narrows results through a join to works whose last_edit_time is
                // set; without it no join is added.
                if (filter.contains(Filter.NEWLY_UPDATE)) {
                    shelfItemWorkWhere.isNotNull("last_edit_time")
                    shelfItemWork.setWhere(shelfItemWorkWhere)
                    shelfItem.join(shelfItemWork)
                }

                // The built query is handed to a DataFilter applied on top of list().
                dataFilter.setQueryBuilder(shelfItem)
                return list().filter(dataFilter)
            }
        }
    }

    override fun filterDownloadedWork(lister: Lister<ShelfItem>?): List<ShelfItem> {
        return emptyList()
    }

    override fun filterDownloadedWork(lister: List<ShelfItem>): List<ShelfItem> {
        return emptyList()
    }

    override fun getGroupLister(): Lister<ShelfFolder> {
        return groupRepo.list()
    }

    override fun resetWorksLister(lister: Lister<ShelfItem>, sort: Sort, vararg filter: Filter): Lister<ShelfItem> {
        return lister
    }

    override fun downloadWorks(vararg worksId: Int) {
        // Schedules one download per id through the reader URI of that work; the shelf caches are
        // not touched here.
        for (id in worksId) {
            val uri = ReaderUri.works(id)
            DownloadManager.scheduleDownload(uri)
        }
    }

    override fun getItemsListerInGroup(groupId: Int): Lister<ShelfItem> {
        return list()
    }

    override fun createGroup(groupName: String, vararg worksId: Int) {
        // The created folder returned by the server is cached first; ids not on the shelf are sent
        // to the server but skipped locally because get returns null.
        val folder = groupRepo.post(RequestParam.json()
                .append("name", groupName)
                .append("works_ids", worksId.map { it.toString() }.toList())
        )
        mGroupCache.add(folder)
        worksId.forEach { id ->
            get(id)?.let { item ->
                // already in another folder: refresh that folder
                item.workList?.let {
                    groupWorkRemoved(it.id.toString())
                }
                // The new work list carries only the folder id and is cached before the item that
                // points to it.
                item.workList = ShelfWorkList().apply {
                    this.id = folder.id
                }
                mWorkListCache.add(item.workList)
                mItemsCache.add(item)
            }
        }
    }

    override fun groupTo(groupId: Int, vararg worksId: Int) {
        // The local step mirrors createGroup but reuses the cached work list, so mWorkListCache
        // must already hold groupId for the !! below.
        getWorkListForGroupId(groupId).post(
                RequestParam.json().append("works_ids", worksId.map { it.toString() }.toList())
        )
        worksId.forEach { id ->
            get(id)?.let { item ->
                item.workList?.let {
                    groupWorkRemoved(it.id.toString())
                }
                item.workList = mWorkListCache.get(groupId)!!
                mItemsCache.add(item)
            }
        }
    }

    override fun removeFromGroup(groupId: Int, vararg worksId: Int) {
        // Each shelf item loses both workList and folderId, and the folder's cover and count are
        // recomputed once per item moved out.
        getWorkListForGroupId(groupId).deleteWithParam(
                RequestParam.json().append("works_ids", worksId.map { it.toString() }.toList())
        )
        worksId.forEach { id ->
            get(id)?.let { item ->
                item.workList = null
                item.folderId = null
                mItemsCache.add(item)
                groupWorkRemoved(groupId.toString())
            }
        }
    }

    override fun removeFromShelf(vararg worksId: Int) {
        // An empty call returns before any request is sent.
        if (worksId.isEmpty()) {
            return
        }
        deleteWithParam(RequestParam.json().append("works_ids", worksId.map { it.toString() }.toList()))
        val shelfItemWork = DatabaseHelper.instance.getDao(ShelfItemWork::class.java)
        val shelfItemWorkQueryBuilder = shelfItemWork.queryBuilder()
        shelfItemWorkQueryBuilder.where().`in`("id", worksId.toList())
        // The joined query collects the matching items before they are deleted, so their folderIds
        // can still be read afterwards.
        val shelfItem = mItemsCache.dao!!.queryBuilder()
        shelfItem.join(shelfItemWorkQueryBuilder)

        // Any item matched here lost its folder membership, so the folder its folderId names
        // gets its cover and works count recomputed.
        val items: List<ShelfItem> = shelfItem.query()
        worksId.forEach {
            get(it)?.let { item ->
                if (item.downloaded) {
                    deleteWorkCache(it)
                }
                mItemsCache.delete(item.id)
            }
        }
        items.forEach { item ->
            item.folderId?.let { folderId ->
                groupWorkRemoved(folderId)
            }
            mItemsCache.delete(items)
        }

    }

    private fun groupWorkRemoved(groupId: String) {
        // Does nothing for a folder id not in the cache; otherwise cover and works count are
        // recomputed on the cached folder and written back.
        val group = mGroupCache[groupId] ?: return
        group.fetchCover()
        group.calcWorksCount()
        mGroupCache.add(group)
    }

    override fun deleteWorkCache(vararg worksId: Int) {
        // For each id: shortcut removal, unpin, content delete, downloaded flag cleared, download
        // row dropped, event posted. One try wraps the whole loop, so an exception on one id logs
        // it and skips the remaining ids.
        try {
            for (id in worksId) {
                removeShortCut(id)
                worksRepo!!.unpin(id)
                WorksData[id].delete()
                get(id)?.let {

                    it.downloaded = false

                    mItemsCache.add(it)
                }
                mDownloadedCache.dao!!.deleteById(id)
                EventBusUtils.post(WorkCacheDeletedEvent(id))
            }
        } catch (e: Exception) {
            Logger.e(e)
        }

    }

    override fun renameGroup(groupId: Int, groupName: String) {
        // Renames on the server without refetching, then patches the cached name; the folder must
        // be cached for the !!.
        groupRepo.updateWithoutReFetchData(groupId, RequestParam.json().append("name", groupName))

        mGroupCache[groupId]!!.let {
            it.name = groupName
            mGroupCache.add(it)
        }

    }

    override fun removeGroup(groupId: Int) {
        // After the server delete, every item in the folder's cached work list is detached before
        // the folder and list rows go; the list must be cached for the !!.
        groupRepo.delete(groupId)
        mWorkListCache[groupId]!!.let { list ->
            list.items.forEach {
                it.workList = null
                it.folderId = null
                mItemsCache.add(it)
            }
        }
        mGroupCache.delete(groupId)
        mWorkListCache.delete(groupId)
    }

    override fun search(keyword: String): List<ShelfItem> {
        return try {
            val shelfItemWork = DatabaseHelper.instance.getDao(ShelfItemWork::class.java)
            val shelfItemWorkQueryBuilder = shelfItemWork.queryBuilder()
            // Matches titles containing the keyword through SQL LIKE, so % or _ inside the keyword
            // act as wildcards; any error returns an empty list.
            shelfItemWorkQueryBuilder.where().like("title", "%$keyword%")
            val shelfItem = mItemsCache.dao!!.queryBuilder()
            shelfItem.join(shelfItemWorkQueryBuilder)
            shelfItem.query()
        } catch (e: Exception) {
            listOf<ShelfItem>()
        }
    }

    fun refreshShelfItems() {
    }

    override fun syncShelfItems() {
        try {
            // Syncs the list first, then reads the migration flag and passes it to a timed
            // closure; any exception is logged, not thrown.
            list().sync()
            val isShelfMigrated = Pref.ofApp().getBoolean("shelf_migrated_t")
            timeElapsed(this@DeprecatedShelfManager, "syncShelfItems insert db", DeprecatedShelfManagerSyncShelfItemsClosure(isShelfMigrated))
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    override fun syncShelfGroups() {
        try {
            // Order: timed group sync, then the work-list table is cleared, then a second timed
            // closure gets a filter with limit Int.MAX_VALUE.
            timeElapsed(this, "syncShelfGroups", DeprecatedShelfManagerSyncShelfGroupsClosure)
            val filter = DataFilter().append("limit", Int.MAX_VALUE)
            // clear cached work lists before re-syncing the groups
            mWorkListCache.dao!!.apply { TableUtils.clearTable(connectionSource, ShelfWorkList::class.java) }
            timeElapsed(this, "sync mGroupCache", DeprecatedShelfManagerSyncShelfGroupsClosure2(filter))
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    override fun migrateOldShelf() {
        // Returns at once after a successful migration.
        if (Pref.ofApp().getBoolean("shelf_migrated_t"))
            return

        // Every downloaded work id is added to the shelf in one call.
        val worksIds = mDownloadedCache.getAll().map { it.id }.toIntArray()
        Logger.i("migrate old shelf items $worksIds")
        try {
            addToShelf(*worksIds)
            // Writes "shelf_migrated_t", the key the guard above and syncShelfItems read, so a
            // successful migration does not run again.
            Pref.ofApp().set("shelf_migrated_t", true)
            Logger.i("migrate old shelf mark as success")
        } catch (e: DataLoadException) {
            Logger.e("migrate old shelf mark as failed")
        }
    }

    override fun checkDownloadWorksValidation(): List<DownloadedShelfItem> {
        return emptyList()
    }

    fun checkTryReadingCache(worksId: Int) {
        try {
            // Clears local cache for a work that has no download row.
            if (!workDownloaded(worksId)) {
                deleteWorkCache(worksId)
            }
        } catch (e: DataLoadException) {
            Logger.e(e)
        }
    }

    fun clear() {
        // Collects every work id in the download table and clears each one through
        // deleteWorkCache.
        val ids = mDownloadedCache.dao!!.queryForAll()!!.map { it.id }.toIntArray()
        try {
            deleteWorkCache(*ids)
        } catch (e: DataLoadException) {
            throw DataLoadException(e)
        }

    }

    fun worksOpened(worksId: Int) {
        // The event is posted only when the work was still in the new set; the updated time then
        // moves it to the top of the update-time order.
        if (mNewAddedWorks.remove(worksId)) {
            EventBusUtils.post(ShelfNewWorksCountChangedEvent())
        }
        get(worksId)?.let { item ->
            item.updateTime = Date()
            mItemsCache.add(item)
        }
    }

    fun groupUpdated(vararg groupsId: Any?) {
        // Null ids and ids not in the folder cache are skipped; the rest get lastTouchedTime set
        // to now.
        for (g in groupsId) {
            if (g != null) {
                val identifiable = mGroupCache[g] ?: continue
                identifiable.lastTouchedTime = Date()
                mGroupCache.add(identifiable)
            }
        }
    }

    fun addPinShortCut(worksId: Int) {
        val works = worksRepo!!.getFromCache(worksId)
        // Loads the cover at 48dp square and passes the work and id to the callback closure.
        ImageLoaderUtils.loadImage(works.coverUrl, ImageSize(Utils.dp2pixel(48f), Utils.dp2pixel(48f)), DeprecatedShelfManagerAddPinShortCutClosure(works, worksId))
    }

    @SuppressLint("NewApi")
    fun addShortcut(worksId: Int) {
        // Dynamic shortcuts need API 25; older versions do nothing. The fixed id "continue" means
        // a later call updates the same shortcut instead of adding another.
        if (Build.VERSION.SDK_INT >= 25) {
            val shortcutManager = App.get().getSystemService(ShortcutManager::class.java)
            val dynamicShortcutInfo = ShortcutInfo.Builder(App.get(), "continue")
            dynamicShortcutInfo.setShortLabel(Res.getString(R.string.label_shortcut_continue))
            dynamicShortcutInfo.setLongLabel(Res.getString(R.string.label_shortcut_continue))
            dynamicShortcutInfo.setIcon(Icon.createWithResource(App.get(), R.drawable.ic_shortcut_continue))
            dynamicShortcutInfo.setIntent(getShortcutIntent(worksId))

            shortcutManager.addDynamicShortcuts(Arrays.asList(dynamicShortcutInfo.build()))
        }
    }

    private fun removeShortCut(worksId: Int) {
        try {
            val works = worksRepo!!.getFromCache(worksId)
            // Legacy launcher broadcast carrying the same intent and the work title as name, so
            // the launcher can match the shortcut; a DataLoadException from the cache lookup is
            // only logged.
            val shortcutBroadCast = Intent("com.android.launcher.action.UNINSTALL_SHORTCUT")
            shortcutBroadCast.putExtra(Intent.EXTRA_SHORTCUT_INTENT, getShortcutIntent(worksId))
            shortcutBroadCast.putExtra(Intent.EXTRA_SHORTCUT_NAME, works.title)
            App.get().sendBroadcast(shortcutBroadCast)
        } catch (e: DataLoadException) {
            Logger.e(e)
        }

    }

    internal fun getShortcutIntent(worksId: Int): Intent {
        val openReaderIntent = Intent(Intent.ACTION_VIEW, AppUri.reader(worksId))
        // CLEAR_TOP reuses an existing reader activity and closes any activities above it.
        openReaderIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        return openReaderIntent
    }
}
