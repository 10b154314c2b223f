package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewColumnRallyS3Binding
import com.talderex.book.reader.entity.ColumnRally
import com.talderex.book.reader.entity.RallyStage
import com.talderex.book.reader.extension.disableTouchTheft
import com.talderex.book.reader.viewmodel.profile.RallyS3ViewModel

/**
 * Same stage-based binding as ColumnRallyInfoViewS2, plus a label that keeps its touches.
 */
class ColumnRallyInfoViewS3 @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), RallyChildView {

    val binding = ViewColumnRallyS3Binding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this, true)

    init {
        // Lets children draw outside this view's bounds.
        clipChildren = false
    }

    private var mRallyInfo: ColumnRally? = null
    private var mColumnId: Int = 0

    override fun setRallyInfo(rallyInfo: ColumnRally, columnId: Int, chapterId: Int) {
        mRallyInfo = rallyInfo
        mColumnId = columnId
        bindData()
    }

    private fun bindData() {
        val rallyInfo = mRallyInfo ?: return
        // The in-progress stage skips the finished-stage view, and the finished stage skips the
        // vote view; the safe call covers layouts that lack either view.
        if (rallyInfo.getRallyStage() != RallyStage.STAGE_IN_PROGRESS) {
            binding.rallyFinishedStageView?.setRallyInfo(rallyInfo, mColumnId)
        }

        if (rallyInfo.getRallyStage() != RallyStage.STAGE_FINISHED) {
            binding.rallyVoteView?.setRallyInfo(rallyInfo, mColumnId)
        }

        with(binding.rallyWatchlistView) {
            // At the finished stage the watchlist view shows only the honor list, and it is always
            // bound.
            this.showHonorListOnly = rallyInfo.getRallyStage() == RallyStage.STAGE_FINISHED
            this.setRallyInfo(rallyInfo, mColumnId)
        }

        // Keeps the label's touch events from being taken by a parent while it handles them.
        binding.label.disableTouchTheft()

        binding.viewModel = RallyS3ViewModel(rallyInfo)
    }
}
