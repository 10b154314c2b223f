/*
 * Performs the poetry search with the headers and URL held in the shared atomic references. It
 * writes code 200 and the converted body into the manager's content bean, and then notifies the
 * callback.
 */
package com.drarovex.sdk.search

import com.google.gson.Gson
import com.drarovex.sdk.network.DataService
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * 诗词搜索
 */
internal class JuDianSearchManagerHttpPoetrySearchClosure2(
    private val headersMap: AtomicReference<Map<String, String>?>,
    private val url: AtomicReference<String?>,
    private val searchType: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val headers = headersMap.get()
        val searchResult = if (headers == null) null else DataService.getSearchContent(url.get(), headers)
        searchResult?.let {
            JuDianSearchManager.mContentBean!!.code = 200
            // asJsonObject throws if the result does not serialize to a JSON object, and nothing
            // here catches that exception.
            JuDianSearchManager.mContentBean!!.body = JuDianSearchManager.jsonToData(Gson().toJsonTree(it).asJsonObject.toString(), searchType)
        }
        JuDianSearchManager.run {
            if (mContentBean!!.body != null) {
                mWordSearchCallback?.onSuccess(mContentBean)
            }
        }
    }
}
