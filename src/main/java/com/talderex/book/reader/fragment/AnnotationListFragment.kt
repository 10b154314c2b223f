/*
 * Shows the annotations on one paragraph of a work as an endlessly loading list in three parts:
 * the current user's own notes, read locally; other users' notes, paged by the base class's
 * lister; and a collapsible tail of hidden notes, paged by a second lister. Once the first items
 * exist, the works record is loaded in the background, and then the own-notes block is built and
 * inserted at the top. When the base list reports that everything is loaded, a closing hint is
 * appended and the hidden-notes header is fetched once. The bottomExtra fields are shared by these
 * callbacks and reset together in onRefresh.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.screenHeight
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.content.page.Range
import com.talderex.book.reader.content.paragraph.Paragraph
import com.talderex.book.reader.delegate.BottomExtraLoadMoreDelegate
import com.talderex.book.reader.delegate.NoteCallbackDelegate
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ReaderPanelShowNoteDetailRequest
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.supportFragmentUiThread
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.AnnotationManager
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.ListerWrapper
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.decoration.ArkDividerDecoration
import com.talderex.book.reader.viewbinder.AnnotationCommentListItemViewBinder
import com.talderex.book.reader.viewbinder.AnnotationListEmptyHintViewBinder
import com.talderex.book.reader.viewbinder.AnnotationListTitleViewBinder
import com.talderex.book.reader.viewbinder.BottomHiddenItemHeaderViewBinder
import com.talderex.book.reader.viewmodel.view.AnnotationItemViewModel
import com.drakeet.multitype.MultiTypeAdapter
import java.util.ArrayList

class AnnotationListFragment(
        val p: Paragraph? = null
) : BaseEndlessRecyclerListFragment<AnnotationItemViewModel>()
        , BottomExtraLoadMoreDelegate.BottomExtraLoadSubject
        , BottomHiddenItemHeaderViewBinder.ReviewHiddenCommentCallback {
    companion object {
        const val KEY_WORKS_ID = "key_works_id"
        const val KEY_PARAGRAPH_ID = "key_paragraph_id"
    }

    // Missing arguments give 0 and 0L. Both ids feed every manager query, so the fragment expects
    // them to be set under the KEY_ constants before it is attached.
    private val worksId by lazy { arguments?.getInt(KEY_WORKS_ID) ?: 0 }
    private val paragraphId by lazy { arguments?.getLong(KEY_PARAGRAPH_ID) ?: 0L }
    private val manager by lazy { AnnotationManager.readerNoteListManager(worksId) }
    // Filled on a background thread in initPrivateAnnotation and then inserted at index 0 of
    // items. Its size also locates the last header row when placing the loading view.
    private val headerItems: MutableList<Any> = ArrayList()

    // bottomExtraHeaderAdded keeps the hidden-count header to one per refresh. bottomExtraLoading
    // blocks overlapping loads. bottomExtraItems holds every loaded hidden note so that collapsing
    // removes exactly those objects. bottomExtraExpanded mirrors the header toggle.
    private var bottomExtraHeaderAdded = false
    private var bottomExtraLoading = false
    private var bottomExtraItems = ArrayList<Any>()
    private var bottomExtraExpanded = false
    private lateinit var bottomExtraLoadMoreDelegate: BottomExtraLoadMoreDelegate
    // Pages through the hidden notes of the same paragraph, wrapping each result through the
    // delegate as the main lister does. onRefresh rewinds it.
    private val bottomExtraLister by lazy {
        ListerWrapper(manager.listHiddenParaNotes(paragraphId.toString()), { delegate.createViewModel(it) })
    }
    // Set to false once the first hidden page comes back empty. After that, checkBottomExtra
    // returns early and canBottomExtraLoadMore is false.
    private var hasBottomExtra = true
    // The delegate gets the paragraph id, a callback that reloads the list silently, and a
    // callback that posts a request on the event bus to show a note's detail.
    private val delegate by lazy {
        NoteCallbackDelegate(this, paragraphId, true, { refreshSilently() }) {
            EventBusUtils.post(ReaderPanelShowNoteDetailRequest(it, true))
        }
    }
    // Own-note count from the last initPrivateAnnotation run; refreshTitle adds it to the lister's
    // total.
    private var localNoteCount = 0
    private var titleStr = ""

    // Runs at construction, before arguments or views exist, so the title starts generic until
    // refreshTitle replaces it.
    init {
        setTitle(str(R.string.title_note_list))
        setBottomEmptyHint(R.string.empty_hint_others_note)

        forceDarkAllowed = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bottomExtraLoadMoreDelegate = BottomExtraLoadMoreDelegate(this)
        divider = (ArkDividerDecoration.create(context)
                .setDrawable(R.drawable.bg_theme_horizontal_divider)
                .setStartPadding(Res.getDimensionPixelSize(R.dimen.page_horizontal_normal_padding))
                .setEndPadding(Res.getDimensionPixelSize(R.dimen.page_horizontal_normal_padding)))
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstState: Bundle?): View {
        return inflater.inflate(R.layout.frag_note_list_with_toolbar, null)
    }

    // Opens the note editor over the whole paragraph, based on the range of the first listed annotation.
    private fun write() {
        // Returns without opening anything when no annotation row is listed, because the
        // paragraph's range is taken from the first listed note.
        val currParagraph: Range = (adapter?.items?.firstOrNull { it is AnnotationItemViewModel } as? AnnotationItemViewModel)
                ?.comment?.range
                ?: return

        // With no paragraph passed to the constructor, nothing opens.
        p?.let {
            val range = currParagraph.copy()
            range.startPosition.paragraphOffset = 0
            // The end is built from the start position and set to the last character index, so for
            // a 120-character paragraph the range covers offsets 0 to 119.
            range.endPosition = Position(range.startPosition).also {
                it.paragraphOffset = p.text.length - 1
            }

            NoteEditDialogFragment(worksId, range).show(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomExtraLoadMoreDelegate.attach(this)
        list.itemAnimator = null

        delegate.attach(list)

        view.findViewById<View>(R.id.write_note).setOnClickListener {
            write()
        }

        // From here until onDestroy unregisters it, the delegate receives bus events.
        EventBusUtils.register(delegate)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(delegate)
    }

    // The passed items are not used. The works record is stored on the delegate before the
    // own-notes block is built.
    override fun onItemsCreated(items: MutableList<Any>) {
        doAsync {
            delegate.works = worksRepo.getWorks(worksId)
            uiThread {
                initPrivateAnnotation()
            }
        }
    }

    override fun onCreateLister(): ILister<AnnotationItemViewModel> {
        return ListerWrapper(manager.listParaNotes(paragraphId.toString())) { delegate.createViewModel(it) }
    }

    // Clears all hidden-notes state and rewinds its lister before the base refresh runs, so the
    // header can be added again and hidden rows from the old load don't carry over.
    override fun onRefresh() {
        bottomExtraHeaderAdded = false
        bottomExtraLoading = false
        bottomExtraItems = ArrayList()
        bottomExtraExpanded = false
        bottomExtraLister.reset()

        super.onRefresh()
    }

    // Section titles are CharSequence rows. The hidden-notes header is an Int row, namely the
    // total count appended in checkBottomExtra.
    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(CharSequence::class.java, AnnotationListTitleViewBinder())
        adapter.register(AnnotationListEmptyHintViewBinder.EmptyHint::class.java, AnnotationListEmptyHintViewBinder())
        adapter.register(AnnotationItemViewModel::class.java, AnnotationCommentListItemViewBinder())
        val binder = BottomHiddenItemHeaderViewBinder().registerCallback(this)
        binder.itemName = "批注"
        adapter.register(Int::class.javaObjectType, binder)
    }

    // If the user has no notes on this paragraph, an empty hint follows the section title. The
    // whole block is then placed ahead of others' notes on the UI thread.
    private fun initPrivateAnnotation() {
        doAsync {
            headerItems.clear()
            headerItems.add(str(R.string.text_note_by_self))
            val currentUserNote = fetchLocalAnnotationData()
            localNoteCount = currentUserNote.size
            if (currentUserNote.isNotEmpty()) {
                headerItems.addAll(currentUserNote)
            } else {
                headerItems.add(AnnotationListEmptyHintViewBinder.EmptyHint(str(R.string.empty_hint_self_note)))
            }
            headerItems.add(str(R.string.text_note_by_others))
            supportFragmentUiThread {
                items?.addAll(0, headerItems)
                adapter?.notifyDataSetChanged()
                // Posted so that layout has run first. The bottom of the last header child sets
                // the loading view's margin; with 3 header items that is child 2. If that child
                // isn't laid out, screenHeight.dp is used instead.
                list.post {
                    val lastPosition = headerItems.size - 1
                    setLoadingViewTopMargin(list?.layoutManager?.getChildAt(lastPosition)
                            ?.bottom
                            ?: screenHeight.dp)
                }
                refreshTitle()
            }
        }
    }

    override fun onAllItemsLoaded(items: MutableList<Any>) {
        // Counts only rows not created by the current user, so the user's own rows in the header
        // don't suppress the empty hint.
        val countBefore = items.count { it is AnnotationItemViewModel && !it.comment.wasCreatedByMe() }
        if (countBefore <= 0) {
            items.add(AnnotationListEmptyHintViewBinder.EmptyHint(str(R.string.empty_hint_others_note)))
            adapter?.notifyItemInserted(items.size - 1)
        } else {
            items.add(AnnotationListEmptyHintViewBinder.EmptyHint(str(R.string.hint_no_more_annotation)))
            adapter?.notifyItemInserted(items.size - 1)
        }
        checkBottomExtra()
    }

    override fun onHiddenReviewCommentExpandHandlerClicked(): Boolean {
        // Expanding appends the saved hidden items and scrolls to the first of them, which sits at
        // the old size. Collapsing removes them again. The new state is returned to the binder.
        bottomExtraExpanded = !bottomExtraExpanded
        if (bottomExtraExpanded) {
            val size = items?.size ?: 0
            items?.addAll(bottomExtraItems)
            adapter?.notifyDataSetChanged()
            list.smoothScrollToPosition(size)
        } else {
            items?.removeAll(bottomExtraItems)
            adapter?.notifyDataSetChanged()
        }
        return bottomExtraExpanded
    }

    // All four conditions must hold: hidden notes exist, no load is running, the section is
    // expanded, and the lister has more.
    override fun canBottomExtraLoadMore(): Boolean {
        return hasBottomExtra
                && !bottomExtraLoading
                && bottomExtraExpanded
                && bottomExtraLister.hasMore()
    }

    override fun onBottomExtraLoadMore() {
        // Set before the background work starts, so the delegate can't start a second load. The
        // error handler shows the load error and clears the flag.
        bottomExtraLoading = true
        doAsync(this, {
            showBottomLoadError()
            bottomExtraLoading = false
        }, {
            showBottomRefresh()
            val newItems = bottomExtraLister.loadMore()
            supportFragmentUiThread {
                // An empty page dismisses the bottom refresh and clears bottomExtraLoading
                // before returning, so further loads stay possible.
                if (newItems.isEmpty()) {
                    dismissBottomRefresh()
                    bottomExtraLoading = false
                    return@supportFragmentUiThread
                }
                dismissBottomRefresh()
                // Each new page is kept in bottomExtraItems as well as added to items, so a later
                // collapse removes it too.
                bottomExtraItems.addAll(newItems)
                items?.addAll(newItems)
                adapter?.notifyDataSetChanged()
                bottomExtraLoading = false
            }
        })
    }

    // Runs after all main items are loaded and fetches the first hidden page. An empty page turns
    // hidden notes off. Otherwise, only the lister's totalCount is appended as the header row, and
    // the page itself stays out of items until the header is expanded.
    private fun checkBottomExtra() {
        if (!hasBottomExtra || bottomExtraHeaderAdded) {
            return
        }
        doAsync(this, {
            bottomExtraLoading = false
        }, {
            val newItems = bottomExtraLister.loadMore()
            bottomExtraItems.addAll(newItems)
            supportFragmentUiThread {
                if (newItems.isEmpty()) {
                    hasBottomExtra = false
                } else {
                    items?.add(bottomExtraLister.totalCount)
                    bottomExtraHeaderAdded = true
                    adapter?.notifyItemInserted(items!!.size - 1)
                }
                bottomExtraLoading = false
            }
        })
    }

    // Each note gets the current user's info before its view model is made. A null result from the
    // manager becomes an empty list.
    private fun fetchLocalAnnotationData(): List<AnnotationItemViewModel> {
        return AnnotationManager.ofWorks(worksId)
                .getNotesForParagraphByCurrentUser(paragraphId)
                ?.onEach {
                    it.user = userRepo.userInfo
                }
                ?.map {
                    delegate.createViewModel(it)
                }
                ?: ArrayList()
    }

    override fun onDataLoadCompleted(listData: MutableList<AnnotationItemViewModel>?) {
        super.onDataLoadCompleted(listData)
        refreshTitle()
    }

    private fun refreshTitle() {
        val totalCount = lister?.totalCount ?: 0
        // A negative lister total counts as 0. For example, 2 own notes and a total of 5 show 7 in
        // the title.
        titleStr = "本段批注（${localNoteCount + Math.max(totalCount, 0)}）"
        setTitle(titleStr)
    }
}
