/*
 * Carries one works' id, title, identities value and latest publish time as text.
 */
package com.talderex.book.reader.entity.shelf

data class UpdateWorks(val latest_publish_time: String, val id: Int, val title: String, val identities: Int)
