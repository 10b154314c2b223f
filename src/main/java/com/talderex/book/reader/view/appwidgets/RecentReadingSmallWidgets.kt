/*
 * Shows the most recently read shelf work as a cover with a title, and clicking it opens the
 * reader at that work. remoteId and updateRecentReading test the same condition, so a failed load
 * or an empty list gets a separate no-data layout. That layout shows an empty cover request and
 * opens the original-works intent when clicked.
 */
package com.talderex.book.reader.view.appwidgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.bumptech.glide.request.target.AppWidgetTarget
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.shelf.ShelfItem
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.util.ImageLoaderUtils

class RecentReadingSmallWidgets : RecentReadingWidgetProvider() {

    override val settingWidgetName = name

    override fun updateRecentReading(context: Context, appWidgetManager: AppWidgetManager, remoteViews: RemoteViews, appWidgetId: Int, succeed: Boolean, data: List<ShelfItem>?) {
        // Only the first list item is used; an item with null works sets nothing here.
        data?.firstOrNull()?.also { item ->
            item.works?.also { works ->
                val title = if (works.progress?.toc_title.isNullOrBlank()) {
                    works.title
                } else {
                    works.progress?.toc_title
                }
                remoteViews.setTextViewText(R.id.title, title)
                remoteViews.setOnClickPendingIntent(R.id.app_widget_recent_reading, AppWidgetsHelper.getOpenReaderIntent(context, works.id, name))
                // The target is bound to this one widget id, so the loaded cover is pushed to that
                // widget only.
                val viewTarget = AppWidgetTarget(context, R.id.works_cover, remoteViews, *intArrayOf(appWidgetId))
                works.coverUrl?.let { url ->
                    ImageLoaderUtils.displayImageToAppWidget(url, viewTarget, 45.getDp(), 68.getDp())
                }
            }
        }

        // Whenever remoteId picks the no-data layout (a failed load, or an empty or null list), the
        // cover is requested with an empty URL and the whole widget opens the original-works intent.
        if (!succeed || data.isNullOrEmpty()) {
            val viewTarget = AppWidgetTarget(context, R.id.works_cover, remoteViews, *intArrayOf(appWidgetId))
            ImageLoaderUtils.displayImageToAppWidget("", viewTarget, 45.getDp(), 68.getDp())
            remoteViews.setOnClickPendingIntent(R.id.app_widget_recent_reading, AppWidgetsHelper.getOpenOriginalIntent(context, name))
        }
    }

    /**
     * Must keep the same condition as the no-data block in updateRecentReading, so the layout and
     * its contents agree.
     */
    override fun remoteId(data: List<ShelfItem>?, succeed: Boolean): Int {
        return if (!succeed || data.isNullOrEmpty()) {
            R.layout.app_widgets_recent_reading_small_no_data
        } else {
            R.layout.app_widgets_recent_reading_small
        }
    }

    companion object {
        private const val name = "app_widget_recent_reading_small"
        private const val updateAction = "appwidgets.recent.reading.small.UPDATE"

        fun actionToReceive(context: Context) {
            val ids = getAppWidgetManager(context)?.getAppWidgetIds(getProviderComponentName(context, RecentReadingSmallWidgets::class.java)) ?: intArrayOf()
            if (ids.isNotEmpty()) {
                val intent = Intent()
                intent.action = updateAction
                intent.setClass(context, RecentReadingSmallWidgets::class.java)
                context.sendBroadcast(intent)
            }
        }

        fun logout(context: Context) {
            val ids = getAppWidgetManager(context)?.getAppWidgetIds(getProviderComponentName(context, RecentReadingSmallWidgets::class.java)) ?: intArrayOf()
            if (ids.isNotEmpty()) {
                val intent = Intent()
                intent.action = "appwidgets.LOGOUT"
                intent.setClass(context, RecentReadingSmallWidgets::class.java)
                context.sendBroadcast(intent)
            }
        }
    }

    override fun action() = updateAction

}
