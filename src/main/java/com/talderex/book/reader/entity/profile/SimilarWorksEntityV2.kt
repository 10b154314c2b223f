/*
 * Titled, possibly null list of WorksV1 that implements Identifiable.
 */
package com.talderex.book.reader.entity.profile

import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.manager.cache.Identifiable

data class SimilarWorksEntityV2(
    val title: String,
    val works_list: List<WorksV1>?
) : Identifiable {
    /**
     * The getter returns the constant 0, so every instance reports the same id whatever its title
     * or list.
     */
    override val id: Any get() {
        return 0
    }
}
