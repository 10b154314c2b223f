/*
 * Loads store index pages by numeric id or by name, optionally for a given date, and asks the
 * server to replace a widget card on a page.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.store.BaseIndexWidgetEntity
import com.talderex.book.reader.entity.store.StoreIndexEntity
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.DateUtils
import java.util.Date

object IndexRepo : BaseManager<StoreIndexEntity>("index", StoreIndexEntity::class.java) {
    @Throws(DataLoadException::class)
    fun getByDate(pageId: Int, date: Date? = null): StoreIndexEntity {
        // The date parameter is added only when a date is given, formatted as ISO 8601; for
        // example, getByDate(3) sends only id=3.
        return get(
            RequestParam.queryString().append("id", pageId).also { param ->
                date?.let { param.append("date", DateUtils.formatIso8601(it)) }
            }
        ) as StoreIndexEntity
    }

    @Throws(DataLoadException::class)
    fun getByName(pageName: String?, date: Date? = null): StoreIndexEntity {
        // Works like getByDate but is keyed by name, and a null pageName is handed to append
        // unchanged.
        return get(
            RequestParam.queryString().append("name", pageName).also { param ->
                date?.let { param.append("date", DateUtils.formatIso8601(it)) }
            }
        ) as StoreIndexEntity
    }

    @Throws(DataLoadException::class)
    fun replaceWidgetCard(widgetId: String?, action: String): BaseIndexWidgetEntity {
        try {
            // Uses its own RestClient for "index/widget" instead of this manager's resource, so
            // network errors arrive as RestException and are wrapped below.
            return RestClient("index/widget", BaseIndexWidgetEntity::class.java)
                .post(
                    RequestParam.json()
                        .appendIfNotEmpty("id", widgetId)
                        .appendIfNotEmpty("action", action)
                ) as BaseIndexWidgetEntity
        } catch (e: RestException) {
            // Wrapping keeps the thrown type as DataLoadException, matching the other methods
            // here.
            throw wrapDataLoadException(e)
        }
    }
}
