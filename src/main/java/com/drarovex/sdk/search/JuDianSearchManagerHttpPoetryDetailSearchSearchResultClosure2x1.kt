/*
 * Suspending fetch that returns the search content for the stored url and headers. It returns null
 * without requesting when no headers are set.
 */
package com.drarovex.sdk.search

import com.google.gson.JsonObject
import com.drarovex.sdk.network.DataService
import java.util.concurrent.atomic.AtomicReference

internal class JuDianSearchManagerHttpPoetryDetailSearchSearchResultClosure2x1(
    private val headersMap: AtomicReference<Map<String, String>?>,
    private val url: AtomicReference<String?>
) : suspend () -> JsonObject? {
    override suspend fun invoke(): JsonObject? = headersMap.get()?.let {
        DataService.getSearchContent(url.get()!!, it)
    }
}
