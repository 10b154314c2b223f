/*
 * Wraps an Int flow so that collecting it routes every source value through CountDownMapCollector,
 * turning elapsed counts into remaining ones.
 */
package com.talderex.book.reader.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountDownMapFlow(
    private val flow: Flow<Int>,
    private val countDownTimeInSeconds: Int
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(
            CountDownMapCollector(
                collector,
                countDownTimeInSeconds
            )
        )
    }
}
