/*
 * Persists entities of one class through an ORMLite DAO fetched once at construction. SQL errors
 * are rethrown as DataLoadException. After each successful add, addAll, delete or deleteAll, the
 * notifyUpdated hook receives the action and the affected ids; the hook is empty here. Filtered
 * reads let the DataFilter build the query from the DAO.
 */
package com.talderex.book.reader.manager.cache

import com.talderex.book.reader.constant.ArkAction
import com.talderex.book.reader.database.AndroidDao
import com.talderex.book.reader.location.SortIndexable
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.util.OrmUtils
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.table.TableUtils
import java.sql.SQLException

open class DbCache<T : Identifiable>
    (val cls: Class<T>) : Cache<T> {
    /**
     * Every method dereferences this with !!, so a null DAO fails with NullPointerException rather
     * than DataLoadException.
     */
    private var mDao: AndroidDao<T, Any>?

    init {
        mDao = OrmUtils.getDao(cls)
    }

    @Throws(DataLoadException::class)
    override fun get(id: Any): T? {
        try {
            return mDao!!.queryForId(id)
        } catch (e: SQLException) {
            throw DataLoadException(e)
        }

    }

    @Throws(DataLoadException::class)
    override fun add(entity: T) {
        try {
            // The sort index is computed before the write so the stored row carries it;
            // createOrUpdate then inserts a new id or overwrites the existing row.
            if (entity is SortIndexable) {
                (entity as SortIndexable).calculateSortIndex()
            }
            mDao!!.createOrUpdate(entity)
            notifyUpdated(ArkAction.ADDITION, entity.id)

        } catch (e: SQLException) {
            throw DataLoadException(e)
        }

    }

    @Throws(DataLoadException::class)
    override fun addAll(dataList: Collection<T>) {
        // Indexes are set on the caller's objects first, so they stay changed even if the bulk
        // insert below fails.
        dataList
                .filter { it is SortIndexable }
                .forEach { (it as SortIndexable).calculateSortIndex() }

        try {
            mDao!!.bulkInsert(dataList)
            notifyUpdated(ArkAction.ADDITION, *dataList.map { it.id }.toTypedArray())
        } catch (e: Exception) {
            throw DataLoadException(e)
        }

    }

    @Throws(DataLoadException::class, SQLException::class)
    override fun sync(dataList: Collection<T>) {
        // Unlike the other writes, sync neither wraps errors nor notifies: the table is emptied,
        // then all rows are written inside one DAO batch task.
        TableUtils.clearTable(mDao!!.connectionSource, cls)

        mDao!!.callBatchTasks {
            for (obj in dataList) {
                mDao!!.createOrUpdate(obj)
            }
        }
    }

    @Throws(DataLoadException::class)
    override fun delete(id: Any) {
        try {
            mDao!!.deleteById(id)
            notifyUpdated(ArkAction.DELETION, id)

        } catch (e: SQLException) {
            throw DataLoadException(e)
        }

    }

    @Throws(DataLoadException::class)
    fun deleteAll(ids: List<Any>) {
        try {
            // Rows are deleted one at a time; if one fails, earlier deletions stay and no
            // notification is sent.
            for (id in ids) {
                mDao!!.deleteById(id)
            }
            notifyUpdated(ArkAction.DELETION, *ids.toTypedArray())
        } catch (e: SQLException) {
            throw DataLoadException(e)
        }

    }

    @Throws(DataLoadException::class)
    override fun deleteAll() {
        try {
            // A delete builder with no where clause removes every row; listeners get a single null
            // id instead of a list.
            mDao!!.deleteBuilder().delete()
            notifyUpdated(ArkAction.DELETION, null)

        } catch (e: SQLException) {
            throw DataLoadException(e)
        }

    }

    @Throws(DataLoadException::class)
    override fun getAll(filter: DataFilter?): List<T> {
        try {
            // A null or empty filter falls back to the full table; setCountOf(false) keeps the
            // builder returning rows rather than a count.
            return if (filter != null && !filter.isEmpty) {
                filter
                        .getQueryBuilder(mDao)
                        .setCountOf(false)
                        .query()
            } else mDao!!.queryForAll()

        } catch (e: SQLException) {
            throw DataLoadException(e)
        }

    }

    @Throws(DataLoadException::class)
    override fun countOf(filter: DataFilter?): Long {
        try {
            return if (filter != null && !filter.isEmpty) {
                filter
                        .getQueryBuilder(mDao)
                        .setCountOf(true)
                        .let { builder -> mDao!!.countOf(builder.prepare()) }
            } else mDao!!.countOf()

        } catch (e: SQLException) {
            throw DataLoadException(e)
        }

    }

    val dao: Dao<T, Any>?
        get() = mDao

    fun has(id: Any): Boolean {
        try {
            return dao!!.queryForId(id) != null
        } catch (e: SQLException) {
        }

        return false
    }

    protected open fun notifyUpdated(action: ArkAction, vararg id: Any?) {

    }
}
