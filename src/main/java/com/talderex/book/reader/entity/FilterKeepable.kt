/*
 * Contract for objects that give out and store a DataFilter.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.DataFilter

interface FilterKeepable {
    fun getFilter(): DataFilter
    fun saveFilter(filter: DataFilter)
}
