/*
 * Shows a paged list of discussion comments for one chapter, fed by a lister over
 * worksRepo.listComments whose entries are wrapped as ListCommentItemViewModel rows. The fragment
 * arguments supply the chapter id, an optional title and an optional comment id. When a comment id
 * is present, the lister is moved to that comment's page on a background thread before the first
 * load, and the list then scrolls to the matching row. prepareData resolves the chapter's works,
 * which each row and the CommentCallbackDelegate read. Hidden comments are offered after the
 * regular items through BottomHiddenItemDelegate, and DiscussionChangedEvent either inserts a row
 * at the top or silently refreshes the list.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.delegate.BottomHiddenItemDelegate
import com.talderex.book.reader.delegate.CommentCallbackDelegate
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.event.DiscussionChangedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.CommentRepo
import com.talderex.book.reader.repo.chapterRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.LoadErrorPageView
import com.talderex.book.reader.view.bottom.DiscussionListBottomView
import com.talderex.book.reader.view.decoration.ArkDividerDecoration
import com.talderex.book.reader.viewbinder.BottomHiddenItemHeaderViewBinder
import com.talderex.book.reader.viewbinder.ListCommentItemViewBinder
import com.talderex.book.reader.viewmodel.profile.CommentItemLikeBarViewModel
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel
import com.talderex.book.reader.viewmodel.view.ListCommentItemViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class DiscussionListFragment : BaseEndlessRecyclerListFragment<ListCommentItemViewModel>(),
        TrackablePage {

    companion object {
        const val KEY_WORKS_ID = "key_works_id"
        const val KEY_ESSAY_TITLE = "key_essay_title"
        const val KEY_COMMENT_ID = "key_comment_id"
    }

    private var discussionIdToReport: Int = 0

    protected lateinit var works: BaseWorks

    /**
     * Defaults set before any view exists. works starts as an empty placeholder until prepareData
     * replaces it, so menu actions and row building have a non-uninitialized value to read.
     */
    init {
        setTitle(R.string.title_essay_discussion_default)
        setPageEmptyHint(R.string.hint_essay_discussion_empty, false)
        setShouldBeConsideredAsAPage(true)
        enableLoadMoreBackward = true
        disableErrorToast = true
        notFoundDialogMessage = "这条讨论已经被删除"
        works = BaseWorks.emptyWorks()
    }

    /**
     * Clears whatever items are already in the menu, so only the chapter_discussion entries
     * appear.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.chapter_discussion, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_chapter_info -> {
                PageOpenHelper.from(this).open(AppUri.reader(works.id, chapterId))
                true
            }

            R.id.action_share -> {
                ShareProfileEditDialogFragment(works.id).show(this)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Builds a themed vertical-list divider inset by the normal page padding on both sides,
        // and hands it to the base class through divider.
        ArkDividerDecoration(context, RecyclerView.VERTICAL).apply {
            setDrawable(R.drawable.bg_theme_horizontal_divider)
            setStartPadding(Res.getDimensionPixelSize(R.dimen.page_horizontal_normal_padding))
            setEndPadding(Res.getDimensionPixelSize(R.dimen.page_horizontal_normal_padding))

            divider = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-empty title argument gives an early title. prepareData later overwrites it with
        // the chapter's own title.
        if (essayTitle.isNotEmpty()) {
            title = Res.getString(R.string.title_essay_discussion, essayTitle)
        }
        setHasOptionsMenu(true)
        // Row animations are switched off; the event handler inserts rows at position 0 directly.
        list.itemAnimator = null

        bottomHiddenItemDelegate.attach(this)

        // commentId 0 means no target comment, so loading starts from the first page.
        if (commentId == 0) {
            performDataLoad()
        } else {
            // The base list uses this predicate to find the row to scroll to. Ids are compared as
            // strings because the comment's id is a string.
            itemToScrollFinder = {
                it.comment.id == commentId.toString()
            }

            // Move the lister to the page holding the target comment before loading
            doAsync({
                Logger.e(it)
                showLoadErrorPage(it, object : LoadErrorPageView.RefreshListener {
                    override fun onRefresh() {
                    }
                }, null, notFoundDialogMessage)

            }, {
                // The start of the paging index that holds the comment becomes both the lister
                // start and its loaded count. For example, a start of 40 makes the first load
                // begin at item 40 rather than 0.
                val targetPage = CommentRepo.getCommentPagingIndex(commentId.toString(), CommentRepo.Type.Works).start
                lister?.start = targetPage
                lister?.loadedCount = targetPage

                uiThread {
                    performDataLoad()
                }
            })
        }

        // The callback delegate is attached to the adapter and then registered on the event bus.
        // onDestroy undoes the registration.
        adapter!!.let {
            delegate.attach(it)
        }
        EventBusUtils.register(delegate)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(delegate)
    }

    internal val delegate: CommentCallbackDelegate by lazy {
        CommentCallbackDelegate(this)
    }

    override fun prepareData() {
        super.prepareData()

        // Runs off the UI thread as part of loading. The chapter's column_works_id selects the
        // works, which is stored here and shared with the delegate before any UI work.
        val chapter = chapterRepo.getFromRemote(chapterId)!!
        val columnId = chapter.column_works_id.toInt()
        works = worksRepo.getWorks(columnId)
        delegate.works = works

        // View state, the title and the hidden-comment lister, is only touched on the UI thread.
        // Each hidden entry is wrapped the same way as a regular row.
        runOnUiThreadSafe {
            title = Res.getString(R.string.title_essay_discussion, chapter.title)
            bottomHiddenItemDelegate.bottomExtraLister =
                    ListCommentItemViewModelWrapper(worksRepo.listHiddenComments(chapterId)) { entity ->
                        ListCommentItemViewModel(
                                entity,
                                CommentItemViewModel().also { vm -> vm.initListCommentData(entity, works) },
                                CommentItemLikeBarViewModel(entity, delegate),
                        )
                    }
        }
    }

    /**
     * Each comment entity becomes one row combining the entity, its display view model built
     * against the current works, and a like bar that reports through delegate.
     */
    override fun onCreateLister(): ILister<ListCommentItemViewModel> {
        return ListCommentItemViewModelWrapper(worksRepo.listComments(chapterId)) { data ->
            ListCommentItemViewModel(
                    data,
                    CommentItemViewModel().also { it.initListCommentData(data, works) },
                    CommentItemLikeBarViewModel(data, delegate)
            )
        }
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(
                ListCommentItemViewModel::class.java,
                ListCommentItemViewBinder()
        )
        // Int items in the list are rendered as the header of the hidden-comments section, whose
        // clicks go to bottomHiddenItemDelegate.
        adapter.register(Int::class.javaObjectType, BottomHiddenItemHeaderViewBinder().also {
            it.registerCallback(bottomHiddenItemDelegate)
            it.itemName = "讨论"
        })
    }

    override fun onCreateBottomView(): View {
        return DiscussionListBottomView(requireContext()).also { view ->
            view.essayId = chapterId
        }
    }

    override fun resetFirstDataLoadedFlag() = true

    override fun onBottomHintClicked() {
        onLoadMore()
    }

    override fun useLoadingView() = false
    override fun bottomViewFloatOnRecyclerview() = true

    /**
     * The hidden-comments section is reset before the base refresh reloads the list, so it is not
     * left over from the previous load.
     */
    override fun onRefresh() {
        bottomHiddenItemDelegate.resetBottomExtra()
        super.onRefresh()
    }

    /**
     * Once every regular item has loaded, the delegate decides whether the hidden-comments section
     * should be shown.
     */
    override fun onAllItemsLoaded(items: MutableList<Any>) {
        super.onAllItemsLoaded(items)
        bottomHiddenItemDelegate.checkBottomExtra()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DiscussionChangedEvent) {
        // In both the created and the not-created case with data, the scroll target becomes the
        // event's discussion id. A non-created change reloads the list without the loading UI.
        if (event.isCreated) {
            event.data?.let {
                val insertItem = ListCommentItemViewModel(
                        it,
                        CommentItemViewModel().also { vm -> vm.initListCommentData(it, works) },
                        CommentItemLikeBarViewModel(it, delegate)
                )
                // A newly created discussion goes at the top without a reload; the adapter is told
                // about position 0 and the list scrolls there. An event without its data adds nothing.
                items.add(0, insertItem)
                adapter?.notifyItemInserted(0)
                dismissPageEmptyHint()
                list.scrollToPosition(0)
            }

            itemToScrollFinder = {
                it.comment.id == event.discussionId.toString()
            }
        } else {
            refreshSilently()
        }
    }

    /**
     * Read from the arguments under KEY_WORKS_ID. It is used as the chapter id for the
     * repositories, the page info and the bottom view.
     */
    private val chapterId: Int by lazy {
        arguments?.getInt(KEY_WORKS_ID) ?: 0
    }

    private val essayTitle: String by lazy {
        arguments?.getString(KEY_ESSAY_TITLE, "") ?: ""
    }

    /**
     * Bundle.getInt returns 0 when the key is absent. This is null only when the fragment has no
     * arguments.
     */
    private val commentId: Int? by lazy {
        arguments?.getInt(KEY_COMMENT_ID)
    }

    override fun getPageInfo(): PageInfo = Page.CommentPage(chapterId)

    protected val bottomHiddenItemDelegate: BottomHiddenItemDelegate<ListCommentItemViewModel> by lazy {
        BottomHiddenItemDelegate()
    }
}
