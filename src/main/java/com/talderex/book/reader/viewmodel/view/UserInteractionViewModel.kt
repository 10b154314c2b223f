/*
 * Wraps a UserInteractionItemViewModel for a list row. It exposes an optional works view model
 * through IWorksMetaViewModel, which defaults to null when none is given.
 */
package com.talderex.book.reader.viewmodel.view

import androidx.lifecycle.ViewModel
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel
import com.talderex.book.reader.viewmodel.UserInteractionItemViewModel

class UserInteractionViewModel(
    val viewModel: UserInteractionItemViewModel,
    val commentWorksVm: CommentWorksMetaViewModel? = null
) : ViewModel(), Identifiable, CommentWorksMetaViewModel.IWorksMetaViewModel {

    override fun getCommentWorksMetaViewModel(): CommentWorksMetaViewModel? {
        return commentWorksVm
    }

    override val id: Any get() {
        return 0
    }
}
