/*
 * Base card for the store's widget entities. It holds the widget's identity, position and a custom
 * tracking string, and turns them into a tracking JSONObject. initTrackingData copies id, name and
 * type from a BaseIndexWidgetEntity, while pos and cardCustomTrackingData are assigned separately.
 * Subclasses extend trackingData by reading super and adding keys to the new object it returns.
 * The companion lists the string names that identify card kinds.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.tracking.Trackable

import org.json.JSONObject

open class BaseIndexWidgetCardEntity : Trackable {
    /**
     * Stays null until assigned, and the pos key is written only once it has a value.
     */
    var pos: Int? = null
    /**
     * An empty string stands for no id, and getAnalysisData skips the key in that case.
     */
    var widgetId: String = ""
    var widgetName: String? = ""
    var widgetType: String? = ""
    var name: String? = ""
    /**
     * Sent under the dct key, but only when non-null and non-empty.
     */
    var cardCustomTrackingData: String? = ""
    open var widgetCustomTrackingData: List<Pair<String, Any?>>? = null

    /**
     * Rebuilt on every read, so subclasses that add keys to super.trackingData never modify a
     * stored object.
     */
    override val trackingData: JSONObject get() {
        return getAnalysisData()
    }

    /**
     * The companion is named CardName, so these constants are reachable both through the class and
     * as CardName.BANNER.
     */
    companion object CardName {
        const val BANNER = "banner"
        const val WORKS = "works"
        const val COLUMN = "column"
        const val SUBSCRIPTION = "subscription"
        const val SOURCE = "source"
        const val TITLE = "title"
        const val BULLETIN = "bulletin"
        const val AGENT = "agent"
        const val XIAOYA = "xiaoya"
        const val INTERVIEW = "interview"
        const val CHART = "chart"
        const val ACTIVITY = "activity"
        const val REVIEW = "review"
        const val WRITING = "writing"
        const val INFO_GRID = "info-grid"
        const val ESSAY = "essay"
        const val ACTIVITY_LINK = "activity-link"
        const val STRONGLY_REC = "strongly-rec"
        const val STRONGLY_REC_TOP = "strongly-rec-top"
        const val ORIGINAL_LIST = "original-list"
        const val EBOOK_LIST = "ebook-list"
        const val TOPIC_LIST = "topic-list"
        const val LASTEST_LIST = "grid-list"
        const val CHART_LIST = "chart-v2"
        const val BIGGIE_CHART = "biggie-chart"
        const val BIGGIE_REC = "biggie-rec"
        const val NAV_GRID = "nav-grid"
        const val AUTHOR = "author"
        const val XiAOYA_V2 = "xiaoya-v2"
        const val ORIGINAL_LIST_V2 = "original-list-v2"

        const val RALLY_WORKS_LIST = "rally-works-list"
        const val RALLY_AWARD_LIST = "rally-award-list"
        const val MEMBERSHIP_BAR = "membership-bar"
        const val ORIGINAL_SCROLL_LIST = "original-scroll-list"
        const val TODAY_SPECIAL = "today-special"
        const val VIDEO_GRID = "video-grid"
        const val TITLE_LIST = "title-list"
        const val WORKS_LIST = "works-list"
        const val RALLY_CHART_LIST = "rally-chart-list"
        const val LONG_REVIEW_LIST = "long-review-list"
        const val DAILY_FREE_READING = "daily-free-reading"
        const val VIP_FREE_READING = "vip-free-reading"
        const val HOT_TAGS = "hot-tags-works-list"
        const val HOT_FANDOM = "hot-fandom-showcase"
        const val HOT_TAGS2 = "hot-tag-keywords"
        const val FAST_SELLING_GOLDEN = "fast-selling-golden"
        const val HOT_TAGS_FAST_SELLING = "hot-tags-fast-selling"
        const val EDITOR_STRONGLY_REC = "editor-strongly-rec"
        const val EDITOR_STRONGLY_REC3 = "editor-strongly-rec3"
        const val audio_strongly_rec = "audio-strongly-rec"
        const val NEWBIE_TASK = "newbie-task"
        const val TAILORED_REC = "tailored-rec"
        const val audio_tailored_rec = "audio-tailored-rec"
        const val EBOOK_KIND_NAV = "nav-kind-grid"
        const val RALLY_CHART_V2 = "rally-chart-list-v2"
        const val RALLY_CHART_V3 = "rally-chart-list-v3"
        const val RALLY_AWARD_V2 = "rally-award-list-v2"
        const val CHART_LIST_V2 = "chart-list-v2"

        const val LAZY_CARD = "lazy"
        const val SUMMIT_STREAK_CHART_LIST = "summit-streak-chart-list"
    }

    /**
     * Adds only fields that hold values, so a card with nothing set yields an empty JSONObject.
     * For example, widgetType chart with pos 3 gives widget_type chart, kind widget-chart and pos
     * 3.
     */
    private fun getAnalysisData() = JSONObject().apply {
        try {
            if (widgetId.isNotEmpty()) {
                put("widget_id", widgetId)
            }
            if (widgetName.isNullOrEmpty().not()) {
                put("widget_name", widgetName)
            }
            if (widgetType.isNullOrEmpty().not()) {
                put("widget_type", widgetType)
                // kind prefixes the type with widget-, so type banner gives widget-banner.
                put("kind", "widget-$widgetType")
            }
            if (cardCustomTrackingData.isNullOrEmpty().not()) {
                // putOpt ignores a null value, but the emptiness check already rules null out
                // here.
                putOpt("dct", cardCustomTrackingData)
            }
            pos?.let {
                put("pos", it)
            }
        } catch (e: Exception) {
            // Any exception is reported and swallowed, so keys added before the failure are still
            // returned in the object.
            CrashHelper.postCaughtException(e)
        }
    }

    /**
     * Overwrites the widget id, name and type from the widget data, and leaves pos and
     * cardCustomTrackingData as they were.
     */
    override fun initTrackingData(widgetData: BaseIndexWidgetEntity) {
        widgetId = widgetData.id
        widgetName = widgetData.name
        widgetType = widgetData.type
    }
}
