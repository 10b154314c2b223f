/*
 * Shows the agent message list as an endless, diff-updated recycler list fed by the agent
 * repository's lister. Conversation rows and notification rows are each drawn by their own view
 * binder. The init block sets the missing divider, the empty hint and the title before any
 * lifecycle callback runs. The list reloads quietly whenever an all-notifications-marked or
 * works-message event arrives on the event bus, and the manage menu action opens the notification
 * bottom menu.
 */
package com.talderex.book.reader.fragment.message

import android.view.MenuItem
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.AgentConversationItem
import com.talderex.book.reader.entity.AgentListItem
import com.talderex.book.reader.entity.AgentNotificationItem
import com.talderex.book.reader.event.AllNotificationMarkedEvent
import com.talderex.book.reader.event.WorksMessageEvent
import com.talderex.book.reader.fragment.NotificationMenuBottomFragment
import com.talderex.book.reader.fragment.base.BaseEndlessDiffRecyclerListFragment
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.viewbinder.AgentConversationViewBinder
import com.talderex.book.reader.viewbinder.AgentNotificationViewBinder
import com.talderex.book.reader.viewmodel.messagecenter.MessageCenterRepo
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AgentMessageListFragment : BaseEndlessDiffRecyclerListFragment<AgentListItem>(), TrackablePage {

    init {
        showDivider = false
        setPageEmptyHint(R.string.hint_empty_agent_message, R.drawable.empty_message)
        title = "作品会话"
    }

    override fun onCreateLister(): ILister<AgentListItem> {
        return MessageCenterRepo.AgentRepo.list()
    }

    /**
     * Returns true for every menu item, so each selection counts as handled here, whether or not
     * it is the manage action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_manage) {
            NotificationMenuBottomFragment().show(this)
        }
        return true
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(AgentConversationItem::class.java, AgentConversationViewBinder())
        adapter.register(AgentNotificationItem::class.java, AgentNotificationViewBinder())
    }

    /**
     * Takes any posted event on the main thread and reacts only to the two matching types; every
     * other event passes through with no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        when (event) {
            is AllNotificationMarkedEvent, is WorksMessageEvent -> {
                refreshSilently()
            }
        }
    }

    override fun getPageInfo(): PageInfo {
        return Page.NotificationAgent()
    }

    override fun lazyLoadData(): Boolean {
        return true
    }

    override fun resetFirstDataLoadedFlag(): Boolean {
        return true
    }
}
