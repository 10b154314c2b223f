/*
 * Lists WorksSubscription entries from subscriptionRepo.subscriptionLister(true), shown with works
 * status through WorksSubscriptionItemViewBinder and loaded page by page by the base endless-list
 * fragment. Whenever a WorksSubscribeChangedEvent is delivered on the main thread, the list is
 * refreshed silently, so subscription changes made elsewhere show up here.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksSubscription
import com.talderex.book.reader.event.WorksSubscribeChangedEvent
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.repo.subscriptionRepo
import com.talderex.book.reader.viewbinder.WorksSubscriptionItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubscriptionHistoryFragment : BaseEndlessRecyclerListFragment<WorksSubscription>() {

    init {
        title = str(R.string.title_subscription_history)
        pageEmptyHint = R.string.hint_empty_subscription_history
    }

    override fun onCreateLister(): Lister<WorksSubscription>? {
        return subscriptionRepo.subscriptionLister(true)
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(WorksSubscription::class.java, WorksSubscriptionItemViewBinder().displayWorksStatus())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        when (event) {
            is WorksSubscribeChangedEvent -> {
                refreshSilently()
            }
        }
    }
}
