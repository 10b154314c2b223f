/*
 * Fills the like bar's inherited display fields from one Review: the counts become strings, and
 * the creation time goes through DateUtils.
 */
package com.talderex.book.reader.viewmodel.profile

import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.util.DateUtils

class ReviewItemLikeBarViewModel(private val comment: Review, private val callBack: BaseLikeBarViewModel.Callback<Review>) :
        BaseLikeBarViewModel<Review>(comment, callBack) {

    /**
     * Runs after the base constructor, so the inherited fields already exist when initData writes
     * them.
     */
    init {
        initData(comment)
    }

    fun initData(comment: Review) {
        likeCount.set(comment.usefulCount.toString())
        replyString.set(comment.commentCount.toString())
        isLiked.set(comment.isUpVoted)
        avatar.set(comment.author.avatar)
        author.set(comment.authorName)
        dateString.set(DateUtils.formatPrettyDateTime(comment.createTime))
    }
}
