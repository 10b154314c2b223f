/*
 * Keeps an ordered list of entities as one JSON array in a Pref store, under a key built from the
 * type's full class name. Every write reads the whole list, changes it in memory and writes it
 * back through addAll. addAll empties the ten-entry LruCache, so add puts its entity into the
 * LruCache only after the write.
 */
package com.talderex.book.reader.manager.cache

import android.text.TextUtils
import android.util.LruCache
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.StringUtils

class OrderedPrefCache<T : Identifiable> : Cache<T> {

    private val mPref: Pref
    private val mType: Class<T>
    /**
     * Holds at most 10 entities; filled only by add, never by a get that misses.
     */
    private val mLruCache = LruCache<Any, T>(10)

    val all: MutableList<T>
        @Throws(DataLoadException::class)
        get() {
            val all = mPref.getString(getPrefKey("all"))
            if (TextUtils.isEmpty(all)) {
                // Nothing stored under the list key: rebuild from every stored value
                val map = mPref.pref.all

                val resultList = arrayListOf<T>()
                if (map != null) {
                    for ((_, json) in map) {
                        // Each stored value is parsed as a JSON object of mType, including values
                        // under any other key in the same preference file.
                        resultList.add(JsonUtils.fromJson(json as String, mType))
                    }
                }

                return resultList
            }

            return JsonUtils.toArrayList(all, mType)
        }

    constructor(prefName: String, type: Class<T>) {
        mPref = Pref.ofName(prefName)
        mType = type
    }

    constructor(pref: Pref, type: Class<T>) {
        mPref = pref
        mType = type
    }

    @Throws(DataLoadException::class)
    override fun get(id: Any): T? {
        mLruCache.get(id)?.let {
            return it
        }

        return all.firstOrNull { it.id == id }
    }

    @Throws(DataLoadException::class)
    override fun add(entity: T) {
        val id = entity.id

        val list = this.all
        // Replaces in place to keep list order; an unseen id is appended at the end.
        val index = list.indexOfFirst { it.id == id }
        if (index > -1) {
            list[index] = entity
        } else {
            list.add(entity)
        }

        addAll(list)
        mLruCache.put(id, entity)
    }

    @Throws(DataLoadException::class)
    override fun addAll(dataList: Collection<T>) {
        // dataList becomes the entire stored list, dropping anything not in it.
        mLruCache.evictAll()
        mPref[getPrefKey("all")] = JsonUtils.toJson(dataList)
    }

    @Throws(DataLoadException::class)
    override fun sync(dataList: Collection<T>) {
        mLruCache.evictAll()
        // Clears the whole preference file, not only this cache's list key.
        mPref.clear()

        addAll(dataList)
    }

    @Throws(DataLoadException::class)
    override fun delete(id: Any) {
        val list = this.all
        val index = list.indexOfFirst { it.id == id }
        if (index > -1) {
            list.removeAt(index)
        }

        addAll(list)
        mLruCache.remove(id)
    }

    @Throws(DataLoadException::class)
    override fun deleteAll() {
        mLruCache.evictAll()
        mPref.clear()
    }

    @Throws(DataLoadException::class)
    override fun getAll(filter: DataFilter?): List<T> {
        return this.all
    }

    @Throws(DataLoadException::class)
    override fun countOf(filter: DataFilter?): Long {
        return all.size.toLong()
    }

    private fun getPrefKey(id: Any): String {
        // For a type named a.B and id all, the key is clsa.B_all.
        return StringUtils.format("cls%s_%s", mType.name, id)
    }
}
