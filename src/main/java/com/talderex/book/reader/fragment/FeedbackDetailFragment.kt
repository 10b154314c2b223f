/*
 * Shows one feedback thread. A lister built from the feedback id in the arguments pages in the
 * follow-ups, and the feedback itself is loaded in the background and appended as one more
 * follow-up row. When the view is created, the feedback is marked read and two menu actions are
 * added: reply opens the follow-up editor, and delete asks for confirmation first. The reply item
 * is hidden once the feedback is closed. EventBus events about this feedback either refresh the
 * list quietly or close the screen.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.Menu
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Feedback
import com.talderex.book.reader.entity.FeedbackFollowup
import com.talderex.book.reader.event.FeedbackDeletedEvent
import com.talderex.book.reader.event.FeedbackUpdatedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.fragment.share.FeedbackFollowupEditFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.feedbackRepo
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.viewbinder.FeedbackFollowupItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FeedbackDetailFragment : BaseEndlessRecyclerListFragment<FeedbackFollowup>(), TrackablePage {
    /**
     * Read once, on first access; null when the fragment has no arguments bundle.
     */
    val feedbackId: Int? by lazy {
        arguments?.getInt(KEY_FEEDBACK_ID)
    }

    init {
        setTitle(str(R.string.title_feedback))
    }

    override fun onCreateLister(): Lister<FeedbackFollowup>? {
        // Without an id no lister is created, so there are no follow-ups to page.
        return feedbackId?.let { feedbackRepo.listFollowups(it) }
    }

    override fun onItemsCreated(items: MutableList<Any>) {
        super.onItemsCreated(items)
        // The repository read happens off the main thread, and the list is changed only inside
        // uiThread; the feedback lands after the items the base class has already created.
        doAsync {
            feedbackId?.let {
                val feedback = getFeedbackById(it)
                uiThread {
                    items?.add(feedback.toFollowup())
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        // Only follow-ups have a binder, which is why the feedback is turned into a follow-up with
        // toFollowup before it is added.
        adapter.register(FeedbackFollowup::class.java, FeedbackFollowupItemViewBinder())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        optionsMenu(R.menu.reply) {
            feedbackId?.let {
                // Passes the id so the new reply is attached to this feedback.
                FeedbackFollowupEditFragment().withArguments("feedbackId" to it).showAsActivity(this)
            }
        }

        optionsMenu(R.menu.delete) {
            AlertDialogFragment.Builder().apply {
                setMessage(R.string.dialog_message_confirm_to_delete_feedback)
                setPositiveButton(R.string.dialog_button_ok) { _, _ -> deleteFeedback() }
                setNegativeButton(R.string.dialog_button_cancel, null)
            }.create().show()
        }

        // Marks the feedback read in the background; failures are only logged.
        doAsync({ e -> Logger.ec(e) }) {
            feedbackId?.let { feedbackRepo.read(it) }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The item is looked up now, but it can only be hidden after the IO load below resumes on
        // Main.
        val item = menu.findItem(R.id.action_reply)

        // Closed feedback can no longer be replied to
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val feedbackId = feedbackId ?: return@launch
                val feedback = async(Dispatchers.IO) { getFeedbackById(feedbackId) }.await()
                if (feedback.isClosed) {
                    hideMenuItems(item)
                }
            } catch (e: DataLoadException) {
                Logger.ec(e)
            }
        }

        super.onPrepareOptionsMenu(menu)
    }

    private fun deleteFeedback() {
        // The error handler dismisses the loading dialog too, so a failed delete does not leave it
        // blocking the screen.
        doAsync({ e ->
            ToastUtils.showToast(this, e)
            dismissLoadingDialog()
        }) {
            showBlockingLoadingDialog()
            feedbackId?.let { feedbackRepo.delete(it) }
            dismissLoadingDialog()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        when (event) {
            is FeedbackUpdatedEvent -> if (event.isValidForFeedback(feedbackId!!)) {
                refreshSilently()
            }
            is FeedbackDeletedEvent -> if (event.isValidForFeedback(feedbackId!!)) {
                finish()
            }
        }
    }

    private fun getFeedbackById(feedbackId: Int): Feedback {
        // The repository result is cast to Feedback.
        return feedbackRepo.get(feedbackId) as Feedback
    }

    companion object {
        const val KEY_FEEDBACK_ID = "key_feedback_id"
    }

    /**
     * Identifies this screen to page tracking by its feedback id.
     */
    override fun getPageInfo(): PageInfo = Page.FeedbackDetail(feedbackId!!)
}
