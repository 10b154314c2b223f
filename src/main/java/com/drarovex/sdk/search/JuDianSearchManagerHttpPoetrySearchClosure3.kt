package com.drarovex.sdk.search

/**
 * Forwards a poetry search failure to the manager's failureLogic handler.
 */
internal object JuDianSearchManagerHttpPoetrySearchClosure3 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        JuDianSearchManager.failureLogic(it)
    }
}
