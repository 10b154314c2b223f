/*
 * Lists the discussions of one essay, identified by an id in the arguments, with endless paging,
 * and handles each item's reply, delete and report actions. Reply opens an edit screen, delete
 * runs on a background thread, and report keeps the chosen id until the report dialog calls back
 * with its request parameters. List changes arrive as DiscussionChangedEvent on the main thread: a
 * created discussion triggers a silent refresh, and any other change removes the matching row.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Discussion
import com.talderex.book.reader.event.DiscussionChangedEvent
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.bottom.EssayDiscussionListBottomView
import com.talderex.book.reader.viewbinder.DiscussionItemViewBinder
import com.talderex.book.reader.viewbinder.register
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.support.v4.withArguments
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EssayDiscussionListFragment : BaseEndlessRecyclerListFragment<Discussion>(),
        DiscussionItemViewBinder.DiscussionItemCallback, ReportDialogFragment.Listener {
    private val essayId: Int by lazy { requireArguments().getInt(KEY_WORKS_ID) }
    private val essayTitle: String? by lazy { requireArguments().getString(KEY_ESSAY_TITLE) }

    /**
     * Set by doReport(String) and read when the dialog calls back. A value of 0 means nothing was
     * chosen, so no report is sent.
     */
    private var discussionIdToReport: Int = 0

    init {
        setTitle(R.string.title_essay_discussion)
        setPageEmptyHint(R.string.hint_essay_discussion_empty)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Replaces the plain title set in init with one formatted around the essay title.
        setTitle(Res.getString(R.string.title_essay_discussion, essayTitle))
    }

    override fun onCreateLister(): Lister<Discussion>? = worksRepo.listDiscussions(essayId)

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(Discussion::class.java, DiscussionItemViewBinder().registerDiscussionItemCallback(this))
    }

    override fun onCreateBottomView(): View {
        val bottomView = EssayDiscussionListBottomView(requireContext())
        bottomView.essayId = essayId
        return bottomView
    }

    override fun doReply(discussionId: String, discussionUserName: CharSequence) {
        // Discussion ids arrive as strings and are converted with toInt, which throws
        // NumberFormatException on non-numeric text.
        DiscussionEditFragment().withArguments(
                DiscussionEditFragment.KEY_WORKS_ID to essayId,
                DiscussionEditFragment.KEY_DISCUSSION_ID to discussionId.toInt(),
                DiscussionEditFragment.KEY_DISCUSSION_USER_NAME to discussionUserName
        ).showAsActivity(this)
    }

    override fun doDelete(discussionId: String) {
        doAsync {
            // This method does not touch the list; rows are only removed by the event handler
            // below.
            worksRepo.deleteDiscussion(essayId, discussionId.toInt())
        }
    }

    override fun doReport(discussionId: String) {
        discussionIdToReport = discussionId.toInt()

        postDelayed({
            ReportDialogFragment()
                    .bindListener(this)
                    .show(this)
        }, 200)
    }

    override fun doReport(requestParam: JsonRequestParam) {
        if (discussionIdToReport > 0) {
            worksRepo.reportDiscussion(essayId, discussionIdToReport, requestParam)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DiscussionChangedEvent) {
        if (event.worksId != essayId) {
            return
        }

        if (event.isCreated) {
            refreshSilently()
        } else {
            val items = items
            // Item ids are strings, so the event's numeric id is converted before comparing. No
            // match yields -1, and nothing is removed.
            val index = items?.indexOfFirst {
                it is Discussion && it.id == event.discussionId.toString()
            } ?: -1

            if (index >= 0) {
                // The backing list is edited in place and the adapter is told of the single
                // removal, so no full reload happens.
                items.removeAt(index)
                adapter?.notifyItemRemoved(index)
            }
        }
    }

    companion object {
        val KEY_WORKS_ID = "key_works_id"
        val KEY_ESSAY_TITLE = "key_essay_title"
    }
}
