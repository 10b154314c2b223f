/*
 * Binds the season-5 rally panel in the same way as the season-4 view, using a different layout
 * binding and RallyS5ViewModel. setRallyInfo saves the rally, column id and chapter id, then
 * bindData passes them to the finished-stage, vote and watchlist child views. Each of those child
 * views is bound or skipped according to the current rally stage.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewColumnRallyS5Binding
import com.talderex.book.reader.entity.ColumnRally
import com.talderex.book.reader.entity.RallyStage
import com.talderex.book.reader.extension.disableTouchTheft
import com.talderex.book.reader.extension.isViewInReaderActivity
import com.talderex.book.reader.viewmodel.profile.RallyS5ViewModel

class ColumnRallyInfoViewS5 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), RallyChildView {
    /**
     * Stays null until the first setRallyInfo call, and bindData does nothing until then.
     */
    private var mRallyInfo: ColumnRally? = null
    private var mColumnId = 0
    private var mChapterid = 0

    /**
     * Attached to this layout during inflation, so the child views are available to bindData right
     * away.
     */
    val binding = ViewColumnRallyS5Binding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)

    init {
        clipChildren = false
    }

    /**
     * The stored values feed bindData, which runs again on every call.
     */
    override fun setRallyInfo(rallyInfo: ColumnRally, columnId: Int, chapterId: Int) {
        mRallyInfo = rallyInfo
        mColumnId = columnId
        mChapterid = chapterId
        bindData()
    }

    private fun bindData() {
        val rallyInfo = mRallyInfo ?: return
        // The finished-stage block is bound only after the in-progress stage and outside the
        // reader screen.
        if (rallyInfo.getRallyStage() != RallyStage.STAGE_IN_PROGRESS && !isViewInReaderActivity()) {
            // The binding property may be null, in which case the safe call leaves this step out.
            binding.rallyFinishedStageView?.setRallyInfo(rallyInfo, mColumnId)
        }

        // 投票
        if (rallyInfo.getRallyStage() != RallyStage.STAGE_FINISHED) {
            // Voting is skipped at the finished stage, where the watchlist shows only the honor
            // list.
            binding.rallyVoteView?.setRallyInfo(rallyInfo, mColumnId, mChapterid)
        }

        // 排行榜
        binding.rallyWatchlistView.apply {
            // The watchlist is switched to honor-list mode only at STAGE_FINISHED, and this
            // happens before it receives the rally.
            showHonorListOnly = rallyInfo.getRallyStage() == RallyStage.STAGE_FINISHED
            setRallyInfo(rallyInfo, mColumnId)
        }
        // 标签
        binding.label.disableTouchTheft()
        // Each bind replaces the layout's view model with a new one built from the same rally.
        binding.viewModel = RallyS5ViewModel(rallyInfo)
    }
}
