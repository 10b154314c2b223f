/*
 * Holds a Review with its comment-item and like-bar view models, and optionally a works view
 * model. Through IWorksMetaViewModel, callers can reach the works view model without knowing the
 * concrete row type.
 */
package com.talderex.book.reader.viewmodel.view

import androidx.lifecycle.ViewModel
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel

class ReviewItemViewModel(
    val comment: Review,
    val commentItemVM: CommentItemViewModel,
    val commentItemLikeBarVM: BaseLikeBarViewModel<Review>,
    val commentWorksVm: CommentWorksMetaViewModel? = null) :
    ViewModel(),
    Identifiable, CommentWorksMetaViewModel.IWorksMetaViewModel {

    override val id: Any get() {
        return 0
    }

    /**
     * Returns whatever was passed at construction, which is null when the review was built without
     * works metadata.
     */
    override fun getCommentWorksMetaViewModel(): CommentWorksMetaViewModel? {
        return commentWorksVm
    }
}
