/*
 * Shows a paged list of notifications from MessageCenterRepo.NormalRepo and splices in two extra
 * rows held by a TabsViewModel that is shared with the parent fragment: an announcement at the top
 * and a read-message entry right after it. tabsViewModel is set in onCreate, so it must exist
 * before onFirstDataLoadCompleted or the observer touch it. The first completed load inserts both
 * rows. Later changes to the read-message view model re-sync only that row. An
 * AllNotificationMarkedEvent reloads the whole list.
 */
package com.talderex.book.reader.fragment.message

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.NotificationItemViewModelDataWrapper
import com.talderex.book.reader.event.AllNotificationMarkedEvent
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.AnnouncementFragment
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.ListerWrapper
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.viewbinder.NotificationAnnouncementItemViewBinder
import com.talderex.book.reader.viewbinder.NotificationDouReadMessageItemViewBinder
import com.talderex.book.reader.viewbinder.NotificationItemViewBinder
import com.talderex.book.reader.viewmodel.messagecenter.DoubanReadMessageItemViewModel
import com.talderex.book.reader.viewmodel.messagecenter.MessageCenterRepo
import com.talderex.book.reader.viewmodel.messagecenter.MessageViewModelFactory
import com.talderex.book.reader.viewmodel.messagecenter.TabsViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotificationListFragment : BaseEndlessRecyclerListFragment<NotificationItemViewModelDataWrapper>(), TrackablePage {
    init {
        setPageEmptyHint(R.string.hint_empty_notification, drawableRes = R.drawable.empty_message)

        showDivider = false
    }

    /**
     * The provider is scoped to requireParentFragment(), so sibling fragments under the same
     * parent get this same instance.
     */
    private lateinit var tabsViewModel: TabsViewModel

    override fun onCreateLister(): ILister<NotificationItemViewModelDataWrapper> {
        // The lambda converts each entry the repo lists into the wrapper type this list holds,
        // through toWrapperData.
        return ListerWrapper(MessageCenterRepo.NormalRepo.list()) {
            it.toWrapperData()
        }
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        // One binder per row kind, so plain notifications, the announcement and the read-message
        // entry can share one adapter.
        NotificationItemViewBinder().apply {
            toastEmptyJumpUri = false
            adapter.register(this)
        }
        adapter.register(NotificationAnnouncementItemViewBinder())
        adapter.register(NotificationDouReadMessageItemViewBinder())
    }

    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()
        // The announcement goes in only when the shared value is non-null. dismissPageEmptyHint is
        // needed because the repo may have returned no rows, and then the empty hint would still
        // cover this inserted one.
        tabsViewModel.announcementViewModel.value?.run {
            setItemClickCallback {
                AnnouncementFragment().showAsActivity(this@NotificationListFragment)
            }
            items.add(0, this)
            dismissPageEmptyHint()
        }

        // This runs after the announcement insert, so the read-message row lands after it. For
        // example, with zero repo rows, the announcement makes the size 1 and the row is inserted
        // at index 1.
        tabsViewModel.douReadMessageViewModel.value?.run {
            syncDouReadMessageItem(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tabsViewModel = ViewModelProvider(requireParentFragment(),
            MessageViewModelFactory.provideTabsViewModelFactory()
        ).get(TabsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Updates are ignored until the first load finishes, since onFirstDataLoadCompleted does
        // the initial sync itself.
        tabsViewModel.douReadMessageViewModel.observe(viewLifecycleOwner, Observer {
            if (!isFirstDataLoad) syncDouReadMessageItem(it)
        })
    }

    override fun resetFirstDataLoadedFlag() = true

    override fun getPageInfo(): PageInfo = Page.NotificationNormal()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AllNotificationMarkedEvent) {
        // Marking everything as read changes every row, so the whole list is reloaded, not
        // patched.
        onRefresh()
    }

    private fun syncDouReadMessageItem(viewModel: DoubanReadMessageItemViewModel) {
        // Any earlier copy is removed first, so repeated syncs never leave two read-message rows.
        items.removeAll { it is DoubanReadMessageItemViewModel }
        viewModel.setItemClickCallback {
            // The check sits inside the click, so a row whose user id later drops to 0 or below
            // opens nothing.
            if (viewModel.getDouMessageUserId().get() > 0) {
                DouReadConversationFragment().withArguments(
                    DouReadConversationFragment.KEY_USER_ID to viewModel.getDouMessageUserId().get()
                ).showAsActivity(this@NotificationListFragment)
            }
        }
        // With no positive user id the row stays removed, so the entry disappears.
        if (viewModel.getDouMessageUserId().get() > 0) {
            // placed right after the first item, or at the end of a shorter list
            items.add(1.coerceAtMost(items.size), viewModel)
            dismissPageEmptyHint()
        }
        // A removal and an insertion can both shift positions, so the whole adapter is refreshed.
        adapter?.notifyDataSetChanged()
    }
}
