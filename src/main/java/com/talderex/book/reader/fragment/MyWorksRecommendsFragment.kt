/*
 * Lists the current user's own works recommendations in an endless-scrolling list. Each entity
 * from userRepo.myWorksRecommends becomes a WorksRecommendItemViewModel built from comment,
 * like-bar and works-meta view models. One WorksRecommendCallbackDelegate is shared by every like
 * bar and by the adapter. It receives the item list and is attached in onViewCreated, and it stays
 * on the event bus until onDestroy.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View

import com.talderex.book.reader.delegate.WorksRecommendCallbackDelegate
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.entity.WorksRecommendsEntity
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.ListerWrapper
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.viewbinder.WorksRecommendViewBinder
import com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel
import com.talderex.book.reader.viewmodel.profile.WorksRecommendLikeBarViewModel
import com.talderex.book.reader.viewmodel.view.WorksRecommendItemViewModel
import com.drakeet.multitype.MultiTypeAdapter

class MyWorksRecommendsFragment : BaseEndlessRecyclerListFragment<WorksRecommendItemViewModel>(), TrackablePage {

    private var callback = WorksRecommendCallbackDelegate(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty-state hint shown when the lister yields no items.
        setPageEmptyHint(PageEmptyHintEntity("你还没有发布推文", false, null))

        callback.list = items
        // The `!!` relies on super.onViewCreated having created the adapter.
        callback.attach(adapter!!)

        EventBusUtils.register(callback)
    }


    override fun onDestroy() {
        super.onDestroy()

        // Paired with the registration in onViewCreated, so the delegate stops receiving events
        // once the fragment is destroyed.
        EventBusUtils.unregister(callback)
    }


    override fun onCreateLister(): ILister<WorksRecommendItemViewModel> {
        // Runs once for each fetched entity. The same callback instance is passed to each like
        // bar, so their actions reach the delegate that holds this list.
        return ListerWrapper(userRepo.myWorksRecommends ) {
            val commentItemViewModel = CommentItemViewModel()
            commentItemViewModel.initData(it, it.works.baseWorks, context)

            val likeBarViewModel: BaseLikeBarViewModel<WorksRecommendsEntity> = WorksRecommendLikeBarViewModel(it, callback)

            val baseWorksInfoViewModel = CommentWorksMetaViewModel()
            baseWorksInfoViewModel.initData(it.works.baseWorks, CommentWorksMetaViewModel.InfoStyle.Unit)

            WorksRecommendItemViewModel(it, commentItemViewModel, likeBarViewModel, baseWorksInfoViewModel)
        }
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        // Only one item type appears in this list.
        adapter.register(WorksRecommendItemViewModel::class.java, WorksRecommendViewBinder())
    }

    override fun getPageInfo(): PageInfo = Page.MineWorksRecommends

}
