/*
 * Keeps entities in a caller-supplied map keyed by id, and the map type decides listing order. No
 * method here raises DataLoadException. DataFilter arguments are ignored, so getAll and countOf
 * always cover the whole map.
 */
package com.talderex.book.reader.manager.cache

import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.exception.DataLoadException

open class MapCache<T : Identifiable>(
        private val mMap: MutableMap<Any, T>
) : Cache<T> {

    val all: List<T>
        @Throws(DataLoadException::class)
        get() = mMap.values.toList()

    @Throws(DataLoadException::class)
    override fun get(id: Any): T? {
        return mMap[id]
    }

    @Throws(DataLoadException::class)
    override fun add(entity: T) {
        // An existing id is overwritten, so the size stays the same on duplicates.
        mMap[entity.id] = entity
    }

    @Throws(DataLoadException::class)
    override fun addAll(dataList: Collection<T>) {
        dataList.forEach { add(it) }
    }

    @Throws(DataLoadException::class)
    override fun getAll(filter: DataFilter?): List<T> {
        return this.all
    }

    @Throws(DataLoadException::class)
    override fun countOf(filter: DataFilter?): Long {
        return mMap.size.toLong()
    }

    @Throws(DataLoadException::class)
    override fun sync(dataList: Collection<T>) {
        // Clears first, so after sync the map holds exactly dataList, with later duplicate ids
        // winning.
        mMap.clear()

        addAll(dataList)
    }

    @Throws(DataLoadException::class)
    override fun delete(id: Any) {
        mMap.remove(id)
    }

    @Throws(DataLoadException::class)
    override fun deleteAll() {
        mMap.clear()
    }
}
