/*
 * Fills the like bar's inherited display fields from a WorksRecommendsEntity, the same way as for
 * a Review, but it reads snake_case fields and takes the author name from the nested author.
 */
package com.talderex.book.reader.viewmodel.profile

import com.talderex.book.reader.entity.WorksRecommendsEntity
import com.talderex.book.reader.util.DateUtils

class WorksRecommendLikeBarViewModel(private val comment: WorksRecommendsEntity, private val callBack: BaseLikeBarViewModel.Callback<WorksRecommendsEntity>) : BaseLikeBarViewModel<WorksRecommendsEntity>(comment, callBack) {

    init {
        initData(comment)
    }


    /**
     * Public, so it can be called again with another entity to overwrite every shown field.
     */
    fun initData(comment: WorksRecommendsEntity) {
        likeCount.set(comment.useful_count.toString())
        replyString.set(comment.comment_count.toString())
        isLiked.set(comment.voted)
        avatar.set(comment.author.avatar)
        author.set(comment.author.name)
        dateString.set(DateUtils.formatPrettyDateTime(comment.create_time))
    }
}
