package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.helper.CommentFilter
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.Lister

object LongReviewRepo : BaseManager<Review>("long_reviews", Review::class.java) {

    fun filterLister(filter: CommentFilter): Lister<Review> {
        return defaultLister().filter(DataFilter.fromUri(filter.toUri()))
    }
}
