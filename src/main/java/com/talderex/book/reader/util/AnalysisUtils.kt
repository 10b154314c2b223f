package com.talderex.book.reader.util

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.constant.ShareTo
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.extension.TRACK_DATA_TAG
import org.json.JSONObject

/**
 * The app's named analytics events (purchases, the wish list, shares, widget exposure), sent
 * through Analysis.
 */
object AnalysisUtils {

    /** A view's tracking data (a map or a JSON object under TRACK_DATA_TAG) as JSON, or null. */
    private fun trackDataOf(view: View): JSONObject? = when (val tag = view.getTag(TRACK_DATA_TAG)) {
        is JSONObject -> tag
        is Map<*, *> -> JSONObject(tag.mapKeys { it.key.toString() })
        else -> null
    }

    /** Tracking data of an index widget names the widget. */
    @JvmStatic
    fun isIndexWidgetEvent(data: Map<String, *>): Boolean = data.containsKey("widget_id") || data.containsKey("widget_type")

    @JvmStatic
    fun isIndexWidgetEvent(data: JSONObject): Boolean = data.has("widget_id") || data.has("widget_type")

    /** An index widget's data that also names one works: the data of a works inside the widget. */
    @JvmStatic
    fun isIndexWidgetWorksEvent(data: Map<String, *>): Boolean = isIndexWidgetEvent(data) && data.containsKey("works_id")

    @JvmStatic
    fun isIndexWidgetWorksEvent(data: JSONObject): Boolean = isIndexWidgetEvent(data) && data.has("works_id")

    @JvmStatic
    fun trackWidgetWorksExposureEvent(data: JSONObject) {
        Analysis.sendEventWithExtra("widget_works_exposure", "exposure", data)
    }

    @JvmStatic
    fun trackWidgetWorksExposureEvent(widgetId: String) {
        trackWidgetWorksExposureEvent(JSONObject().put("widget_id", widgetId))
    }

    @JvmStatic
    fun trackWidgetItemExposureEvent(data: JSONObject) {
        Analysis.sendEventWithExtra("widget_item_exposure", "exposure", data)
    }

    /**
     * The value under [key] in the tracking data of [view] or of the nearest parent that has it.
     */
    @JvmStatic
    fun findTagInTrackingViewTree(view: View?, key: String): String? {
        var current: View? = view
        while (current != null) {
            trackDataOf(current)?.let { if (it.has(key) && !it.isNull(key)) return it.opt(key).toString() }
            current = current.parent as? View
        }
        return null
    }

    /**
     * Reports as shown every view under [view] (itself included) that carries tracking data.
     */
    @JvmStatic
    fun traverseTrackingViewTree(view: View?) {
        if (view == null) return
        trackDataOf(view)?.let { data ->
            when {
                isIndexWidgetWorksEvent(data) -> trackWidgetWorksExposureEvent(data)
                isIndexWidgetEvent(data) -> trackWidgetItemExposureEvent(data)
                else -> Analysis.sendEventWithExtra(JSONObject(data.toString()).put("action_name", "exposure"))
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) traverseTrackingViewTree(view.getChildAt(i))
        }
    }

    @JvmStatic
    fun sendCompetitionChangeSelectedEvent(data: JSONObject) {
        Analysis.sendEventWithExtra("competition_tab_change", "click", data)
    }

    @JvmStatic
    fun sendOpenDonationEvent(from: String?) {
        Analysis.sendEvent("donation", "open", "from", from)
    }

    @JvmStatic
    fun sendDonationEvent(from: String?) {
        Analysis.sendEvent("donation", "donate", "from", from)
    }

    @JvmStatic
    /** [method] is a PurchaseHelper.Method. */
    fun sendDonateEvent(amount: Int, method: Enum<*>, orderId: String?) {
        Analysis.sendEventWithExtra("donate", method.name.lowercase(), mapOf("amount" to amount, "order_id" to orderId))
    }

    @JvmStatic
    fun sendDepositEvent(amount: Int, method: Enum<*>) {
        Analysis.sendEventWithExtra("deposit", method.name.lowercase(), mapOf("amount" to amount))
    }

    @JvmStatic
    fun sendPurchaseEvent(item: Uri, method: Enum<*>, orderId: String?, priceInCent: Int) {
        Analysis.sendEventWithExtra(
            "purchase", method.name.lowercase(),
            mapOf("item" to item.toString(), "order_id" to orderId, "price" to priceInCent)
        )
    }

    @JvmStatic
    fun sendAddToCart(works: BaseWorks) {
        Analysis.sendEventWithExtra("wishlist", "add", mapOf("works_id" to works.id, "title" to works.title))
    }

    @JvmStatic
    fun removeFromCart(works: BaseWorks) {
        Analysis.sendEventWithExtra("wishlist", "remove", mapOf("works_id" to works.id, "title" to works.title))
    }

    @JvmStatic
    fun sendAddToShelf(count: Int) {
        Analysis.sendEvent("shelf", "add", "count", count)
    }

    @JvmStatic
    fun sendOnRead(worksId: String) {
        Analysis.sendEvent("read", "open", "works_id", worksId)
    }

    /** A works recommendation (a piece of user content) was posted or changed. */
    @JvmStatic
    fun onUgc() {
        Analysis.sendEvent("ugc", "post")
    }

    @JvmStatic
    fun onShareImage(shareTo: ShareTo?, kind: String, extra: Map<String, String?>) {
        Analysis.sendEventWithExtra("share_image", shareTo?.name?.lowercase(), extra + ("kind" to kind))
    }

    /**
     * The share event: what was shared, where to, and the WeChat transaction when it went there.
     */
    class ShareEventBuilder {
        private val data = LinkedHashMap<String, Any?>()

        fun shareTarget(shareTo: ShareTo?) = apply { data["target"] = shareTo?.name?.lowercase() }
        fun contentType(type: String?) = apply { data["content_type"] = type }
        fun contentId(id: Any?) = apply { data["content_id"] = id?.toString() }
        fun contentTitle(title: String?) = apply { data["content_title"] = title }
        fun contentDescription(description: String?) = apply { data["content_description"] = description }
        fun contentUri(uri: String?) = apply { data["content_uri"] = uri }
        fun relatedWorksId(worksId: Any?) = apply { data["related_works_id"] = worksId?.toString() }
        fun relatedWorksTitle(title: String?) = apply { data["related_works_title"] = title }
        fun weixinTransaction(transaction: String?) = apply { data["weixin_transaction"] = transaction }

        fun send() {
            Analysis.sendEventWithExtra("share", data["target"]?.toString(), data)
        }
    }
}
