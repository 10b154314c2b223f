/*
 * Defines how views and widgets expose tracking data, and sends analytics events built from that
 * data. An event starts from maps stored as view tags: getTrackDataFromView merges the tag maps of
 * a view and its View ancestors. The send helpers then set action_name and pass the map to
 * Analysis. Implementers such as BaseTrackableWidget supply their own JSON through trackingData.
 */
package com.talderex.book.reader.tracking

import android.view.View
import com.talderex.book.reader.entity.store.BaseIndexWidgetEntity
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.Analysis
import org.json.JSONException
import org.json.JSONObject

interface Trackable {
    @get:Throws(JSONException::class)
    val trackingData: JSONObject
    fun initTrackingData(widgetData: BaseIndexWidgetEntity){}

    companion object {

        /**
         * 发送事件，覆盖原来 action 类型
         */
        fun sendAnalysisDataAppendAction(view: View?, actionName: String) {
            val trackData = getTrackDataFromView(view).apply {
                put("action_name", actionName)
            }
            Analysis.sendEventWithExtra(trackData)
        }

        /** Sends an exposure of the view, with the tracking data tagged on it and its parents. */
        fun sendExposureAnalysis(view: View?) = sendAnalysisDataAppendAction(view, "exposure")

        // 给 view 设置 tag, 再从父 view 链里反向获取出来 append 到待 send 的数据上
        @Suppress("UNCHECKED_CAST")
        fun getTrackDataFromView(v: View?): HashMap<String, Any> {
            val res = HashMap<String, Any>()
            // A null view yields an empty map, so the event carries only action_name.
            if (v == null) {
                return res
            }

            var parentView = v.parent
            val viewList = arrayListOf<View>()
            viewList.add(v)

            // The walk stops at the first parent that is not a View, such as the window root, so
            // only the View chain is read.
            while (parentView != null && parentView is View) {
                viewList.add(parentView)
                parentView = parentView.parent
            }

            // 从当前 view 开始向上查找，子 view 的值优先
            for (i in 0..viewList.size - 1) {
                // Only a HashMap stored under tag key -9001 is read, and any other tag value is
                // skipped.
                val viewTrackData = viewList[i].getTag(-9001)
                if (viewTrackData == null || viewTrackData !is HashMap<*, *>) {
                    continue
                }
                val trackData = viewTrackData as HashMap<String, Any?>
                for (key in viewTrackData.keys) {
                    // Keys found earlier win, so if the view's map has page=a and its parent's map
                    // has page=b, the result keeps page=a.
                    if (!res.containsKey(key)) {
                        val value = trackData[key]
                        if (value != null) {
                            res[key.toString()] = value
                        } else {
                            Logger.d("key=$key, but track value is null !!")
                        }
                    }
                }
            }
            return res
        }
    }
}
