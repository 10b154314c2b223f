/*
 * Lists the user's own long reviews by reusing LongReviewListFragment with a different lister.
 * Each Review from userRepo.myReviews is wrapped into a ReviewItemViewModel that holds three child
 * view models. The page does not push its title to the activity, and it sets the title only after
 * the first data load. It also shows no top view, and its empty hint says no review has been
 * published yet.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.ListerWrapper
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.viewbinder.ReviewItemViewBinder2
import com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel
import com.talderex.book.reader.viewmodel.profile.ReviewItemLikeBarViewModel
import com.talderex.book.reader.viewmodel.view.ReviewItemViewModel
import com.drakeet.multitype.MultiTypeAdapter

class MyReviewsFragment : LongReviewListFragment() {

    init {
        isTitleUpdatedToActivity = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPageEmptyHint(PageEmptyHintEntity("你还没有发布书评", false, null))
    }

    override fun onCreateLister(): ILister<ReviewItemViewModel> {
        return ListerWrapper<Review, ReviewItemViewModel>(
            userRepo.myReviews
        ) { entity ->
            val itemVm = CommentItemViewModel().apply {
                // entity.works!! and context!! throw a NullPointerException if a review has no
                // works, or if the fragment has no context when an item is mapped.
                initData(
                    entity,
                    entity.works!!.baseWorks,
                    context!!
                )
            }

            // The like bar is built from the review and the fragment's callback.
            val likeBarVm = ReviewItemLikeBarViewModel(entity, callback)
            // The works meta view model gets the same base works, with the fixed second argument
            // 0.
            val worksMetaVm = CommentWorksMetaViewModel().apply {
                initData(
                    entity.works!!.baseWorks,
                    0
                )
            }

            ReviewItemViewModel(entity, itemVm, likeBarVm, worksMetaVm)
        }
    }

    /**
     * The title is applied only once the first load has completed, not in onViewCreated.
     */
    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()
        setTitle("我发出的")
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(ReviewItemViewModel::class.java, ReviewItemViewBinder2())
    }

    override fun getPageInfo(): PageInfo {
        return Page.MineReviews
    }

    /**
     * Returning null means no top view is created above this list.
     */
    override fun onCreateTopView(): View? = null
}
