/*
 * Groups achieve_detail entries; achieve_index picks which one the view model shows.
 */
package com.talderex.book.reader.entity

data class WorksHonorItem(
    val achieve_index: Int,
    val id: Int,
	val achieve_detail: List<AchieveDetailItem>,
)
