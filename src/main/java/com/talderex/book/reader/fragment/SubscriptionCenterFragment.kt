package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View

/**
 * The user's subscriptions: the works followed now and the past ones, a tab each.
 */
open class SubscriptionCenterFragment : TabFragment() {

    private var tabsAppended = false

    init {
        setTitle("订阅中心")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!tabsAppended) {
            tabsAppended = true
            appendTab(WorksSubscriptionFragment())
            appendTab(SubscriptionHistoryFragment())
        }
    }
}
