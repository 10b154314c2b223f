/*
 * Holds one draft entry, with its id supplied through Identifiable; hasRead and localIconResId are
 * the only fields that can change after creation.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Date

data class WorksDraft(
    override val id: Int,
    val title: CharSequence,
    var hasRead: Boolean,
    val time: Date,
    val iconUri: String,
    var localIconResId: Int = 0,
    val jumpUri: String,
    val reason: String = "",
) : Identifiable
