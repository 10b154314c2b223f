/*
 * Suspending poetry-detail lookup that parses the fetched content with the caller's searchType
 * into JuDianSearchManager.mPoetryContentBean. It never opens the dialog and handles its own
 * exceptions.
 */
package com.drarovex.sdk.search

import com.google.gson.Gson
import com.drarovex.sdk.network.DataService
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class JuDianSearchManagerHttpPoetryDetailClosure2(
    private val headersMap: AtomicReference<Map<String, String>?>,
    private val url: AtomicReference<String?>,
    private val searchType: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The fetch runs in a coroutine started on DataService, and this closure suspends on
            // await until it finishes.
            val searchContent = DataService.async {
                headersMap.get()?.let { DataService.getSearchContent(url.get()!!, it) }
            }.await()

            if (searchContent != null) {
                JuDianSearchManager.mPoetryContentBean!!.code = 200
                JuDianSearchManager.mPoetryContentBean!!.body = JuDianSearchManager.jsonToData(
                    Gson().toJsonTree(searchContent).asJsonObject.toString(), searchType
                )
            }
            // The body is checked rather than searchContent, so a null fetch still reports any
            // body left from an earlier call.
            if (JuDianSearchManager.mPoetryContentBean!!.body != null) {
                JuDianSearchManager.mWordSearchCallback?.onSuccess(JuDianSearchManager.mPoetryContentBean)
            }
        } catch (e: Exception) {
            // Any Exception, including one rethrown by await or a null !!, goes to failureLogic.
            JuDianSearchManager.failureLogic(e)
        }
    }
}
