/*
 * Blocks and unblocks users through the per-user "block" sub-path of "people" and mirrors this in
 * an in-memory list. The list changes only after the server call returns without throwing.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.WorksTags
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.util.Analysis

object BlackListRepo : BaseManager<WorksTags>("people", WorksTags::class.java) {
    /**
     * Empty at each process start; adding an id twice stores it twice, and each removal drops one
     * occurrence.
     */
    private val blackList: MutableList<Int> = mutableListOf<Int>()

    @Throws(DataLoadException::class)
    fun addToBlackList(userId: Int) {
        getSubManagerForId(userId, "block").update()
        blackList.add(userId)
    }

    @Throws(DataLoadException::class)
    fun removeFromBlackList(userId: Int) {
        getSubManagerForId(userId, "block").deleteEntity()
        blackList.remove(userId)
        // Only removal sends an analytics event.
        Analysis.sendEventWithExtra("manage_blacklists", null, mapOf("action" to "remove", "user_id" to userId))
    }

    /**
     * 只是判断是否在内存缓存中，如果杀死app就会失效
     */
    @Deprecated("只是判断是否在内存缓存中，如果杀死app就会失效")
    fun isUserInBlackList(userId: Int): Boolean {
        return userId in blackList
    }
}
