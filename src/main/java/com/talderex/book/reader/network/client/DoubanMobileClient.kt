package com.talderex.book.reader.network.client

import android.net.Uri
import com.talderex.book.reader.event.DoubanResponse
import com.google.gson.reflect.TypeToken

/**
 * The account service's mobile API under j/mobile; answers come wrapped in DoubanResponse with a
 * payload of type.
 */
class DoubanMobileClient<T>(relativeUri: String, type: Class<T>) : RestClient<DoubanResponse<T>>(
    BASE_URI.buildUpon().appendEncodedPath(relativeUri).build(),
    TypeToken.getParameterized(DoubanResponse::class.java, type).type
) {
    companion object {
        private val BASE_URI = Uri.Builder().scheme("https").authority("accounts.talderex.com").appendEncodedPath("j/mobile").build()
    }
}
