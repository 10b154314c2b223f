/*
 * Fetches a response as a plain string through StringClient and parses it with JsonUtils into the
 * caller's type. The relative path is appended as encoded segments to a fixed base URI.
 * RestExceptions are logged and rethrown unchanged; any other exception is logged and wrapped in a
 * RestException.
 */
package com.talderex.book.reader.network.client

import android.net.Uri
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.JsonUtils
import java.lang.reflect.Type

class DoubanMiscClient<T>(relativeUri: String, private val type: Type) : StringClient(BASE_URI.buildUpon().appendEncodedPath(relativeUri).build().toString()) {

    @Throws(RestException::class)
    fun doGet(params: RequestParam<*>?): T {
        try {
            return JsonUtils.fromJson(super.getStringResult(params), type)
        } catch (e: RestException) {
            Logger.e(e)
            throw e
        } catch (e: Exception) {
            Logger.e(e)
            throw RestException(e)
        }

    }

    companion object {
        private val BASE_URI = Uri.parse("https://accounts.arkread.com/oidc")
    }
}
