package com.talderex.book.reader.viewmodel.messagecenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A tab of the message center: a red point shows while its group has unread items.
 */
class TabItemViewModel(unreadCount: LiveData<Int>) {
    val showRedPoint = MediatorLiveData<Boolean>().apply {
        addSource(unreadCount) { value = (it ?: 0) > 0 }
    }
}
