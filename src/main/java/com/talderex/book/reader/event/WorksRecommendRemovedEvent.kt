/*
 * Data event that carries only an integer id, so two instances are equal exactly when their ids
 * match.
 */
package com.talderex.book.reader.event

data class WorksRecommendRemovedEvent(val id: Int)
