/*
 * Backs one data-bound notification row with observable fields the layout reads. Read state lives
 * in the wrapped data's hasRead flag: updateReadState turns it into title and time colors, and a
 * tap sets the flag, recolors the row and starts the server call through MessageCenterRepo on a
 * background thread before the link opens. The more button opens a NotificationMenuBottomFragment
 * anchored on the tapped view.
 */
package com.talderex.book.reader.viewmodel.messagecenter

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.NotificationItemViewModelDataWrapper
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.fragment.NotificationMenuBottomFragment
import com.talderex.book.reader.util.ToastUtils
import java.util.Date

/**
 * One notification row: its title and time, greyed once read; a tap marks it read and opens its
 * link.
 */
class NotificationItemViewModel(
    private val data: NotificationItemViewModelDataWrapper,
    private val repo: MessageCenterRepo
) {
    /** Whether a tap on a row without a link says so in a toast. */
    var toastEmptyJumpUri = true

    val titleText = ObservableField<CharSequence>(data.title)
    val time = ObservableField<Date>(data.time)
    val titleTextColorResId = ObservableInt()
    val timeTextColorResId = ObservableInt()
    val backgroundColorResId = ObservableInt(R.attr.white_ffffff)
    val showArrow = ObservableBoolean(false)
    val showTime = ObservableBoolean(true)
    val showMoreButton = ObservableBoolean(false)
    val announcementUnreadCount = ObservableInt(data.count)
    val showAnnouncementUnreadCount = ObservableBoolean(data.count > 0)

    /**
     * Colors are set from hasRead at construction, so rows built from already-read data start
     * grey.
     */
    init {
        updateReadState()
    }

    private fun updateReadState() {
        // Example: hasRead true gives gray_a6a6a6 for both title and time; false gives
        // gray_black_333333 for the title and gray_black50_777777 for the time.
        titleTextColorResId.set(if (data.hasRead) R.attr.gray_a6a6a6 else R.attr.gray_black_333333)
        timeTextColorResId.set(if (data.hasRead) R.attr.gray_a6a6a6 else R.attr.gray_black50_777777)
    }

    fun onClickItem(view: View) {
        // The row is marked read locally before the server call, and only while it is unread, so
        // later taps on the same data send no further requests.
        if (!data.hasRead) {
            data.hasRead = true
            updateReadState()
            val itemId = data.itemId
            doAsync { repo.markNotificationRead(itemId) }
        }
        // A row without a link is still marked read above; the toast, shown only when
        // toastEmptyJumpUri is true, is the only response to the tap.
        if (data.jumpUri.isEmpty()) {
            if (toastEmptyJumpUri) ToastUtils.showToast(R.string.toast_notification_no_link)
            return
        }
        PageOpenHelper.from(view).open(data.jumpUri)
    }

    fun onClickMoreButton(view: View) {
        NotificationMenuBottomFragment().show(view)
    }
}
