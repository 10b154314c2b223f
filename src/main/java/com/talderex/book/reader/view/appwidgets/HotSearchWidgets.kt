/*
 * Fills a hot-search widget with up to three hot words, each shown in a numbered row whose click
 * opens a search for that word, plus a search button that opens an empty search. When no list is
 * supplied, a fixed three-word placeholder list is shown instead. The companion functions send an
 * explicit broadcast to this provider, for the update or the logout action, only while at least
 * one instance of it is placed.
 */
package com.talderex.book.reader.view.appwidgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.talderex.book.reader.R
import com.talderex.book.reader.view.HotWord

class HotSearchWidgets : HotSearchWidgetProvider() {
    override val settingWidgetName = name

    override fun updateHotSearch(context: Context, appWidgetManager: AppWidgetManager, remoteViews: RemoteViews, appWidgetId: Int, succeed: Boolean, data: List<HotWord>?) {
        // The placeholder is used only for a null list: a list of five words is cut to its first
        // three, while an empty list leaves every row as the layout had it.
        val placeList = data?.take(3) ?: placeHolderData

        placeList.getOrNull(0)?.also { hotWord ->
            remoteViews.setTextViewText(R.id.hot_words1, "1. ${hotWord.text}")
            // When a hot word has null text, no search intent is built and a null PendingIntent is
            // passed for that row.
            remoteViews.setOnClickPendingIntent(R.id.hot_words1, hotWord.text?.let {
                AppWidgetsHelper.openSearch(context, it, name)
            })
        }

        placeList.getOrNull(1)?.also { hotWord ->
            remoteViews.setTextViewText(R.id.hot_words2, "2. ${hotWord.text}")
            remoteViews.setOnClickPendingIntent(R.id.hot_words2, hotWord.text?.let {
                AppWidgetsHelper.openSearch(context, it, name)
            })
        }

        placeList.getOrNull(2)?.also { hotWord ->
            remoteViews.setTextViewText(R.id.hot_words3, "3. ${hotWord.text}")
            remoteViews.setOnClickPendingIntent(R.id.hot_words3, hotWord.text?.let {
                AppWidgetsHelper.openSearch(context, it, name)
            })
        }
        // An empty query makes the search button open search without a preset word.
        remoteViews.setOnClickPendingIntent(R.id.search, AppWidgetsHelper.openSearch(context, "", name))
    }

    private val placeHolderData: List<HotWord> = listOf(
            HotWord("双喜"),
            HotWord("久义人"),
            HotWord("沪上烟火（下部）")
    )

    /**
     * The same layout is used whatever the data or the success flag.
     */
    override fun remoteId(data: List<HotWord>?, succeed: Boolean): Int {
        return R.layout.app_widgets_hot_search
    }

    companion object {
        /**
         * Serves both as settingWidgetName and as the source tag passed with every search intent.
         */
        private const val name = "app_widget_hot_words"
        private const val updateAction = "appwidgets.hot.search.UPDATE"

        /**
         * With no placed instance the id array is empty and nothing is sent; setClass makes the
         * broadcast explicit to this provider.
         */
        fun actionToReceive(context: Context) {
            val ids = getAppWidgetManager(context)?.getAppWidgetIds(getProviderComponentName(context, HotSearchWidgets::class.java)) ?: intArrayOf()
            if (ids.isNotEmpty()) {
                val intent = Intent()
                intent.action = updateAction
                intent.setClass(context, HotSearchWidgets::class.java)
                context.sendBroadcast(intent)
            }
        }

        fun logout(context: Context) {
            val ids = getAppWidgetManager(context)?.getAppWidgetIds(getProviderComponentName(context, HotSearchWidgets::class.java)) ?: intArrayOf()
            if (ids.isNotEmpty()) {
                val intent = Intent()
                intent.action = "appwidgets.LOGOUT"
                intent.setClass(context, HotSearchWidgets::class.java)
                context.sendBroadcast(intent)
            }
        }
    }

    /**
     * Must match the action sent by actionToReceive.
     */
    override fun action() = updateAction

}
