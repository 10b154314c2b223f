// Stands in for the dictionary SDK's request closures of the search by type and by modules
// (com.drarovex.sdk.search, not served by any registry), in the form of the tree's other
// JuDianSearchManagerHttp*Closure2/3 files; the ones that do what a tree closure does name it.
package com.drarovex.sdk.search

import com.drarovex.sdk.network.DataService
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/** 按类型查询: the answer is parsed by its search type, as the poetry list search does. */
internal typealias JuDianSearchManagerHttpSearchTypeClosure2 = JuDianSearchManagerHttpPoetryListSearchClosure2

internal typealias JuDianSearchManagerHttpSearchTypeClosure3 = JuDianSearchManagerHttpPoetryListSearchClosure3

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

internal typealias JuDianSearchManagerHttpSearchWordClosure3 = JuDianSearchManagerHttpPoetryListSearchClosure3
