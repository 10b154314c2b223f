/*
 * Plain value holder for count text, cover, title, nullable author and agent_id.
 */
package com.talderex.book.reader.entity

data class WorksHonorInfo(
	val count: CharSequence,
	val cover: String,
	val title: String,
	val author: String?,
	val agent_id: Int,
)
