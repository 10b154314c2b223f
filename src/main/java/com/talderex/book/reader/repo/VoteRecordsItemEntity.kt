/*
 * One vote record tied to a works, identified for caching by its mutable string id.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Date

data class VoteRecordsItemEntity(
    val count: Int,
    val works: WorksV1,
    val createTime: Date,
    override var id: String
) : Identifiable
