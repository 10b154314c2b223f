/*
 * Holds a list of works together with a type string, as a data class with value equality.
 */
package com.talderex.book.reader.viewbinder.store

import com.talderex.book.reader.entity.WorksV1

data class LatestWorks(
    val items: List<WorksV1>,
    val type: String
)
