package com.talderex.book.reader.fragment.agentcenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Refreshes the works message badge after a one-second delay
internal class AgentCenterFragmentInitToolsViewClosure1x1x1x2x1(
    private val fragment: AgentCenterFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs in the given coroutine scope and suspends for one second before asking the fragment to
     * reload the badge count.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        fragment.initWorksMessageItemView()
    }
}
