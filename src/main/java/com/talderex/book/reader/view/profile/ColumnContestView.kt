/*
 * Shows the contest card of a works and, below it, one row for each contest award. All of the
 * rendering happens in the works setter. It builds a ColumnContestCardViewModel for the card, then
 * rebuilds the award list from scratch. Each award gets a ViewColumnContestAwardBinding row with
 * its own ColumnContestAwardViewModel.
 */
package com.talderex.book.reader.view.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.databinding.ViewColumnContestAwardBinding
import com.talderex.book.reader.databinding.ViewColumnContestBinding
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.viewmodel.ColumnContestAwardViewModel
import com.talderex.book.reader.viewmodel.ColumnContestCardViewModel

class ColumnContestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val viewColumnContestBinding =
        ViewColumnContestBinding.inflate(LayoutInflater.from(context), this, true)

    var works: WorksV2? = null
        set(value) {
            // Only the contests are compared, so a new works with an equal contest is not even
            // stored. Null against null also returns here, as on a first assignment of a works
            // that has no contest.
            if (field?.contest == value?.contest) return
            field = value

            val contest = value?.contest
            // A null contest stores the works but leaves this view's visibility and content as
            // they were.
            if (contest == null) return

            visible()

            val viewModel = ColumnContestCardViewModel(contest)
            viewColumnContestBinding.viewModel = viewModel

            if (contest.awards != null) {
                // The divider is replaced only when divider_color is set; otherwise the list keeps
                // whatever divider it already had. The color passes through Res.rgbaToArgbColor
                // before Res.parseColor.
                if (!contest.divider_color.isNullOrEmpty()) {
                    val dividerDrawable =
                        Res.getDrawable(R.drawable.contest_award_horizon_divider).also {
                            it?.setTint(
                                Res.parseColor(
                                    Res.rgbaToArgbColor(
                                        contest.divider_color
                                    )
                                )
                            )
                        }
                    viewColumnContestBinding.contestAwardList.dividerDrawable =
                        dividerDrawable
                }
                viewColumnContestBinding.contestAwardList.visible()
                // Rows from an earlier contest are cleared first, so each assignment shows exactly
                // this contest's awards.
                viewColumnContestBinding.contestAwardList.removeAllViews()
                contest.awards.forEach { award ->
                    val layoutInflater =
                        app.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // attachToRoot is false, so the row takes its layout params from the list but
                    // is added explicitly below, after its view model is set.
                    val bind = ViewColumnContestAwardBinding.inflate(
                        layoutInflater,
                        viewColumnContestBinding.contestAwardList,
                        false
                    )
                    bind.viewModel = ColumnContestAwardViewModel(award)
                    bind.contestAwardRoot.visible()
                    bind.review.apply {
                        // viewModel here is the local card view model from the setter, because a
                        // local takes precedence over implicit receivers. The review text
                        // therefore follows the card's contentTextColor.
                        val textColor = viewModel.contentTextColor
                        this.textColor = textColor
                        // Shifts the expand handle 60 dip to the left, which dipF converts to
                        // pixels; maxLines caps the review at 7 lines.
                        expandHandler.translationX = -60.dipF()
                        maxLines = 7
                        text = award.comment.orEmpty()
                        if (!contest.more_indicator_color.isNullOrEmpty()) {
                            // Unlike divider_color, this value goes to Res.parseColor without the
                            // rgba conversion.
                            arrowIntColors = Res.parseColor(contest.more_indicator_color)
                        }
                    }
                    viewColumnContestBinding.contestAwardList.addView(bind.root)
                    // Forces the row's pending data binding to run now rather than on the next
                    // frame.
                    bind.executePendingBindings()
                }
            } else {
                // A contest without awards hides the whole list.
                viewColumnContestBinding.contestAwardList.gone()
            }
        }
}
