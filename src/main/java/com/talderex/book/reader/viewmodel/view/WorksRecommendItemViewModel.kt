/*
 * Holds a WorksRecommendsEntity with its comment-item, like-bar and works view models. Unlike the
 * review and interaction rows, the works view model is required here.
 */
package com.talderex.book.reader.viewmodel.view

import androidx.lifecycle.ViewModel
import com.talderex.book.reader.entity.WorksRecommendsEntity
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel

class WorksRecommendItemViewModel(
    val comment: WorksRecommendsEntity,
    val commentItemVM: CommentItemViewModel,
    val commentItemLikeBarVM: BaseLikeBarViewModel<WorksRecommendsEntity>,
    val commentWorksVm: CommentWorksMetaViewModel) :
    ViewModel(),
    Identifiable, CommentWorksMetaViewModel.IWorksMetaViewModel {

    override val id: Any get() {
        return 0
    }

    /**
     * The nullable return type comes from the interface, but this class always returns the
     * non-null view model it was given.
     */
    override fun getCommentWorksMetaViewModel(): CommentWorksMetaViewModel? {
        return commentWorksVm
    }
}
