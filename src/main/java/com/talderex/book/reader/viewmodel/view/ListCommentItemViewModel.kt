/*
 * Groups a CommentEntity with its comment-item and like-bar view models for one list row. As a
 * Highlightable it forwards highlight requests to the comment-item view model.
 */
package com.talderex.book.reader.viewmodel.view

import androidx.lifecycle.ViewModel
import com.talderex.book.reader.entity.CommentEntity
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.view.Highlightable
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel

class ListCommentItemViewModel(
    val comment: CommentEntity,
    val commentItemVM: CommentItemViewModel,
    val commentItemLikeBarVM: BaseLikeBarViewModel<CommentEntity>
) :
    ViewModel(),
    Identifiable,
    Highlightable {
    override val id: Any get() {
        return 0
    }

    /**
     * Sets the shared showSelectAnim flag to true so bound views can play the selection animation;
     * nothing here sets it back to false.
     */
    override fun highlight() {
        commentItemVM.showSelectAnim.set(true)
    }
}
