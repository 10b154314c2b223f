package com.talderex.book.reader.util

import com.talderex.book.reader.helper.Logger
import org.json.JSONObject

/**
 * The app's analytics. No analytics engine is linked: events are written to the log, in the form
 * they would be sent (event id, label and extra data).
 */
object Analysis {
    private const val MAX_VALUE_LENGTH = 100

    private var featuredListScrolled = false

    /**
     * The parameters every event carries; a new map on each read, for the caller to add to.
     */
    @JvmStatic
    val baseParams: JSONObject
        get() = JSONObject()
            .put("version", AppInfo.getVersionName())
            .put("channel", AppInfo.getChannelName())
            .put("featured_list_scrolled", featuredListScrolled)

    @JvmStatic
    fun init() {
        Logger.d("analysis: ready")
    }

    @JvmStatic
    fun updateBindUserInfo() {
        Logger.d("analysis: user info updated")
    }

    @JvmStatic
    fun setFeaturedListScrolled(scrolled: Boolean) {
        featuredListScrolled = scrolled
    }

    /**
     * The page the user came from; no page history is kept without an analytics engine.
     */
    @JvmStatic
    fun prePageUri(): String = ""

    /**
     * A value as analytics takes it: at most 100 characters.
     */
    @JvmStatic
    fun filter(value: String?): String = value.orEmpty().take(MAX_VALUE_LENGTH)

    @JvmStatic
    @JvmOverloads
    fun sendEvent(eventId: String, label: String? = null, key: String? = null, value: Any? = null) {
        sendEventWithExtra(eventId, label, if (key != null) mapOf(key to value) else null)
    }

    @JvmStatic
    @JvmOverloads
    fun sendEventWithExtra(eventId: String?, label: String? = null, extra: Any? = null) {
        Logger.d("analysis: %s %s %s", eventId, label ?: "", extra?.let { filterExtra(it) } ?: "")
    }

    @JvmStatic
    fun sendEventWithExtra(eventId: String?, label: String?, key: String, value: Any?) {
        sendEventWithExtra(eventId, label, mapOf(key to value))
    }

    /** An event whose extra is a JSON object, with the stack trace of the failure it reports. */
    @JvmStatic
    fun sendEventWithExtra(eventId: String?, label: String?, extra: com.google.gson.JsonObject, stacktrace: String?) {
        Logger.d("analysis: %s %s %s %s", eventId, label ?: "", extra, stacktrace ?: "")
    }

    /**
     * Data that names its own event under "event_name".
     */
    @JvmStatic
    fun sendEventWithExtra(extra: Map<String, Any?>) {
        sendEventWithExtra(extra["event_name"]?.toString(), extra["action_name"]?.toString(), extra)
    }

    @JvmStatic
    fun sendEventWithExtra(extra: JSONObject) {
        sendEventWithExtra(extra.optString("event_name"), extra.optString("action_name"), extra)
    }

    private fun filterExtra(extra: Any): String = extra.toString().take(4 * MAX_VALUE_LENGTH)
}
