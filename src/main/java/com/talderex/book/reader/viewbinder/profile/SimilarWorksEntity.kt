/*
 * Wraps a nullable list of WorksV1 works as one data object.
 */
package com.talderex.book.reader.viewbinder.profile

import com.talderex.book.reader.entity.WorksV1

data class SimilarWorksEntity(
    val worksList: List<WorksV1>?
)
