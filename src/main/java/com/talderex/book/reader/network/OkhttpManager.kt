/*
 * Builds OkHttp client builders in three variants that combine two optional pieces: the OkhttpDns
 * resolver and a set of debug-only interceptors. getClientBuilder applies both,
 * getClientBuilderWithoutLogging only the resolver, and getClientBuilderWithSystemDns only the
 * interceptors, which leaves OkHttp's default resolver in place. Each call returns a new builder
 * that callers can configure further.
 */
package com.talderex.book.reader.network

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.talderex.book.reader.app.App
import com.talderex.book.reader.net.LoggingInterceptor
import com.talderex.book.reader.net.OkhttpDns
import com.talderex.book.reader.util.AppInfo
import com.talderex.book.reader.util.LogTag
import com.moczul.ok2curl.CurlInterceptor
import com.moczul.ok2curl.logger.Logger
import okhttp3.OkHttpClient

object OkhttpManager {

    fun getClientBuilder(): OkHttpClient.Builder {

        return OkHttpClient.Builder().run {
            customDns(this)
            addLoggerInterceptor(this)
        }
    }

    fun getClientBuilderWithoutLogging(): OkHttpClient.Builder {
        return OkHttpClient.Builder().run {
            customDns(this)
        }
    }

    fun getClientBuilderWithSystemDns(): OkHttpClient.Builder {
        return OkHttpClient.Builder().run {
            addLoggerInterceptor(this)
        }
    }

    private fun customDns(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder.apply { dns(OkhttpDns) }
    }

    // Network debugging interceptors, only added in debug builds
    private fun addLoggerInterceptor(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Interceptors run in the order they are added, so LoggingInterceptor sees the call first,
        // then the curl logger, then Chucker; in non-debug builds the builder is returned
        // unchanged.
        return builder.apply {
            if (AppInfo.isDebug()) {
                addInterceptor(LoggingInterceptor())
                addInterceptor(CurlInterceptor(object : Logger {
                    override fun log(message: String) {
                        com.talderex.book.reader.helper.Logger.d(LogTag.NETWORK, "HTTP:curl:$message")
                    }
                }))
                addInterceptor(ChuckerInterceptor.Builder(App.get()).build())
            }
        }
    }
}
