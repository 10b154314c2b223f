/*
 * Shows one interaction notification list: comments, likes or follows, picked by the type
 * argument. That same type picks the title, the repository lister and the tracked page. The
 * repository lister is wrapped so that each raw item becomes a wrapper through toWrapperData, and
 * each loaded page then drops entries whose title is empty. The list fully refreshes when all
 * notifications are marked, and a login prompt may be shown once the view is created.
 */
package com.talderex.book.reader.fragment.message

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.NotificationItemViewModelDataWrapper
import com.talderex.book.reader.event.AllNotificationMarkedEvent
import com.talderex.book.reader.fragment.NotificationMenuBottomFragment
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.ListerWrapper
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.util.LoginPrompt
import com.talderex.book.reader.viewbinder.NotificationItemViewBinder
import com.talderex.book.reader.viewmodel.messagecenter.MessageCenterRepo
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InteractionListFragment : BaseEndlessRecyclerListFragment<NotificationItemViewModelDataWrapper>(), TrackablePage {

    // 0: comments, 1: likes, anything else: follows
    private val type: Int get() = arguments?.getInt(KEY_TYPE) ?: 2

    /**
     * Title, divider and empty hint are set before super.onCreate, so they are already in place
     * while the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        showDivider = false
        setPageEmptyHint(R.string.hint_empty_interaction_message, false, R.drawable.empty_message)
        when (type) {
            0 -> title = "评论"
            1 -> title = "获赞"
            else -> title = "关注"
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateLister(): ILister<NotificationItemViewModelDataWrapper> {
        val lister = when (type) {
            0 -> MessageCenterRepo.CommentRepo.list()
            1 -> MessageCenterRepo.LikedRepo.list()
            else -> MessageCenterRepo.FollowRepo.list()
        }

        return ListerWrapper(lister!!) { it.toWrapperData() }
    }

    override fun mapLoadedData(items: MutableList<NotificationItemViewModelDataWrapper>): MutableList<NotificationItemViewModelDataWrapper> {
        // Example: a page of three items where one has an empty title shows two rows; a page where
        // every title is empty adds nothing.
        return items.filter { it.title.isNotEmpty() }.toMutableList()
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(NotificationItemViewModelDataWrapper::class.java, NotificationItemViewBinder())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LoginPrompt.showIfNeeded(activity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AllNotificationMarkedEvent) {
        onRefresh()
    }

    override fun getPageInfo(): PageInfo {
        return when (type) {
            0 -> Page.NotificationC()
            1 -> Page.NotificationL()
            else -> Page.NotificationF()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_manage) {
            NotificationMenuBottomFragment().show(this)
        }

        return true
    }

    override fun lazyLoadData(): Boolean {
        return true
    }

    companion object {
        private const val KEY_TYPE = "type"

        /**
         * Without arguments the getter falls back to 2 (follows), but a bundle missing the key
         * reads 0 and lands on comments, so this factory always stores the type explicitly.
         */
        fun newInstance(type: Int): InteractionListFragment {
            return InteractionListFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_TYPE, type)
                }
            }
        }
    }
}
