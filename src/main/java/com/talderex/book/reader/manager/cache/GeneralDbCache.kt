/*
 * Stores entities of any Identifiable type as JSON in the shared DbCacheEntity table, keyed by the
 * type's simple name plus the entity id. Single-id calls map straight to DbCache rows. The all
 * property and deleteAll scan the whole table and keep only keys with this type's prefix. sync,
 * getAll and countOf throw UnsupportedOperationException.
 */
package com.talderex.book.reader.manager.cache

import com.talderex.book.reader.entity.DbCacheEntity
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.StringUtils

class GeneralDbCache<T : Identifiable>(private val mType: Class<T>) : Cache<T> {
    /**
     * Every GeneralDbCache writes to this same table, so types are kept apart only by the key
     * prefix.
     */
    private val mDbCache: DbCache<DbCacheEntity> = DbCache(DbCacheEntity::class.java)

    val all: List<T>
        @Throws(DataLoadException::class)
        get() {
            // Reads only the DbCacheEntity rows whose key carries the prefix of mType.
            val prefix = mType.simpleName + "_"
            return mDbCache.getAll()
                    .filter { it.id?.startsWith(prefix) == true }
                    .map { cacheEntity ->
                        JsonUtils.fromJson<T>(cacheEntity.value, mType)
                    }
        }

    @Throws(DataLoadException::class)
    override fun get(id: Any): T? {
        return JsonUtils.fromJson(mDbCache.get(getDbId(id))?.value, mType)
    }

    @Throws(DataLoadException::class)
    override fun add(entity: T) {
        mDbCache.add(DbCacheEntity().apply {
            this.id = getDbId(entity.id)
            this.value = JsonUtils.toJson(entity)
        })
    }

    @Throws(DataLoadException::class)
    override fun addAll(dataList: Collection<T>) {
        // Writes one row per entity through add, each a separate createOrUpdate.
        dataList.forEach { add(it) }
    }

    @Throws(DataLoadException::class)
    override fun sync(dataList: Collection<T>) {
        throw UnsupportedOperationException()
    }

    @Throws(DataLoadException::class)
    override fun delete(id: Any) {
        mDbCache.delete(getDbId(id))
    }

    @Throws(DataLoadException::class)
    override fun deleteAll() {
        // Clears only the entries of this type from the shared table.
        val prefix = mType.simpleName + "_"
        mDbCache.getAll()
                .mapNotNull { it.id }
                .filter { it.startsWith(prefix) }
                .forEach { mDbCache.delete(it) }
    }

    @Throws(DataLoadException::class)
    override fun getAll(filter: DataFilter?): List<T> {
        throw UnsupportedOperationException()
    }

    @Throws(DataLoadException::class)
    override fun countOf(filter: DataFilter?): Long {
        throw UnsupportedOperationException()
    }

    fun has(id: Any): Boolean {
        return mDbCache.has(getDbId(id))
    }

    private fun getDbId(id: Any): String {
        // For a type with simple name Book and id 42 this gives Book_42.
        return StringUtils.format("%s_%s", mType.simpleName, id)
    }
}
