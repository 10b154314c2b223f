/*
 * Builds the PendingIntents that widget views use to open the reader, original content, search and
 * works profile screens, and sends refresh and logout broadcasts out to each widget provider.
 * Every intent builder ends in getActivity, which adds FLAG_IMMUTABLE. Request codes come from the
 * works id and string hashes because Android ignores extras when matching PendingIntents. The
 * search and original entries go to SplashActivity when userRepo reports no access token. The size
 * getters read the provider info first, then the options bundle, and return 0 when neither is
 * available.
 */
package com.talderex.book.reader.view.appwidgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import com.talderex.book.reader.activity.FacadeActivity
import com.talderex.book.reader.activity.SplashActivity
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.repo.userRepo

object AppWidgetsHelper {
    fun getOpenReaderIntent(context: Context, worksId: Int, dcm: String): PendingIntent {
        val uri = AppUri.reader(worksId)
        val intent = Intent(context, FacadeActivity::class.java)
        intent.action = "com.talderex.book.reader.action.OPEN_BOOK"
        intent.data = uri
        intent.putExtra("dcm", dcm)
        // The code worksId + dcm.hashCode() changes with dcm, so two widgets that open the same
        // book with different dcm extras don't share and cancel one PendingIntent.
        return getActivity(context, worksId + dcm.hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT)
    }

    fun getOpenOriginalIntent(context: Context, dcm: String): PendingIntent {
        // Without an access token the tap only launches SplashActivity, and dcm is not passed on.
        if (!userRepo.hasAccessToken()) {
            val intent = Intent(context, SplashActivity::class.java)
            return getActivity(context, dcm.hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT)
        }
        val intent = Intent(context, FacadeActivity::class.java)
        intent.action = "com.talderex.book.reader.OPEN_ORIGINAL"
        intent.putExtra("dcm", dcm)
        // Adding the action string's hash moves this code away from the plain dcm.hashCode() that
        // the logged-out splash intent uses for the same dcm.
        return getActivity(context, dcm.hashCode() + "com.talderex.book.reader.OPEN_ORIGINAL".hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT)
    }

    fun openSearch(context: Context, searchText: String, dcm: String): PendingIntent {
        return if (!userRepo.hasAccessToken()) {
            val intent = Intent(context, SplashActivity::class.java)
            getActivity(context, dcm.hashCode() + searchText.hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT)

        } else {
            val intent = Intent(context, FacadeActivity::class.java)
            intent.action = "com.talderex.book.reader.OPEN_SEARCH"
            intent.putExtra("key_query_text", searchText)
            intent.putExtra("dcm", dcm)
            // FLAG_UPDATE_CURRENT keeps an existing PendingIntent with the same query hash and
            // only replaces its query and dcm extras.
            getActivity(context, searchText.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    fun openProfile(context: Context, worksId: Int, dcm: String): PendingIntent {
        val uri = AppUri.worksProfile(worksId)
        val intent = Intent(context, FacadeActivity::class.java)
        intent.data = uri
        intent.action = "com.talderex.book.reader"
        intent.putExtra("dcm", dcm)

        // The request code is just worksId, so the newest dcm overwrites the extras of any earlier
        // profile intent for the same works.
        return getActivity(context, worksId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * The request code is always 0, so intents that are equal under Intent.filterEquals resolve to
     * one shared PendingIntent.
     */
    fun getActivity(context: Context, intent: Intent, flag: Int): PendingIntent {
        // FLAG_IMMUTABLE is ORed into whatever flag the caller passes, because Android 12 and
        // later require an explicit mutability flag.
        return PendingIntent.getActivity(context, 0, intent, flag or PendingIntent.FLAG_IMMUTABLE)!!
    }

    fun getActivity(context: Context, code: Int, intent: Intent, flag: Int): PendingIntent {
        return PendingIntent.getActivity(context, code, intent, flag or PendingIntent.FLAG_IMMUTABLE)!!
    }

    fun updateReadingHistory(context: Context) {
        RecentReadingSmallWidgets.actionToReceive(context)
        RecentReadingBigWidgets.actionToReceive(context)
    }

    fun updateHotSearch(context: Context) {
        HotSearchWidgets.actionToReceive(context)
    }

    fun updateChart(context: Context) {
        ChartPubWidget.actionToReceive(context)
        ChartOriginalWidget.actionToReceive(context)
    }

    fun updataAllAppWidgets(context: Context) {
        updateHotSearch(context)
        updateReadingHistory(context)
        updateChart(context)
    }

    fun logout(context: Context) {
        RecentReadingSmallWidgets.logout(context)
        RecentReadingBigWidgets.logout(context)
        HotSearchWidgets.logout(context)
        ChartPubWidget.logout(context)
        ChartOriginalWidget.logout(context)
    }


    fun getWidgetMinWidth(context: Context, widgetId: Int): Int {
        // A missing manager yields 0, the same value returned when the size is unknown.
        val widgetManager = AppWidgetManager.getInstance(context)?: return 0
        val info = widgetManager.getAppWidgetInfo(widgetId)
        if (info != null) {
            // AppWidgetProviderInfo.minWidth is in pixels, while the options bundle value used
            // below is in dp.
            return info.minWidth
        }

        // Fall back to the options bundle when no provider info is available.
        val options = widgetManager.getAppWidgetOptions(widgetId)?: return 0
        return options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0)
    }


    fun getWidgetMinHeight(context: Context, widgetId: Int): Int {
        val widgetManager = AppWidgetManager.getInstance(context)?: return 0
        val info = widgetManager.getAppWidgetInfo(widgetId)
        // Same lookup order as getWidgetMinWidth: provider info first, then the options bundle,
        // otherwise 0.
        if (info != null) {
            return info.minHeight
        }

        // Fall back to the options bundle when no provider info is available.
        val options = widgetManager.getAppWidgetOptions(widgetId)?: return 0
        return options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 0)
    }

}
