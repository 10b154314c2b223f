/*
 * Shows a reader panel with vote and flower buttons for one work. Setting worksId gets the
 * activity-scoped ReaderViewModel for that id and observes its chapter, vote and works data, which
 * keep chapterId, vote and worksV1 current. A changed, non-null worksV1 sets up the buttons. The
 * view starts hidden and is made visible only when the work can take donations; the rally check
 * and an async teenager-mode lookup can then make it invisible again. A sticky VoteOrDonateEvent
 * also rebuilds the buttons, and two binding adapters let layouts set worksId and works.
 */
package com.talderex.book.reader.view.reader

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider
import androidx.databinding.BindingAdapter

import com.talderex.book.reader.R
import com.talderex.book.reader.content.chapter.Chapter
import com.talderex.book.reader.content.chapter.CommentChapter
import com.talderex.book.reader.content.chapter.ContentChapter
import com.talderex.book.reader.databinding.ViewReaderVoteAndGiftBinding
import com.talderex.book.reader.entity.VoteEntity
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.VoteOrDonateEvent
import com.talderex.book.reader.extension.ReaderPanel
import com.talderex.book.reader.extension.disableTouchTheft
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.getAttachedActivity
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.invisible
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.visibleIf
import com.talderex.book.reader.fragment.VoteAndDonateFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.DonateRepo
import com.talderex.book.reader.repo.TeenagerModeRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.viewmodel.reader.ReaderViewModel

import kotlin.math.abs

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReaderFlowerAndVoteView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attr, defStyle), ReaderPanel {
    private val binding: ViewReaderVoteAndGiftBinding = ViewReaderVoteAndGiftBinding.inflate(inflator(), this, true)
    /**
     * Filled by the ViewModel's vote observer and passed to the flower dialog, so it stays null
     * until that data arrives.
     */
    var vote: VoteEntity? = null
    /**
     * Read by both click listeners when tapped, so a dialog always gets the chapter that is
     * current at that moment.
     */
    var chapterId = 0
    var inCommentPage = false

    var worksId = 0
        @Synchronized
        set(value) {
            // Returning on an equal id stops a second set of observers from being registered for
            // the same ViewModel.
            if (field == value) return

            // With no attached activity nothing is observed, but the id is still stored below.
            getAttachedActivity()?.let { activity ->
                ViewModelProvider(
                    activity, ReaderViewModel.provideFactory(value)
                ).get(ReaderViewModel::class.java).run {
                    // A comment chapter's id is offset and made non-negative, so packageId -110
                    // gives 6 and 5 gives 109; any other chapter type keeps the previous id.
                    currentChapter.observe(activity) { it: Chapter? ->
                        this@ReaderFlowerAndVoteView.chapterId = when (it) {
                            is ContentChapter -> it.packageId
                            is CommentChapter -> abs(it.packageId + 104)
                            else -> this@ReaderFlowerAndVoteView.chapterId
                        }
                    }
                    this.vote.observe(activity) {
                        this@ReaderFlowerAndVoteView.vote = it
                    }

                    // Routes each works update through the worksV1 setter, which skips unchanged
                    // values.
                    works.observe(activity) {
                        worksV1 = works.value
                    }

                    // Works that are not loaded yet arrive later through the observer
                    works.value?.let { worksV1 = it }
                }
            }
            // The field is written only after the observers are set up, and the click listeners
            // read it when tapped.
            field = value
        }

    var worksV1: WorksV1? = null
        @Synchronized
        set(value) {
            // An equal value is skipped, so the buttons are not rebuilt and the donate count is
            // not fetched again.
            if (field == value) return

            field = value
            if (value != null) {
                initVoteAndDonation(value)
            }
        }

    init {
        disableTouchTheft()
        // Kept hidden until a work that can take donations arrives.
        visibleIf(false)
    }

    /**
     * Can run several times, from the setter and from the event; each run replaces the click
     * listeners and starts a new donate-count request.
     */
    private fun initVoteAndDonation(work: WorksV1) {
        binding.apply {
            voteView.run {
                disableTouchTheft()
                buttonText = str(R.string.votes)
                buttonCount = work.rec_vote_count ?: 0
                buttonDrawable = Res.getDrawable(R.drawable.v_vote)

                setOnClickListener {
                    VoteAndDonateFragment(
                        worksId,
                        chapterId = chapterId
                    ).withVote().show(voteView)
                }

                // The vote button is shown only for column or serial works, and is otherwise
                // removed from layout.
                visibleIf(work.isColumnOrSerial)
                goneIf(work.isColumnOrSerial.not())
            }

            actionDivider.goneIf(work.isColumnOrSerial.not())

            // Only this branch makes the whole panel visible, so a work that cannot take donations
            // leaves it hidden.
            if (work.canDonate) {
                this@ReaderFlowerAndVoteView.visible()

                donateView.visible()
                donateView.run {
                    disableTouchTheft()
                    buttonText = str(R.string.flower)
                    buttonDrawable = Res.getDrawable(R.drawable.v_flower)
                    setOnClickListener {
                        VoteAndDonateFragment(
                            worksId,
                            chapterId = chapterId,
                            voteEntity = vote
                        ).withFlower().show(donateView)
                    }

                    doAsync {
                        val donateCount = DonateRepo.getDonateCount(worksId)
                        uiThread {
                            donateView?.apply {
                                // A zero or negative count clears the subtext instead of showing a
                                // number.
                                buttonSubtext = if (donateCount > 0) donateCount.toString() + " 次" else ""
                            }
                        }
                    }
                }
            } else {
                actionDivider?.gone()
                donateView?.gone()
            }
            // Applied after the visibility above, so an active rally widget on a comment page
            // hides the panel while it keeps its space.
            if (work.rally?.is_normal == true && work.rally?.can_show_widget == true && inCommentPage) {
                this@ReaderFlowerAndVoteView.invisible()
            }

            // 青少年模式隐藏打赏入口
            this@ReaderFlowerAndVoteView.doAsync {
                // The state comes back on the UI thread; a null state leaves visibility unchanged.
                val state = TeenagerModeRepo.getState()

                uiThread {
                    if (state != null) {
                        if (state.isEnabled) {
                            this@ReaderFlowerAndVoteView.invisible()
                        }
                    }
                }
            }
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: VoteOrDonateEvent) {
        // The sticky event is cleared before use so it is not handed over again.
        EventBusUtils.cancelEvents(event)
        initVoteAndDonation(event.works)
    }
}

@BindingAdapter("worksId")
fun bindWorksId(view: ReaderFlowerAndVoteView, worksId: Int) {
    view.worksId = worksId
}

@BindingAdapter("works")
fun bindWorks(view: ReaderFlowerAndVoteView, works: WorksV1) {
    view.worksV1 = works
}
