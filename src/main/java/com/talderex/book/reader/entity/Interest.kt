/*
 * Interest entry keyed by id, with a mutable ordering index that defaults to 0.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class Interest(
    override val id: Int,
    val name: String,
    var index: Int = 0
) : Identifiable
