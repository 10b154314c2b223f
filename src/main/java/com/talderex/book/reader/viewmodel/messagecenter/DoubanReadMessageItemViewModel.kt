package com.talderex.book.reader.viewmodel.messagecenter

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Message
import java.util.Date

/**
 * The private-message row of the notifications: the latest message's title, time and unread
 * count, and the user who sent it (0 when there is none); a tap runs the callback the list sets.
 */
class DoubanReadMessageItemViewModel(message: Message) {
    val titleText = ObservableField<CharSequence>("私信")
    @Suppress("PropertyName")
    val sub_title = ObservableField<CharSequence>(message.title.orEmpty())
    val time = ObservableField<Date>(message.create_time)
    val titleTextColorResId = ObservableInt(R.attr.gray_black_333333)
    val backgroundColorResId = ObservableInt(R.attr.white_ffffff)
    val douReadMessageUnreadCount = ObservableInt(message.count)
    val showdouReadMessageUnreadCount = ObservableBoolean(message.count > 0)
    val showTime = ObservableBoolean(message.create_time != null)
    val showMessageTitle = ObservableBoolean(!message.title.isNullOrEmpty())

    /** The row's icon: no image address, the message icon from the app's resources. */
    val iconUri: String? = null
    val localIconResId = R.drawable.ic_k_message

    private val douMessageUserId = ObservableInt(message.from_user_id ?: 0)
    private var itemClickCallback: (() -> Unit)? = null

    fun getDouMessageUserId(): ObservableInt = douMessageUserId

    fun setItemClickCallback(callback: () -> Unit) {
        itemClickCallback = callback
    }

    fun onClickItem(view: View) {
        douReadMessageUnreadCount.set(0)
        showdouReadMessageUnreadCount.set(false)
        itemClickCallback?.invoke()
    }
}
