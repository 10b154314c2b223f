/*
 * Carries only an id, so two instances with equal ids compare equal.
 */
package com.talderex.book.reader.event

data class WorksRecommendCreatedEvent(
    val id: Int
)
