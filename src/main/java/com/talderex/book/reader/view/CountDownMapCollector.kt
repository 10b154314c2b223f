/*
 * Forwards each emitted elapsed value to the wrapped collector as remaining seconds:
 * countDownTimeInSeconds minus value.
 */
package com.talderex.book.reader.view

import kotlinx.coroutines.flow.FlowCollector

class CountDownMapCollector(
    private val collector: FlowCollector<Int>,
    private val countDownTimeInSeconds: Int
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        collector.emit(countDownTimeInSeconds - value)
    }
}
