/*
 * Carries an id and an updateAll flag that defaults to false when omitted.
 */
package com.talderex.book.reader.event

data class WorksRecommendChangedEvent(
    val id: Int,
    val updateAll: Boolean = false,
)
