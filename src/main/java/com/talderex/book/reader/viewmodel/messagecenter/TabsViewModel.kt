/*
 * Holds the message center's unread counts and header rows, loaded together from the meta endpoint
 * on a background thread. Each group's count feeds a TabItemViewModel, so posting a new count
 * updates that tab's red point. The view model registers on the event bus in init and unregisters
 * in onCleared; between the two, it lowers the agent count when a conversation is read.
 */
package com.talderex.book.reader.viewmodel.messagecenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.entity.MessageCenterMeta
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.doAsync
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shared by the tabs of the message center: the unread counts of each group, the announcements
 * row and the private-message row, all from the message center's meta.
 */
class TabsViewModel : ViewModel() {
    val meta = MutableLiveData<MessageCenterMeta>()
    val announcementViewModel = MutableLiveData<AnnouncementItemViewModel>()
    val douReadMessageViewModel = MutableLiveData<DoubanReadMessageItemViewModel>()
    val interactionCount = MutableLiveData(0)
    val notificationCount = MutableLiveData(0)
    val agentCount = MutableLiveData(0)

    /**
     * Each tab watches its count LiveData, and a count above zero shows its red point.
     */
    val interactionTab = TabItemViewModel(interactionCount)
    val notificationTab = TabItemViewModel(notificationCount)
    val agentTab = TabItemViewModel(agentCount)

    init {
        EventBusUtils.register(this)
        loadMeta()
    }

    /** Reads the counts again from the server. */
    fun loadMeta() {
        // Every value is posted rather than set, because this block runs off the main thread.
        doAsync {
            val meta = MessageCenterRepo.MessageCenterMetaRepo.get()
            this@TabsViewModel.meta.postValue(meta)
            interactionCount.postValue(meta.interaction_group_count)
            notificationCount.postValue(meta.normal_group_count)
            agentCount.postValue(meta.agent_group_count)
            announcementViewModel.postValue(AnnouncementItemViewModel(meta))
            douReadMessageViewModel.postValue(DoubanReadMessageItemViewModel(meta.message))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AuthorWorksItemViewModel.MarkAuthorWorksItemReadEvent) {
        // This runs on the main thread, so the count is read and set directly. Example: an
        // agentCount of 3 and an event count of 5 give -2, raised to 0.
        agentCount.value = ((agentCount.value ?: 0) - event.count).coerceAtLeast(0)
    }

    override fun onCleared() {
        // Unregistering here stops the bus from holding and calling a cleared view model.
        EventBusUtils.unregister(this)
        super.onCleared()
    }
}
