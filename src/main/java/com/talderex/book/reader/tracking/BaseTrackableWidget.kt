/*
 * Holds a home widget's id, name and type, which initTrackingData copies in, and reports them as
 * tracking JSON. Only non-empty values are written, and a type also adds a kind of "widget-" plus
 * the type, so type "banner" gives kind "widget-banner".
 */
package com.talderex.book.reader.tracking

import com.talderex.book.reader.entity.store.BaseIndexWidgetEntity
import com.talderex.book.reader.helper.CrashHelper
import org.json.JSONObject

abstract class BaseTrackableWidget : Trackable {
    var widgetId: String = ""
    var widgetName: String? = ""
    var widgetType: String? = ""

    override fun initTrackingData(widgetData: BaseIndexWidgetEntity) {
        widgetId = widgetData.id
        widgetName = widgetData.name
        widgetType = widgetData.type
    }

    override val trackingData: JSONObject get() {
        val res = JSONObject()
        try {
            if (!widgetId.isNullOrEmpty())
                res.put("widget_id", widgetId)
            if (!widgetName.isNullOrEmpty())
                res.put("widget_name", widgetName)
            if (!widgetType.isNullOrEmpty()) {
                res.put("widget_type", widgetType)
                res.put("kind", "widget-$widgetType")
            }

        }catch (e: Exception){
            // A failed put is reported here, and the fields added so far are still returned.
            CrashHelper.postCaughtException(e)
        }
        return res
    }
}
