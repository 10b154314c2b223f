/*
 * A JsonClient whose URI is a fixed HTTPS base with the given relative path appended as
 * already-encoded segments.
 */
package com.talderex.book.reader.network.client

import android.net.Uri

class DoubanAPIClient(relativeUri: String) : JsonClient(Companion.BASE_URI.buildUpon().appendEncodedPath(relativeUri).build()) {
    companion object {
        private val BASE_URI = Uri.Builder().scheme("https").authority("api.talderex.com").build()
    }
}
