/*
 * A shared renderer for chart widgets that show up to four ranked works in the layout
 * app_widgets_chart. Subclasses supply the title, the data and settingWidgetName. updateRemotes
 * runs updateChart once per widget id on a single shared RemoteViews, then pushes that RemoteViews
 * to all ids at once. Each call sets the header, shows a placeholder only on a failed, empty load,
 * fills one row per item, starts an async cover load aimed at that id, and wires row clicks to the
 * work's profile.
 */
package com.talderex.book.reader.view.appwidgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.request.target.AppWidgetTarget
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.ChartWorksEntity
import com.talderex.book.reader.extension.formatDecimal
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.RichText

abstract class ChartWidgetProvider: BaseAppWidgetProvider<List<ChartWorksEntity>>() {
    /**
     * Slot N of this list holds the views for the Nth list item, so the data index selects the
     * row.
     */
    val viewIds = listOf(
            ChartViewId(
                    R.id.works_cover1,
                    R.id.title1,
                    R.id.dec1,
                    R.id.tag1,
                    R.id.root1
            ),
            ChartViewId(
                    R.id.works_cover2,
                    R.id.title2,
                    R.id.dec2,
                    R.id.tag2,
                    R.id.root2
            ),
            ChartViewId(
                    R.id.works_cover3,
                    R.id.title3,
                    R.id.dec3,
                    R.id.tag3,
                    R.id.root3
            ),
            ChartViewId(
                    R.id.works_cover4,
                    R.id.title4,
                    R.id.dec4,
                    R.id.tag4,
                    R.id.root4
            )
    )

    /**
     * Subclasses override this with a getter. The empty default would leave the header blank.
     */
    open  val title: String  =  ""

    override fun updateRemotes(
            context: Context,
            remoteViews: RemoteViews,
            appWidgetManager: AppWidgetManager,
            appWidgetIds: IntArray,
            succeed: Boolean,
            data: List<ChartWorksEntity>?
    ) {

        // Every id writes into the same remoteViews object. The single updateAppWidget call below
        // then sends that final state to all ids.
        appWidgetIds.forEach { appWidgetId ->
            updateChart(context, appWidgetManager, remoteViews, appWidgetId, succeed, data)
        }

        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews)
    }


    /**
     * Both success and failure use the same layout. The visibility of the placeholder and the rows
     * tells the two apart.
     */
    override fun remoteId(data: List<ChartWorksEntity>?, succeed: Boolean) =
                    R.layout.app_widgets_chart

    open fun updateChart(
            context: Context,
            appWidgetManager: AppWidgetManager,
            remoteViews: RemoteViews,
            appWidgetId: Int,
            succeed: Boolean,
            data: List<ChartWorksEntity>?
    ) {
        remoteViews.setTextViewText(R.id.name, title)
        // The placeholder is shown only when loading failed and there is nothing to display
        if (!succeed && (data == null || data.isEmpty())) {
            remoteViews.setViewVisibility(R.id.place_holder,   View.VISIBLE)
            remoteViews.setOnClickPendingIntent(
                    R.id.place_holder,
                    AppWidgetsHelper.getOpenOriginalIntent(context, settingWidgetName)
            )

        } else {
            remoteViews.setViewVisibility(R.id.place_holder, View.GONE)
        }
        // Only rows that have an item are made visible here. Rows past the list's size keep the
        // visibility the layout gives them.
        data?.forEachIndexed { index, it ->
            val (cover, titleId, desId, tag, root) = viewIds[index]

            remoteViews.setViewVisibility(root, View.VISIBLE)

            // Example: the item at index 0 with the title "X" is shown as "1. X".
            remoteViews.setTextViewText(titleId, "${index.plus(1)}. ${it.works.title}")
            remoteViews.setTextViewText(desId, it.works.abstract)

            // The line reads as "author | kind | formatted unit 字". " | highlight_tag" is appended
            // only when that tag is not blank.
            remoteViews.setTextViewText(
                    tag, RichText()
                    .append("${it.works.author} | ${it.works.kind} | ${it.works.unit.formatDecimal()}字")

                    .appendIf(it.works.highlight_tag.isNotBlank(),
                            " | ${it.works.highlight_tag}"
                    )
            )

            // The target is bound to this one widget id, so when Glide finishes its async load it
            // updates the cover of that instance.
            val viewTarget = AppWidgetTarget(context, cover, remoteViews, *intArrayOf(appWidgetId))
            ImageLoaderUtils.displayImageToAppWidget(
                    it.works.cover,
                    viewTarget,
                    40.getDp(),
                    60.getDp()
            )

            // Clicking the row opens the profile of this work, tagged with settingWidgetName.
            val pendingIntent: PendingIntent   = AppWidgetsHelper.openProfile(
                    context,
                    it.works.id,
                    settingWidgetName
            )

            remoteViews.setOnClickPendingIntent(
                    root, pendingIntent
            )
        }
    }
}
