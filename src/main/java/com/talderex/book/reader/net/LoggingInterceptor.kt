/*
 * Logs each HTTP exchange that passes through the OkHttp chain: the method, URL, body and headers
 * go out before the call proceeds, and the status, timing and a pretty-printed JSON body come back
 * once the response arrives. Both logging steps are wrapped so that a failure is reported to the
 * crash helper and never stops the request or replaces the response. The response body is read
 * through a peek copy, so the caller still gets an unconsumed response.
 */
package com.talderex.book.reader.net

import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.network.ArkRequest
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.LogTag
import com.google.gson.stream.JsonReader
import java.io.BufferedInputStream
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class LoggingInterceptor : Interceptor {

    var before: Long = 0
    var after: Long = 0
    val lock = Any()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // A logging failure must not block the call, so it is reported and the request still
        // proceeds.
        try {
            processRequest(request)
        } catch (e: Throwable) {
            CrashHelper.postCaughtException(e)
        }

        val response = chain.proceed(request)

        try {
            processResponse(response)
        } catch (e: Throwable) {
            CrashHelper.postCaughtException(e)
        }

        return response
    }

    @Throws(IOException::class)
    private fun processRequest(request: Request?) {
        before = System.currentTimeMillis()

        val headerStr = ArkRequest.formatHeaders(request!!.headers.toMultimap())

        // Writing the body into a temporary Buffer and reading it as UTF-8 gives the request text
        // without sending anything; with no body the string is empty and only the headers follow
        // the URL.
        val buffer = Buffer()
        request.body?.writeTo(buffer)
        val body: String = buffer.readUtf8()

        Logger.i(LogTag.NETWORK, "%n>>> %s %s%s%s", request.method, request.url, if (body.isEmpty()) "" else "\r\n$body", headerStr)
    }

    private fun processResponse(response: Response?) {
        try {
            after = System.currentTimeMillis()
            response?.run {
                request.run {
                    // The duration uses OkHttp's send and receive timestamps: sent at 1000 ms and
                    // received at 1450 ms prints 0.450s.
                    Logger.d(LogTag.NETWORK, "%n<<< %s %s%n<<< %s %s (%.3fs)",
                            method, url, code, message, (receivedResponseAtMillis - sentRequestAtMillis) / 1000f)

                    println("-------------------------- ${url} start -----------------------------")
                    fullLog(readBody(response))
                    println("-------------------------- ${url} end -----------------------------")
                }
            }

        } catch (e: Throwable) {
            Logger.e(LogTag.NETWORK, "%n!!! Error while formatting response data. %s", e)
        }
    }

    // Peeks at the body so the response stays readable for the caller; non-JSON bodies yield ""
    private fun readBody(response: Response): String = response.peekBody(Long.MAX_VALUE).byteStream().run {
        JsonReader(BufferedInputStream(this).reader(charset = Charsets.UTF_8)).run {
            try {
                JsonUtils.readJSONBlockWithIndent(this)
            } catch (e: Throwable) {
                ""
            }
        }
    }

    /**
     * Prints in chunks of 2000 characters. A 4500-character body prints 2000 characters, then
     * recurses on the remaining 2500 (2000, then 500) only if the debug switch is on; otherwise
     * the rest is shown as dots.
     */
    private fun fullLog(data: String) {
        if (data.length > 2000) {
            println(data.substring(0, 2000))
            if (DebugSwitch.on("app_debug_print_full_network_response")) {
                fullLog(data.substring(2000))
            } else {
                println(".\n.\n.\n.")
            }
        } else {
            println(data)
        }
    }
}
