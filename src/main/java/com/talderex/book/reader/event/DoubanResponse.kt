/*
 * Generic response wrapper whose fields may all be null. success() checks status, and
 * getPayloadData converts the untyped payload into a caller-chosen type by a JSON round trip.
 */
package com.talderex.book.reader.event

import com.talderex.book.reader.util.JsonUtils
import com.google.gson.reflect.TypeToken

data class DoubanResponse<T>(
        val description: String?,
        val message: String?,
        val payload: T?,
        val status: String?
) {
    /**
     * Compares the status with the literal "success"; a null status gives false.
     */
    fun success(): Boolean = "success" == status

    /**
     * This T is the function's own reified type, separate from the class's T, so the result type
     * is free.
     */
    inline fun <reified T> getPayloadData(): T? {
        return try {
            // Serializes the payload and parses it back as T, which turns a generically parsed
            // object into the concrete type.
            JsonUtils.fromJson(JsonUtils.toJson(payload), object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            // Any conversion exception is swallowed, so callers get null instead of an error.
            null
        }
    }
}
