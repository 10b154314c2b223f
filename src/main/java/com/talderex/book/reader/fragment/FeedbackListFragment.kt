/*
 * Shows the user's feedback as an endless list, with items from the repo's lister drawn by
 * FeedbackItemViewBinder. An add menu entry opens FeedbackEditFragment as an activity. Created or
 * deleted feedback events on the main thread refresh the list and, after a delay, show a success
 * toast.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Feedback
import com.talderex.book.reader.event.FeedbackCreatedEvent
import com.talderex.book.reader.event.FeedbackDeletedEvent
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.fragment.share.FeedbackEditFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.feedbackRepo
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.viewbinder.FeedbackItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FeedbackListFragment : BaseEndlessRecyclerListFragment<Feedback>(), TrackablePage {
    init {
        setTitle(str(R.string.title_feedback))
        setPageEmptyHint(R.string.hint_add_feedback)
    }

    override fun onCreateLister(): Lister<Feedback> = feedbackRepo.listForFeedback()

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(Feedback::class.java, FeedbackItemViewBinder())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tap on the add item opens a new FeedbackEditFragment shown as an activity, with
        // this fragment passed as its host.
        optionsMenu(R.menu.add) {
            FeedbackEditFragment().showAsActivity(this@FeedbackListFragment)
        }
        // Runs on every view creation, so a recreated view calls updateLastCheckedTime again.
        feedbackRepo.updateLastCheckedTime()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        // The subscriber takes Any, so every posted event reaches it, but only these two feedback
        // events act.
        if (event is FeedbackCreatedEvent || event is FeedbackDeletedEvent) {
            refreshSilently()

            // The toast waits 1500 ms after the silent refresh is started.
            postDelayed({
                ToastUtils.showToast(this@FeedbackListFragment, R.string.toast_general_op_success)
            }, 1500)
        }
    }

    override fun getPageInfo(): PageInfo {
        return Page.MyFeedbacks()
    }
}
