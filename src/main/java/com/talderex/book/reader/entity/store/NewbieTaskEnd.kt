/*
 * Carries only a finished flag for the newbie tasks.
 */
package com.talderex.book.reader.entity.store

data class NewbieTaskEnd(
    val is_finished: Boolean
)
