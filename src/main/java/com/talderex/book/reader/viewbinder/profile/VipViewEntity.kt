/*
 * Wraps one WorksV1 in a data class, giving value equality and copy.
 */
package com.talderex.book.reader.viewbinder.profile

import com.talderex.book.reader.entity.WorksV1

data class VipViewEntity(
    val works: WorksV1,
)
