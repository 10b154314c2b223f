// Stands in for Anko's coroutine pool (org.jetbrains.anko:anko-coroutines 0.10.8), not served by
// any registry: a fixed pool of background threads as a coroutine dispatcher.
package org.jetbrains.anko.coroutines.experimental

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

val POOL: CoroutineDispatcher =
    Executors.newFixedThreadPool(2 * Runtime.getRuntime().availableProcessors()).asCoroutineDispatcher()
