/*
 * Shows a paged list of annotations for one works, scoped and sorted by a CommentFilter that
 * defaults to score order. prepareData loads the works first; then onCreateLister or
 * onFilterChanged builds a repository lister whose notes are mapped into AnnotationItemViewModel
 * by the shared NoteCallbackDelegate. Once every page has loaded, bottomHiddenItemDelegate may
 * append a section of hidden paragraph notes, except under the MINE filter. Refreshes and filter
 * changes clear that section before reloading. The options menu opens the works profile or a share
 * dialog for works.id.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.delegate.BottomHiddenItemDelegate
import com.talderex.book.reader.delegate.NoteCallbackDelegate
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.helper.CommentFilter
import com.talderex.book.reader.helper.FilterContainer
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.ListerWrapper
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.decoration.ArkDividerDecoration
import com.talderex.book.reader.viewbinder.AnnotationCommentListItemViewBinder
import com.talderex.book.reader.viewbinder.AnnotationListEmptyHintViewBinder
import com.talderex.book.reader.viewbinder.BottomHiddenItemHeaderViewBinder
import com.talderex.book.reader.viewmodel.view.AnnotationItemViewModel
import com.drakeet.multitype.MultiTypeAdapter

class AnnotationCommentListFragment : BaseEndlessRecyclerListFragment<AnnotationItemViewModel>(), FilterContainer<CommentFilter>, TrackablePage {
    /**
     * Read once from the arguments under CommentTabFragment's key; it is 0 when the arguments or
     * the key are missing.
     */
    val worksId by lazy { arguments?.getInt(CommentTabFragment.KEY_WORKS_ID) ?: 0 }
    private var filter: CommentFilter? = null

    private lateinit var bottomHiddenItemDelegate: BottomHiddenItemDelegate<AnnotationItemViewModel>

    private var titleStr: String = ""

    /**
     * An empty placeholder until prepareData replaces it, so the menu actions and the title only
     * see real data after the first load.
     */
    private var works: BaseWorks = BaseWorks.emptyWorks()
    private val delegate by lazy {
        // Clicking a note opens its detail as an activity with the comment box focused and the
        // navigator hidden; callRefresh reloads the list without a visible refresh.
        NoteCallbackDelegate(this, -1L, true, callRefresh = {
            refreshSilently()
        }, onItemClickCallback = { note ->
            AnnotationDetailFragment().withArguments(
                    AnnotationDetailFragment.KEY_ANNOTATION_ID_OR_UUID to note.uuid.toString(),
                    AnnotationDetailFragment.KEY_WORKS_ID to note.worksId,
                    AnnotationDetailFragment.KEY_SHOW_NAVIGATOR to false,
                    AnnotationDetailFragment.KEY_FOCUS_COMMENT to true
            ).showAsActivity(this)
        })
    }

    init {
        setPageEmptyHint(R.string.hint_empty_annotation, false, R.drawable.empty_comment)
        enableFooter = true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is cleared first so it ends up holding only the works_discussion entries.
        menu.clear()
        inflater.inflate(R.menu.works_discussion, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_works_info -> {
                ProfileActivity().from(this).open(works.id)
                return true
            }

            R.id.action_share -> {
                ShareProfileEditDialogFragment(works.id).show(this)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    fun setFilter(filter: CommentFilter?) {
        this.filter = filter
    }

    fun getFilter(): CommentFilter? {
        if (filter == null) {
            // The default is built on first access, scoped to worksId and sorted by score, and
            // that same instance is kept for later calls.
            filter = CommentFilter.createDefault().edit().id(worksId).sort(FilterItem.SCORE.item).build()
        }

        return filter
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bottomHiddenItemDelegate = BottomHiddenItemDelegate<AnnotationItemViewModel>().apply {
            // Hidden paragraph notes go through the same delegate as the main list, so the bottom
            // section produces identical view models; it is created here so that it exists before
            // attach in onViewCreated.
            bottomExtraLister = ListerWrapper(worksRepo.listHiddenParaNotes(worksId)) { note: Note ->
                delegate.createViewModel(note)
            }
        }

        divider = ((
            ArkDividerDecoration(context!!, RecyclerView.VERTICAL)
                .setDrawable(R.drawable.bg_theme_horizontal_divider)
                .setStartPadding(Res.getDimensionPixelSize(R.dimen.page_horizontal_normal_padding))
                .setEndPadding(Res.getDimensionPixelSize(R.dimen.page_horizontal_normal_padding))
            ))

    }

    @Throws(DataLoadException::class)
    override fun prepareData() {
        // Runs before the first load and may throw DataLoadException; the fragment and the
        // delegate each store their own getWorks result.
        works = worksRepo.getWorks(worksId)
        delegate.works = worksRepo.getWorks(worksId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomHiddenItemDelegate.attach(this)
        setHasOptionsMenu(true)
        list.itemAnimator = null
        delegate.attach(list)
        // This registration is paired with the unregister in onDestroy.
        EventBusUtils.register(delegate)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(delegate)
    }

    override fun onCreateLister(): ILister<AnnotationItemViewModel> {
        var newFilter = getFilter()
        // An ALL sort is replaced by SCORE while the filter value is kept; for example, sort=ALL
        // with filter=MINE becomes sort=SCORE with filter=MINE.
        if (getFilter()?.sort == FilterItem.ALL.item) {
            newFilter = CommentFilter.Builder(getFilter()?.toUri())
                    .sort(FilterItem.SCORE.item)
                    .filter(getFilter()?.filter)
                    .build()
        }

        // A missing chapterId becomes "0", and toInt requires it to be numeric. With 0 the whole
        // works is listed; otherwise the chapter id is the listing id and is removed from the
        // filter. For example, chapterId "57" gives listAnnotations(57, filter without chapter).
        val chapterId = newFilter?.chapterId ?: "0"
        var id = chapterId.toInt()

        return with(worksRepo) {
            if (id == 0) {
                id = worksId
            }

            ListerWrapper(listAnnotations(id, newFilter?.edit()?.removeChapterId()?.build())) {
                delegate.createViewModel(it)
            }
        }
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {

        adapter.register(AnnotationListEmptyHintViewBinder.EmptyHint::class.java, AnnotationListEmptyHintViewBinder())

        adapter.register(AnnotationItemViewModel::class.java, AnnotationCommentListItemViewBinder())

        val headerBinder = BottomHiddenItemHeaderViewBinder()
                .registerCallback(bottomHiddenItemDelegate)
        headerBinder.itemName = "批注"
        // Registered under the boxed Integer class, so any Integer item in the list is drawn by
        // this header binder, with its callbacks routed to bottomHiddenItemDelegate.
        adapter.register(Int::class.javaObjectType, headerBinder)

    }

    override fun getCurrentFilter(): CommentFilter? {
        return getFilter()
    }

    override fun onFilterChanged(newFilter: CommentFilter?) {
        filter = newFilter
        // The id is taken from newFilter before the stored copy loses its chapterId; if newFilter
        // is null, filter stays null and getFilter rebuilds the default.
        val chapterId = newFilter?.chapterId ?: "0"
        var id = chapterId.toInt()
        filter = filter?.let {
            newFilter?.edit()?.removeChapterId()?.build()
        }

        // Clears the hidden-notes section left over from the previous filter before the new lister
        // replaces the old one.
        bottomHiddenItemDelegate.resetBottomExtra()

        val lister = if (id == 0) ListerWrapper(worksRepo.listAnnotations(worksId, getFilter())) {
            delegate.createViewModel(it)
        } else ListerWrapper(worksRepo.listAnnotations(id, getFilter())) {
            delegate.createViewModel(it)
        }

        replaceLister(lister)
    }

    override fun onRefresh() {
        // The reset happens before super so the reload starts without the appended section.
        bottomHiddenItemDelegate.resetBottomExtra()
        super.onRefresh()
    }

    override fun onAllItemsLoaded(items: MutableList<Any>) {
        super.onAllItemsLoaded(items)

        // Hidden notes are offered only when the list is not limited to the user's own
        // annotations.
        if (getFilter()?.filter != FilterItem.MINE.item) {
            bottomHiddenItemDelegate.checkBottomExtra()
        }
    }

    override fun shouldShowBottomEmptyHint(): Boolean {
        // This is true only when items exist but none of them is an annotation view model; null
        // items give false.
        return items?.filterIsInstance<AnnotationItemViewModel>()?.isEmpty() ?: false
    }

    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()

        // Appends the total in full-width parentheses; with a count of 12 the suffix is "（12）".
        titleStr = Res.getString(R.string.title_annotation_list, works.title) + "（${lister?.totalCount}）"
    }

    override fun getPageInfo(): PageInfo {
        return Page.Annotations(worksId)
    }

    override fun useLoadingView(): Boolean {
        return false
    }
}
