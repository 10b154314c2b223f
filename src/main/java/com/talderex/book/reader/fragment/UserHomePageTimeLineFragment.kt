/*
 * Shows a user's home-page timeline: a filterable list of reviews, works recommendations, comments
 * and notes, fetched by filter key, where each fetched result becomes a view model that a matching
 * binder renders through the shared adapter. Four callback delegates handle per-item actions. All
 * four are registered on the event bus in onCreate and unregistered in onDestroy; three attach to
 * the adapter there, and the note delegate attaches to the list view in onViewCreated. Creating or
 * removing an item through a delegate refreshes the filter counts held by the container, and
 * creating one also reloads the list.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.delegate.CommentCallbackDelegate
import com.talderex.book.reader.delegate.NoteCallbackDelegate
import com.talderex.book.reader.delegate.ReviewCallbackDelegate
import com.talderex.book.reader.delegate.WorksRecommendCallbackDelegate
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.CommentEntity
import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.entity.Source
import com.talderex.book.reader.entity.UserProfile
import com.talderex.book.reader.entity.WorksRecommendsEntity
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.ListerWrapper
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.view.UserHomeFilterView
import com.talderex.book.reader.viewbinder.AnnotationListItemWithWorksTitleViewBinder
import com.talderex.book.reader.viewbinder.DummyViewBinder
import com.talderex.book.reader.viewbinder.ListCommentItem2ViewBinder
import com.talderex.book.reader.viewbinder.ReviewItemViewBinder2
import com.talderex.book.reader.viewbinder.UserHomeListFooterHintViewBinder
import com.talderex.book.reader.viewbinder.UserHomeListHeaderHintViewBinder
import com.talderex.book.reader.viewbinder.WorksRecommendViewBinder
import com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel
import com.talderex.book.reader.viewmodel.profile.CommentItemLikeBarViewModel
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel
import com.talderex.book.reader.viewmodel.profile.ReviewItemLikeBarViewModel
import com.talderex.book.reader.viewmodel.profile.WorksRecommendLikeBarViewModel
import com.talderex.book.reader.viewmodel.view.AnnotationItemViewModel
import com.talderex.book.reader.viewmodel.view.ListCommentItemViewModel
import com.talderex.book.reader.viewmodel.view.ReviewItemViewModel
import com.talderex.book.reader.viewmodel.view.WorksRecommendItemViewModel

class UserHomePageTimeLineFragment : BaseUserHomePageItemFragment() {
    companion object {
        /**
         * These keys are both the filter handed to userRepo.getUserUgc through createLister and
         * the keys updateFilterCount uses, so a tab and its count line up only while both use the
         * same constant.
         */
        const val FILTER_WORKS_COMMENT = "works_comment"
        const val FILTER_REVIEW = "review"
        const val FILTER_ANNOTATION = "annotation"
        const val FILTER_WORKS_RECOMMEND = "works_recommend"
    }

    /**
     * Tab order as returned by initFilterViewData; the first entry reuses the filter view's own
     * FILTER_ALL key instead of one of the constants above.
     */
    private val tags = listOf(
        "全部" to UserHomeFilterView.FILTER_ALL,
        "讨论" to FILTER_WORKS_COMMENT,
        "书评" to FILTER_REVIEW,
        "批注" to FILTER_ANNOTATION,
        "推文" to FILTER_WORKS_RECOMMEND,
    )

    /**
     * Built lazily on first use, which is onCreate; createLister's mapper also reads it. Removal
     * only refreshes counts, while creation also calls refresh() so the new item appears in the
     * reloaded list.
     */
    private val worksRecommendCallback by lazy {
        WorksRecommendCallbackDelegate(this).apply {
            onItemRemoved = {
                container?.refreshFilterCount()
            }
            onItemCreated = {
                container?.refreshFilterCount()
                refresh()
            }
        }
    }

    private val reviewCallback by lazy {
        ReviewCallbackDelegate(this).apply {
            onItemRemoved = {
                container?.refreshFilterCount()
            }
            onItemCreated = {
                container?.refreshFilterCount()
                refresh()
            }
        }
    }

    private val commentCallback by lazy {
        CommentCallbackDelegate(this).apply {
            onItemRemoved = {
                container?.refreshFilterCount()
            }
            onItemCreated = {
                container?.refreshFilterCount()
                refresh()
            }
        }
    }

    private val annotationCallback by lazy {
        // -1L is passed as the id argument, and ignoreParagraphId below is set, since notes on
        // this page come from many works.
        NoteCallbackDelegate(
            this,
            -1L,
            inReader = false,
            callRefresh = { refresh() },
            onItemClickCallback = {
                AnnotationDetailFragment().withArguments(
                    AnnotationDetailFragment.KEY_ANNOTATION_ID_OR_UUID to it.uuid.toString(),
                    AnnotationDetailFragment.KEY_WORKS_ID to it.worksId,
                    AnnotationDetailFragment.KEY_SHOW_NAVIGATOR to false,
                    AnnotationDetailFragment.KEY_FOCUS_COMMENT to true
                ).showAsActivity(this)
            },
        ).apply {
            ignoreParagraphId = true
            onItemRemoved = {
                container?.refreshFilterCount()
            }
            onItemCreated = {
                container?.refreshFilterCount()
                refresh()
            }
        }
    }

    /**
     * Each delegate is attached and then registered, in the same order that onDestroy unregisters
     * them. The note delegate is only registered here because it attaches to the list view, which
     * is not available until onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        worksRecommendCallback.attach(adapter)
        EventBusUtils.register(worksRecommendCallback)
        reviewCallback.attach(adapter)
        EventBusUtils.register(reviewCallback)
        commentCallback.attach(adapter)
        EventBusUtils.register(commentCallback)
        EventBusUtils.register(annotationCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If binding is null at this point, the note delegate is never attached for this view.
        binding?.list?.let {
            annotationCallback.attach(it)
        }
    }

    /**
     * Unregistration is tied to onDestroy, not onDestroyView, matching registration in onCreate,
     * so the delegates keep receiving events while the view is torn down and rebuilt.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(worksRecommendCallback)
        EventBusUtils.unregister(reviewCallback)
        EventBusUtils.unregister(commentCallback)
        EventBusUtils.unregister(annotationCallback)
    }

    /**
     * Each view model type produced by createLister needs a binder here, or the adapter has
     * nothing to render it with; DummyEntity covers the fallback branch.
     */
    override fun registerDataType() {
        adapter.register(ReviewItemViewModel::class.java, ReviewItemViewBinder2())
        adapter.register(WorksRecommendItemViewModel::class.java, WorksRecommendViewBinder())
        adapter.register(ListCommentItemViewModel::class.java, ListCommentItem2ViewBinder())
        adapter.register(
            AnnotationItemViewModel::class.java,
            AnnotationListItemWithWorksTitleViewBinder()
        )
        adapter.register(
            UserHomeListHeaderHintViewBinder.Entity::class.java,
            UserHomeListHeaderHintViewBinder()
        )
        adapter.register(
            UserHomeListFooterHintViewBinder.Entity::class.java,
            UserHomeListFooterHintViewBinder()
        )
        adapter.register(DummyEntity::class.java, DummyViewBinder())
    }

    override fun createLister(filter: String?): ILister<Identifiable> {
        // The repository lister is wrapped with a mapper on each result's parseResult. For
        // example, the "review" tab calls getUserUgc(userId, "review") and each Review becomes a
        // ReviewItemViewModel.
        return ListerWrapper(userRepo.getUserUgc(userId, filter)) { it ->
            when (val item = it.parseResult) {
                is Review -> {
                    // Author decorations are cleared so rows show no location, VIP mark or avatar
                    // frame, and tapping the user info does nothing.
                    item._disableUserInfoClick = true
                    item.location = null
                    item.author.isVip = false
                    item.author.avatar_frame = null
                    val commentItemViewModel = CommentItemViewModel().apply {
                        // works is force-unwrapped here and again below, so a Review without works
                        // throws instead of being skipped.
                        initData(item, item.works!!.baseWorks, this@UserHomePageTimeLineFragment.requireContext())
                    }
                    val likeBarViewModel = ReviewItemLikeBarViewModel(item, reviewCallback)
                    val commentWorksMetaViewModel = CommentWorksMetaViewModel().apply {
                        // The second argument differs by item type: reviews pass Tags here and
                        // works recommendations pass Unit.
                        initData(item.works!!.baseWorks, CommentWorksMetaViewModel.InfoStyle.Tags)
                    }
                    ReviewItemViewModel(
                        item,
                        commentItemViewModel,
                        likeBarViewModel,
                        commentWorksMetaViewModel
                    )
                }

                is WorksRecommendsEntity -> {
                    // Only recommendations set _showAsNormalLabel; otherwise they strip the same
                    // author decorations as reviews.
                    item._showAsNormalLabel = true
                    item._disableUserInfoClick = true
                    item.location = null
                    item.author.is_vip = false
                    item.author.avatar_frame = null
                    val commentItemViewModel = CommentItemViewModel().apply {
                        // works is read without a null check, unlike the Review branch, so no
                        // force-unwrap is needed.
                        initData(item, item.works.baseWorks, this@UserHomePageTimeLineFragment.requireContext())
                    }
                    val likeBarViewModel = WorksRecommendLikeBarViewModel(item, worksRecommendCallback)
                    val commentWorksMetaViewModel = CommentWorksMetaViewModel().apply {
                        initData(item.works.baseWorks, CommentWorksMetaViewModel.InfoStyle.Unit)
                    }
                    WorksRecommendItemViewModel(
                        item,
                        commentItemViewModel,
                        likeBarViewModel,
                        commentWorksMetaViewModel
                    )
                }

                is CommentEntity -> {
                    item._disableUserInfoClick = true
                    item._enableNavigation = true
                    // When works is null this builds Source(null, null), not a null source.
                    item.source = Source(item.works?.id?.toString(), item.works?.title)
                    item.user.isVip = false
                    item.user.avatar_frame = null
                    val commentItemViewModel = CommentItemViewModel().apply {
                        // Comments use initListCommentData with a blank BaseWorks whose id and
                        // title are copied from worksId and worksTitle; with no works it stays at
                        // the emptyWorks() defaults.
                        initListCommentData(item, BaseWorks.emptyWorks().also {
                            item.works?.let { ugcWorks ->
                                it.id = ugcWorks.worksId
                                it.title = ugcWorks.worksTitle
                            }
                        })
                    }
                    val likeBarViewModel = CommentItemLikeBarViewModel(item, commentCallback)
                    ListCommentItemViewModel(item, commentItemViewModel, likeBarViewModel)
                }

                is Note -> {
                    item._disableUserInfoClick = true
                    // A note's user is nullable, so these writes are skipped when it is absent.
                    item.user?.isVip = false
                    item.user?.avatar_frame = null
                    // The delegate builds the note's view model itself, so that its click and
                    // refresh callbacks are wired in.
                    annotationCallback.createViewModel(item)
                }

                else -> {
                    // Any other parsed type becomes a DummyEntity, rendered by DummyViewBinder,
                    // instead of failing the mapping.
                    DummyEntity()
                }
            }
        }
    }

    override fun initFilterViewData(): List<Pair<String, String?>> {
        return tags
    }

    /**
     * Base counts are applied first; with a null profile, nothing else changes. Each count goes to
     * both the in-list filter view and the container's header filter view, which may be null.
     */
    override fun updateFilterCount(userProfile: UserProfile?) {
        super.updateFilterCount(userProfile)
        if (userProfile == null) return

        binding?.filterViewList?.updateCount(FILTER_REVIEW, userProfile.review_count)
        container?.filterViewHeader?.updateCount(FILTER_REVIEW, userProfile.review_count)
        binding?.filterViewList?.updateCount(
            FILTER_WORKS_RECOMMEND,
            userProfile.works_recommend_count
        )
        container?.filterViewHeader?.updateCount(
            FILTER_WORKS_RECOMMEND,
            userProfile.works_recommend_count
        )
        binding?.filterViewList?.updateCount(
            FILTER_WORKS_COMMENT,
            userProfile.works_comment_count
        )
        container?.filterViewHeader?.updateCount(
            FILTER_WORKS_COMMENT,
            userProfile.works_comment_count
        )
        binding?.filterViewList?.updateCount(FILTER_ANNOTATION, userProfile.annotation_count)
        container?.filterViewHeader?.updateCount(
            FILTER_ANNOTATION,
            userProfile.annotation_count
        )
        // The in-list filter is hidden when the profile has no timeline data, the same test
        // shouldShowFilter uses.
        binding?.filterViewList?.showIf(userProfile.hasTimeLineData())
    }

    override fun shouldShowFilter(userProfile: UserProfile?): Boolean {
        // A null profile yields false, so the filter is hidden until a profile is known.
        return userProfile?.hasTimeLineData() == true
    }

    override fun getPageName(): String {
        return "timeline"
    }

    override fun loadListData() {
        // If the privacy check fails, nothing loads and the list stays as it is.
        if (!checkPrivacyBeforeLoad()) {
            return
        }
        // binding is read when the async block runs, so a view destroyed by then skips onLoadMore.
        doAsync {
            binding?.list?.onLoadMore()
        }
    }
}
