/*
 * Refetches one recommend from the remote repo, then on the UI thread rebuilds its row and swaps
 * it into the delegate's list. The new row combines a comment item, a like bar and a works meta
 * view model, each built from the same fetched entity. After the swap, the adapter's items are
 * reset and only the changed position is notified, either fully or with the like-bar payload.
 */
package com.talderex.book.reader.delegate

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.WorksRecommendsRepo
import com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel
import com.talderex.book.reader.viewmodel.profile.WorksRecommendLikeBarViewModel
import com.talderex.book.reader.viewmodel.view.WorksRecommendItemViewModel

/**
 * Reloads the recommend with the given id and replaces its row in the delegate's list.
 */
internal class WorksRecommendCallbackDelegateOnCommentUpdatedClosure(
        private val id: Int,
        private val delegate: WorksRecommendCallbackDelegate,
        private val updateAll: Boolean
) : suspend (AnkoAsyncContext<WorksRecommendCallbackDelegate>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<WorksRecommendCallbackDelegate>) {
        val new = WorksRecommendsRepo.getFromRemote(id)
        context.uiThread {
            // Uses the delegate's own list when it is set; otherwise it takes a mutable copy of
            // the adapter items so that the row assignment below is possible.
            val list = delegate.list ?: delegate.adapter!!.items.toMutableList()

            val index = list.indexOfFirst {
                (it as? WorksRecommendItemViewModel)?.comment?.id == id
            }

            // A row is found only if its comment id equals the requested id; when none matches,
            // nothing is replaced or notified.
            if (index > -1) {
                list[index] = WorksRecommendItemViewModel(
                        new!!,
                        CommentItemViewModel().apply {
                            initData(
                                    new,
                                    new.works.baseWorks,
                                    delegate.fragment.context!!
                            )
                        },
                        WorksRecommendLikeBarViewModel(
                                new,
                                delegate
                        ),
                        CommentWorksMetaViewModel().apply {
                            initData(new.works.baseWorks, CommentWorksMetaViewModel.InfoStyle.Unit)
                        }
                )
                delegate.adapter?.items=list
                // When updateAll is true the whole row is rebound; otherwise the
                // BaseLikeBarViewModel payload asks for a partial rebind of the same position.
                if (updateAll) {
                    delegate.adapter?.notifyItemChanged(index)
                } else {
                    delegate.adapter?.notifyItemChanged(index, BaseLikeBarViewModel.PayLoad)
                }
            }
        }
    }
}
