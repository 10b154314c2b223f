/*
 * Builds the page shown after a chapter's text: an author note, a short list of chapter
 * discussions, a vote or rally widget and an ad. setPage looks up the activity's ReaderViewModel,
 * loads the widgets and starts observing votes. Loading the author note then triggers loading the
 * discussions, so the landscape row count can subtract the note's height. Fetched notes and
 * comment listers live in two companion LruCaches keyed by chapterId and shared by all instances;
 * reads try the cache before fetching on a background thread. chapterId is read by those loads, so
 * it has to be set before setPage. EventBus events, attach and detach refresh the affected parts.
 */
package com.talderex.book.reader.view.chapter

import com.talderex.book.reader.extension.setTextColorArrayInReader
import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.LruCache
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderActivity
import com.talderex.book.reader.constant.screenHeightPx
import com.talderex.book.reader.databinding.ViewPageCommentBinding
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.CommentEntity
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.entity.VoteEntity
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.agentcenter.AuthorNote
import com.talderex.book.reader.event.DiscussionChangedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.attachedActivity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.AgentNoteDetailFragment
import com.talderex.book.reader.fragment.CommentEditDialogFragment
import com.talderex.book.reader.fragment.DiscussionListFragment
import com.talderex.book.reader.fragment.agentcenter.AuthorSayEditFragment
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.location.Toc
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.ReaderSettingManager
import com.talderex.book.reader.repo.WorksV2Repo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.span.PaddingSpan
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.page.AbsPageView
import com.talderex.book.reader.view.page.TouchPage
import com.talderex.book.reader.viewbinder.DiscussionItemViewBinder
import com.talderex.book.reader.viewbinder.PageEmptyHintViewBinder
import com.talderex.book.reader.viewmodel.reader.ReaderViewModel
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.bottomPadding

/**
 * Shows an author note, up to a computed number of chapter discussions, and vote, rally and ad
 * widgets for the chapter in chapterId.
 */
class CommentPageView @JvmOverloads constructor(context: Context) : AbsPageView(context) {
    private val binding = ViewPageCommentBinding.inflate(this.inflator(), this, true)
    var vote: VoteEntity? = null
    private var model: ReaderViewModel? = null
    private var voteObserver: Observer<VoteEntity?>? = null

    /**
     * Tapping a discussion row opens the discussion list for this chapter with that comment's id
     * passed as an Int.
     */
    private val discussionViewBinder = DiscussionItemViewBinder(R.layout.view_item_discussion_chapter_end).apply {
        onItemClick = {
            DiscussionListFragment()
                .withArguments(
                    DiscussionListFragment.KEY_WORKS_ID to chapterId,
                    DiscussionListFragment.KEY_COMMENT_ID to it.id.toInt()
                )
                .showAsActivity(this@CommentPageView)
        }
    }

    /**
     * The setter stores the absolute value of the assigned value plus 104: assigning 5 stores 109,
     * and assigning -110 stores 6. Every later read, including cache keys and fragment arguments,
     * uses the stored value.
     */
    var chapterId: Int = 0
        set(value) {
            field = Math.abs(value + 104)
        }

    internal var worksId: Int = 0

    /**
     * These three heights are used only in updateDiscussion to work out how many rows fit in
     * landscape.
     */
    private val WIDGET_ITEM_HEIGHT = 100.dp
    /**
     * For example, on an 800dp-tall screen this is 800 - 250 - 100 = 450dp.
     */
    private val HEIGHT_FOR_DISSUSSION = screenHeightPx - 250.dp - WIDGET_ITEM_HEIGHT
    private val HEIGHT_FOR_AUTHOR_NOTE = 200.dp

    var items: MutableList<Any> = mutableListOf()
    /**
     * Holds pageStatus as it was at detach, so attach can tell whether the blocking setting
     * changed meanwhile. Because it starts empty, the first attach always loads discussions.
     */
    private var lastStatus = ""
    var adapter: MultiTypeAdapter? = MultiTypeAdapter(items)
    /**
     * Refreshed from ReaderSettingManager at the start of each loadDiscussion. While true, no
     * discussion rows or empty hint are added.
     */
    private var discussionBlocked = false

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        registerAdapter()

        disableTouchTheft(
            binding.discussMoreBtn,
            binding.authorNoteMoreBtn,
            binding.addComment,
            binding.authorNoteTitle,
            binding.discussTitle,
            binding.recyclerView
        )

        binding.authorNoteTitle.run {
            enlargeTouchArea(10.dp, 10.dp, 10.dp, 10.dp)
            setOnClickListener { gotoAuthorNoteDetail() }
        }

        binding.authorNoteContent.root.run {
            setOnClickListener { gotoAuthorNoteDetail() }
        }

        binding.discussTitle.run {
            enlargeTouchArea(10.dp, 10.dp, 10.dp, 10.dp)
            setOnClickListener {
                DiscussionListFragment()
                    .withArguments(
                        DiscussionListFragment.KEY_WORKS_ID to chapterId
                    )
                    .showAsActivity(this)
            }
        }

        binding.addComment.run {
            buttonDrawable = Res.getDrawable(R.drawable.ic_write)
            buttonText = "写讨论"
            setOnClickListener {
                it?.let {
                    CommentEditDialogFragment(chapterId).show(this@CommentPageView)
                }
            }
        }
        setVerticalStyle()

        eventAwareHere()
    }

    private fun setVerticalStyle() {
        // Uses the footer dimension when the reader is not in horizontal mode, and 5dp otherwise.
        binding.virtualChapterAbsRoot.bottomPadding = if (!TouchPage.isReaderModeHorizon) {
            Res.getDimensionPixelSize(R.dimen.reader_virtual_chapter_footer_height)
        } else {
            5.dp
        }
    }

    private fun gotoAuthorNoteDetail() {
        AgentNoteDetailFragment().withArguments(
            "chapter_id" to chapterId.toString(), "works_id" to worksId.toString()
        ).showAsActivity(this@CommentPageView)
    }

    /**
     * Comment rows and the empty-discussion hint are the only two item types the list can hold.
     */
    private fun registerAdapter() {
        adapter?.run {
            register(CommentEntity::class.java, discussionViewBinder.simpleType())
            register(PageEmptyHintEntity::class.java, PageEmptyHintViewBinder())
        }
    }

    /**
     * Saves the works id and passes it to the vote widget and to the row binder. It then gets the
     * activity-scoped ReaderViewModel and loads page data. If there is no attached activity,
     * nothing past the binder setup runs.
     */
    override fun setPage(worksId: Int, page: Int) {
        super.setPage(worksId, page)

        this.worksId = worksId
        binding.flowerAndVote.inCommentPage = true
        binding.flowerAndVote.worksId = worksId
        // When the binder reports back, the whole list is rebound.
        discussionViewBinder.setWorksId(worksId) {
            adapter?.notifyDataSetChanged()
        }

        ReaderViewModel.provideFactory(worksId).let { factory ->
            attachedActivity?.run {
                val model = ViewModelProvider(this, factory).get(ReaderViewModel::class.java)
                // This return leaves setPage itself, because run is inline. Without loaded works,
                // no data is loaded and no vote observer is registered.
                val works = model.works.value ?: return

                loadData(works)

                // Observed with the activity as owner; removed on detach and when the page is set
                // again, and added back on attach.
                voteObserver?.let { this@CommentPageView.model?.vote?.removeObserver(it) }
                this@CommentPageView.model = model
                voteObserver = Observer<VoteEntity?> {
                    vote = it
                }.also { model.vote.observe(this, it) }

                if (works.isColumnOrSerial) {
                    // For column or serial works, a missing TOC also returns from setPage; the
                    // vote observer is already registered by then.
                    val toc = model.tocData.value ?: return
                    loadMainFinalizedInfo(toc)
                }
            }
        }
    }

    override fun isDraggable(): Boolean {
        return false
    }

    /**
     * Re-registers the vote observer removed on detach. Discussions are reloaded from the cache
     * only when the blocking setting differs from the one recorded at detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val activity = attachedActivity
        val observer = voteObserver
        if (activity != null && observer != null) model?.vote?.observe(activity, observer)

        if (pageStatus != lastStatus) {
            loadDiscussion(true)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        voteObserver?.let { model?.vote?.removeObserver(it) }

        lastStatus = pageStatus
    }

    private val pageStatus: String
        get() = "block_discussion=${ReaderSettingManager.isChapterDiscussionBlocked(worksId)}"

    /**
     * Shows the rally widget when the works allows it, and the flower-and-vote widget otherwise.
     * It then loads the author note and sets up the ad view.
     */
    private fun loadData(works: WorksV1) {
        if (showRallyWidget(works)) {
            loadRallyInfo()
        } else {
            binding.flowerAndVote.visible()
        }
        loadAuthorNote()

        binding.adView.run {
            init("app_comment_page_ad_closed_date_mill") {
                doAsync(null, CommentPageViewLoadDataClosure1x1x1x1(this@CommentPageView, this))
            }
        }
    }

    private fun showRallyWidget(work: BaseWorks?): Boolean {
        // Both rally flags must be true. A null work or a null rally gives false.
        return work?.rally?.is_normal == true && work.rally?.can_show_widget == true
    }

    private fun loadRallyInfo() {
        doAsync {
            val v = WorksV2Repo.get(worksId)
            uiThread {
                binding.columnRallyInfo.setData(v, null, chapterId)
            }
        }
    }

    private fun loadMainFinalizedInfo(toc: Toc) {
        val chapter = toc.getTocById(chapterId)
        // The title text changes only for a TOC entry flagged is_final_main; a chapter id missing
        // from the TOC leaves the title unchanged.
        if (chapter?.is_final_main == true) {
            binding.title?.let {
                it.setText("正文完")
            }
        }
    }

    /**
     * On a cache hit the note is applied at once. On a miss, syncAuthorNote fetches and caches it
     * off the main thread, and the result is applied on the UI thread. Both paths go on to load
     * the discussions through updateAuthorNote.
     */
    private fun loadAuthorNote() {
        try {
            val authorNote = authorNoteCache.get(chapterId)
            if (authorNote != null) {
                updateAuthorNote(authorNote)
            } else {
                doAsync(CommentPageViewLoadAuthorNoteClosure()) {
                    val note = syncAuthorNote(chapterId)
                    uiThread {
                        updateAuthorNote(note)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * A blank note hides the container. A note with text but no user returns early, which leaves
     * the container as it was and skips loadDiscussion.
     */
    private fun updateAuthorNote(authorNote: AuthorNote) {
        if (!TextUtils.isEmpty(authorNote.text)) {
            if (authorNote.user == null) return

            binding.authorNoteContent.content.run {
                bottomPadding = 20.dp
            }

            binding.authorNoteContainer.visible()
            binding.authorNoteContent.infoView.run {
                avatar(authorNote.user.avatar)
                userId(authorNote.user.id.toInt())
                authName(authorNote.user.name)

                // The agent id arrives later from the works repository and is set on the info view
                // once it has loaded.
                doAsync {
                    val works = worksRepo.getWorks(worksId)
                    uiThread {
                        agentId(works.agentId)
                    }
                }

                // Starts with a zero-width space, then the formatted update time. The location is
                // appended with 5dp padding only when it is not blank.
                val locationText = RichText().append('\u200B')
                    .append(DateUtils.formatPrettyDate(authorNote.update_time))
                    .appendWithSpansIf(authorNote.user.location.isNullOrBlank().not(), authorNote.user.location, PaddingSpan(5.dp, 0))

                date(locationText)

                isAuthorOfWork(true)
                showVipLabel(false)
            }

            binding.authorNoteContent.content.run {
                text = authorNote.text ?: ""
                maxLines = 2
                showEllipse = true
                enableExpand = false
                setTextColorArrayInReader(R.array.theme_gray_black_333333)
            }

            // Runs after the note views are filled, so the recursion reaches the children as they
            // now stand.
            disableTouchTheftRecursion(binding.authorNoteContainer)
        } else {
            binding.authorNoteContainer.gone()
        }
        // Loads discussions only after the note container's visibility is final, because the
        // landscape row count depends on it.
        loadDiscussion()
    }

    /**
     * With isFromCache true and a cached lister that returns a list, the list is shown at once.
     * Otherwise syncComments fetches a fresh lister on a background thread; a null list from it is
     * treated as empty and gives the empty hint.
     */
    private fun loadDiscussion(isFromCache: Boolean = true) {
        try {
            discussionBlocked = ReaderSettingManager.isChapterDiscussionBlocked(worksId)
            val lister = subManagerCache.get(chapterId)
            val copy = lister?.loadAllFromCache()
            if (copy != null && isFromCache) {
                // copy is non-null only when lister is, so lister is non-null here.
                updateDiscussion(lister!!.totalCount, copy)
            } else {
                doAsync(CommentPageViewLoadDiscussionClosure()) {
                    val lister = syncComments(chapterId)
                    val d = lister.loadAllFromCache() ?: listOf()

                    uiThread {
                        updateDiscussion(lister.totalCount, d)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Rebuilds items in place, because the adapter was created around this same list. It then
     * reports the change as ranges against the previous size.
     */
    private fun updateDiscussion(discussionCounts: Int, discussions: List<CommentEntity>) {
        val prevSize = items.size

        items.clear()
        // In landscape, rows fit = (450dp - 200dp note) / 100dp = 2. A phone then shows min(1, 2)
        // = 1 row and a pad min(3, 2) = 2. With no visible note, (450 / 100) gives 4.
        val visibleItemCount = if (discussionBlocked) {
            0
        } else {
            // 竖屏时 item 数固定为 2
            if (ReaderActivity.orientation == Configuration.ORIENTATION_PORTRAIT) {
                2
            } else {
                val authorNoteHeight =
                    if (binding.authorNoteContainer != null && binding.authorNoteContainer.visibility == View.VISIBLE) {
                        HEIGHT_FOR_AUTHOR_NOTE
                    } else {
                        0
                    }
                val visibleItemCountPortrait = max(((HEIGHT_FOR_DISSUSSION - authorNoteHeight) / WIDGET_ITEM_HEIGHT).toInt(), 0)

                val visibleItemCountLandscape = if (DeviceHelper.isPad) 3 else 1
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    min(visibleItemCountLandscape, visibleItemCountPortrait)
                } else {
                    visibleItemCountPortrait
                }
            }
        }

        if (discussionBlocked == false) {
            if (discussions.isEmpty()) {
                items += PageEmptyHintEntity(
                    hintText = Res.getString(R.string.hint_empty_discuss),
                    showTopDivider = true
                )
            } else if (discussions.size > 2) {
                // Takes min(size, visibleItemCount), floored at 0: five discussions in portrait
                // give 2 rows. Lists of one or two discussions are added whole, whatever the
                // count. A count of 0 here leaves items empty.
                items.addAll(discussions.take(0.coerceAtLeast(discussions.size.coerceAtMost(visibleItemCount))))
            } else {
                items.addAll(discussions)
            }
        }

        if (discussionCounts > 0) {
            // The title shows the count only when it is above zero; otherwise it keeps its
            // previous text.
            binding.discussTitleText?.text = "${Res.getString(R.string.chapter_discuss)}（${discussionCounts}）"
        }

        // For example, going from 3 rows to 1 rebinds row 0 and reports 2 rows removed from
        // position 1.
        post {
            if (isAttachedToWindow && !binding.recyclerView.isComputingLayout) {
                if (items.isEmpty()) {
                    adapter?.notifyItemRangeRemoved(0, prevSize)
                } else {
                    // Rows present before and after are rebound; rows that were added or dropped
                    // are reported as inserted or removed.
                    adapter?.notifyItemRangeChanged(0, min(prevSize, items.size))
                    if (items.size < prevSize) {
                        adapter?.notifyItemRangeRemoved(items.size, prevSize - items.size)
                    } else if (items.size > prevSize) {
                        adapter?.notifyItemRangeInserted(prevSize, items.size - prevSize)
                    }
                }
            } else {
                // When detached or mid-layout, a full refresh is tried once more on the next
                // RecyclerView frame, and only if the view is attached by then.
                binding.recyclerView.post {
                    if (isAttachedToWindow && !binding.recyclerView.isComputingLayout) {
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
        // Half a second later the rows bound by the posted updates are inside commentContainer,
        // and they are covered by the recursive call.
        binding.recyclerView.postDelayed({
            disableTouchTheftRecursion(binding.commentContainer)
        }, 500L)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DiscussionChangedEvent) {
        // Only events whose worksId equals this page's chapterId are handled.
        if (event.worksId != chapterId) return

        EventBusUtils.removeEvent(event)
        // Dropping the cached lister makes loadDiscussion miss the cache and fetch the comments
        // again.
        subManagerCache.remove(chapterId)
        loadDiscussion()
    }

    @Suppress("UNUSED_PARAMETER", "unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AuthorSayEditFragment.AgentNoteEditedEvent) {
        loadAuthorNote()
    }

    @Suppress("UNUSED_PARAMETER", "unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AuthorSayEditFragment.AgentNoteDeletedEvent) {
        loadAuthorNote()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderSettingManager.ChapterDiscussionBlockedEvent) {
        // loadDiscussion then reads the flag again from ReaderSettingManager and trims the cached
        // list to match.
        if (event.isValidFor(worksId)) {
            discussionBlocked = event.block
            loadDiscussion(true)
        }
    }

    companion object {
        /**
         * Each cache holds up to five chapters keyed by chapter id; adding a sixth evicts the
         * least recently used entry.
         */
        private val subManagerCache = object : LruCache<Int, Lister<CommentEntity>>(5) {}

        private val authorNoteCache = object : LruCache<Int, AuthorNote>(5) {}

        @Suppress("unused")
        fun preloadData(chapterId: Int) {
            doAsync(null, CommentPageViewCompanionPreloadDataClosure(chapterId))
        }

        /**
         * Blocks the calling thread until the repository returns; in this class it is called only
         * inside doAsync blocks.
         */
        internal fun syncAuthorNote(chapterId: Int): AuthorNote {
            val authorNote = worksRepo.getAuthorNote(chapterId.toString())
            authorNoteCache.put(chapterId, authorNote)
            return authorNote
        }

        internal fun syncComments(chapterId: Int): Lister<CommentEntity> {
            val lister = worksRepo.listComments(chapterId)
            // Loads the first batch before caching, so loadAllFromCache on the cached lister
            // returns data.
            lister.loadMore()
            subManagerCache.put(chapterId, lister)
            return lister
        }
    }
}
