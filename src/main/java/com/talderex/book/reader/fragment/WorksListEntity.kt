/*
 * A WorksV1 carrying a mutable flag for sorting by hot.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.WorksV1

class WorksListEntity(var isSortByHot: Boolean) : WorksV1()
