/*
 * Declares the bookshelf operations: searching and listing works, grouping them into folders,
 * downloading and clearing local copies, cycling recommendations, and syncing shelf items and
 * groups from remote into the local database. Listers come back from getWorksLister,
 * getGroupLister and getItemsListerInGroup, and resetWorksLister reapplies a sort and filter to an
 * existing one. Most methods declare DataLoadException, and the @Throws annotations make it a
 * checked exception for Java callers.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.entity.shelf.DownloadedShelfItem
import com.talderex.book.reader.entity.shelf.ShelfFolder
import com.talderex.book.reader.entity.shelf.ShelfItem
import com.talderex.book.reader.entity.shelf.ShelfRecommendEntity
import com.talderex.book.reader.helper.ShelfFilter
import com.talderex.book.reader.manager.exception.DataLoadException

interface IShelfManager {
    @Throws(DataLoadException::class)
    fun search(keyword: String) : ILister<ShelfItem>

    @Throws(DataLoadException::class)
    fun addToShelfAsync(vararg worksId: Int)

    @Throws(DataLoadException::class)
    fun removeFromShelf(vararg worksId: Int)

    @Throws(DataLoadException::class)
    fun removeGroup(groupId: Int?)

    @Throws(DataLoadException::class)
    fun renameGroup(groupId: Int, groupName: String)

    /**
     * 下载作品
     * @param - worksId 电子书的作品Id
     */
    @Throws(DataLoadException::class)
    fun downloadWorks(vararg worksId: Int)

    /**
     * This overload takes a plain list and declares no DataLoadException, while the next one takes
     * a possibly null Lister and whether the items are inside a folder.
     */
    fun filterDownloadedWork(list: List<ShelfItem>): List<ShelfItem>

    @Throws(DataLoadException::class)
    fun filterDownloadedWork(lister: Lister<ShelfItem>?, inFolder: Boolean): List<ShelfItem>

    /**
     * 手动保存本地下载的作品
     * @param - worksId 电子书的作品Id
     */
    fun saveDownloadedWorks(worksId: Int)

    fun getDownloadedWorksIds(): List<Int>

    /**
     * 清除(取消)下载
     */
    fun deleteWorkCache(vararg worksId: Int)

    /**
     * Here groupId is a nullable String, whereas the other group methods take an Int id.
     */
    @Throws(DataLoadException::class)
    fun getWorksLister(
        groupId: String?,
        sort: Sort,
        filter: ShelfFilter?,
        filterDownloadedWorks: Boolean
    ): Lister<ShelfItem>

    @Throws(DataLoadException::class)
    fun resetWorksLister(
        lister: Lister<ShelfItem>,
        sort: Sort,
        filter: ShelfFilter
    ): Lister<ShelfItem>

    @Throws(DataLoadException::class)
    fun getGroupLister(): Lister<ShelfFolder>

    @Throws(DataLoadException::class)
    fun getLatestGroup(): ShelfFolder?

    @Throws(DataLoadException::class)
    fun getItemsListerInGroup(groupId: Int): Lister<ShelfItem>

    @Throws(DataLoadException::class)
    fun removeFromGroup(groupId: Int, vararg worksId: Int)

    @Throws(DataLoadException::class)
    fun createGroup(groupName: String, vararg worksId: Int)

    @Throws(DataLoadException::class)
    fun groupTo(groupId: Int, vararg worksId: Int)

    @Throws(DataLoadException::class)
    fun refreshRecommendItemCache()

    /**
     * Takes the current entity, which may be null, and may itself return null.
     */
    @Throws(DataLoadException::class)
    fun nextRecommendItem(recommendEntity: ShelfRecommendEntity?): ShelfRecommendEntity?

    /**
     * 清空书架
     */
    @Throws(DataLoadException::class)
    fun clear(vararg idList: Int)

    /**
     * 检查已下载作品的有效性
     */
    @Throws(DataLoadException::class)
    fun checkDownloadWorksValidation(): List<DownloadedShelfItem>

    /**
     * migrateOldShelf and the two sync methods declare no exception, unlike most of this
     * interface.
     */
    fun migrateOldShelf()

    /**
     * Async fetch latest data from remote into local database.
     */
    fun syncShelfItems()

    fun syncShelfGroups()

    /**
     * These are the order keys a caller passes to getWorksLister and resetWorksLister.
     */
    enum class Sort {
        TOUCHED_TIME,
        READING_TIME,
        UPDATE_TIME,
    }
}
