package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.store.StoreTabEntity
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.RequestParam

object StoreRepo : BaseManager<StoreTabEntity>("store/index", StoreTabEntity::class.java) {

    /** The store tab chosen last, reopened by the next StoreFragment. */
    var lastPage = 0

    init {
        maxStaleness(300000)
    }

    @Throws(DataLoadException::class)
    override fun getFromCache(id: Any?): StoreTabEntity {
        // Prefer the cached tab keyed by the works kind name, falling back to the raw id
        try {
            WorksKindManager.getFromCache(id)?.let {
                return super.getFromCache(it.name)
            }
            return super.getFromCache(id)
        } catch (e: Exception) {
            return super.getFromCache(id)
        }
    }

    @Throws(DataLoadException::class)
    override fun getFromRemote(worksKindId: Any): StoreTabEntity {
        val param = RequestParam.queryString().append("id", worksKindId)

        return get(param)
    }
}
