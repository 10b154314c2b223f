package com.talderex.book.reader.manager.cache

import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Pref

/**
 * Keeps each entity as a JSON string in its own preferences file, under its id, so the entries
 * survive restarts. The file holds nothing else.
 */
class PrefCache<T : Identifiable> : Cache<T> {

    private val mPref: Pref
    private val mType: Class<T>

    constructor(prefName: String, type: Class<T>) {
        mPref = Pref.ofName(prefName)
        mType = type
    }

    constructor(pref: Pref, type: Class<T>) {
        mPref = pref
        mType = type
    }

    @Throws(DataLoadException::class)
    override fun get(id: Any): T? = mPref.getString(id.toString(), null)?.let { JsonUtils.fromJson(it, mType) }

    @Throws(DataLoadException::class)
    override fun add(entity: T) {
        mPref[entity.id.toString()] = JsonUtils.toJson(entity)
    }

    @Throws(DataLoadException::class)
    override fun addAll(dataList: Collection<T>) {
        dataList.forEach { add(it) }
    }

    @Throws(DataLoadException::class)
    override fun sync(dataList: Collection<T>) {
        // One edit clears and refills, so a reader or a second sync never meets the file emptied.
        mPref.pref.edit().clear().apply { dataList.forEach { putString(it.id.toString(), JsonUtils.toJson(it)) } }.apply()
    }

    @Throws(DataLoadException::class)
    override fun delete(id: Any) {
        mPref[id.toString()] = null
    }

    @Throws(DataLoadException::class)
    override fun deleteAll() {
        mPref.clear()
    }

    @Throws(DataLoadException::class)
    override fun getAll(filter: DataFilter?): List<T> =
        mPref.pref.all.values.filterIsInstance<String>().map { JsonUtils.fromJson(it, mType) }

    @Throws(DataLoadException::class)
    override fun countOf(filter: DataFilter?): Long = getAll(filter).size.toLong()
}
