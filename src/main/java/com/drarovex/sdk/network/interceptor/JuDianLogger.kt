/*
 * Sends OkHttp logging-interceptor lines to logcat at info level, also echoing lines that start
 * with a brace or bracket at verbose level.
 */
package com.drarovex.sdk.network.interceptor

import android.text.TextUtils
import android.util.Log

import okhttp3.logging.HttpLoggingInterceptor

class JuDianLogger : HttpLoggingInterceptor.Logger {

    private val TAG = "OkHttpLogger"

    override fun log(message: String) {

        // JSON bodies are additionally logged under the "json" tag
        if (!TextUtils.isEmpty(message)) {
            if (message.startsWith("{") || message.startsWith("[")) {
                Log.v("json", message)
            }
        }
        // If info logging throws, the message is retried at error level.
        try {
            Log.i(TAG, message)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, message)
        }
    }

    companion object
}
