/*
 * Fills a comment's like bar from its entity, setting the like count as text, a fixed reply label
 * and the liked flag, and lets callers toggle whether the bar is enabled.
 */
package com.talderex.book.reader.viewmodel.profile

import com.talderex.book.reader.entity.CommentEntity

class CommentItemLikeBarViewModel(private val comment: CommentEntity, private val callBack: BaseLikeBarViewModel.Callback<CommentEntity>) :
    BaseLikeBarViewModel<CommentEntity>(comment, callBack) {

    init {
        initData(comment)
    }

    fun initData(comment: CommentEntity) {
        likeCount.set("${comment.nLikes}")
        replyString.set("回复")

        isLiked.set(comment.hasLiked)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled.set(enabled)
    }
}
