/*
 * Defines the contract shared by the database, map and preference caches: look up, insert, delete
 * and list Identifiable entities by id, with load failures reported as DataLoadException.
 */
package com.talderex.book.reader.manager.cache

import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.exception.DataLoadException
import java.sql.SQLException

interface Cache<T : Identifiable> {
    @Throws(DataLoadException::class)
    operator fun get(id: Any): T?
    @Throws(DataLoadException::class)
    fun add(entity: T)
    @Throws(DataLoadException::class)
    fun addAll(dataList: Collection<T>)
    /**
     * Implementations clear their store before writing dataList, or reject the call outright.
     */
    @Throws(DataLoadException::class, SQLException::class)
    fun sync(dataList: Collection<T>)
    @Throws(DataLoadException::class)
    fun delete(id: Any)
    @Throws(DataLoadException::class)
    fun deleteAll()
    @Throws(DataLoadException::class)
    fun getAll(filter: DataFilter? = null): List<T>
    @Throws(DataLoadException::class)
    fun countOf(filter: DataFilter? = null): Long
}
