/*
 * Base for widgets that show hot search words. getData asks SearchRepo for the words from the
 * remote source or the cache. updateRemotes calls the abstract updateHotSearch once per widget id
 * on a shared RemoteViews, then pushes that one RemoteViews to every id in a single call.
 */
package com.talderex.book.reader.view.appwidgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import com.talderex.book.reader.repo.SearchRepo
import com.talderex.book.reader.view.HotWord

abstract class HotSearchWidgetProvider : BaseAppWidgetProvider<List<HotWord>>() {

    override fun getData(): List<HotWord>? {
        return SearchRepo.HotWordsRepo.getHotSearchWordsFromRemoteOrCache()
    }

    /**
     * Subclasses draw the words for one widget id into the shared remoteViews. They must not push
     * the update themselves, since updateRemotes does that afterwards.
     */
    abstract fun updateHotSearch(
            context: Context,
            appWidgetManager: AppWidgetManager,
            remoteViews: RemoteViews,
            appWidgetId: Int,
            succeed: Boolean,
            data: List<HotWord>?
    )

    override fun updateRemotes(
            context: Context,
            remoteViews: RemoteViews,
            appWidgetManager: AppWidgetManager,
            appWidgetIds: IntArray,
            succeed: Boolean,
            data: List<HotWord>?
    ) {
        appWidgetIds.forEach {
            updateHotSearch(context, appWidgetManager, remoteViews, it, succeed, data)
        }

        // One batched update after the loop sends the state left by the last iteration to all ids.
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews)
    }
}
