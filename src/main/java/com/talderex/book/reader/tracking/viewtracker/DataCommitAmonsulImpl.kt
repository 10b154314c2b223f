/*
 * Receives exposure and click callbacks from the viewtracker library and forwards them to Analysis
 * as event maps copied from the view's tracked data.
 */
package com.talderex.book.reader.tracking.viewtracker

import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.AnalysisUtils
import com.tmall.wireless.viewtracker.api.IDataCommit

class DataCommitAmonsulImpl : IDataCommit {
    override fun commitExposureEvent(
        commonInfo: HashMap<String, Any>,
        viewName: String,
        viewData: HashMap<String, Any>,
        exposureData: Long,
        exposureIndex: HashMap<String, Any>
    ) {
        // Index widget exposures are dropped here. Every other exposure is sent with action_name
        // set to "exposure" and time set to exposureData, and both replace any keys of the same
        // name from viewData.
        if (!AnalysisUtils.isIndexWidgetEvent(viewData)) {
            val extraMap = LinkedHashMap<String, Any>().apply {
                putAll(viewData)
                put("action_name", "exposure")
                put("time", exposureData)
            }
            Analysis.sendEventWithExtra(extraMap)
        }
    }

    override fun commitClickEvent(
        commonInfo: HashMap<String, Any>,
        viewName: String,
        viewData: HashMap<String, Any>
    ) {
        val extra = LinkedHashMap<String, Any>().apply {
            putAll(viewData)
        }
        // A click is sent only when it has no event_name and is an index widget works event, so
        // every other click produces nothing here.
        if (extra["event_name"]?.toString().isNullOrEmpty()) {
            if (AnalysisUtils.isIndexWidgetEvent(extra) && AnalysisUtils.isIndexWidgetWorksEvent(
                    extra
                )
            ) {
                extra["event_name"] = "widget_works_click"
                extra["action_name"] = "click"
                Analysis.sendEventWithExtra(extra)
            }

        }

    }

}
