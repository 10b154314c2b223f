/*
 * Wraps Gson parsing with reified generics, so the TypeToken captures the whole target type
 * including its type arguments. If parsing throws, the message is printed and null is returned.
 */
package com.drarovex.sdk.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class JsonUtils {
    inline fun <reified T> fromJson(json: String?) : T? {
        try {
            val type = object : TypeToken<T>() {}.type
            // Gson returns null for a null json string rather than throwing.
            return  Gson().fromJson(json, type)
        }catch (e:Exception){
            println("try exception,${e.message}")
        }
        return null
    }

    inline fun <reified T> fromJson2List(json: String) : List<T>? {
        try {
            // The reified T lets the TypeToken capture the element type, so Gson builds typed
            // elements.
            val type = object : TypeToken<List<T>>() {}.type
            return  Gson().fromJson(json, type)
        }catch (e:Exception){
            println("try exception,${e.message}")
        }
        return null
    }
}
