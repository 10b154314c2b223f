/*
 * Shows one annotation (a Note) as a header row at position 0 with a paged, two-way loadable list
 * of its comments beneath, plus a floating reply and like bar. onViewCreated sets up the share
 * menu and optional previous/next navigator, then either jumps the lister to the page holding a
 * target comment or loads from the start. Once list items exist, fetchAnnotationData reads the
 * local record, fetches the remote copy and inserts or replaces the header, which updates the
 * bottom bar, like bars and title. The fields annotation, works and items are shared by all these
 * paths. Event-bus events and comment actions re-run fetchAnnotationData or patch single rows.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.databinding.ViewReplyButtonBinding
import com.talderex.book.reader.entity.AnnotationComment
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.CommentEntity
import com.talderex.book.reader.entity.DummyTransparentEntity
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.event.AnnotationCommentCreatedEvent
import com.talderex.book.reader.event.AnnotationCommentUpdatedEvent
import com.talderex.book.reader.event.AnnotationUpdatedEvent
import com.talderex.book.reader.event.CommentCreatedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.NoteCommentDeletedEvent
import com.talderex.book.reader.event.NoteDetailUpdateEvent
import com.talderex.book.reader.event.NoteFavStatusToggleEvent
import com.talderex.book.reader.event.ParaNoteAddedOrDeletedEvent
import com.talderex.book.reader.extension.alertWithMessage
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.extension.scrollPositionToTop
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.supportFragmentUiThread
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visibleIf
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.fragment.interfaces.UgcManageable
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.AnnotationManager
import com.talderex.book.reader.manager.AnnotationManager_
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.CommentRepo
import com.talderex.book.reader.repo.annotationRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.ExceptionUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.NoteNavigationItemView
import com.talderex.book.reader.view.NoteNavigationViewDelegate
import com.talderex.book.reader.view.NoteOperationView
import com.talderex.book.reader.view.decoration.ArkDividerDecoration
import com.talderex.book.reader.viewbinder.AdminOnlyHintViewBinder
import com.talderex.book.reader.viewbinder.DummyTransparentViewBinder
import com.talderex.book.reader.viewbinder.ListCommentItemViewBinder
import com.talderex.book.reader.viewbinder.NoteDetailHeaderViewBinder
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel
import com.talderex.book.reader.viewmodel.profile.CommentItemLikeBarViewModel
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel
import com.talderex.book.reader.viewmodel.view.ListCommentItemViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.textColor
import java.util.UUID

/**
 * Serves as its own like-bar callback, report-dialog listener, note operation listener (edit and
 * delete of the note itself) and UgcManageable for the per-comment manage menu.
 */
open class AnnotationDetailFragment : BaseEndlessRecyclerListFragment<ListCommentItemViewModel>(),
    BaseLikeBarViewModel.Callback<CommentEntity>, ReportDialogFragment.Listener,
    NoteOperationView.OperationListener,
    TrackablePage, UgcManageable<CommentEntity> {

    /**
     * Either a numeric server id or a UUID string; onCreateLister and fetchAnnotationData both
     * accept either form.
     */
    internal lateinit var idOrUuid: String

    /**
     * Non-null only when the navigator is shown; it is registered on the event bus while it
     * exists.
     */
    internal var navigationViewDelegate: NoteNavigationViewDelegate? = null

    /**
     * Resolved from the fragment's view on first use, so it must only be read once the view
     * exists, as it is in onViewCreated.
     */
    private val prevBtn: NoteNavigationItemView by lazy{
        view?.findViewById<View>(R.id.prev_btn) as NoteNavigationItemView
    }

    private val nextBtn: NoteNavigationItemView by lazy{
        view?.findViewById<View>(R.id.next_btn) as NoteNavigationItemView
    }

    /**
     * Starts empty and is replaced in prepareData and on every fetchAnnotationData; comment view
     * models read its data when they are built.
     */
    protected var works: BaseWorks = BaseWorks.emptyWorks()

    /**
     * Falls back to 0 when the argument or the whole arguments bundle is missing.
     */
    internal val worksId : Int by lazy {
        arguments?.getInt(KEY_WORKS_ID, 0) ?: 0
    }

    private val showNavigator by lazy {
        arguments?.getBoolean(KEY_SHOW_NAVIGATOR) ?: false
    }

    /**
     * Set once the list has scrolled to the first comment, so the later of the two callers of
     * focusCommentIfNeeded does nothing.
     */
    private var commentFocused = false
    /**
     * Bundle.getInt returns 0 for an absent key, so this is null only when there are no arguments
     * at all.
     */
    private val commentId : Int? by lazy {
        arguments?.getInt(KEY_COMMENT_ID)
    }
    internal var forCurrentUser = true

    /**
     * The setter copies the cached content into every note assigned here, so text read from the
     * local record survives when the remote copy replaces it.
     */
    internal var annotation: Note? = null
        set(value) {
            field = value
            value?.content = content
        }

    private var content: String? = null

    /**
     * Built lazily from worksId, so worksId must already be readable from the arguments on first
     * use.
     */
    internal val manager: AnnotationManager_ by lazy {
        AnnotationManager.noteDetailManager(worksId)
    }
    /**
     * When true, the list is scrolled so the first comment sits at the top after loading.
     */
    private val focusComment: Boolean by lazy {
        arguments?.getBoolean(KEY_FOCUS_COMMENT, false)?:false
    }

    /**
     * Assigned in onCreateBottomView; refreshBottomView writes through it, so the bottom view must
     * exist before the header is fetched.
     */
    private lateinit var bottomViewBinding: ViewReplyButtonBinding

    /**
     * Set when a comment delete is confirmed and read again by the NoteCommentDeletedEvent handler
     * to drop that row.
     */
    private lateinit var commentToBeDeleted: AnnotationComment
    /**
     * Set before the report dialog opens so the dialog's doReport callback knows which comment to
     * report.
     */
    private lateinit var commentToBeReported: AnnotationComment

    /**
     * Runs at construction, before arguments are read, so only fixed settings go here.
     */
    init {
        setTitle(str(R.string.title_note_detail))
        setBottomEmptyHint(R.string.hint_empty_comment)
        enableLoadMoreBackward = true
        notFoundDialogMessage = "这条批注可能已经被删除，或仅批注作者可见。"
    }

    companion object {
        const val KEY_ANNOTATION_ID_OR_UUID = "annotation_id_or_uuid"
        const val KEY_WORKS_ID = "works_id"
        const val KEY_COMMENT_ID = "key_comment_id"
        const val KEY_SHOW_NAVIGATOR = "key_show_navigator"
        const val KEY_FOCUS_COMMENT = "key_focus_comment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // lateinit, and read by onCreateLister, fetchAnnotationData and getPageInfo; a missing
        // argument yields "0", which the lister parses as id 0.
        idOrUuid = arguments?.getString(KEY_ANNOTATION_ID_OR_UUID, "0") ?: "0"

        super.onCreate(savedInstanceState)
        val divider= ArkDividerDecoration(requireContext(), 1)
            .setDrawable(R.drawable.bg_theme_horizontal_divider)
            .setStartPadding(Res.getDimensionPixelSize(R.dimen.page_horizontal_normal_padding))
            .setEndPadding(Res.getDimensionPixelSize(R.dimen.page_horizontal_normal_padding))
        // Position 0 is the annotation header, so no divider is drawn below it.
        divider.skippingPisitionList.add(0)
        this.divider = divider
    }

    override fun prepareData() {
        super.prepareData()

        works = worksRepo.getWorks(worksId) as BaseWorks
    }

    override fun onItemsCreated(items: MutableList<Any>) {
        super.onItemsCreated(items)
        // Once the base list exists the header is fetched, and it is either inserted at index 0 or
        // replaces what is there.
        fetchAnnotationData()
    }


    /**
     * A hyphen selects the UUID overload and anything else is parsed with toInt; for example "123"
     * lists comments of note 123, while a UUID string goes through UUID.fromString.
     */
    override fun onCreateLister(): ILister<ListCommentItemViewModel> = manager.let { manager ->
        val lister = if (idOrUuid.contains("-")) {
            manager.listComments(UUID.fromString(idOrUuid))
        } else {
            manager.listComments(idOrUuid.toInt())
        }

        // Wraps each CommentEntity in a row view model; the like bar is enabled only if the
        // annotation is already known and not private, and fetchAnnotationData later resets it
        // from the remote isPublic flag.
        ListCommentItemViewModelWrapper(lister) { commentEntity ->
            val annotationCommentItemVM = CommentItemViewModel()
            annotationCommentItemVM.initListCommentData(commentEntity, works)

            val commentItemLikeBarVM =
                CommentItemLikeBarViewModel(commentEntity, this).apply {
                    setEnabled(annotation?.isPrivate == false)
                }
            ListCommentItemViewModel(commentEntity, annotationCommentItemVM, commentItemLikeBarVM)
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.frag_note_detail_with_toolbar,
                container, false)
    }

    /**
     * The reply action needs the note's uuid and the like action needs the note, so taps before
     * the header loads do nothing.
     */
    override fun onCreateBottomView(): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.view_reply_button, null)
        bottomViewBinding = ViewReplyButtonBinding.bind(view)
        bottomViewBinding.run {
            titleReply.setOnClickListener {
                annotation?.uuid?.let {
                    NoteReplyDialogFragment(it).show(this@AnnotationDetailFragment)
                }
            }

            titleLike.setOnClickListener {
                annotation?.let { note ->
                    this@AnnotationDetailFragment.doAsync(
                        AnnotationDetailFragmentOnCreateBottomViewClosure2x1x1(this@AnnotationDetailFragment),
                        AnnotationDetailFragmentOnCreateBottomViewClosure2x1x2(note))
                }
            }
        }
        // While annotation is still null the comparison is false, so the bar starts hidden until
        // afterHeaderAdded shows it for a public note.
        view?.visibleIf(annotation?.isPrivate == false)
        return view
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.run {
            // The header row shows full detail only when the navigator is off, and note operations
            // call back into this fragment.
            register(Note::class.java, NoteDetailHeaderViewBinder().showDetail(!showNavigator).setOperationListener(this@AnnotationDetailFragment))
            register(ListCommentItemViewModel::class.java, ListCommentItemViewBinder())
            // Plain String items in the list are drawn as the admin-only hint row.
            register(String::class.java, AdminOnlyHintViewBinder())
            register(DummyTransparentEntity::class.java, DummyTransparentViewBinder())
        }
    }

    /**
     * The background part reads the local record, caches its first content string, fetches the
     * remote note by uuid and reloads works; the UI part then places the header and updates
     * dependent views. Any failure shows the load-error page with a retry closure, and callback
     * runs only on success.
     */
    internal fun fetchAnnotationData(callback: (() -> Unit)? = null) {
        doAsync({
            showLoadErrorPage(it, AnnotationDetailFragmentFetchAnnotationDataClosure1x1(this), null, notFoundDialogMessage)
        }, {
            // Ties a peek of the book for worksId to the activity lifecycle, if there is one,
            // before the note is read.
            Book.peek(worksId, activity?.lifecycle)

            val activeAnnotation = manager.getRecByIdOrUuid(idOrUuid)
            // Only the first content entry is kept; an empty list leaves the previously cached
            // content in place.
            if (!activeAnnotation.content.isEmpty()) {
                content = activeAnnotation.content[0]
            }
            val remoteAnnotation = manager.getFromRemote(activeAnnotation.uuid) as Note
            // content is already set at this point, so the setter copies it onto the remote note.
            annotation = remoteAnnotation
            works = worksRepo.getWorks(worksId) as BaseWorks
            // Stays true only if the remote flag is true and the works is finalized; for example
            // true with an unfinished works becomes false.
            annotation?.has_purchased = annotation?.has_purchased == true && works.is_finalize()

            supportFragmentUiThread {
                refreshBottomView(annotation!!)
                headerEntity = annotation

                // Checks for any Note in the list but writes index 0, relying on the header always
                // sitting at position 0.
                if (items.filterIsInstance<Note>().isNotEmpty()) {
                    items[0] = annotation!!
                    adapter?.notifyItemChanged(0)
                } else {
                    items.add(0, annotation!!)
                    adapter?.notifyItemInserted(0)
                }

                (items.filterIsInstance<ListCommentItemViewModel>())
                        .forEach { comment ->
                            comment.commentItemLikeBarVM.enabled.set(remoteAnnotation.isPublic)
                        }

                // Only jumps to the top when no target comment is waiting to be scrolled to.
                if (!hasItemToScroll()) {
                    list.scrollToPosition(0)
                }
                callback?.invoke()
                // Posted so layout has run; the loading view is placed 20.dp below the bottom of
                // the first visible child, which is the header.
                list.post {
                    val offsetY = list?.layoutManager?.getChildAt(0)?.bottom ?: 0
                    setLoadingViewTopMargin(offsetY + 20.dp)
                }
                afterHeaderAdded()
            }
        })
    }

    /**
     * After 500 ms, if a comment focus was requested and not yet done, it scrolls position 1 (the
     * first comment) to the top, but only when there is more than the header row. The flag and the
     * lock on list keep the two callers from scrolling twice.
     */
    private fun focusCommentIfNeeded() {
        list.postDelayed({
            synchronized(list){
                if(!commentFocused && focusComment) {
                    val size=adapter?.items?.size ?: 0
                    if(size > 1) {
                        list.scrollPositionToTop(1)
                        commentFocused = true
                    }
                }
            }
        }, 500)
    }

    override fun onRefresh() {
        // The header is fetched again after a refresh and sets the margin again, so it is cleared
        // here first.
        setLoadingViewTopMargin(0)
        super.onRefresh();
    }

    private fun afterHeaderAdded() {
        // Rebuilds the menu so onPrepareOptionsMenu can apply the now-known private and deleted
        // flags to the share item.
        invalidateOptionsMenu()
        rootBottomView?.showIf(annotation?.isPrivate == false)
        focusCommentIfNeeded()
        // The page title is set from the works title, which is loaded off the UI thread.
        doAsync {
            val work = worksRepo.getWorks(worksId)
            runOnUiThreadSafe {
                setTitle(Res.getString(
                        R.string.title_annotation_for_works,
                        work.title))
            }
        }
    }

    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()
        focusCommentIfNeeded()
    }

    /**
     * Share is hidden for deleted or private notes; while annotation is null the item keeps its
     * current visibility.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val shareItem = menu.findItem(R.id.action_share)
        annotation?.let { anno ->
            if (!anno.isDeleted) {
                shareItem?.isVisible = !anno.isPrivate
            } else {
                shareItem?.isVisible = false
            }
        }
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * The like label's text, colour and checked state follow hasFavorited, using theme attributes
     * so night mode is honoured.
     */
    private fun refreshBottomView(annotation: Note) {
        if (annotation.hasFavorited) {
            //liked
            bottomViewBinding.likeCtv.run {
                text = "已赞"
                textColor = getThemedColor(R.attr.gray_a6a6a6)
                isChecked = true
            }


        } else {
            //not like
            bottomViewBinding.likeCtv.run {
                text = "点赞"
                isChecked = false
                textColor = getThemedColor(R.attr.gray_black_333333)
            }
        }
    }

    private fun onCommentDeleteBtnClicked(comment: AnnotationComment) {
        // The comment is stored only after the user confirms, so the event handler removes the
        // comment that was really deleted.
        alertWithMessage(str(R.string.msg_confirm_to_delete_review), action = null,  R.string.dialog_button_ok, R.string.dialog_button_cancel,  {
            commentToBeDeleted = comment
            deleteComment(commentToBeDeleted)
        })
    }

    private fun onCommentReportBtnClicked(comment: AnnotationComment) {
        commentToBeReported = comment
        // commentToBeReported must be set before the dialog opens because doReport reads it.
        ReportDialogFragment().bindListener(this).show(PageOpenHelper.from(this))
    }

    /**
     * ReportDialogFragment callback; it reports the comment stored by onCommentReportBtnClicked to
     * that note's report endpoint.
     */
    override fun doReport(requestParam: JsonRequestParam) {
        annotationRepo.getNoteCommentReportClient(commentToBeReported.annotationId,  commentToBeReported.id).post(requestParam)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The share entity is built when the menu item is tapped, so it uses the annotation loaded
        // by then; a non-numeric serverId becomes null.
        optionsMenu(R.menu.share) {
            ShareNoteEditDialogFragment().apply {
                setEntity(ShareNoteEditDialogFragment.ShareAnnotationEntity(
                    annotation?.uuid,
                    annotation?.serverId?.toIntOrNull(),
                    worksId,
                    annotation?.userId,
                    ShareNoteEditDialogFragment.Payload(
                        annotation?.note,
                        annotation?.markedContentSafe,
                        annotation?.range
                    )
                ))
                show(this@AnnotationDetailFragment)
            }
        }

        // The delegate subscribes to the event bus here and unsubscribes in onDetach, or here when
        // the view is created again.
        navigationViewDelegate?.let { EventBusUtils.unregister(it) }
        // Each time the view is created the buttons are set up and a new delegate is bound to this
        // note and user and registered.
        navigationViewDelegate = if(showNavigator){
            prevBtn.setup(NoteNavigationItemView.Action.PREV)
            nextBtn.setup(NoteNavigationItemView.Action.NEXT)
            NoteNavigationViewDelegate().apply {
                preBtn = prevBtn
                this.nextBtn = this@AnnotationDetailFragment.nextBtn
                bindNoteInfo(worksId, idOrUuid, forCurrentUser)
                EventBusUtils.register(this)
            }
        }else{
            null
        }

        // Runs after the navigator is set up and before the list is used below.
        super.onViewCreated(view, savedInstanceState)
        // Without an item animator, the in-place header and row updates made by notifyItemChanged
        // do not animate.
        list.itemAnimator = null

        // As getInt yields 0 for a missing key, this branch runs whenever a nonzero comment id was
        // passed; with 57, paging starts at the page holding comment 57, otherwise loading starts
        // from the beginning.
        if (commentId == null || commentId != 0 ) {
            // Rows are matched by comparing the comment id string with the requested id.
            itemToScrollFinder = {
                it.comment.id == commentId.toString()
            }
            doAsync({
                Logger.e(it)
                showLoadErrorPage(it, AnnotationDetailFragmentOnViewCreatedClosure4x1(), null, notFoundDialogMessage)
            }, {
                // The same index is used as the start and the loaded count, so the first page
                // begins at the target comment and backward loading fetches the earlier ones.
                CommentRepo.getCommentPagingIndex(commentId.toString(), CommentRepo.Type.Annotation).start.let { index ->
                    lister?.setStart(index)
                    lister?.setLoadedCount(index)
                    uiThread {
                        performDataLoad()
                    }
                }
            })
        } else {
            performDataLoad()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the registration in onViewCreated so the delegate stops getting events once
        // the fragment is detached.
        navigationViewDelegate?.let { EventBusUtils.unregister(it) }
    }

    /**
     * Deletes through the note's uuid and only toasts on failure; the row itself is removed by the
     * NoteCommentDeletedEvent handler.
     */
    private fun deleteComment(comment: AnnotationComment) {
        doAsync({
            ToastUtils.showToast(this@AnnotationDetailFragment, it, R.string.toast_general_delete_failed)
        }, {
            annotation?.let {
                it.uuid?.let {
                    annotationRepo.deleteNoteComment(it, comment.id)
                }
            }
        })
    }

    /**
     * The manager's active note is cleared after the delete call; failures are shown as a readable
     * message.
     */
    private fun deleteNote() {
        doAsync({
            ToastUtils.showToast(this, ExceptionUtils.getHumanReadableMessage(it, R.string.toast_general_op_failed))
        }, {
            annotation?.let {
                annotationRepo.deleteNote(it)
            }
            manager.setActiveNote(null)
        })
    }

    fun bindNote(note: Note) {
        // Goes through the setter, so the cached content is copied onto this note.
        annotation = note


        if (annotation?.uuid != null && annotation?.uuid == annotation?.uuid) return
        // Retries the upload when the repo reports the note exists only locally; failures are
        // logged as a custom crash event with the uuid.
        doAsync({
            CrashHelper.postCustomError("AnnotationGhost",
                    "retry" to "failed",
                    "uuid" to "${annotation?.uuid}")
        }, {
            if (annotationRepo.isAnnotationLocalOnly(annotation!!)) {
                annotationRepo.retryNewNote(annotation)
            }
        })
    }

    /**
     * Must be called before onViewCreated, where the flag is passed to the navigator delegate.
     */
    fun notForCurrentUser() {
        forCurrentUser = false
    }

    /**
     * Deletes the note itself after confirmation, with a dialog style chosen by the reader's night
     * mode.
     */
    override fun doDelete() {
        AlertDialogFragment.Builder()
                .setMessage(R.string.dialog_message_confirm_to_delete_note)
                .setPositiveButton(R.string.dialog_button_ok) { _, _ -> deleteNote() }
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .setTheme(if(Theme.isReaderNight()) R.style.AppWidget_Alert else R.style.AppWidget_Alert_Light)
                .create().show()
    }

    /**
     * Opens the editor with the current annotation and its uuid.
     */
    override fun doEdit() {
        NoteEditDialogFragment(activeAnnotation =  annotation?.uuid, annotation = annotation)
                .show(this)
    }

    private fun refreshNote(uuid: UUID) {
        doAsync(task = AnnotationDetailFragmentRefreshNoteClosure(uuid, this@AnnotationDetailFragment, uuid))
    }

    /**
     * Main-thread bus handler for this fragment; most branches also re-run fetchAnnotationData so
     * the header and its counts stay current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        when (event) {
            is NoteDetailUpdateEvent -> {
                event.activatedNoteUuid?.let { refreshNote(it) }
            }
            is NoteFavStatusToggleEvent -> {
                fetchAnnotationData()
            }
            is CommentCreatedEvent -> {
                // A new comment on this note reopens paging, marks it as the scroll target and
                // loads more with isFirstDataLoad set so the scroll is applied.
                if (event.isValidForAnnotationUuid(annotation?.uuid)) {
                    lister?.setHasMore()
                    itemToScrollFinder = { it.comment.id == event.commentId.toString() }
                    isFirstDataLoad = true
                    onLoadMore()
                }
                fetchAnnotationData()
            }
            is AnnotationCommentCreatedEvent -> {
                annotation?.let {
                    // Matches by note id rather than uuid, unlike the CommentCreatedEvent branch.
                    if (event.targetId == it.id) {
                        lister?.setHasMore()
                        itemToScrollFinder = { it.comment.id == event.createdComment.id }
                        isFirstDataLoad = true
                        onLoadMore()
                    }
                }
                fetchAnnotationData()
            }
            is NoteCommentDeletedEvent -> {
                // isValidFor may return null, and the comparison with true treats that as not
                // matching.
                if(event.isValidFor(annotation?.uuid) == true) {
                    items.remove(commentToBeDeleted)

                    if(items.filterIsInstance<AnnotationComment>().isEmpty()) {

                    }

                    adapter?.notifyDataSetChanged()
                }

                fetchAnnotationData()
            }
            is ParaNoteAddedOrDeletedEvent -> {
                // Closes the page when this note is added or deleted in a paragraph, except in
                // navigator mode.
                if (event.uuid == annotation?.uuid && !showNavigator) {
                    finish()
                }
            }
            is AnnotationUpdatedEvent -> {
                // Only modifications trigger a refetch; other kinds of update are ignored.
                if (event.isModification()) {
                    fetchAnnotationData()
                }
            }
            is AnnotationCommentUpdatedEvent -> {
                // Finds the first row whose comment id matches, rebuilds its view model from the
                // updated comment and puts it back at the same index, so the list order is kept.
                items.mapIndexed { index, it ->
                    if(it is ListCommentItemViewModel && it.comment.id == event.comment.id) {
                        return@mapIndexed index
                    }
                    return@mapIndexed -1
                }.filterNot { it < 0 }.getOrNull(0)?.let { index ->
                    items.removeAt(index)
                    val commentItemVM = event.comment.run {
                        val annotationCommentItemVM = CommentItemViewModel()
                        annotationCommentItemVM.initData(this, this@AnnotationDetailFragment.works)
                        val commentItemLikeBarVM = CommentItemLikeBarViewModel(this, this@AnnotationDetailFragment).apply {
                            setEnabled(annotation?.isPrivate == false)
                        }
                        ListCommentItemViewModel(this, annotationCommentItemVM, commentItemLikeBarVM)
                    }
                    items.add(index, commentItemVM)
                    adapter?.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Liking a comment runs in the background with the comment and this fragment passed to the
     * task closure.
     */
    override fun onClickLike(view: View, comment: CommentEntity) {
        doAsync(AnnotationDetailFragmentOnClickLikeClosure(), AnnotationDetailFragmentOnClickLikeClosure2(comment, this))
    }

    override fun onClickReply(view: View, comment: CommentEntity) {
        // The comment id is parsed with toInt, so it must be numeric.
        AnnotationCommentReplyEditFragment(comment.targetId, comment.id.toInt(), comment.user.name).show(view)
    }

    override fun onClickMore(view: View, comment: CommentEntity) {
        // Opens the shared manage menu, which calls back into the UgcManageable methods below.
        showManageFragment(this, comment, view)
    }

    override fun postByMe(comment: CommentEntity): Boolean {
        // Decides whether the manage menu offers owner actions such as delete.
        return comment.createdByMe()
    }

    override fun doReport(comment: CommentEntity, requestParam: JsonRequestParam) {
        // Report path from the manage menu, which unlike doReport(JsonRequestParam) gets the
        // comment passed in directly.
        annotationRepo.getNoteCommentReportClient(comment.targetId, comment.id.toInt()).post(requestParam)
    }

    override fun getTargetUserId(comment: CommentEntity): Int {
        return comment.user.id
    }

    override fun isTargetUserInBlackList(comment: CommentEntity): Boolean {
        return comment.user.is_blocked
    }

    override fun blackListChanged(comment: CommentEntity, inBlackList: Boolean) {
        // Keeps the local user record in step after the block list changes.
        comment.user.is_blocked = inBlackList
    }

    override fun doDelete(comment: CommentEntity) {
        alertWithMessage(str(R.string.msg_confirm_to_delete_comment), action = null,  R.string.dialog_button_ok, R.string.dialog_button_cancel,  {
            deleteComment(comment)
        })
    }

    /**
     * Shows a blocking loading dialog, deletes, refetches the header and then drops the row; the
     * error path dismisses the dialog before the toast so it does not stay open.
     */
    private fun deleteComment(comment: CommentEntity) {
        doAsync({
            runOnUiThreadSafe { dismissLoadingDialog() }
            ToastUtils.showToast(this@AnnotationDetailFragment, it, R.string.toast_general_delete_failed)
        }, {
            supportFragmentUiThread {
                showLoadingDialogImmediately()
            }
            annotation?.let {
                it.uuid?.let {
                    annotationRepo.deleteNoteComment(it, comment.id.toInt())
                }
            }
            // Starts a refetch of the header so counts update; it runs on its own background task.
            fetchAnnotationData()
            supportFragmentUiThread {
                dismissLoadingDialog()
                ToastUtils.showToast(R.string.toast_general_op_success)
                removeCommentInAdapter(comment)
            }
        })
    }

    /**
     * Finds the row by comment id and removes it, but never touches index 0, which holds the
     * annotation header.
     */
    private fun removeCommentInAdapter(comment: CommentEntity) {
        this.items.find { item ->
            item is ListCommentItemViewModel && item.comment.id == comment.id
        }?.let {
            this.items.indexOf(it)
        }?.let {
            /*
             * position 0 is the annotation content. So if target is the first item, 0 should not be updated.
             */
            if(it > 0) {
                this.items.removeAt(it)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun getPageInfo(): PageInfo {
        // Page tracking uses whichever id or uuid opened the page.
        return Page.Annotation(idOrUuid)
    }

    /**
     * The reply and like bar floats over the list instead of taking its own space below it.
     */
    override fun bottomViewFloatOnRecyclerview(): Boolean {
        return true
    }

    override fun canEdit(comment: CommentEntity): Boolean {
        // Comment editing is not offered from the manage menu.
        return false
    }

    override fun doEdit(comment: CommentEntity) {

    }

    override fun shouldShowBottomEmptyHint(): Boolean {
        // The empty-comments hint is always allowed under the header.
        return true
    }
}
