/*
 * Sends delete requests for reading history, either for chosen works or for all of it, through the
 * BaseManager endpoint.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.shelf.ReadingHistory
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.network.param.RequestParam

/**
 * Work with reading history APIs
 */
object ReadingHistoryRepo :
    BaseManager<ReadingHistory>("reading_history_v2", ReadingHistory::class.java) {

    /**
     * Joins the ids into one parameter with a comma after each id: ids 3 and 7 give "3,7,".
     */
    fun deleteHistory(vararg worksId: Int) {
        val sb = StringBuilder()
        for (worksIds in worksId) {
            sb.append(worksIds).append(",")
        }
        deleteWithParam(RequestParam.queryString().append("works_ids", sb.toString()))
    }

    fun removeAll() {
        deleteWithParam(RequestParam.queryString().append("remove_all", true))
    }
}
