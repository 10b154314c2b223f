/*
 * Base for the recent-reading widgets: it loads shelf works with a limit of five and caches them
 * as JSON under the subclass's settingWidgetName. It reads that cache back as default data and
 * applies one RemoteViews to every given widget id. Subclasses fill the views once per id through
 * updateRecentReading, and then a single updateAppWidget call sends the result.
 */
package com.talderex.book.reader.view.appwidgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import com.talderex.book.reader.entity.shelf.ShelfItem
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.ShelfFilter
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Pref
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

abstract class RecentReadingWidgetProvider : BaseAppWidgetProvider<List<ShelfItem>>() {
    @JvmName("updateRemotesOfAny")
    fun updateRemotes(context: Context, remoteViews: RemoteViews, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, succeed: Boolean, data: Any?) {
        // Unchecked cast: a non-null value that is not a list throws ClassCastException here.
        updateRemotes(context, remoteViews, appWidgetManager, appWidgetIds, succeed, data as List<ShelfItem>?)
    }

    override fun getData(): List<ShelfItem>? {
        val lister = ShelfManager.getWorksLister(null, ShelfFilter.createDefault())
        lister.limit = 5
        val list = lister.loadMore()
        // The loaded list is stored before it is returned, so getDefaultData can later show the
        // last result.
        Pref.ofApp().set(settingWidgetName, JsonUtils.toJson(list))
        return list
    }

    override fun getDefaultData(): List<ShelfItem>? {
        return try {
            val str = Pref.ofApp().getString(settingWidgetName)
            // A missing preference gives null, and malformed JSON throws an exception that is
            // logged and turned into null.
            Gson().fromJson<List<ShelfItem>>(str, object : TypeToken<List<ShelfItem>>() {}.type)
        } catch (e: java.lang.Exception) {
            Logger.e(e)
            null
        }
    }

    override fun updateRemotes(context: Context, remoteViews: RemoteViews, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, succeed: Boolean, data: List<ShelfItem>?) {
        // Each pass writes into the same RemoteViews, so actions from every id build up on it
        // before the single update sends it to all ids.
        appWidgetIds.forEach { appWidgetId -> updateRecentReading(context, appWidgetManager, remoteViews, appWidgetId, succeed, data) }
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews)
    }

    abstract fun updateRecentReading(context: Context, appWidgetManager: AppWidgetManager, remoteViews: RemoteViews, appWidgetId: Int, succeed: Boolean, data: List<ShelfItem>?)
}
