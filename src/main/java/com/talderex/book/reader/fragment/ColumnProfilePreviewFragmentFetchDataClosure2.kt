/*
 * Fetches the column's rally data off the main thread and pushes it into the preview fragment. The
 * repository call runs in the Anko async context. Every view update then runs inside uiThread,
 * writing to the binding's view model and to both adapters.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.repo.ColumnRepo
import com.talderex.book.reader.viewmodel.MineJudgeCardViewModel
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class ColumnProfilePreviewFragmentFetchDataClosure2(val fragment: ColumnProfilePreviewFragment) : (AnkoAsyncContext<ColumnProfilePreviewFragment>) -> Unit {
    override fun invoke(ctx: AnkoAsyncContext<ColumnProfilePreviewFragment>) {
        val rallyS2 = ColumnRepo.getColumnRallyS2(fragment.worksId)
        ctx.uiThread {
            // The group card, library users and more-works link are applied only when the binding
            // has a view model. The recommendation list below is updated either way.
            fragment.viewBinding.viewModel?.let { viewModel ->
                viewModel.rallyGroupViewModel.set(MineJudgeCardViewModel(UserInfo.JudgeActivity().apply {
                    url = "https://read.example/rally/"
                    text = "${rallyS2.group}·${rallyS2.topic}"
                    icon = ""
                    background_color = "#ffe77e"
                }).apply {
                    coverErrorRes = R.drawable.ic_rally_rainbow
                    isBold.set(true)
                    isGone.set(false)
                })

                // A null list keeps the adapter's current items.
                rallyS2.recent_users_to_library?.let {
                    fragment.adapter.items = it
                    fragment.adapter.notifyDataSetChanged()
                }
                viewModel.moreWorksUrl = rallyS2.more_works_url
            }
            // A null related list, by contrast, clears the recommendations.
            fragment.recommendAdapter.items = rallyS2.related_works_list ?: emptyList()
            fragment.recommendAdapter.notifyDataSetChanged()
        }
    }
}
