/*
 * Gathers reader settings by walking a view tree and sends them as one "current_reader_settings"
 * event, taking the key/value pairs from every view that implements TrackableReaderSetting.
 */
package com.talderex.book.reader.helper

import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEach
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils

object ReaderEventTracker {
    fun trackSetting(rootView: ViewGroup) {
        val dataMap = mutableMapOf<String, String>()
        findTrackData(rootView, dataMap)
        val extra = dataMap.toMap()
        Analysis.sendEventWithExtra("current_reader_settings", null, JsonUtils.toJsonObj(extra))
    }

    /**
     * Children are visited before the view itself and putAll overwrites, so for a duplicate key
     * the parent's value wins over its descendants'.
     */
    private fun findTrackData(view: View, data: MutableMap<String, String>) {
        if (view is ViewGroup) {
            view.forEach {
                findTrackData(it, data)
            }
        }
        (view as? TrackableReaderSetting)?.let {
            data.putAll(it.settingString)
        }
    }
}
