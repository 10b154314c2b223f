/*
 * A BaseDoubanClient whose URI is a fixed HTTPS base plus the j/app path and the caller's encoded
 * relative path, passed as a string through UriUtils.resolveRelativeUri; payloads are parsed into
 * type.
 */
package com.talderex.book.reader.network.client

import android.net.Uri
import com.talderex.book.reader.util.UriUtils
import java.lang.reflect.Type

class DoubanAppClient<T>(relativeUri: String, type: Type) : BaseDoubanClient<T>(UriUtils.resolveRelativeUri(Companion.BASE_URI.buildUpon().appendEncodedPath(relativeUri).build().toString()), type) {

    companion object {
        private val BASE_URI = Uri.Builder().scheme("https").authority("accounts.talderex.com").appendEncodedPath("j/app").build()
    }
}
