/*
 * Builds the reader's bottom command bar: buttons for contents, notes, reviews, settings and
 * voting, plus a seek bar and listen and write-comment controls. Calling setWorksId stores the id,
 * which binds the view to an activity-scoped ReaderViewModel whose works, current chapter, vote
 * and teenager-state data update the buttons, badges and chapterId. Click handlers read the stored
 * works id, works, chapterId and vote to open dialogs or fragments and record a tracking click.
 * Review counts are fetched off the main thread and refreshed when a matching
 * DiscussionChangedEvent arrives.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.content.chapter.CommentChapter
import com.talderex.book.reader.content.chapter.ContentChapter
import com.talderex.book.reader.content.chapter.PreviewChapter
import com.talderex.book.reader.databinding.PanelCommandBarBinding
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.VoteEntity
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.event.DiscussionChangedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.extension.ReaderPanel
import com.talderex.book.reader.extension.attachedActivity
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.initElevation
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.CommentTabFragment
import com.talderex.book.reader.fragment.TocAndSummaryDialog
import com.talderex.book.reader.fragment.VoteAndDonateFragment
import com.talderex.book.reader.fragment.WorksUgcFragment
import com.talderex.book.reader.helper.tracking.ReaderEventTracker
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.task.PagingTaskManager
import com.talderex.book.reader.util.ToastBuilder
import com.talderex.book.reader.viewmodel.reader.ReaderViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

class CommandBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle), ReaderPanel {

    /**
     * Inflated straight into this RelativeLayout, so the child views exist before init wires their
     * listeners.
     */
    val binding = PanelCommandBarBinding.inflate(inflator(), this, true)
    /**
     * The setter does the ViewModel binding; if attachedActivity is null, nothing is observed and
     * the fields fed by the observers keep their defaults.
     */
    private var mWorksId = 0
        set(value) {
            field = value
            binding.commandBarListen.worksId = value

            // The factory takes the works id, and the provider is scoped to the activity.
            val factory = ReaderViewModel.provideFactory(value)
            attachedActivity?.also { activity ->
                ViewModelProvider(activity, factory).get(ReaderViewModel::class.java).apply {
                    // loadVotes runs with the incoming works before the field is updated.
                    works.observe(activity) { works ->
                        loadVotes(works)
                        this@CommandBarView.works = works
                        // Write-comments is shown only for column or serial works, and hidden when
                        // works is null.
                        binding.commandBarWriteComments?.showIf(works?.isColumnOrSerial() == true)
                    }
                    // Chapter types other than these three leave chapterId at its previous value.
                    currentChapter.observe(activity) {
                        if (it is ContentChapter || it is PreviewChapter) {
                            chapterId = it.packageId
                        } else if (it is CommentChapter) {
                            // map the comment chapter's package id to a positive chapter id
                            chapterId = abs(it.packageId + 104)
                        }
                    }
                    vote.observe(activity) {
                        this@CommandBarView.vote = it
                    }
                    // Setting teenagerEnableFlag tells loadVotes that a teenager state has been
                    // received, so later works updates will not show the vote button again while
                    // it is true.
                    teenagerState.observe(activity) {
                        teenagerEnableFlag = true
                        teenagerEnable = it
                        binding.commandBtnReviews.goneIf(it)
                        binding.commandBtnVote.goneIf(it)
                    }
                }
            }
        }
    private var works: BaseWorks? = null
    var onClose: () -> Unit = {}
    var vote: VoteEntity? = null

    /**
     * Every change is pushed to the write-comments view, so it always targets the current chapter.
     */
    var chapterId = 0
        set(chapterId) {
            field = chapterId
            binding.commandBarWriteComments.chapterId = chapterId
        }

    init {
        eventAwareHere()

        binding.commandBtnContents.setText(R.drawable.ic_k_chapters, R.string.command_btn_text_contents)
        binding.commandBtnNotes.setText(R.drawable.ic_k_notes, R.string.command_btn_text_notes)
        binding.commandBtnReviews.setText(R.drawable.ic_k_comment, R.string.command_btn_text_reviews)
        binding.commandBtnSettings.setText(R.drawable.ic_k_setting, R.string.command_btn_text_setting)
        binding.commandBtnVote.setText(R.drawable.ic_k_vote, R.string.command_btn_text_vote)

        binding.commandBtnContents.setOnClickListener {
            // Clicks are ignored until setWorksId has supplied a positive id.
            if (mWorksId <= 0) return@setOnClickListener

            val isFullSummaryReady = works?.content_entry_summary_ready == true
            // A null works gives false here, because null == false is false.
            val isSingleVolumeBook = works?.isColumnOrSerial() == false

            // The second argument is true only for a works that is not column or serial and whose
            // summary is ready, for example isColumnOrSerial() false and
            // content_entry_summary_ready true.
            TocAndSummaryDialog(mWorksId, isSingleVolumeBook && isFullSummaryReady).show(PageOpenHelper.from(this))

            ReaderEventTracker.trackClick("view_toc", mWorksId)
        }

        binding.commandBtnReviews.setOnClickListener {
            if (mWorksId <= 0) return@setOnClickListener
            val args = Bundle().apply {
                putInt(CommentTabFragment.KEY_WORKS_ID, mWorksId)
            }
            CommentTabFragment(chapterId).apply {
                arguments = args
                setUnspecifiedOrientation(true)
                showAsActivity(this@CommandBarView)
            }
            ReaderEventTracker.trackClick("view_comments", mWorksId)
        }

        binding.commandBtnNotes.setOnClickListener {
            if (mWorksId <= 0) return@setOnClickListener
            // Notes cannot open while this works is still being paginated; a hint toast is shown
            // instead.
            if (PagingTaskManager.isPaging(mWorksId)) {
                ToastBuilder().message(R.string.paging_wait_hint).show()
                return@setOnClickListener
            }
            WorksUgcFragment().withArguments("key_works_id" to mWorksId)
                    .setUnspecifiedOrientation(true)
                    .showAsActivity(this@CommandBarView)
            ReaderEventTracker.trackClick("view_notes", mWorksId)
        }

        binding.commandBtnSettings.setOnClickListener {
            EventBusUtils.post(ArkRequestEvent.READER_PANEL_OPEN_SETTINGS_PANEL)
            ReaderEventTracker.trackClick("settings", mWorksId)
        }

        binding.commandBtnVote.setOnClickListener {
            VoteAndDonateFragment(mWorksId, chapterId = chapterId, voteEntity = vote).withVote().show(this)
            ReaderEventTracker.trackClick("rec_vote", mWorksId)
        }
    }

    /**
     * Last teenager state from the ViewModel; it is only meaningful once teenagerEnableFlag is
     * true.
     */
    private var teenagerEnable = false
    private var teenagerEnableFlag = false

    /**
     * mWorksId is assigned first because loadDiscussion reads it when it queries comments.
     */
    fun setWorksId(worksId: Int) {
        mWorksId = worksId
        binding.seekBarPanel.setWorksId(worksId)
        loadDiscussion()
    }

    private fun loadVotes(works: BaseWorks?) {
        // The condition reduces to "not (flag and enabled)": with no teenager state yet, or with
        // the state false, visibility follows the works type; with the state true, the button
        // stays hidden.
        if (teenagerEnableFlag && !teenagerEnable || !teenagerEnableFlag) {
            binding.commandBtnVote.goneIf(works?.isColumnOrSerial() != true)
        }
        // A null works or count shows a badge of zero.
        binding.commandBtnVote.setBadgeCount(works?.rec_vote_count ?: 0)
        // During an active rally vote stage, the rally icon is used, sized to wrap its content
        // with its aspect ratio kept.
        if (works?.rally != null && works.rally!!.vote_stage_is_active) {
            binding.commandBtnVote.setText(R.drawable.ic_vote_rally, R.string.command_btn_text_vote, true)
            binding.commandBtnVote.binding.icon.adjustViewBounds = true
            binding.commandBtnVote.binding.icon.layoutParams.width = LayoutParams.WRAP_CONTENT
            binding.commandBtnVote.binding.icon.requestLayout()
        } else {
            binding.commandBtnVote.setText(R.drawable.ic_k_vote, R.string.command_btn_text_vote)
        }
    }

    private fun loadDiscussion() {
        // loadMore is a blocking call on the background thread, and totalCount is read after it
        // returns; only the badge update goes back to the UI thread.
        doAsync {
            var total: Int
            worksRepo.listMixComments(mWorksId).apply {
                loadMore()
                total = totalCount
            }
            uiThread {
                binding.commandBtnReviews.setBadgeCount(total)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DiscussionChangedEvent) {
        // Events for other works are ignored, so only this works' review badge is fetched again.
        if (event.worksId != mWorksId) return
        loadDiscussion()
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        initElevation()
    }
}
