/*
 * Wraps RestClient so that GET and POST return the payload of a DoubanResponse envelope instead of
 * the envelope. resolveResult turns the payload into the caller's target Type, returns null for a
 * null or empty result, and throws when the envelope reports failure. RestExceptions are logged
 * and rethrown; any other exception is logged and wrapped in a RestException.
 */
package com.talderex.book.reader.network.client

import android.net.Uri
import android.text.TextUtils
import com.talderex.book.reader.event.DoubanResponse
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.manager.exception.DoubanApiDataLoadException
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.JsonUtils
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * The TypeToken's raw type is only the erased DoubanResponse class, so the payload's generic type
 * is lost here and is kept separately in type.
 */
open class BaseDoubanClient<T>(uri: Uri?, private var type: Type) : RestClient<DoubanResponse<T>>(uri, object : TypeToken<DoubanResponse<T>>() {}.getRawType() as Class<DoubanResponse<T>>) {

    @Throws(RestException::class)
    fun doGet(params: RequestParam<*>): T? {
        try {
            return resolveResult(super.get(params) as DoubanResponse<T>?)
        } catch (e: RestException) {
            Logger.e(e)
            throw e
        } catch (e: Exception) {
            Logger.e(e)
            throw RestException(e)
        }

    }

    @Throws(RestException::class)
    fun doPost(params: RequestParam<*>): T? {
        try {
            return resolveResult(super.post(params) as DoubanResponse<T>?)
        } catch (e: RestException) {
            Logger.e(e)
            throw e
        } catch (e: Exception) {
            Logger.e(e)
            throw RestException(e)
        }

    }

    // Re-parses the payload with the full generic type, since the response is deserialized with the raw class only
    private fun resolveResult(result: DoubanResponse<T>?): T? {

        // The order of cases matters. A null envelope gives null, and so does a successful one
        // whose payload is null or prints as empty. A failed envelope with no description throws
        // with an empty message. Anything else is round-tripped through JSON into type.
        return when {
            result == null -> null
            result.success() && TextUtils.isEmpty(result.payload?.toString()) -> null
            !result.success() -> throw DoubanApiDataLoadException(result.description
                    ?: "", DataLoadException())
            else -> JsonUtils.fromJson(JsonUtils.toJson(result.payload), type)
        }
    }
}
