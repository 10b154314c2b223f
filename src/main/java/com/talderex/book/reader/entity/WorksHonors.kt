/*
 * Groups a work's activity and normal honors with an achieved count.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class WorksHonors(
    val activity_honors : List<WorksHonorItem> ,
    val normal_honors : List<WorksHonorItem> ,
    val achieved_count : Int ,
    var worksId: Int = 0 ,
    var agent_id : Int = 0,
    var works_title: String,
): Identifiable {
    /**
     * Returns itself, so data-class equality over every constructor field serves as identity.
     */
    override val id: Any get() {
        return this
    }
}
