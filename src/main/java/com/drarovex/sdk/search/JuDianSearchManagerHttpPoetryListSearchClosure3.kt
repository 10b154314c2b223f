package com.drarovex.sdk.search

/**
 * Forwards a poetry list search failure to the manager's failureLogic.
 */
internal object JuDianSearchManagerHttpPoetryListSearchClosure3 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        JuDianSearchManager.failureLogic(it)
    }
}
