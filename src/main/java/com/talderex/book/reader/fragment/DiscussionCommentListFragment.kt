/*
 * Shows the discussion comments of one works as a paged list, followed by a separately loaded
 * block of hidden comments. The filter is built lazily from the fragment arguments, with time sort
 * by default and the mine filter when the check-mine flag is set. prepareData loads the works and
 * hands the hidden-comment lister to bottomHiddenItemDelegate. onCreateLister and onFilterChanged
 * both turn the filter into a repo lister, passing the chapter id in place of the works id when
 * there is one. The bottom view is shown only for a nonzero chapter id, and hidden comments are
 * checked after all items load unless only the user's own comments are listed.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.constant.FilterItem.MINE
import com.talderex.book.reader.constant.FilterItem.SCORE
import com.talderex.book.reader.constant.FilterItem.TIME
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.CommentEntity
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.helper.CommentFilter
import com.talderex.book.reader.helper.FilterContainer
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.bottom.DiscussionListBottomView
import com.talderex.book.reader.viewmodel.profile.CommentItemLikeBarViewModel
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel
import com.talderex.book.reader.viewmodel.view.ListCommentItemViewModel
import kotlin.Throws

class DiscussionCommentListFragment : DiscussionListFragment(), FilterContainer<CommentFilter> {
    /**
     * The getter rebuilds the default whenever the field is null, so a null set later, for example
     * by onFilterChanged(null), is replaced by the default on the next read.
     */
    var filter: CommentFilter? = null
        get() {
            if (field == null) {
                field = CommentFilter.createDefault().edit().sort(TIME.item).also {
                    if (arguments?.getBoolean(CommentTabFragment.KEY_CHECK_MINE) == true) {
                        it.filter(MINE.item)
                    }
                }.build()
            }
            return field
        }

    private var titleStr = ""

    /**
     * Read once on first access; a missing arguments bundle or key gives 0.
     */
    val worksId by lazy { arguments?.getInt(CommentTabFragment.KEY_WORKS_ID) ?: 0 }

    init {
        // These are set in init, before any view exists, so the base class has them when it builds
        // the list.
        setBottomEmptyHint("暂无更多讨论",true)
        enableFooter = true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items added earlier, so only the works_discussion entries remain.
        menu.clear()
        inflater.inflate(R.menu.works_discussion, menu)
    }

    override fun onCreateBottomView(): View {
        // context!! throws if the fragment is detached when the base class asks for the bottom
        // view.
        return DiscussionListBottomView(context!!)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_works_info -> {
                // This uses works.id from the loaded works, so it relies on prepareData having
                // assigned works.
                ProfileActivity().from(this).open(works.id)
                return true
            }
            R.id.action_share -> {
                ShareProfileEditDialogFragment(worksId).show(this)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    @Throws(DataLoadException::class)
    override fun prepareData() {
        // The cast throws if the repo returns another type, and delegate gets the same works that
        // the like bars use.
        works = worksRepo.getWorks(worksId) as BaseWorks
        delegate.works = works

        runOnUiThreadSafe {
            // Each hidden comment is mapped to the same item view model shape as the main list,
            // sharing works and delegate.
            val listHiddenComments = ListCommentItemViewModelWrapper(worksRepo.listHiddenComments(worksId)) {
                ListCommentItemViewModel(
                    it,
                    CommentItemViewModel().also { _commentItemViewModel -> _commentItemViewModel.initListCommentData(it, works) },
                    CommentItemLikeBarViewModel(it, delegate)
                )
            }

            // The lister is set before attach so the delegate has a source when it attaches.
            bottomHiddenItemDelegate.bottomExtraLister = listHiddenComments
            bottomHiddenItemDelegate.attach(this)
        }
    }

    override fun onCreateLister(): ILister<ListCommentItemViewModel> {
        // Score sorting is listed by time instead; a chapter id of 0 lists the whole works
        val commentFilter = (if (filter?.sort == SCORE.item) {
            CommentFilter.Builder(filter?.toUri()).sort(TIME.item).filter(filter?.filter).build()
        } else {
            filter
        })
        // For example, chapterId 12 gives listComments(12, filter without the chapter id), and no
        // chapter id gives listComments(worksId, filter without the chapter id).
        val chapterId = commentFilter?.chapterId?.toInt() ?: 0

        return ListCommentItemViewModelWrapper(
            worksRepo.listComments(if (chapterId == 0) worksId else chapterId, commentFilter?.edit()?.removeChapterId()?.build())
        ) {
            ListCommentItemViewModel(
                it,
                CommentItemViewModel().also { _commentitemViewModel -> _commentitemViewModel.initListCommentData(it, works) },
                CommentItemLikeBarViewModel(it, delegate)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same score-to-time mapping as onCreateLister, used here only to read chapterId.
        val chapterId = ((if (filter?.sort == SCORE.item) {
            CommentFilter.Builder(filter?.toUri()).sort(TIME.item).filter(filter?.filter).build()
        } else {
            filter
        }))?.chapterId?.toInt() ?: 0


        // essayId receives the chapter id, which is 0 while the view is hidden.
        rootBottomView?.showIf(chapterId != 0)
        (rootBottomView as? DiscussionListBottomView)?.essayId = chapterId

    }

    override fun getCurrentFilter(): CommentFilter? {
        return filter
    }

    override fun onFilterChanged(newFilter: CommentFilter?) {
        filter = newFilter
        // The hidden block is reset before the lister is swapped, so items from the old filter are
        // not appended to the new list.
        bottomHiddenItemDelegate.resetBottomExtra()

        // Unlike onCreateLister, newFilter is used as given, and a score sort is not mapped to
        // time here.
        val chapterId = newFilter?.chapterId?.toInt() ?: 0
        val lister = worksRepo.listComments(
            if (chapterId == 0) worksId else chapterId,
            newFilter?.edit()?.removeChapterId()?.build()
        )

        rootBottomView?.showIf(chapterId != 0)
        (rootBottomView as? DiscussionListBottomView)?.essayId = chapterId

        replaceLister(
            ListCommentItemViewModelWrapper(lister) {
                ListCommentItemViewModel(
                    it,
                    CommentItemViewModel().also { _commentItemViewModel -> _commentItemViewModel.initListCommentData(it, works) },
                    CommentItemLikeBarViewModel(it, delegate)
                )
            }
        )
    }

    override fun shouldShowBottomEmptyHint(): Boolean {
        // The hint shows only when the loaded items hold no CommentEntity, and null items give
        // false.
        return items?.filterIsInstance<CommentEntity>()?.isEmpty() ?: false
    }

    override fun onAllItemsLoaded(items: MutableList<Any>) {
        super.onAllItemsLoaded(items)
        // Hidden comments are skipped while only the user's own comments are listed.
        if (filter?.filter != MINE.item) {
            bottomHiddenItemDelegate.checkBottomExtra()
        }
    }

    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()

        // The total count of the current lister is appended in full-width parentheses.
        titleStr = Res.getString(R.string.title_essay_discussion, works.title) + "（" + lister?.totalCount + "）"


    }

    override fun getPageInfo(): PageInfo {
        // The page info is keyed by the works id whatever chapter the filter selects.
        return Page.Comments(worksId)
    }
}
