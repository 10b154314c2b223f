/*
 * Bundles a Note with the comment-item and like-bar view models built for it, so one list row can
 * bind all three through a single Identifiable ViewModel.
 */
package com.talderex.book.reader.viewmodel.view

import androidx.lifecycle.ViewModel
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel

class AnnotationItemViewModel(
    val comment: Note,
    val commentItemVM: CommentItemViewModel,
    val commentItemLikeBarVM: BaseLikeBarViewModel<Note>
) :
    ViewModel(),
    Identifiable {

    override val id: Any get() {
        return 0
    }
}
