package com.talderex.book.reader.viewmodel.messagecenter

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.MessageCenterMeta
import java.util.Date

/**
 * The announcements row at the top of the notifications: the latest announcement's title and
 * time and how many are unread; a tap runs the callback the list sets (it opens the announcements).
 */
class AnnouncementItemViewModel(meta: MessageCenterMeta) {
    val titleText = ObservableField<CharSequence>("公告")
    @Suppress("PropertyName")
    val sub_title = ObservableField<CharSequence>(meta.announcement_title.orEmpty())
    val time = ObservableField<Date>(meta.announcement_create_time)
    val titleTextColorResId = ObservableInt(R.attr.gray_black_333333)
    val backgroundColorResId = ObservableInt(R.attr.white_ffffff)
    val announcementUnreadCount = ObservableInt(meta.announcement_count)
    val showAnnouncementUnreadCount = ObservableBoolean(meta.announcement_count > 0)
    val showTime = ObservableBoolean(true)

    /** The row's icon: no image address, the announcement icon from the app's resources. */
    val iconUri: String? = null
    val localIconResId = R.drawable.v_announcement

    private var itemClickCallback: (() -> Unit)? = null

    fun setItemClickCallback(callback: () -> Unit) {
        itemClickCallback = callback
    }

    fun onClickItem(view: View) {
        announcementUnreadCount.set(0)
        showAnnouncementUnreadCount.set(false)
        itemClickCallback?.invoke()
    }
}
