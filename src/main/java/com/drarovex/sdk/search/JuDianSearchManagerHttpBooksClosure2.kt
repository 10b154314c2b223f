/*
 * Suspending callback that fetches the book list with the current headers and reports it through
 * the shared JuDianSearchManager.mContentBean, which must be set beforehand.
 */
package com.drarovex.sdk.search

import com.drarovex.sdk.network.DataService
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class JuDianSearchManagerHttpBooksClosure2(
    private val headersMap: AtomicReference<Map<String, String>?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bookList = headersMap.get()?.let { DataService.getBookList(it) }
        if (bookList != null) {
            JuDianSearchManager.mContentBean!!.code = 200
            JuDianSearchManager.mContentBean!!.body = bookList.toString()
        }
        // The check is on the bean's body, not on bookList, so a body left by an earlier request
        // still reaches onSuccess.
        if (JuDianSearchManager.mContentBean!!.body != null) {
            JuDianSearchManager.mWordSearchCallback?.onSuccess(JuDianSearchManager.mContentBean)
        }
    }
}
