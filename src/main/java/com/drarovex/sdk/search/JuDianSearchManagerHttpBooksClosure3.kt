/*
 * Error handler that passes every failure to JuDianSearchManager.failureLogic.
 */
package com.drarovex.sdk.search

internal object JuDianSearchManagerHttpBooksClosure3 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        JuDianSearchManager.failureLogic(e)
    }
}
