/*
 * An app widget that shows a ranked chart of works from the "featured" channel, filtered to the
 * "unfinished_column" type. getData fetches the list through the repo's chart lister and saves it
 * as JSON in app preferences under settingWidgetName. getDefaultData reads that JSON back, so the
 * last fetched list can be shown. The companion helpers wake this provider by broadcast, and
 * drawing the rows is left to ChartWidgetProvider.
 */
package com.talderex.book.reader.view.appwidgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.ChartWorksEntity
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.repo.OriginalIndexRepo
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ChartOriginalWidget : ChartWidgetProvider() {
    companion object {
        private const val updateAction = "appwidgets.chart.original.UPDATE"
        private const val name = "app_widget_column_charts"

        /**
         * Asks the widget manager for placed instances of this provider and broadcasts
         * updateAction only if there is at least one. A null manager gives an empty array, so
         * nothing is sent.
         */
        fun actionToReceive(context: Context) {
            val ids =
                    AppWidgetManager.getInstance(context)?.getAppWidgetIds(
                            ComponentName(
                                    context,
                                    ChartOriginalWidget::class.java
                            )
                    ) ?: intArrayOf()

            if (ids.isNotEmpty()) {
                val intent = Intent()
                intent.action =  updateAction
                intent.setClass(context, ChartOriginalWidget::class.java)
                context.sendBroadcast(intent)
            }
        }

        fun logout(context: Context) {
            val ids =
                    AppWidgetManager.getInstance(context)?.getAppWidgetIds(
                            ComponentName(
                                    context,
                                    ChartOriginalWidget::class.java
                            )
                    ) ?: intArrayOf()

            if (ids.isNotEmpty()) {
                val intent = Intent()
                // ChartPubWidget uses the same action string, and each class targets only itself
                // through setClass.
                intent.action =  "appwidgets.LOGOUT"
                intent.setClass(context, ChartOriginalWidget::class.java)
                context.sendBroadcast(intent)
            }
        }

    }

    /**
     * Read by ChartWidgetProvider.updateChart as the header text in R.id.name.
     */
    override val title: String
        get() = Res.getString(R.string.app_widget_original_chart)

    override fun getData(): List<ChartWorksEntity>? {
        val filter = DataFilter()
                .append("channel", "featured")
                .append("type", "unfinished_column")
        val lister = OriginalIndexRepo.getChannelChartLister().filter(filter)

        // Four matches the four row slots in ChartWidgetProvider.viewIds.
        lister.limit = 4

        val list = lister.loadMore()
        // The list is saved before it is returned, so getDefaultData later decodes exactly what
        // was last fetched.
        Pref.ofApp().set(settingWidgetName, JsonUtils.toJson(list))
        return list
    }

    override fun getDefaultData(): List<ChartWorksEntity>? {
        // If decoding throws, the error is logged and null is returned, and updateChart then draws
        // no rows.
        return try {
            val json = Pref.ofApp().getString(settingWidgetName)
            Gson().fromJson<List<ChartWorksEntity>>(
                    json,
                    object : TypeToken<List<ChartWorksEntity>>() {}.type
            )
        } catch (e: Exception) {
            Logger.e(e)
            null
        }
    }

    override fun action(): String = updateAction

    /**
     * This string is both the preference key for the cached JSON and the value passed to the
     * AppWidgetsHelper intents that open pages.
     */
    override val settingWidgetName: String = name
}
