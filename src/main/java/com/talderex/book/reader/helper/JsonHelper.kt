/*
 * Turns a Bundle into a flat JSON object string, with each key and value passed through
 * Analysis.filter.
 */
package com.talderex.book.reader.helper

import android.os.Bundle
import com.talderex.book.reader.util.Analysis.filter
import com.google.gson.Gson
import com.google.gson.JsonObject

object JsonHelper {

    fun bundleToJsonString(bundle: Bundle): String {

        val obj = JsonObject();
        // An empty bundle gives "{}".
        if (bundle.isEmpty) {
            return obj.toString()
        }

        val keys = bundle.keySet()

        for (key in keys) {
            when (val valueObject = bundle.get(key)) {
                is Bundle -> {
                    // A nested bundle is turned into a string first and stored as an escaped
                    // string property, not as a nested object.
                    obj.addProperty(filter(key), filter(bundleToJsonString(valueObject)))
                }

                is Map<*, *> -> {
                    obj.addProperty(filter(key), filter(Gson().toJson(valueObject)))
                }

                else -> {
                    // A null value becomes the string "null".
                    obj.addProperty(filter(key), filter(valueObject.toString()))
                }
            }
        }
        return obj.toString()
    }

}
