/*
 * On construction, copies the owning works' agentId onto every popular work and onto the mine
 * work, when each is present.
 */
package com.talderex.book.reader.viewmodel.profile

import com.talderex.book.reader.entity.ProfileWorksRecommendsEntity
import com.talderex.book.reader.entity.WorksV2

data class ColumnWorksRecommendsViewModel(
    val entity: ProfileWorksRecommendsEntity?,
    val works: WorksV2
) {
    init {
        entity?.popular?.forEach {
            it.works.agentId = works.agentId
        }
        entity?.mine?.works?.agentId = works.agentId
    }
}
