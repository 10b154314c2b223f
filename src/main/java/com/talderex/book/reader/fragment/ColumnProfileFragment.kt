/*
 * Shows the profile page of one serialized work: a collapsing header filled from a WorksV2, and
 * below it a single RecyclerView list made from several section lists. A ColumnProfilePresenter
 * created in onCreate loads the header, read-count tip, latest chapter, a page of chapters,
 * comments and similar works, and answers through the ColumnProfileContract.View methods. Each
 * populate method rewrites its own section list and calls notifyAllList, which on the main thread
 * joins the sections in a fixed order into listData, the list the MultiTypeAdapter reads.
 * Event-bus handlers reload comments or info, or patch listData in place when a discussion is
 * deleted. initView must bind the views and initAdapter must build the adapter before the
 * presenter's results arrive.
 */
package com.talderex.book.reader.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.activity.HomeActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.contract.ColumnProfileContract
import com.talderex.book.reader.databinding.ViewColumnContestAwardBinding
import com.talderex.book.reader.databinding.ViewColumnContestBinding
import com.talderex.book.reader.databinding.ViewSeriesCardBinding
import com.talderex.book.reader.drawable.DoubleGradientDrawable
import com.talderex.book.reader.entity.ListLoadEntity
import com.talderex.book.reader.entity.Discussion
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.Progress
import com.talderex.book.reader.entity.ReadCountTip
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.entity.WorksAnnotation
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.entity.profile.MixComments
import com.talderex.book.reader.entity.profile.SimilarWorksEntityV2
import com.talderex.book.reader.event.DiscussionChangedEvent
import com.talderex.book.reader.event.ReviewCreatedEvent
import com.talderex.book.reader.event.VoteEvent
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.fragment.share.ShareWorksEditFragment
import com.talderex.book.reader.fragment.tab.OriginalIndexTabFragment
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.manager.GuidePageManager
import com.talderex.book.reader.manager.ProgressManager
import com.talderex.book.reader.network.exception.RestServerException
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.presenter.ColumnProfilePresenter
import com.talderex.book.reader.repo.TocRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.AddToShelfView
import com.talderex.book.reader.view.ColumnRallyInfoView
import com.talderex.book.reader.view.ColumnTagsGroupView
import com.talderex.book.reader.view.ForegroundImageView
import com.talderex.book.reader.view.LoadErrorPageView
import com.talderex.book.reader.view.SimpleExpandTextView
import com.talderex.book.reader.view.UserAvatarView
import com.talderex.book.reader.view.bottom.ProfileBottomView
import com.talderex.book.reader.view.decoration.ArkDividerDecoration
import com.talderex.book.reader.view.item.VipView
import com.talderex.book.reader.view.profile.SortViewColumnTitle
import com.talderex.book.reader.viewbinder.AnnotationCommentListItemViewBinder
import com.talderex.book.reader.viewbinder.BottomLoadViewBinder
import com.talderex.book.reader.viewbinder.ColumnChapterItemViewBinder
import com.talderex.book.reader.viewbinder.ColumnLatestChapterItemViewBinder
import com.talderex.book.reader.viewbinder.DiscussionItemViewBinder
import com.talderex.book.reader.viewbinder.ReviewItemViewBinder
import com.talderex.book.reader.viewbinder.profile.CardTitleViewBinder
import com.talderex.book.reader.viewbinder.profile.ChapterProfileCardTitleViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileCardBottomButtonViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileEmptyCommentViewBinder
import com.talderex.book.reader.viewbinder.profile.SimilarWorksEntity
import com.talderex.book.reader.viewbinder.profile.SimilarWorksListCardViewBinder
import com.talderex.book.reader.viewmodel.ColumnContestAwardViewModel
import com.talderex.book.reader.viewmodel.ColumnContestCardViewModel
import com.talderex.book.reader.viewmodel.SeriesCardViewModel
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.support.v4.withArguments
import org.jetbrains.anko.textColor
import java.util.concurrent.atomic.AtomicInteger

/**
 * Besides being the contract's view, the fragment is the callback target for the app bar, shelf
 * view, bottom-load row, chapter rows, discussion rows and report dialog, so those callbacks land
 * on its methods and from there go to the presenter or the repository.
 */
class ColumnProfileFragment : BaseRefreshFragment(), AppBarLayout.OnOffsetChangedListener, AddToShelfView.ShelfMonitor, BottomLoadViewBinder.BottomCallback,
        ColumnChapterItemViewBinder.ChapterItemClickedCallback, ColumnChapterItemViewBinder.ChapterItemDisplayOption, DiscussionItemViewBinder.DiscussionItemCallback,
        ReportDialogFragment.Listener, ColumnProfileContract.View {
    /**
     * Read once from the arguments under KEY_WORKS_ID; it is 0 when there are no arguments or the
     * key is missing. Every load, repository call and event filter in this class uses this id.
     */
    internal val worksId by lazy {
        arguments?.getInt(KEY_WORKS_ID) ?: 0
    }

    internal var absenceStatement: TextView? = null
    internal var adapter: MultiTypeAdapter? = null
    internal var appBarLayout: AppBarLayout? = null

    private var authorAvatar: UserAvatarView? = null
    private var authorEpilogueContainer: FrameLayout? = null
    private var authorEpilogueText: TextView? = null
    private var authorName: TextView? = null
    private var collapsingToolbarLayout: CollapsingToolbarLayout? = null
    /**
     * Last WorksV2 given to populateHeaderData; it stays null until the header loads, and
     * onOffsetChanged checks it before putting the title in the collapsed toolbar.
     */
    private var column: WorksV2? = null
    private var columnAbstract: SimpleExpandTextView? = null
    private var columnAbstractContainer: LinearLayout? = null
    private var columnFinishedBadge: AppCompatImageView? = null

    private var columnHeaderBackground: ForegroundImageView? = null
    private var columnMetaInfo: TextView? = null

    /**
     * Set in onCreate and replaceable through setPresenter; every use goes through ?., so calls
     * made while it is null do nothing.
     */
    @JvmField
    internal var columnProfilePresenter: ColumnProfileContract.Presenter? = null

    private var columnPublishInfo: TextView? = null
    private var columnRallyInfo: ColumnRallyInfoView? = null
    private var columnReaderInfoRead: TextView? = null

    private var columnReaderInfoSubscribe: TextView? = null
    private var columnReaderInfoVote: TextView? = null
    private var columnTags: ColumnTagsGroupView? = null
    private var columnTitle: TextView? = null
    /**
     * Assigned in initView; onShelfDataChange uses it with no null check, so header data must not
     * be bound before onCreateContentView has run.
     */
    private lateinit var columnVipTips: VipView
    private var contestCardView: View? = null
    private var contractInfo: TextView? = null
    private var highlight: SimpleExpandTextView? = null

    /**
     * Set by notifyListLoadingFailed and cleared by notifyListLoadingStart; onBottomHintClicked
     * retries the chapter load only while it is true.
     */
    private var isBottomLoadError: Boolean = false

    /**
     * True only while notifyAllList is rebuilding listData; tryMotifyBottomLoad checks it to defer
     * its work until the rebuild ends.
     */
    internal var isListDataModifying: Boolean = false

    /**
     * Records whether the collapsed toolbar currently shows the title, so onOffsetChanged clears
     * the title once when the bar leaves the collapsed state instead of on every offset.
     */
    private var isToolbarShow: Boolean = false

    internal var jumpToLastBtn: LinearLayout? = null

    private var lastReadPopup: TextView? = null
    private var lastReadPopupArrow: TextView? = null

    /**
     * Filled from ProgressManager; its packageId decides which chapter row counts as last read,
     * and onChapterItemClicked overwrites it with the clicked chapter.
     */
    @JvmField
    var lastReadProgress: Progress? = null

    internal var profileBottomView: ProfileBottomView? = null
    private var ratingBar: RatingBar? = null
    private var ratingInfo: TextView? = null
    internal var recyclerView: RecyclerView? = null
    private var seriesCardView: View? = null
    /**
     * Section lists that notifyAllList joins in this order: chapter title row, latest chapter,
     * chapter rows, comments, similar works. Each populate method owns one of them.
     */
    internal var chapterTitleContainer: MutableList<Any> = mutableListOf()
    internal var lastChapterContainer: MutableList<Any> = mutableListOf()
    internal var chaptersContainer: MutableList<Any> = mutableListOf()
    internal var commentsContainer: MutableList<Any> = mutableListOf()
    internal var similarWorksList: MutableList<Any> = mutableListOf()

    /**
     * Stored by doReport(discussionId, chapterId) for the dialog's later doReport(requestParam);
     * while it is 0 no report request is sent.
     */
    private var discussionIdToReport: Int = 0
    /**
     * Chapter id of the discussion most recently deleted or reported; DiscussionChangedEvent for
     * any other id is ignored.
     */
    internal var chapterIdIdToChange: Int = 0

    /**
     * Kept as fields so populateHeaderData can set worksAuthorId on the same instances the adapter
     * registered in initAdapter.
     */
    private var reviewBinder: ReviewItemViewBinder = ReviewItemViewBinder()
    private var discussionBinder: DiscussionItemViewBinder = DiscussionItemViewBinder().registerDiscussionItemCallback(this)
    private var annotationBinder: AnnotationCommentListItemViewBinder = AnnotationCommentListItemViewBinder()

    /**
     * Action run once at the end of each notifyAllList and then replaced; tryMotifyBottomLoad
     * stores deferred work here while a rebuild is in progress.
     */
    private var listDataRequestToDo: () -> Unit = ColumnProfileFragmentListDataRequestToDoClosure
    /**
     * Passed to the chapter title row binder; it only forwards the reverse-order and abstract
     * toggles to the presenter.
     */
    private var sortListener = object : SortViewColumnTitle.ListDisplayOptionListener {
        override fun toggleReverseDisplay() {
            columnProfilePresenter?.toggleReverseDisplay()
        }

        override fun toggleAbstractDisplay() {
            columnProfilePresenter?.toggleAbstractDisplay()
        }

    }
    /**
     * Counts list loads in flight: incremented on start and decremented on end or failure. Being
     * atomic, calls from different threads don't lose counts.
     */
    private var loadingCount = AtomicInteger(0)

    /**
     * The same instance is handed to MultiTypeAdapter in initAdapter, so it is cleared and
     * refilled in place rather than reassigned; a new list would leave the adapter showing the old
     * one.
     */
    @Volatile
    internal var listData: MutableList<Any> = mutableListOf()

    /**
     * One binder for all chapter rows; populateHeaderData gives it the works, the display option
     * and the click callback once the header has loaded.
     */
    private val columnChapterItemViewBinder = ColumnChapterItemViewBinder()

    /**
     * Rebuilds the whole visible list from the section lists. Because the work is posted, section
     * lists filled on background threads, as in populateCommentListData, are merged on the main
     * thread. Example: one chapter title row, one latest chapter, ten chapters plus the check-all
     * button, then a comment title, three comments and a button, put the comment title at index
     * 13.
     */
    private fun notifyAllList() {
        post {
            isListDataModifying = true
            // The joined snapshot is built first, so listData is cleared only when the full new
            // content is ready to copy in.
            val list = mutableListOf<Any>().apply {
                addAll(chapterTitleContainer)
                lastChapterContainer?.let { addAll(it) }
                chaptersContainer?.let { addAll(it) }
                addAll(commentsContainer)
                addAll(similarWorksList)
            }

            listData.clear()
            // Null items are logged with their snapshot position and left out, so listData indexes
            // can differ from the snapshot's after that point.
            list.forEachIndexed { index, item ->
                if (item == null) {
                    Logger.ec(TAG + "  the item is null , index = " +
                            "" + index + ", listLength = " + list.size + " ")
                } else {
                    listData.add(item)
                }
            }
            // A full notify is used because any section can change length between rebuilds, so no
            // single range change describes the difference.
            adapter?.notifyDataSetChanged()
            isListDataModifying = false
            // The pending action runs after the flag is cleared, so work it triggers isn't
            // deferred again; the slot is then reset so a stored action isn't run by the next
            // rebuild.
            listDataRequestToDo()
            listDataRequestToDo = ColumnProfileFragmentNotifyAllListClosure1x6
        }
    }

    /**
     * The presenter gets a TOC lister for this works. The adapter is built here, before the view
     * exists, so initList can attach it, and the progress cache refresh starts in the background
     * at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        columnProfilePresenter = ColumnProfilePresenter(TocRepo.tocLister(worksId), this, worksId)
        initAdapter()
        checkProgressCache()
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed and removed in onPause, so offset changes don't reach a
        // paused fragment.
        appBarLayout?.addOnOffsetChangedListener(this)
    }

    override fun onPause() {
        super.onPause()
        appBarLayout?.removeOnOffsetChangedListener(this)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindView<View>(R.layout.frag_column_profile)
        val view = inflater.inflate(R.layout.frag_column_profile, null)
        // Binds every view field before onViewCreated sets up the header and list and starts the
        // loads.
        initView(view)
        return view
    }

    /**
     * The header and list are set up before the loads start, so the callbacks find their views and
     * the adapter ready. The loads run independently and each result calls notifyAllList; the row
     * order stays fixed whatever order they finish in. Manifest.sync runs on a background thread.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMenuItems()
        initHeader()
        initList()
        columnProfilePresenter?.loadColumn(worksId)
        columnProfilePresenter?.loadReadCountTip()
        columnProfilePresenter?.loadLatestChapter(worksId)
        columnProfilePresenter?.loadChapter(worksId, false, true)
        columnProfilePresenter?.loadComments()
        columnProfilePresenter?.loadSimilarWorks()
        markColumnAsRead()
        doAsync { Manifest.sync(worksId) }
    }

    /**
     * Empties the visible list at once and resets the presenter's lister before reloading the
     * chapters. The section lists are not cleared and similar works are not reloaded, so the next
     * notifyAllList brings back their old content until the new data replaces it.
     */
    override fun onRefresh() {
        super.onRefresh()
        listData.clear()
        adapter?.notifyDataSetChanged()
        columnProfilePresenter?.resetLister()
        columnProfilePresenter?.loadColumn(worksId, true)
        columnProfilePresenter?.loadChapter(worksId, true, true)
        columnProfilePresenter?.loadLatestChapter(worksId)
        columnProfilePresenter?.loadComments()
        doAsync(task = ColumnProfileFragmentOnRefreshClosure(this))
    }


    override fun setPresenter(_p: ColumnProfileContract.Presenter) {
        columnProfilePresenter = _p
    }

    /**
     * The similar-works section is always two rows: a title row and one card holding the whole
     * works list.
     */
    override fun populateSimilarWorksListData(data: SimilarWorksEntityV2) {
        similarWorksList.clear()
        similarWorksList.add(CardTitleViewBinder.Entity(data.title))
        similarWorksList.add(SimilarWorksEntity(data.works_list))
        notifyAllList()
    }

    /**
     * Runs on a background thread and builds the rows in a new list that replaces commentsContainer
     * once complete; the visible list only changes when notifyAllList posts the rebuild to the main
     * thread.
     */
    override fun populateCommentListData(data: List<MixComments>, totalCount: Int) {
        doAsync {
            val commentsContainer = mutableListOf<Any>()
            // The title row carries totalCount as its payload; the DiscussionChangedEvent handler
            // reads it back as an Int to lower the shown count after a deletion, for example 12
            // becoming 11.
            commentsContainer.add(CardTitleViewBinder.Entity("评论 (" + totalCount + "）", null, totalCount))
            // With no comments the section is the title plus an empty-state row, with no check-all
            // button.
            if (data.isEmpty()) {
                commentsContainer.add(ProfileEmptyCommentViewBinder.Entity(worksId, false))
                this@ColumnProfileFragment.commentsContainer = commentsContainer
                notifyAllList()
                return@doAsync
            }

            // Only Review, Discussion and WorksAnnotation results become rows; any other parse
            // result is dropped without a row.
            for (d in data) {
                val mixComments = d
                when (val parseResult = mixComments.parseResult) {
                    is Review ->
                        commentsContainer.add(parseResult)
                    is Discussion ->
                        commentsContainer.add(parseResult)
                    is WorksAnnotation ->
                        commentsContainer.add(parseResult)
                }
            }

            // The button is tagged with MixComments::class.java, which the bottom-button callback
            // in initAdapter maps to CommentTabFragment.
            commentsContainer.add(ProfileCardBottomButtonViewBinder.BottomData(Res.getString(R.string.btn_check_all_comment), MixComments::class.java))
            this@ColumnProfileFragment.commentsContainer = commentsContainer
            notifyAllList()
        }

    }

    /**
     * Opens the preview page for the same works id as its own activity, then closes this one.
     */
    private fun closeThisAndGotoPreview() {
        ColumnProfilePreviewFragment()
                .withArguments(
                        KEY_WORKS_ID to worksId)
                .showAsActivity(this)
        finish()
    }


    /**
     * When the rally asks for the preview profile, the page switches to the preview and returns
     * before any view is filled.
     */
    override fun populateHeaderData(data: WorksV2) {
        this.column = data
        if (column?.rally?.show_pre_profile == true) {
            closeThisAndGotoPreview()
            return
        }
        profileBottomView?.works = data
        // A rating is shown only with at least 10 ratings and a non-zero average. Example: 9
        // ratings averaging 4.5 show zero stars and the no-rating text; 10 ratings averaging 4.5
        // show 4.5 stars and "9.0".
        if (data.ratingCount < 10 || data.averageRating == 0F) {
            ratingBar?.setRating(0F)
            ratingInfo?.text = str(R.string.text_no_rating)
            ratingInfo?.textColor = getColor(R.color.day_secondary_text)
            // The rating tip view is optional in the layout and is filled only when found; the
            // zero-width space comes before the explanation icon in the text.
            if (view!!.findViewById<TextView>(R.id.ratingTip) != null) {
                view!!.findViewById<TextView>(R.id.ratingTip).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.ratingTip).text = RichText()
                        .append('\u200B')
                        .appendIcon(IconFontSpan(R.drawable.v_explanation).verticalOffsetRatio(-0.1f).useOriginalColor())
                view!!.findViewById<TextView>(R.id.ratingTip).setOnClickListener(
                        ColumnProfileFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(ColumnProfileFragmentPopulateHeaderDataClosure))
            }
        } else {
            ratingBar?.setRating(data.averageRating)
            // The shown score is the average doubled, so 4.3 gives "8.6".
            ratingInfo?.text = (data.averageRating * 2).toString()
        }

        // One handler that opens the author profile, shared by the name and avatar click
        // listeners.
        val showAuthorProfile = ColumnProfileFragmentPopulateHeaderDataClosure2(this, data)
        authorAvatar?.displayAvatar(data.author?.avatar)
        authorName?.text = data.author?.name
        authorName?.setOnClickListener(
                ColumnProfileFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(ColumnProfileFragmentPopulateHeaderDataClosure3(showAuthorProfile)))
        authorAvatar?.setOnClickListener(
                ColumnProfileFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(ColumnProfileFragmentPopulateHeaderDataClosure4(showAuthorProfile)))

        // Deferred to the view's message queue; the notice is shown only for a non-empty
        // leaveStatement. A repeat limit of -1 makes the marquee repeat without end, and a
        // TextView marquee only scrolls while selected, hence isSelected.
        absenceStatement?.post {
            Logger.d("show absenceStatement ${!TextUtils.isEmpty(data.leaveStatement)},${data.leaveStatement}")
            absenceStatement?.showIf(!TextUtils.isEmpty(data.leaveStatement))
            if (!TextUtils.isEmpty(data.leaveStatement)) {
                absenceStatement?.run {
                    text = RichText().appendIcon(IconFontSpan(R.drawable.v_announcement)
                            .ratio(1.7f))
                            .append(' ')
                            .append(data.leaveStatement)
                    setMarqueeRepeatLimit(-1)
                    isSelected = true
                }
            }
        }

        // The epilogue box is hidden when the epilogue is empty; the text is only set when there
        // is one.
        authorEpilogueContainer?.goneIf(TextUtils.isEmpty(data.epilogue))
        if (!TextUtils.isEmpty(data.epilogue)) {
            authorEpilogueText?.text = data.epilogue
        }

        columnFinishedBadge?.showIf(data.isCompleted)

        columnTitle?.text = data.title

        // Tags are set only when both kind_ids and tags are present; otherwise the view keeps what
        // it had.
        if (data.kind_ids != null && data.tags != null) {
            columnTags?.tags =
                    ColumnTagsGroupView.ColumnTags(
                            data.kind_ids!!, data.tags!!)
        }
        // vote meta info
        onShelfDataChange(data)

        // The binding already attached to the card is reused when there is one, else the view is
        // bound now; the card is hidden when the works has no series.
        if (seriesCardView != null) {
            val series = data.series
            if (series != null) {
                seriesCardView!!.visible()
                val viewSeriesCardBinding = DataBindingUtil.getBinding<ViewSeriesCardBinding>(seriesCardView!!)
                        ?: ViewSeriesCardBinding.bind(seriesCardView!!)
                viewSeriesCardBinding.viewModel = SeriesCardViewModel(series)
            } else {
                seriesCardView!!.gone()
            }
        }

        if (contestCardView != null) {
            val contest = data.contest
            if (contest != null) {
                contestCardView!!.visible()
                val viewColumnContestBinding = DataBindingUtil.getBinding<ViewColumnContestBinding>(contestCardView!!)
                        ?: ViewColumnContestBinding.bind(contestCardView!!)
                viewColumnContestBinding.viewModel = ColumnContestCardViewModel(contest)
                // 展示颁奖词列表
                if (contest.awards != null) {
                    viewColumnContestBinding.contestAwardList.visible()
                    // The award rows are removed before adding, so repeated header loads, such as
                    // after a refresh, don't stack duplicate rows.
                    viewColumnContestBinding.contestAwardList.removeAllViews()
                    for (award in contest.awards!!) {
                        val inflater = app.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val binding = ViewColumnContestAwardBinding.inflate(
                                inflater, viewColumnContestBinding.contestAwardList, false).apply {
                            viewModel = ColumnContestAwardViewModel(award)
                            contestAwardRoot.visible()
                            review.run {
                                textColor = Res.getColor(R.color.blue_black_110)
                                // Each award review is capped at 7 lines, and its expand handle is
                                // moved 60dp to the left.
                                expandHandler.translationX = -dipF(60)
                                maxLines = 7
                                // 颁奖词内容
                                text = award.comment ?: ""
                            }
                        }
                        viewColumnContestBinding.contestAwardList.addView(binding.root)
                        // Applies the award's bound values at once rather than on the next frame.
                        binding.executePendingBindings()
                    }
                } else {
                    viewColumnContestBinding.contestAwardList.gone()
                }
            } else {
                contestCardView!!.gone()
            }
        }


        // The chapter title row is rebuilt with the written chapter count, 0 when there is no
        // schedule, and tagged TITLE_ENTITY_SORT.
        chapterTitleContainer.clear()
        chapterTitleContainer.add(
                ChapterProfileCardTitleViewBinder.Entity(Res.getString(R.string.text_column_publish_info, data.schedule?.written_num
                        ?: 0), str(R.string.sort), TITLE_ENTITY_SORT))

        // The author's user id is handed to all three comment binders before the list is
        // refreshed, so rows bound after this see it.
        reviewBinder.worksAuthorId = data.agent_user_id
        discussionBinder.worksAuthorId = data.agent_user_id
        annotationBinder.worksAuthorId = data.agent_user_id
        notifyAllList()

        columnAbstractContainer?.showIf(!TextUtils.isEmpty(data.abstractText))
        if (!TextUtils.isEmpty(data.abstractText)) {
            columnAbstract?.text = data.abstractText.orEmpty()
        }

        // Contract text is shown when the contract is signed; otherwise the view is hidden.
        if (column == null || column?.is_contract_signed == true) {
            contractInfo?.run {
                contractInfo?.text = WorksV1.getContractText(column?.is_contract_signed
                        ?: false, column?.workPriced() ?: false)
            }
        } else {
            contractInfo?.gone()
        }

        // The author's highlight is preferred over the first editor highlight text; the view is
        // hidden when neither exists.
        val highlightText = data.authorHighlight ?: data.editorHighlight?.texts?.firstOrNull()
        highlightText?.let { highlight?.text = it }
        highlight?.showIf(!TextUtils.isEmpty(highlightText))
        ImageLoaderUtils.displayImage(data.bannerUrl, columnHeaderBackground)

        // The chapter binder gets the works only after the header loads; rows bound earlier used
        // whatever it had then.
        columnChapterItemViewBinder
                .setDisplayOption(this)
                .registerClickedCallback(this)
                .setWorks(column)

        // The vote counter is hidden while a season-2 rally's vote stage is active.
        columnReaderInfoVote?.goneIf(data.rally?.season == 2 && data.rally?.vote_stage_is_active == true)

        columnReaderInfoVote?.setOnClickListener {
            VoteFragment().withArguments(VoteFragment.KEY_WORKS_ID to worksId).show(this)
        }

        // The guide for the download and add-to-shelf buttons is shown 500 ms later; the activity
        // is cast to BaseActivity for it.
        columnReaderInfoVote?.postDelayed({
            activity?.let {
                GuidePageManager(it as BaseActivity).showColumnProfilePageGuide(profileBottomView?.btnDownload,
                        profileBottomView?.btnAddToShelf)
            }
        }, 500)
    }

    /**
     * The click handler is attached only when the tip should show; otherwise any earlier handler
     * is left in place.
     */
    override fun showReadCountTip(data: ReadCountTip?) {
        if (data?.showTip == true) {
            columnReaderInfoRead?.setOnClickListener(
                    ColumnProfileFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(ColumnProfileFragmentShowReadCountTipClosure))
        }
    }

    /**
     * The latest-chapter section is always a single row wrapping the given item.
     */
    override fun populateLatestChapterData(data: TocItem) {
        lastChapterContainer.clear()
        lastChapterContainer.add(ColumnLatestChapterItemViewBinder.LatestColumnChapter(data))
        notifyAllList()
    }

    /**
     * Replaces the chapter rows; when there are more chapters, a check-all button tagged
     * TocItem::class.java is appended, which the callback in initAdapter maps to
     * ChapterIndexFragment.
     */
    override fun populateChapterListData(data: List<TocItem>, hasMore: Boolean) {
        chaptersContainer.clear()
        chaptersContainer.addAll(data)
        if (hasMore) {
            chaptersContainer.add(ProfileCardBottomButtonViewBinder.BottomData(Res.getString(R.string.btn_check_all_index), TocItem::class.java))
        }
        notifyAllList()
    }

    override fun refreshChapterListData() {
        notifyAllList()
    }

    /**
     * A new load clears the error state, so the bottom hint only retries after a failure of the
     * most recent load.
     */
    override fun notifyListLoadingStart() {
        isBottomLoadError = false
        loadingCount.getAndIncrement()
    }

    override fun notifyListLoadingEnd() {
        loadingCount.decrementAndGet()
    }

    override fun notifyListLoadingFailed() {
        isBottomLoadError = true
        loadingCount.decrementAndGet()
    }

    override fun showRefreshPivot() {
        this.showLoadingDialog()
    }

    /**
     * The presenter calls this and the two below from its background tasks too, so the dialog is
     * shown and closed on the main thread, in the order they are called.
     */
    override fun hideRefreshPivot() {
        runOnUiThreadSafe { this.dismissLoadingDialog() }
    }

    override fun showListLoading() {
        runOnUiThreadSafe { this.showLoadingDialogImmediately() }

    }

    override fun hideListBottomLoad() {
        runOnUiThreadSafe { this.dismissLoadingDialog() }
    }

    /**
     * Runs the method at once, or, during a rebuild, stores it to run once the rebuild ends; a
     * second deferred call replaces the first. Exceptions are wrapped in IllegalArgumentException
     * and reported rather than thrown.
     */
    private fun tryMotifyBottomLoad(method: () -> Unit) {
        if (isListDataModifying) {
            listDataRequestToDo = ColumnProfileFragmentTryMotifyBottomLoadClosure(method)
        } else {
            try {
                method()
            } catch (e: Exception) {
                CrashHelper.postCaughtException(IllegalArgumentException(e))
            }
        }
    }

    override fun showRefreshSuccessToast() {
        ToastUtils.showToast(this, R.string.toast_general_refresh_success)
    }

    override fun showRefreshErrorToast(e: Throwable) {
        ToastUtils.showToast(this, e)
    }

    /**
     * A 404 from the server, as the cause, closes the page with a toast; any other error shows the
     * error page, whose retry reloads only the header and the chapters.
     */
    override fun showErrorPage(e: Throwable?) {
        // 404 means works not found.
        if (e?.cause is RestServerException && (e.cause as RestServerException).responseCode == 404) {
            finish()
            ToastUtils.showToast("作品不存在")
            return
        }

        this.showLoadErrorPage(e, object : LoadErrorPageView.RefreshListener {
            override fun onRefresh() {
                columnProfilePresenter?.loadColumn(worksId)
                columnProfilePresenter?.loadChapter(worksId, true)
            }
        })
    }

    /**
     * Pull-to-refresh works only at offset 0, with the header fully open. The bar counts as
     * collapsed when range plus offset is 0: with a range of 600, an offset of -600 shows the
     * works title in the toolbar.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        enablePullToRefresh(verticalOffset == 0)
        if ((appBarLayout?.totalScrollRange ?: -1) + verticalOffset == 0) {
            if (column != null) {
                collapsingToolbarLayout?.title = column?.title
                isToolbarShow = true
            }
        } else if (isToolbarShow) {
            collapsingToolbarLayout?.title = ""
            isToolbarShow = false
        }
    }

    /**
     * The chapter load is retried only after a failed load.
     */
    override fun onBottomHintClicked() {
        if (isBottomLoadError) {
            columnProfilePresenter?.loadChapter(worksId)
        }
    }

    /**
     * Moves the last-read mark to the clicked chapter, and redraws all rows a second later.
     */
    override fun onChapterItemClicked(t: TocItem) {
        lastReadProgress?.packageId = t.packageId
        postDelayed({
            adapter?.notifyDataSetChanged()
        }, 1000)
    }

    /**
     * VIP tips show when any of can-read, discounted or limited can-read holds, and are hidden
     * only when none does. Size and reader counts are set from the works as given.
     */
    override fun onShelfDataChange(column: WorksV2) {

        if (column.hideVoteCount()) {
            columnReaderInfoVote?.gone()
        }

        if (column.isRallyWork() && column.rally?.is_normal == true) {
            columnRallyInfo?.column = column
        }

        if (!column.isVipCanRead && !column.isVipDiscounted() && !column.isLimitedVipCanReadValid) {
            columnVipTips.gone()
        } else {
            columnVipTips.visible()
            columnVipTips.vipDiscount = column.vipDiscount
            columnVipTips.bindData(VipView.Style.STYLE_PROFILE, false, null, column.isVipCanRead, column.isVipDiscounted(), column.limitedVipCanReadEndTime())
            columnVipTips.bindAnalysisData(worksId.toString())
        }
        columnMetaInfo?.text = column.columnSize
        columnReaderInfoSubscribe?.text = column.columnSubscribeCount
        columnReaderInfoRead?.text = column.columnReadCount
        val voteCount = column.columnVoteCount
        columnReaderInfoVote?.text = voteCount

    }

    /**
     * Maps each row class to its binder; the adapter reads the listData instance itself, so later
     * in-place changes reach it.
     */
    private fun initAdapter() {
        adapter = MultiTypeAdapter(listData)
        adapter?.run {
            register(TocItem::class.java, columnChapterItemViewBinder)
            register(ColumnLatestChapterItemViewBinder.LatestColumnChapter::class.java, ColumnLatestChapterItemViewBinder())
            register(ListLoadEntity::class.java, BottomLoadViewBinder().setBottomLoadListener(this@ColumnProfileFragment))
            register(CardTitleViewBinder.Entity::class.java, CardTitleViewBinder())
            register(ChapterProfileCardTitleViewBinder.Entity::class.java, ChapterProfileCardTitleViewBinder().apply {
                displayOptionListener = sortListener
                _displayOption = displayOption()
            })

            // The button's tag picks the page to open: chapter index for TocItem, comment tabs for
            // MixComments; any other tag does nothing.
            register(ProfileCardBottomButtonViewBinder.BottomData::class.java, ProfileCardBottomButtonViewBinder().setOnClickCallback(object : ProfileCardBottomButtonViewBinder.OnClickCallback {
                override fun onClick(tag: Any) {
                    when (tag) {
                        TocItem::class.java -> ChapterIndexFragment().withArguments(
                                KEY_WORKS_ID to worksId)
                                .showAsActivity(this@ColumnProfileFragment)
                        MixComments::class.java -> CommentTabFragment().withArguments(
                                CommentTabFragment.KEY_WORKS_ID to worksId)
                                .showAsActivity(this@ColumnProfileFragment)
                    }
                }
            }))

            register(ProfileEmptyCommentViewBinder.Entity::class.java, ProfileEmptyCommentViewBinder())
            register(Review::class.java, reviewBinder.setWorksId(worksId, false))
            register(Discussion::class.java, discussionBinder.setWorksId(worksId, false))
            register(WorksAnnotation::class.java, annotationBinder.setWorksId(worksId, false))
            register(SimilarWorksEntity::class.java, SimilarWorksListCardViewBinder().apply {
                paddingBottom = Utils.dp2pixel(20.0f)
                paddingTop = Utils.dp2pixel(20.0f)
            })

        }

    }

    override fun findLastReadChapter() {
        doAsync({
            lastReadProgress = ProgressManager.ofWorks(worksId).progressFromMemory
        }, ColumnProfileFragmentFindLastReadChapterClosure2(this))
    }

    /**
     * Falls back to a default display option when there is no presenter.
     */
    override fun displayOption(): ColumnChapterItemViewBinder.ChapterDisplayOption = columnProfilePresenter?.displayOption()
            ?: ColumnChapterItemViewBinder.ChapterDisplayOption()

    /**
     * Compares package ids; with no progress loaded the comparison is against null.
     */
    override fun isLastReadChapter(t: TocItem): Boolean = t.packageId == lastReadProgress?.packageId

    override fun populateChapterTillLastRead(data: TocItem) {
        jumpToLastBtn?.showIf(data != null)
        if (data == null) {
            return
        }

        showJumToLastPopupForIndex(data)
    }

    /**
     * Shows the jump-to-last-read prompt. A click collapses the header and scrolls to the item's
     * position if listData still contains it. The arrow animation repeats 3 times, so it plays
     * four 1 s runs, while the prompt is hidden after 3 s regardless.
     */
    internal fun showJumToLastPopupForIndex(tocItem: TocItem) {
        jumpToLastBtn?.showIf(true)
        lastReadPopup?.text = Res.getString(R.string.text_jump_to_last_read_chapter, tocItem.title)
        lastReadPopupArrow?.text = RichText.singleIconText(R.drawable.v_arrow_down)
        jumpToLastBtn?.setOnClickListener {
            appBarLayout?.setExpanded(false)
            if (listData.indexOf(tocItem) > -1) {
                recyclerView?.scrollToPosition(listData.indexOf(tocItem))
            }
            jumpToLastBtn?.gone()
        }

        lastReadPopupArrow?.run {
            ObjectAnimator.ofFloat(this, "translationY", 16.0f).run {
                duration = 1000
                interpolator = AnticipateOvershootInterpolator()
                repeatCount = 3
                start()
            }
        }

        postDelayed({
            jumpToLastBtn?.gone()
        }, 3000)

    }

    /**
     * Refreshes this works' reading-progress cache on a background thread.
     */
    private fun checkProgressCache() {

        doAsync {
            ProgressManager.ofWorks(worksId).refresh()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater?.inflate(R.menu.column_profile, menu)
    }

    /**
     * Handles vote, share and home; any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item?.itemId) {
            R.id.action_vote -> {
                VoteFragment().withArguments(VoteFragment.KEY_WORKS_ID to worksId).show(this)
                true
            }
            R.id.action_share -> {
                ShareWorksEditFragment().withArguments(ShareWorksEditFragment.KEY_WORKS_ID to worksId).showAsActivity(this);
                true
            }
            R.id.action_home -> {
                HomeActivity.showContent(PageOpenHelper.from(this@ColumnProfileFragment), OriginalIndexTabFragment::class.java)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun getCustomMenuRes(): Int {
        return R.menu.column_profile
    }

    private fun initMenuItems() {}

    /**
     * Puts the double-gradient foreground on the header image, makes the toolbar the activity's
     * action bar, and tints its navigation icon; the activity must be an AppCompatActivity.
     */
    private fun initHeader() {
        columnHeaderBackground?.setForegroundDrawable(DoubleGradientDrawable(center = 0.46f))

        view?.findViewById<Toolbar>(R.id.toolbar)?.run {
            (activity as AppCompatActivity).setSupportActionBar(this)
            if (navigationIcon != null) {
                DrawableCompat.setTint(navigationIcon!!, Res.getColor(R.color.day_content_text))
            }
        }

    }

    /**
     * The divider takes the orientation of the list's layout manager, which must be a
     * LinearLayoutManager for the cast.
     */
    private fun initList() {
        recyclerView?.run {
            val context = context
            val orientation = (layoutManager as LinearLayoutManager).orientation
            val divider = ArkDividerDecoration(context, orientation)
            divider.setDrawable(R.array.bg_divider_horizontal)
            addItemDecoration(divider)
        }
        recyclerView?.adapter = adapter
    }


    private fun markColumnAsRead() {
        // The closure is passed as the exception handler of anko's doAsync; the task marks the
        // works as read.
        doAsync(ColumnProfileFragmentMarkColumnAsReadClosure) {
            worksRepo.markColumnAsRead(worksId)
        }
    }

    /**
     * Reloads comments only for reviews on this works.
     */
    fun onEventMainThread(event: ReviewCreatedEvent) {
        if (event.worksId == worksId) {
            columnProfilePresenter?.loadComments()
        }
    }

    /**
     * A vote on this works reloads its info data.
     */
    fun onEventMainThread(event: VoteEvent) {
        if (event.worksId == worksId)
            columnProfilePresenter?.refreshInfoData(worksId)
    }

    /**
     * The chapter id is passed as the editor's works id. Ids are parsed with parseInt, which
     * throws NumberFormatException on non-numeric text.
     */
    override fun doReply(discussionId: String, discussionUserName: CharSequence, chapterId: String) {
        DiscussionEditFragment()
                .withArguments(
                        DiscussionEditFragment.KEY_WORKS_ID to Integer.parseInt(chapterId),
                        DiscussionEditFragment.KEY_DISCUSSION_ID to Integer.parseInt(discussionId),
                        DiscussionEditFragment.KEY_DISCUSSION_USER_NAME to discussionUserName)
                .setShowInterceptor(ForcedLoginInterceptor(true))
                .showAsActivity(this)
    }

    /**
     * The chapter id is stored before the delete so the DiscussionChangedEvent that follows is
     * matched; the delete runs off the main thread.
     */
    override fun doDelete(discussionId: String, chapterId: String) {
        doAsync {
            chapterIdIdToChange = Integer.parseInt(chapterId)
            worksRepo.deleteDiscussion(Integer.parseInt(chapterId), Integer.parseInt(discussionId))
        }
    }

    /**
     * Both ids are stored for the dialog's later callback; the dialog opens 200 ms later.
     */
    override fun doReport(discussionId: String, chapterId: String) {
        discussionIdToReport = Integer.parseInt(discussionId)
        chapterIdIdToChange = Integer.parseInt(chapterId)
        postDelayed({
            ReportDialogFragment().bindListener(this).show(this)
        }, 200)
    }

    /**
     * The report is sent only when a discussion id above 0 was stored by the earlier doReport.
     */
    override fun doReport(requestParam: JsonRequestParam) {
        if (discussionIdToReport > 0) {
            worksRepo.reportDiscussion(chapterIdIdToChange, discussionIdToReport, requestParam)
        }
    }


    /**
     * Events for other chapters are ignored. A deletion removes the row from listData and
     * commentsContainer and lowers the count in the comment title row; a creation refreshes the
     * page silently.
     */
    fun onEventMainThread(event: DiscussionChangedEvent) {
        if (event.worksId != chapterIdIdToChange) {
            return
        }

        if (!event.isCreated) {
            // The row's index is taken before removal so notifyItemRemoved gets the right
            // position.
            val index = listData.indexOfFirst { it is Discussion && it.id == event.discussionId.toString() }
            commentsContainer.removeAll { it is Discussion && it.id == event.discussionId.toString() }

            if (index > -1) {
                listData?.removeAt(index)
                adapter?.notifyItemRemoved(index)
            }

            // Walks the list backwards to find the comment title row.
            var titleIndex = -1
            // The title row is found by identity with commentsContainer's title entity, so it must
            // be the same object notifyAllList copied. After previous() returns it, nextIndex() is
            // its index: a title at 13 gives 13.
            val commentTitle = commentsContainer.firstOrNull { it is CardTitleViewBinder.Entity }
            val listIterator = listData.listIterator(listData.size)
            while (listIterator.hasPrevious()) {
                if (listIterator.previous() === commentTitle) {
                    titleIndex = listIterator.nextIndex()
                    break
                }
            }

            if (titleIndex > 0) {
                try {
                    val reviewCount: Int = (listData.get(titleIndex) as CardTitleViewBinder.Entity).payload as Int
                    listData[titleIndex] = CardTitleViewBinder.Entity("评论 (" + (reviewCount - 1) + "）")
                    // Putting the new title into commentsContainer keeps the lowered count when
                    // notifyAllList next rebuilds the list.
                    if (commentsContainer.firstOrNull() === commentTitle) commentsContainer[0] = listData[titleIndex]
                    adapter?.notifyItemChanged(titleIndex)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } else {
            refreshSilently()
        }
    }

    /**
     * Binds every view field by id; nullable fields whose ids are missing from the layout stay
     * null, and their ?. calls are skipped.
     */
    private fun initView(parent: View) {
        ratingBar = parent.findViewById(R.id.column_rating_bar)
        ratingInfo = parent.findViewById(R.id.rating_info)
        appBarLayout = parent.findViewById(R.id.header_layout)
        collapsingToolbarLayout = parent.findViewById(R.id.collapsing_toolbar)
        columnHeaderBackground = parent.findViewById(R.id.column_background)
        columnFinishedBadge = parent.findViewById(R.id.column_finish_badge)
        columnTitle = parent.findViewById(R.id.column_title)
        authorAvatar = parent.findViewById(R.id.author_avatar)
        authorName = parent.findViewById(R.id.author_name)
        highlight = parent.findViewById(R.id.editor_highlight)
        absenceStatement = parent.findViewById(R.id.absence_statement)
        authorEpilogueContainer = parent.findViewById(R.id.author_epilogue_container)
        authorEpilogueText = parent.findViewById(R.id.author_epilogue_text)
        columnTags = parent.findViewById(R.id.column_tags)
        columnMetaInfo = parent.findViewById(R.id.column_meta_info)
        columnReaderInfoSubscribe = parent.findViewById(R.id.column_reader_info_subscribe)
        columnReaderInfoRead = parent.findViewById(R.id.column_reader_info_read)
        columnReaderInfoVote = parent.findViewById(R.id.column_reader_info_vote)
        columnAbstractContainer = parent.findViewById(R.id.column_abstract_container)
        columnAbstract = parent.findViewById(R.id.column_abstract)
        columnPublishInfo = parent.findViewById(R.id.column_published_info)
        recyclerView = parent.findViewById(android.R.id.list)
        profileBottomView = parent.findViewById(R.id.profile_bottom_view)
        jumpToLastBtn = parent.findViewById(R.id.btn_jump_to_last)
        lastReadPopup = parent.findViewById(R.id.popup_text_last_read)
        lastReadPopupArrow = parent.findViewById(R.id.popup_down_arrow)
        columnRallyInfo = parent.findViewById(R.id.column_rally_info_view)
        columnVipTips = parent.findViewById(R.id.column_vip_tips)
        contractInfo = parent.findViewById(R.id.column_contract_info)
        seriesCardView = parent.findViewById(R.id.column_series_card_view)
        contestCardView = parent.findViewById(R.id.column_contest_card_view)
    }

    /**
     * KEY_WORKS_ID is also the argument key for the chapter index and preview pages;
     * TITLE_ENTITY_SORT tags the chapter title row.
     */
    companion object {
        const val KEY_WORKS_ID = "key_works_id"
        const val TITLE_ENTITY_SORT = "sort"
    }
}
