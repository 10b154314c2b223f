/*
 * Shows a rally's vote tally and vote button, or a notice when the rally is not normal.
 * setRallyInfo stores the rally and the column and chapter ids, then loadData picks what to show:
 * the abnormal reason, one or two labelled counts, or nothing. The button's listener fetches votes
 * off the main thread and opens the vote sheet on the UI thread, in a mode chosen by whether the
 * view sits in ReaderActivity.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.activity.ReaderActivity
import com.talderex.book.reader.databinding.ViewColumnRallyVoteViewBinding
import com.talderex.book.reader.entity.ColumnRally
import com.talderex.book.reader.entity.RallyStage
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.disableTouchTheft
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.isViewInReaderActivity
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.VoteAndDonateFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.VoteRepo
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ViewUtils
import kotlin.text.append

class ColumnRallyVoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), RallyChildView {
    private val binding = ViewColumnRallyVoteViewBinding.inflate(inflator(), this)

    private var mRallyInfo: ColumnRally? = null
    /**
     * The button's listener reads this at click time, so a later setRallyInfo changes the column
     * the next click loads votes for.
     */
    var mColumnId = 0
    /**
     * Passed to the sheet as eventId, but only inside ReaderActivity.
     */
    var mChapterId = 0

    init {
        orientation = VERTICAL
    }

    override fun setRallyInfo(rallyInfo: ColumnRally, columnId: Int, chapterId: Int) {
        this.mRallyInfo = rallyInfo
        this.mColumnId = columnId
        this.mChapterId = chapterId

        loadData()
    }

    /**
     * Each call first makes the view visible, so every branch that hides it must do so afterwards.
     */
    private fun loadData() {
        val rallyInfo = mRallyInfo ?: return
        visible()

        // An abnormal rally with no reason hides the whole view; with a reason, the vote area is
        // swapped for the reason text.
        if (!rallyInfo.is_normal) {
            if (TextUtils.isEmpty(rallyInfo.abnormal_reason)) {
                gone()
                return
            }
            binding.voteContainer.gone()
            binding.abnormalInfo.visible()
            binding.abnormalInfo.text = RichText().append(rallyInfo.abnormal_reason)
            return
        }

        val voteMeta = rallyInfo.vote_meta
        if (voteMeta == null) {
            this.gone()
            return
        }

        binding.abnormalInfo.gone()
        binding.voteContainer.visible()

        // Only the first two entries are used: with three entries, entries 0 and 1 fill the left
        // and right counts and entry 2 is dropped. A single entry fills only the left count.
        when {
            voteMeta.size >= 2 -> voteMeta.first().let { first ->
                voteMeta[1].let { second ->
                    updateVoteInfo(first.name, first.value, second.name, second.value)
                }
            }

            voteMeta.size >= 1 ->
                voteMeta.first().let { updateVoteInfo(it.name, it.value) }

            // An empty list hides the view and skips the button setup below.
            voteMeta.isEmpty() -> {
                this.gone()
                return
            }
        }

        // The button shows only while the rally is in progress; the listener is still set when it
        // is hidden.
        binding.voteBtn.showIf(rallyInfo.getRallyStage() == RallyStage.STAGE_IN_PROGRESS)

        binding.voteBtn?.disableTouchTheft()
        binding.voteBtn?.applyElevation(if (isViewInReaderActivity(this)) 1.dp else 2.dp)

        binding.voteBtn.setOnClickListener {
            // The sheet is built only after the background fetch returns, on the UI thread.
            doAsync {
                val votesData = VoteRepo.getVotes(mColumnId)

                uiThread {
                    if (this@ColumnRallyVoteView.isViewInReaderActivity()) {
                        // In ReaderActivity the sheet gets the chapter id as its event and uses
                        // withVote; elsewhere it has no event id and uses onlyVote.
                        VoteAndDonateFragment(
                            columnId = mColumnId,
                            eventId = mChapterId,
                            voteData = votesData,
                        ).withVote().show(this@ColumnRallyVoteView)
                    } else {
                        VoteAndDonateFragment(
                            columnId = mColumnId,
                            voteData = votesData,
                        ).onlyVote().show(this@ColumnRallyVoteView)
                    }
                }
            }
        }
    }

    /**
     * A null right label hides prevVoteCount and its divider. A right label with a null count
     * shows "0", so ("A", "5", "B", null) renders 5 and 0.
     */
    private fun updateVoteInfo(
        leftStr: String,
        leftCount: String,
        rightStr: String? = null,
        rightCount: String? = null
    ) {
        updateVoteText(binding.currentVoteCount, leftStr, leftCount)

        if (rightStr == null) {
            binding.prevVoteCount.gone()
            binding.voteDivider.gone()
        } else {
            updateVoteText(binding.prevVoteCount, rightStr, rightCount ?: "0")
            binding.prevVoteCount.visible()
            binding.voteDivider.visible()
        }
    }

    /**
     * The count comes after a new line holding a zero-width space, in bold at 1.5 times the text
     * size; a null count renders as empty.
     */
    private fun updateVoteText(view: TextView, str: String, count: String?) {
        view.text = RichText().append(str)
            .appendAsNewLine('\u200b')
            .appendWithSpans(
                count ?: "",
                StyleSpan(Typeface.BOLD),
                RelativeSizeSpan(1.5f),
            )
    }

    /**
     * Any exception from the activity lookup is logged and counted as not being in ReaderActivity.
     */
    private fun isViewInReaderActivity(view: View): Boolean {
        try {
            val activity = ViewUtils.getAttachedActivity(view)
            if (activity is ReaderActivity) {
                return true
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
        return false
    }
}
