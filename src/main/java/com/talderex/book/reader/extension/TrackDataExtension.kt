package com.talderex.book.reader.extension

import android.view.View
import org.json.JSONObject

/**
 * The tag key under which a view keeps its tracking data, a HashMap<String, Any?>: the view
 * tracker reports views that carry it, and Trackable.getTrackDataFromView gathers the maps up the
 * parent chain, the child's keys first.
 */
const val TRACK_DATA_TAG = -9001

/**
 * Replaces this view's tracking data with the map's entries.
 */
fun View.setTrackDataTagForCurrent(data: Map<String, Any?>) {
    setTag(TRACK_DATA_TAG, HashMap(data))
}

@JvmName("setTrackDataTagForCurrentOf")
fun setTrackDataTagForCurrent(view: View, data: Map<String, Any?>) = view.setTrackDataTagForCurrent(data)

/**
 * Replaces this view's tracking data with the JSON's top-level entries; null clears it.
 */
fun View.setTrackDataTag(data: JSONObject?) {
    if (data == null) {
        setTag(TRACK_DATA_TAG, null)
        return
    }
    val map = HashMap<String, Any?>()
    data.keys().forEach { key -> map[key] = data.opt(key) }
    setTag(TRACK_DATA_TAG, map)
}

/**
 * Tags the view with its item's tracking data, which also makes the view tracker report the view
 * when it is shown.
 */
fun View.setTrackDataAndView(data: JSONObject?) = setTrackDataTag(data)
