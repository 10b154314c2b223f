/*
 * Shows up to five recently read shelf works as cover-and-title pairs, and turns the first unused
 * pair into an entry that opens the original-works intent. Item i fills pair i of viewId, its
 * cover is loaded into the widget through a Glide AppWidgetTarget, and a click opens the reader
 * for that work. The cover width is derived from the widget's reported minimum width, with a fixed
 * fallback when no width is reported.
 */
package com.talderex.book.reader.view.appwidgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.request.target.AppWidgetTarget
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.shelf.ShelfItem
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res

class RecentReadingBigWidgets : RecentReadingWidgetProvider() {
    override val settingWidgetName = name

    override fun updateRecentReading(context: Context, appWidgetManager: AppWidgetManager, remoteViews: RemoteViews, appWidgetId: Int, succeed: Boolean, data: List<ShelfItem>?) {
        data?.forEachIndexed { index, item ->
            val pair = viewId[index]
            // An item without works leaves its pair untouched, although it still counts toward the
            // list size used to place the add entry.
            item.works?.also { works ->
                remoteViews.setTextViewText(pair.second, works.title)

                val viewTarget = AppWidgetTarget(context, pair.first, remoteViews, *intArrayOf(appWidgetId))

                val realWidth = AppWidgetsHelper.getWidgetMinWidth(context, appWidgetId)
                // A width of zero or less falls back to a 50 by 75 cover. If getDp(n) returned n,
                // a width of 400 would give (400 - 30 - 40) / 5 = 66.
                if (realWidth > 0) {
                    // Five covers share the width left after the side paddings and the four gaps
                    val coverWidth = (realWidth - 15.getDp() * 2 - 10.getDp() * 4) / 5
                    works.coverUrl?.let { url ->
                        ImageLoaderUtils.displayImageToAppWidget(url, viewTarget, coverWidth, 75.getDp())
                    }
                } else {
                    works.coverUrl?.let { url ->
                        ImageLoaderUtils.displayImageToAppWidget(url, viewTarget, 50.getDp(), 75.getDp())
                    }
                }

                remoteViews.setTextColor(pair.second, Res.getThemeColor(context, R.attr.gray_black_333333))
                remoteViews.setOnClickPendingIntent(pair.first, AppWidgetsHelper.getOpenReaderIntent(context, works.id, name))
                remoteViews.setViewVisibility(pair.second, View.VISIBLE)
                remoteViews.setViewVisibility(pair.first, View.VISIBLE)
                // Filled titles are aligned top and start, while the add entry below is centred
                // horizontally; both alignments are set only above API level R.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    remoteViews.setInt(pair.second, "setGravity", Gravity.TOP or Gravity.START)
                }
            }
        }

        // The first free slot becomes an entry for adding more works
        if (data == null || data.size < 5) {
            // The add entry takes the slot just after the last item: with three items it goes to
            // slot index 3, the fourth pair, and with null data to slot 0. With five items no add
            // entry is shown.
            val nullIndex = data?.size ?: 0
            val nullPair = viewId[nullIndex]
            remoteViews.setViewVisibility(nullPair.second, View.VISIBLE)
            remoteViews.setViewVisibility(nullPair.first, View.VISIBLE)
            remoteViews.setTextViewText(nullPair.second, "添加小说")
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                remoteViews.setInt(nullPair.second, "setGravity", Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            }
            remoteViews.setTextColor(nullPair.second, Res.getThemeColor(context, R.attr.theme_blue_50))

            remoteViews.setOnClickPendingIntent(nullPair.first, AppWidgetsHelper.getOpenOriginalIntent(context, name))
        }
    }

    /**
     * Each pair holds the cover view id first and the title view id second, in slot order.
     */
    private val viewId = listOf<Pair<Int, Int>>(
            R.id.works_cover1 to R.id.title1,
            R.id.works_cover2 to R.id.title2,
            R.id.works_cover3 to R.id.title3,
            R.id.works_cover4 to R.id.title4,
            R.id.works_cover5 to R.id.title5,
    )

    override fun remoteId(data: List<ShelfItem>?, succeed: Boolean): Int {
        return R.layout.app_widgets_recent_reading_big
    }

    companion object {
        /**
         * Also the preference key under which the base class caches this widget's list, and the
         * source tag on its intents.
         */
        private const val name = "app_widget_recent_reading_medium"
        private const val updateAction = "appwidgets.recent.reading.big.UPDATE"

        fun actionToReceive(context: Context) {
            val ids = getAppWidgetManager(context)?.getAppWidgetIds(getProviderComponentName(context, RecentReadingBigWidgets::class.java)) ?: intArrayOf()
            if (ids.isNotEmpty()) {
                val intent = Intent()
                intent.action = updateAction
                intent.setClass(context, RecentReadingBigWidgets::class.java)
                context.sendBroadcast(intent)
            }
        }

        fun logout(context: Context) {
            val ids = getAppWidgetManager(context)?.getAppWidgetIds(getProviderComponentName(context, RecentReadingBigWidgets::class.java)) ?: intArrayOf()
            if (ids.isNotEmpty()) {
                val intent = Intent()
                intent.action = "appwidgets.LOGOUT"
                intent.setClass(context, RecentReadingBigWidgets::class.java)
                context.sendBroadcast(intent)
            }
        }
    }

    override fun action() = updateAction

}
