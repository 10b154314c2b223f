/*
 * Pairs one WorksKind with a showBottomDivider flag, which defaults to false.
 */
package com.talderex.book.reader.entity.store.index

import com.talderex.book.reader.entity.WorksKind

data class KindChildrenItemEntity(val worksKind: WorksKind, val showBottomDivider: Boolean = false)
