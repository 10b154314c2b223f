/*
 * Looks up words by book through DataService.getWordByBook. It converts the response with the
 * by-book search type into the shared content bean and notifies the callback.
 */
package com.drarovex.sdk.search

import com.google.gson.Gson
import com.drarovex.sdk.network.DataService
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * 按照书查询
 */
internal class JuDianSearchManagerHttpSearchByBookClosure2(
    private val headersMap: AtomicReference<Map<String, String>?>,
    private val url: AtomicReference<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val headers = headersMap.get()
        // A null header map skips the request entirely.
        val searchResult = if (headers == null) null else DataService.getWordByBook(url.get(), headers)
        searchResult?.let {
            JuDianSearchManager.mContentBean!!.code = 200
            JuDianSearchManager.mContentBean!!.body = JuDianSearchManager.jsonToData(Gson().toJsonTree(it).asJsonObject.toString(), WordSearchType().TYPE_SEARCH_BY_BOOK)
        }
        JuDianSearchManager.run {
            if (mContentBean!!.body != null) {
                mWordSearchCallback?.onSuccess(mContentBean)
                // When the manager shows a dialog, the dialog also receives the same bean, with 0L
                // as the second argument.
                if (isShowDialog) {
                    mWordSearchDialog?.setWordContent(mContentBean!!, 0L)
                }
            }
        }
    }
}
