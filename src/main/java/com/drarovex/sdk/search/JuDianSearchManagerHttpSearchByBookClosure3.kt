package com.drarovex.sdk.search

/**
 * 按照书查询失败处理
 */
internal object JuDianSearchManagerHttpSearchByBookClosure3 : (Throwable) -> Unit {
    /**
     * Hands any by-book search failure to the manager's failureLogic.
     */
    override fun invoke(it: Throwable) {
        JuDianSearchManager.failureLogic(it)
    }
}
