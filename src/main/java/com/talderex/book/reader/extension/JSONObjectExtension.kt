/*
 * Copies map entries into a new JSONObject; a failing put is logged and ends the copy, returning
 * the entries put so far.
 */
package com.talderex.book.reader.extension

import com.talderex.book.reader.helper.Logger

import org.json.JSONObject

fun Map<String, Any>.toJSONObject(): JSONObject {
    val jsonObject = JSONObject()
    try {
        for ((key, value) in this) {
            jsonObject.put(key, value)
        }
    } catch (e: Exception) {
        Logger.ec(e)
    }
    return jsonObject
}
