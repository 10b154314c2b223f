/*
 * Binds the reader_background endpoint, then fetches the background list with a GET that carries a
 * query-string RequestParam and returns restClient's reply as a list.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.ReaderBackground
import com.talderex.book.reader.entity.ReaderBackgrounds
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.network.param.RequestParam

object ReaderBackgroundRepo : BaseManager<ReaderBackgrounds>("reader_background", ReaderBackgrounds::class.java) {

    fun getReaderBackgroundList(): List<ReaderBackground> {
        val queryParam = RequestParam.queryString()
        return restClient.get(queryParam)
    }
}
