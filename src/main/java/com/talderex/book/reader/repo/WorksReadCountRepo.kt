/*
 * Records reads for the given ids by posting them together as "works_ids" in one JSON request;
 * errors are raised as DataLoadException.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.RequestParam

object WorksReadCountRepo : BaseManager<DummyEntity>("works_read_count", DummyEntity::class.java) {
    @Throws(DataLoadException::class)
    fun addReadCount(vararg chapterIds: String) {
        val param = RequestParam.json().append("works_ids", chapterIds.toList())
        post(param)
    }
}
