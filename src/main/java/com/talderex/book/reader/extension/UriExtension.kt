/*
 * Rebuilds a URI's query without one parameter; when that fails, it logs the error and returns the
 * URI unchanged.
 */
package com.talderex.book.reader.extension

import android.net.Uri
import com.talderex.book.reader.helper.Logger

fun Uri.removeQuery(key: String): Uri {
    return try {
        val queryNames = queryParameterNames

        val builder = buildUpon().clearQuery()
        for (name in queryNames) {
            if (name != key) {
                // getQueryParameter yields only the first value, so a repeated name keeps a single
                // entry.
                builder.appendQueryParameter(name, getQueryParameter(name))
            }
        }
        builder.build()
    } catch (e: Exception) {
        Logger.e(e)
        this
    }
}
