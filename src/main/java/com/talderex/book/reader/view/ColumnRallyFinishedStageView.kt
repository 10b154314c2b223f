/*
 * Shows the finishing stage of a column rally: setRallyInfo stores the ColumnRally and column id,
 * then bindData picks what to show from the rally stage. Stage 1 reveals only the announcement.
 * Stage 2 reveals the content area, then either lists the awards and hands scoring to scoreView,
 * or shows the recommendation vote total styled differently for finished and unfinished rallies.
 * The view itself is made visible after every bind that has rally data.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Typeface.BOLD
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.FrameLayout

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewColumnRallyFinishingStageBinding
import com.talderex.book.reader.entity.ColumnRally
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.span.PaddingSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.widget.TextView

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.topPadding

class ColumnRallyFinishedStageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), RallyChildView {

    /**
     * Inflates with attachToParent true, so the layout's children are added to this FrameLayout at
     * construction.
     */
    private val binding: ViewColumnRallyFinishingStageBinding = ViewColumnRallyFinishingStageBinding.inflate(inflator, this, true)
    private var mRallyInfo: ColumnRally? = null
    private var mColumnId: Int = 0

    init {
        // Lets children draw beyond this view's bounds.
        clipChildren = false
    }

    override fun setRallyInfo(rallyInfo: ColumnRally, columnId: Int, chapterId: Int) {
        mRallyInfo = rallyInfo
        this.mColumnId = columnId
        bindData()
    }

    private fun bindData() {
        // With no rally stored, bindData returns before anything is shown, including this view.
        val mRallyInfo = this.mRallyInfo ?: return
        when (mRallyInfo.getRallyStage()) {
            1 -> {
                binding.announce?.visible()
            }
            2 -> {
                binding.contentContainer?.visible()
                if (mRallyInfo.has_finished) {
                    mRallyInfo.awards?.let { awards ->
                        if (awards.isNotEmpty()) {
                            // Clearing first keeps repeated binds from stacking duplicate award
                            // rows.
                            binding.awardContainer.removeAllViews()
                            mRallyInfo.awards?.forEachIndexed { index, award ->
                                binding.awardContainer.addView(ColumnRallyAwardsView(context).apply{
                                    // The flag is false for the first award and true for every
                                    // later one, so three awards give false, true, true.
                                    setAwardInfo(award, index != 0)
                                })
                            }
                            binding.awardContainer.visible()
                        }
                    }
                    if (mRallyInfo.isFinalElectionWorks){
                        binding.scoreView?.setRallyInfo(mRallyInfo, mColumnId)
                    }else{
                        binding.voteCount?.visible()
                        binding.voteCount?.text = RichText()
                            .append("比赛期间推荐票数 ")
                            .appendWithSpans(mRallyInfo.rec_vote?.total_count?.toString() ?: "", StyleSpan(BOLD))
                        // The padding and background set here are reset in the unfinished branch
                        // below, because the same view may be bound again.
                        binding.voteCount?.topPadding = Utils.dp2pixel(10f)
                        binding.voteCount?.backgroundDrawable =
                            Res.getDrawable(R.drawable.bg_rally_temp_border_4)?.apply {
                                // The tint applies only when the rally supplies on_bg_badge_light.
                                mRallyInfo.colors?.on_bg_badge_light?.let {
                                    setTint(Res.parseColor(it, R.color.temp_rally))
                                }
                            }
                    }

                }else{
                    binding.voteCount?.visible()
                    binding.voteCount?.text = RichText()
                        .append("比赛期间推荐票数")
                        .appendWithSpans(mRallyInfo.rec_vote?.total_count?.toString() ?: "", StyleSpan(BOLD), PaddingSpan(getDp(10),0))
                    binding.voteCount?.backgroundDrawable = null
                    binding.voteCount?.topPadding = 0
                }
            }

        }
        // Runs for any stage, so stages other than 1 and 2 still show this view without revealing
        // any child here.
        visible()
    }


}
