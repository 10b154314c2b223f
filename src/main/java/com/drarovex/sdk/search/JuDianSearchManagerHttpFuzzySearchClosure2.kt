/*
 * Suspending dictionary lookup that fetches search content for the stored url and current headers.
 * It turns the result into JSON text, parses it as a headword result into
 * JuDianSearchManager.mContentBean, and notifies the callback. When dialogs are enabled, it also
 * shows the result.
 */
package com.drarovex.sdk.search

import com.google.gson.Gson
import com.drarovex.sdk.network.DataService
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * 查字典内容
 */
internal class JuDianSearchManagerHttpFuzzySearchClosure2(
    private val headersMap: AtomicReference<Map<String, String>?>,
    private val url: AtomicReference<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no headers, no request is made; when headers exist, url must be set or the !!
        // throws.
        val searchContent = headersMap.get()?.let { DataService.getSearchContent(url.get()!!, it) }
        if (searchContent != null) {
            JuDianSearchManager.mContentBean!!.code = 200
            JuDianSearchManager.mContentBean!!.body = JuDianSearchManager.jsonToData(
                Gson().toJsonTree(searchContent).asJsonObject.toString(), WordSearchType().TYPE_HEADWORD
            )
        }
        if (JuDianSearchManager.mContentBean!!.body != null) {
            JuDianSearchManager.mWordSearchCallback?.onSuccess(JuDianSearchManager.mContentBean)
            if (JuDianSearchManager.isShowDialog) {
                JuDianSearchManager.mWordSearchDialog.setWordContent(JuDianSearchManager.mContentBean!!, 0L)
            }
        }
    }
}
