package com.talderex.book.reader.viewmodel.messagecenter

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.AgentConversationData
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.doAsync
import java.util.Date

/**
 * One conversation about an author's works: the works' cover and title, the last message and the
 * unread count; a tap marks it read and opens the conversation.
 */
class AuthorWorksItemViewModel(
    private val data: AgentConversationData,
    private val repo: MessageCenterRepo
) {
    /** Posted when a conversation is read, so the tabs lower their unread count by [count]. */
    class MarkAuthorWorksItemReadEvent(val conversationId: Int, val count: Int)

    val titleText = ObservableField<CharSequence>(data.works.title)
    val detailText = ObservableField<CharSequence>(data.content)
    val titleTextColorResId = ObservableInt(R.attr.gray_black_333333)
    val detailTextColorResId = ObservableInt()
    val timeTextColorResId = ObservableInt(R.attr.gray_a6a6a6)
    val backgroundColorResId = ObservableInt(R.attr.white_ffffff)
    val unreadCount = ObservableInt(data.unread_count)
    val showUnreadCount = ObservableBoolean(data.unread_count > 0)
    val time: Date get() = data.time
    val worksUri: String get() = data.works.cover

    init {
        updateReadState()
    }

    private fun updateReadState() {
        detailTextColorResId.set(if (data.unread_count > 0) R.attr.gray_black50_777777 else R.attr.gray_a6a6a6)
    }

    fun onClickItem(view: View) {
        val count = data.unread_count
        if (count > 0) {
            data.unread_count = 0
            unreadCount.set(0)
            showUnreadCount.set(false)
            updateReadState()
            EventBusUtils.post(MarkAuthorWorksItemReadEvent(data.id, count))
            val id = data.id
            doAsync { repo.markAgentConversationRead(id) }
        }
        PageOpenHelper.from(view).open(data.uri)
    }
}
