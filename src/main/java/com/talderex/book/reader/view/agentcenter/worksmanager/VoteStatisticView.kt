/*
 * Renders a rally's vote statistics as a vertical layout. For a pre-rally it only reveals an empty
 * hint and hides the container. Otherwise it fills the inflated container binding from vote_meta
 * and may add a foldable two-column stage vote list inside that container. When sales_meta has
 * entries, it also appends a second container section built from that list. init must have
 * inflated the layout and bound the container before setData runs, since every section writes into
 * those bound views.
 */
package com.talderex.book.reader.view.agentcenter.worksmanager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewVoteStatisticsContainerBinding
import com.talderex.book.reader.databinding.ViewVoteStatisticsVoteItemBinding
import com.talderex.book.reader.databinding.ViewVoteStatisticsVoteListBinding
import com.talderex.book.reader.entity.agentcenter.Rally
import com.talderex.book.reader.entity.agentcenter.VoteInfo
import com.talderex.book.reader.entity.agentcenter.VoteRank
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getAttachedActivity
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.viewmodel.agentcenter.worksmanager.VoteStatisticsItemContainerViewModel
import com.talderex.book.reader.viewmodel.agentcenter.worksmanager.VoteStatisticsItemViewModel
import org.jetbrains.anko.bottomPadding

class VoteStatisticView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Built once in init and reused for every fold or unfold of the detail list, so transform,
     * fade-out, bounds and fade-in changes animate together.
     */
    private val transitionSet: TransitionSet
    private var binding: ViewVoteStatisticsContainerBinding
    /**
     * Resolved on first access, which in init happens only after the layout is inflated; touching
     * it earlier would cache a lookup made before the child views exist.
     */
    private val voteContainer by lazy { findViewById<View>(R.id.vote_statistics_container) }


    init {
        transitionSet = TransitionSet()
            .addTransition(ChangeTransform())
            .addTransition(Fade(Fade.OUT))
            .addTransition(ChangeBounds())
            .addTransition(Fade(Fade.IN))

        LayoutInflater.from(context).inflate(R.layout.view_vote_statistics, this, true)
        orientation = VERTICAL
        // Binds the already inflated container view rather than inflating a new one, so it depends
        // on the inflate call above.
        binding = ViewVoteStatisticsContainerBinding.bind(voteContainer)
        bottomPadding = 15.dp
    }

    /**
     * Views built here are added to this layout and to the container; nothing removes views from
     * earlier calls.
     */
    fun setData(rally: Rally) {
        val voteVotas: List<VoteRank> = rally.vote_meta ?: emptyList()
        val metaData: List<VoteRank> = rally.sales_meta ?: emptyList()

        // Returning early here leaves the recommendation section, the detail list and the sales
        // section all unbuilt.
        if (rally.isPreRally()) {
            findViewById<View>(R.id.empty_hint)?.visible()
            voteContainer?.gone()
            return
        }
        // 显示推荐票
        val verifyText = if (isVerifying(rally.vote_list)) "复核中" else ""
        setupVoteStatisticSection(
            binding = binding,
            titleText = "推荐票",
            verifyText = verifyText,
            voteRank = voteVotas,
            isQuit = rally.isQuit()
        )

        addVoteList(rally)

        // Inflated without attaching so the 10 dp top margin can be set before addView places it
        // after the existing children.
        if (metaData.isNotEmpty()) {
            //  显示销售额
            val binding2 = ViewVoteStatisticsContainerBinding.inflate(
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                this,
                false
            )
            binding2.root.params {
                topMargin(Utils.dp2pixel(10f))
            }
            addView(binding2.root)

            setupVoteStatisticSection(
                binding = binding2,
                titleText = "销售额",
                hintText = "（每小时更新一次）",
                voteRank = metaData
            )
        }
    }

    private fun isVerifying(voteList: List<VoteInfo>?): Boolean {
        // A null list and a list with no verifying entry both yield false, because find returns
        // null in either case.
        return voteList?.find { it.is_verifying } != null
    }

    private fun addVoteList(rally: Rally) {
        //  显示细节
        val voteList = rally.vote_list

        // Index 0 is never shown in the detail list. With 6 entries, the left column gets indices
        // 1 to 3 and the right column gets 4 and 5. With exactly 4 entries, the right column stays
        // empty.
        if (voteList == null || voteList.size < 4) {
            return
        }

        val binding3 = ViewVoteStatisticsVoteListBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            false
        )

        val leftVoteList = voteList.subList(1, 4)
        val rightVoteList = voteList.subList(4, voteList.size)

        // Each item is inflated with attach set to true, so it is appended straight into its
        // column in list order.
        leftVoteList.forEach { item ->
            val binder = ViewVoteStatisticsVoteItemBinding.inflate(
                binding3.voteList1.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                binding3.voteList1,
                true
            )
            VoteStatisticsItemViewModel(item).apply {
                this.isQuitRally.set(rally.isQuit())
            }.let {
                binder.data = it
            }
        }

        rightVoteList.forEach { item ->
            val binder = ViewVoteStatisticsVoteItemBinding.inflate(
                binding3.voteList2.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                binding3.voteList2,
                true
            )
            VoteStatisticsItemViewModel(item).apply {
                this.isQuitRally.set(rally.isQuit())
            }.let {
                binder.data = it
            }
        }

        // Starts expanded unless the rally asks for the detail to be folded.
        initVoteListState(binding3, !rally.fold_vote_detail)

        // The current visibility of the left column decides the next state, so each tap flips both
        // columns. The delayed transition is started on the first child of the activity content
        // root, so the resize of everything below animates too.
        binding3.root.setOnClickListener {
            it?.getAttachedActivity()?.apply {
                val view = findViewById<View>(android.R.id.content)
                TransitionManager.beginDelayedTransition((view as? ViewGroup)?.getChildAt(0) as ViewGroup, transitionSet)
                initVoteListState(binding3, binding3.voteList1.visibility != VISIBLE)
            }
        }

        binding.container.addView(binding3.root)
        binding.container.visibility = VISIBLE
    }

    private fun initVoteListState(
        voteListBinding: ViewVoteStatisticsVoteListBinding,
        displayVoteDetail: Boolean
    ) {
        // Both columns always share one state, and the arrow is rotated 180 degrees when folded
        // and 0 when unfolded.
        if (!displayVoteDetail) {
            voteListBinding.voteList1.visibility = GONE
            voteListBinding.voteList2.visibility = GONE
            voteListBinding.arrowIcon.rotation = 180f
            voteListBinding.text.text = "展开赛段推荐票详情"
        } else {
            voteListBinding.voteList1.visibility = VISIBLE
            voteListBinding.voteList2.visibility = VISIBLE
            voteListBinding.arrowIcon.rotation = 0f
            voteListBinding.text.text = "收起赛段推荐票详情"
        }
    }

    private fun setupVoteStatisticSection(
        binding: ViewVoteStatisticsContainerBinding,
        titleText: String,
        verifyText: String? = null,
        hintText: String? = null,
        voteRank: List<VoteRank>,
        isQuit: Boolean? = null
    ) {
        // Only the first two VoteRank entries are used: the first fills the item title and count,
        // the second fills the rank title and count. Later entries are ignored, and an empty list
        // leaves all four unset.
        val rallyVoteBinder = VoteStatisticsItemContainerViewModel().apply {
            this.titleText.set(titleText)
            verifyText?.let { this.verifyText.set(it) }
            hintText?.let { this.titleHintText.set(it) }
            if (voteRank.isNotEmpty()) {
                voteRank.first().let {
                    this.itemTitle.set(it.name)
                    this.itemTitleCount.set(it.value)
                }
                // The count color is only applied to the view's own container binding
                if (isQuit != null) {
                    if (isQuit) {
                        this@VoteStatisticView.binding.itemCount.setTextColor(this@VoteStatisticView.getThemedColor(R.attr.gray_a6a6a6))
                    } else {
                        this@VoteStatisticView.binding.itemCount.setTextColor(this@VoteStatisticView.getThemedColor(R.attr.gray_black_333333))
                    }
                }
            }
            if (voteRank.size >= 2) {
                voteRank[1].let {
                    this.itemRankTitle.set(it.name)
                    this.itemRankTitleCount.set(it.value)
                }
            }
        }
        // This writes to the binding passed in, which is the second container for the sales
        // section, not necessarily this view's own binding.
        binding.viewModel = rallyVoteBinder
    }

}
