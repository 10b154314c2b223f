// Stands in for the dictionary SDK's interceptor (not served by any registry): sends requests
// without a User-Agent header.
package com.drarovex.sdk.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class RemoveUAInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().removeHeader("User-Agent").build())
}
