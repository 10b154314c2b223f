/*
 * Shows one read-message conversation with a single user, chosen by the user id in the fragment
 * arguments, as a list anchored to the bottom. Each loaded page passes through mapLoadedData,
 * which sets each message's showTime flag so that a time header appears only where the day changes
 * from the message before. Once every page is loaded, the topmost message is forced to show its
 * time and its row is redrawn. Starting the fragment also posts badge and unread-check events.
 */
package com.talderex.book.reader.fragment.message

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.DouMessage
import com.talderex.book.reader.event.BadgeEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.fragment.base.BaseEndlessDiffRecyclerListFragment
import com.talderex.book.reader.fragment.tab.MineFragment
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.loading.LoadingLottieView
import com.talderex.book.reader.viewbinder.notification.DouMessageViewBinder
import com.talderex.book.reader.viewmodel.messagecenter.MessageCenterRepo
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.topPadding

class DouReadConversationFragment : BaseEndlessDiffRecyclerListFragment<DouMessage>(), TrackablePage {
    /**
     * Null only when the fragment has no arguments; a bundle without the key yields 0, as
     * Bundle.getInt does.
     */
    private val userId: Int? by lazy {
        arguments?.getInt(KEY_USER_ID)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title = Res.getString(R.string.messge_center_dou_read_message)
        list.topPadding = Res.getDimension(R.dimen.general_subview_vertical_padding_medium).toInt()
        list.bottomPadding = Res.getDimension(R.dimen.general_subview_vertical_padding_medium).toInt()
        list.clipToPadding = false
        list.backgroundColor = this@DouReadConversationFragment.getThemedColor(R.attr.blue15_E4ECEE)
        (list.layoutManager as LinearLayoutManager).stackFromEnd = true
        reverseList = true
    }

    override fun onStart() {
        super.onStart()
        // Posted on every start, not just the first, so subscribers get both events each time this
        // screen becomes visible again.
        EventBusUtils.post(BadgeEvent())
        EventBusUtils.post(MineFragment.MineCheckUnreadEvent())
    }

    override fun onCreateLister(): ILister<DouMessage>? {
        // With no user id there is no lister, so nothing is loaded.
        return userId?.let {
            MessageCenterRepo.ReadMessageRepo.getDouReadMessage(it)
        }
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(DouMessage::class.java, DouMessageViewBinder())
    }

    override fun mapLoadedData(listData: List<DouMessage>) {
        val lastTimeItem = adapter?.itemList?.filterIsInstance<DouMessage>()?.lastOrNull()

        formatMessageDate(lastTimeItem, listData)
    }

    override fun onAllItemsLoaded(items: List<Any>) {
        super.onAllItemsLoaded(items)

        adapter?.apply {
            // With all pages in, nothing older can sit above the first message, so it always shows
            // its time; the item itself is passed as the change payload.
            val topTimeItem = itemList.filterIsInstance<DouMessage>()
                    .firstOrNull()
                    ?.also {
                        it.showTime = true
                    }

            topTimeItem?.apply {
                notifyItemChanged(this, this)
            }
        }
    }

    private fun formatMessageDate(lastTimeItem: DouMessage?, list: List<*>) {
        val messageList = list.filterIsInstance<DouMessage>()
        if (messageList.isNotEmpty()) {
            val isDayDiff = DateUtils.millisBetween(lastTimeItem?.create_time, messageList.last().create_time) > 1

        }

        var prevMessage: DouMessage? = null
        messageList.forEach {
            val lister = lister
            if (prevMessage == null && lister != null && lister.hasMore()) {
                // the oldest loaded message hides its time while older pages remain
                it.showTime = false
            } else {
                // Example with older pages still pending: messages at 9:00 and 18:00 on one day,
                // then 8:00 the next day, come out hidden, hidden, shown, because only a change of
                // day brings up a header.
                it.showTime = !DateUtils.isSameDay(prevMessage?.create_time, it.create_time)
            }

            prevMessage = it
        }
    }

    override fun showLoadingAnim(view: LoadingLottieView) {
        view.showFeedsLoadingView()
    }

    override fun getPageInfo(): PageInfo {
        return Page.DouReadMessage(userId)
    }


    companion object {
        const val KEY_USER_ID = "with_user_id"
    }
}
