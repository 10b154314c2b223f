/*
 * Fills the shared like bar state from a Note: the counts become strings, the liked flag is
 * copied, and privacy decides the lock icon and whether the bar is enabled.
 */
package com.talderex.book.reader.viewmodel.profile

import android.view.View

import com.talderex.book.reader.entity.Note

class AnnotationItemLikeBarViewModel(
    private val comment: Note,
    private val callBack: BaseLikeBarViewModel.Callback<Note>,
) :
    BaseLikeBarViewModel<Note>(comment, callBack) {
    init {
        initData(comment)
    }

    fun initData(comment: Note) {
        likeCount.set(comment.nFavorites.toString())
        replyString.set(comment.nComments.toString())
        isLiked.set(comment.hasFavorited)
        // The lock shows only for private notes that the current user created.
        val shouldOnLock = comment.isPrivate() && comment.wasCreatedByMe()
        lockVisibility.set(if (shouldOnLock) View.VISIBLE else View.GONE)
        enabled.set(!comment.isPrivate())
    }
}
