/*
 * Runs the poetry detail search as a suspending block. It awaits a DataService async request built
 * from the shared header and URL references. It then converts the JSON result with the given
 * search type into the manager's shared content bean and reports success through the search
 * callback.
 */
package com.drarovex.sdk.search

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.drarovex.sdk.network.DataService
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * 诗词详情搜索
 */
internal class JuDianSearchManagerHttpPoetryDetailSearchClosure2(
    private val headersMap: AtomicReference<Map<String, String>?>,
    private val url: AtomicReference<String?>,
    private val searchType: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val searchResultAsync: JsonObject?
        try {
            searchResultAsync = DataService.async(
                JuDianSearchManagerHttpPoetryDetailSearchSearchResultClosure2x1(headersMap, url)
            ).await()
        } catch (e: Exception) {
            // If the request fails, the error goes to failureLogic and the method returns, leaving
            // the bean untouched.
            JuDianSearchManager.failureLogic(e)
            return
        }
        // This second try sends conversion errors, including a null mContentBean, to the same
        // failure handler.
        try {
            searchResultAsync?.let {
                JuDianSearchManager.mContentBean!!.code = 200
                JuDianSearchManager.mContentBean!!.body = JuDianSearchManager.jsonToData(Gson().toJsonTree(it).asJsonObject.toString(), searchType)
            }
            JuDianSearchManager.run {
                if (mContentBean!!.body != null) {
                    mWordSearchCallback?.onSuccess(mContentBean)
                }
            }
        } catch (e: Exception) {
            JuDianSearchManager.failureLogic(e)
        }
    }
}
