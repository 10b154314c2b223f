/*
 * Shows a paged, endlessly scrolling list of the users who voted on one review. The base fragment
 * asks onCreateLister for the data source and onItemsRegister for the row layout, and each
 * UserInfo is drawn by SimpleUserItemViewBinder.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.repo.reviewRepo
import com.talderex.book.reader.viewbinder.SimpleUserItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class ReviewFavUserListFragment : BaseEndlessRecyclerListFragment<UserInfo>() {
    companion object {
        val KEY_REVIEW_ID = "annotation_uuid"
    }

    /**
     * Lazy, so arguments are read on first use; with no arguments bundle the id falls back to 0.
     */
    val reviewId by lazy { arguments?.getInt(KEY_REVIEW_ID) ?: 0 }

    init {
        title = str(R.string.title_fav_people_list)
    }

    /**
     * The review id is passed to the repository when the base fragment builds the lister.
     */
    override fun onCreateLister(): Lister<UserInfo> = reviewRepo.getVoteLister(reviewId)

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(UserInfo::class.java, SimpleUserItemViewBinder())
    }
}
