/*
 * Shows a paged list of Feed entries for updated chapters: the base endless-list fragment loads
 * them through the lister from onCreateLister, and FeedItemViewBinder draws each row. On view
 * creation it may prompt for login, records a last-checked time after a delay, and adds two menu
 * actions. One marks everything read through feedRepo off the main thread and then flags the
 * loaded rows; the other opens the subscription center. A UserInfoUpdatedEvent triggers a silent
 * refresh.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Feed
import com.talderex.book.reader.event.UserInfoUpdatedEvent
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.repo.feedRepo
import com.talderex.book.reader.util.LoginPrompt
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.viewbinder.FeedItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync

class FeedFragment : BaseEndlessRecyclerListFragment<Feed>() {

    init {
        setTitle(R.string.title_feeds_chapter_updated)
        setPageEmptyHint(R.string.hint_empty_feed)
    }

    override fun onCreateLister(): Lister<Feed>? {
        return feedRepo.feedsChapterUpdatedLister()
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(Feed::class.java, FeedItemViewBinder())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LoginPrompt.showIfNeeded(activity)
        // record the check time once the page has been shown for a moment
        postDelayed(Runnable { feedRepo.updateFeedsLastCheckedTime() }, 1000)

        optionsMenu(R.menu.mark_all_as_read) {
            // The first lambda receives any exception thrown by the second, which runs off the
            // main thread; if markAllAsRead throws, the loaded rows keep their current read state.
            doAsync({
                Logger.ec(TAG, it)
                ToastUtils.showToast(this, R.string.toast_general_op_failed)
            }, {
                feedRepo.markAllAsRead()

                runOnUiThreadSafe {
                    // Only rows already loaded are flipped locally instead of reloading the list,
                    // so a full notifyDataSetChanged is used to rebind them all.
                    items?.filterIsInstance<Feed>()?.forEach { it.hasRead = true }
                    adapter?.notifyDataSetChanged()
                }
            })
        }

        optionsMenu(R.menu.open_subscription_center) {
            SubscriptionCenterFragment_.builder().build().showAsActivity(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        when (event) {
            is UserInfoUpdatedEvent -> {
                refreshSilently()
            }
        }
    }
}
