/*
 * Serves as the collector for combined profile-and-works values, posting each one unchanged to the
 * view model's vipProfileAndWorks.
 */
package com.talderex.book.reader.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class MemberCenterViewModelClosure2x2(val viewModel: MemberCenterViewModel) : FlowCollector<VipProfileAndWorks> {
    override suspend fun emit(value: VipProfileAndWorks) {
        viewModel.vipProfileAndWorks.postValue(
            value
        )
    }
}
