/*
 * Runs off the UI thread: filters the works' mixed comments to a minimum rating of 3, calls
 * loadMore once with a limit of 5, and maps each result by its parsed type into a
 * CommentItemViewModel. On the UI thread it builds a card titled with the lister's totalCount and
 * inserts or updates it in the fragment. Tapping the title opens the full comment tab.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.CommentEntity
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel
import com.talderex.book.reader.viewmodel.profile.CommentCardViewModel
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel

/**
 * Loads the first well-rated mixed comments of the works and adds the comment card to the profile.
 */
internal class BaseProfileFragmentLoadCommentsClosure(
    private val worksData: WorksV2?,
    private val fragment: BaseProfileFragment
) : suspend (AnkoAsyncContext<BaseProfileFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<BaseProfileFragment>) {
        // A null works loads nothing and adds no comment card.
        worksData ?: return
        val commentFilter = DataFilter().append("min_rating", 3)
        val lister = worksRepo.listMixComments(worksData.id).filter(commentFilter)
        lister.limit = 5
        // Only a Review needs a context. An unrecognized result type still yields an empty item,
        // because map keeps one item per loaded comment.
        val comments = lister.loadMore().map { mc ->
            when (val result = mc.parseResult) {
                is Review -> CommentItemViewModel().apply { initData(result, worksData, fragment.requireContext()) }
                is CommentEntity -> CommentItemViewModel().apply { initData(result, worksData) }
                is Note -> CommentItemViewModel().apply { initData(result, worksData) }
                else -> CommentItemViewModel()
            }
        }
        val works = worksData
        // The card is built and inserted only after loading finishes, and on the main thread,
        // where the fragment's list can be changed.
        context.uiThread {
            val titleVM = ColumnModuleTitleViewModel(
                "评论 (${lister.totalCount})",
                false,
                {
                    CommentTabFragment().withArguments(
                        CommentTabFragment.KEY_WORKS_ID to fragment.worksId,
                    ).showAsActivity(fragment.view)
                })
            val commentCardVM = CommentCardViewModel(
                works.id,
                comments,
                titleVM
            )
            fragment.insertOrUpdateItem(
                commentCardVM
            )
        }
    }
}
