/*
 * Data event that wraps a WorksRecommendWebEntity, which may be null; equality compares that
 * entity.
 */
package com.talderex.book.reader.event

import com.talderex.book.reader.entity.WorksRecommendWebEntity

data class WorksRecommendStateChangedEvent(val entity: WorksRecommendWebEntity?)
