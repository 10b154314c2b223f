/*
 * Groups popular recommendations, the user's own recommendation and a popular count into one
 * entity cached under id 0.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class ProfileWorksRecommendsEntity(

        val popular: List<WorksRecommendsEntity>?,
        val mine: WorksRecommendsEntity?,

        val popular_count: Int

) : Identifiable {

    override val id get() = 0

}
