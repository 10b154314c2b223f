/*
 * Collector that reduces each teenager state to a flag on teenagerState, posting false when the
 * state is null.
 */
package com.talderex.book.reader.viewmodel.reader

import com.talderex.book.reader.entity.TeenagerState
import kotlinx.coroutines.flow.FlowCollector

internal class ReaderViewModelGetTeenagerStateClosure1x2(private val viewModel: ReaderViewModel) : FlowCollector<TeenagerState?> {
    override suspend fun emit(value: TeenagerState?) {
        viewModel.teenagerState.postValue(value?.isEnabled ?: false)
    }
}
