// Stands in for the dictionary SDK's request holder (com.drarovex.sdk.network.DataService, not
// served by any registry): a coroutine scope on background threads whose calls go to the SDK's
// own ApiService through BaseNetworkApi.
package com.drarovex.sdk.network

import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.async as asyncIn

object DataService : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {

    private val api: ApiService
        get() = BaseNetworkApi.instance.getDefault(ApiService::class.java)

    /** Runs [block] in this scope; what it throws goes to [onError]. */
    fun launch(block: suspend (CoroutineScope) -> Unit, onError: (Throwable) -> Unit): Job = launch {
        try {
            block(this)
        } catch (e: Throwable) {
            onError(e)
        }
    }

    /** Runs [block] in this scope; its result, or what it throws, comes out of await(). */
    fun <T> async(block: suspend () -> T): Deferred<T> = asyncIn { block() }

    suspend fun getBookList(headers: Map<String, String>): JsonObject = api.getBookList(headers)

    suspend fun getSearchContent(url: String?, headers: Map<String, String>): JsonObject =
        api.getSearchContent(url.orEmpty(), headers)

    suspend fun getWordByBook(url: String?, headers: Map<String, String>): Any =
        api.getWordByBook(url.orEmpty(), headers)
}
