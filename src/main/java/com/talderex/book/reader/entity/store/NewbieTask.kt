/*
 * Bundles the list of NewBieTaskData groups with a single TaskTitle.
 */
package com.talderex.book.reader.entity.store

data class NewbieTask(
    val items: List<NewBieTaskData>,
    val title: TaskTitle,
)
