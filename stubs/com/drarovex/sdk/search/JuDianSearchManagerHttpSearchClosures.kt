// Stands in for the dictionary SDK's request closures of the search by type and by modules
// (com.drarovex.sdk.search, not served by any registry), in the form of the tree's other
// JuDianSearchManagerHttp*Closure2/3 files.
package com.drarovex.sdk.search

import com.google.gson.Gson
import com.drarovex.sdk.network.DataService
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/** 按类型查询: the answer is parsed by its search type. */
internal class JuDianSearchManagerHttpSearchTypeClosure2(
    private val headersMap: AtomicReference<Map<String, String>?>,
    private val url: AtomicReference<String?>,
    private val searchType: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val headers = headersMap.get()
        val searchResult = if (headers == null) null else DataService.getSearchContent(url.get(), headers)
        searchResult?.let {
            JuDianSearchManager.mContentBean!!.code = 200
            JuDianSearchManager.mContentBean!!.body = JuDianSearchManager.jsonToData(Gson().toJsonTree(it).asJsonObject.toString(), searchType)
        }
        JuDianSearchManager.run {
            if (mContentBean!!.body != null) {
                mWordSearchCallback?.onSuccess(mContentBean)
            }
        }
    }
}

internal object JuDianSearchManagerHttpSearchTypeClosure3 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        JuDianSearchManager.failureLogic(it)
    }
}

/** 按模块查询: the answer goes to the callback and, when the dialog is shown, to the dialog. */
internal class JuDianSearchManagerHttpSearchWordClosure2(
    private val headersMap: AtomicReference<Map<String, String>?>,
    private val url: AtomicReference<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val headers = headersMap.get()
        val searchResult = if (headers == null) null else DataService.getSearchContent(url.get(), headers)
        searchResult?.let {
            JuDianSearchManager.mContentBean!!.code = 200
            JuDianSearchManager.mContentBean!!.body = JuDianSearchManager.jsonToData(it.toString(), WordSearchType().TYPE_SEARCH_BY_MODULE)
        }
        JuDianSearchManager.run {
            if (mContentBean!!.body != null) {
                mWordSearchCallback?.onSuccess(mContentBean)
                if (isShowDialog) {
                    mWordSearchDialog.setWordContent(mContentBean!!, searchStartTime)
                }
            }
        }
    }
}

internal object JuDianSearchManagerHttpSearchWordClosure3 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        JuDianSearchManager.failureLogic(it)
    }
}
