/*
 * Fetches poetry list results using the headers and URL read from the shared atomic references at
 * call time. It stores code 200 and the converted body in the manager's content bean, then
 * notifies the search callback.
 */
package com.drarovex.sdk.search

import com.google.gson.Gson
import com.drarovex.sdk.network.DataService
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * 诗词列表搜索
 */
internal class JuDianSearchManagerHttpPoetryListSearchClosure2(
    private val headersMap: AtomicReference<Map<String, String>?>,
    private val url: AtomicReference<String?>,
    private val searchType: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val headers = headersMap.get()
        // With no headers set, no request is made and the result stays null.
        val searchResult = if (headers == null) null else DataService.getSearchContent(url.get(), headers)
        searchResult?.let {
            JuDianSearchManager.mContentBean!!.code = 200
            JuDianSearchManager.mContentBean!!.body = JuDianSearchManager.jsonToData(Gson().toJsonTree(it).asJsonObject.toString(), searchType)
        }
        // This check reads the shared body, not this response.
        JuDianSearchManager.run {
            if (mContentBean!!.body != null) {
                mWordSearchCallback?.onSuccess(mContentBean)
            }
        }
    }
}
