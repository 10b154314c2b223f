/*
 * Shows the profile page of one work as a single scrolling list that is assembled from separate
 * section containers. onCreate registers a binder for every row type. onViewCreated sets up the
 * list and starts loading through Anko doAsync tasks. onWorksDataLoadSuccess then starts the
 * per-section fetches. Each section is filled independently, and notifyAllDataInList rebuilds the
 * whole list in a fixed order from whatever sections are ready. EventBus events, the toolbar menu
 * and the discussion, report, TOC, title and bottom-view callbacks re-trigger fetches or edit the
 * list in place.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.HomeActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.content.paragraph.Paragraph
import com.talderex.book.reader.delegate.BottomViewControllerDelegate
import com.talderex.book.reader.delegate.ToolbarTitleChangeDelegate
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.Discussion
import com.talderex.book.reader.entity.HorizontalDividerEntity
import com.talderex.book.reader.entity.ReadCountTip
import com.talderex.book.reader.entity.RebateEvent
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.WorksAgentIdEntity
import com.talderex.book.reader.entity.WorksAnnotation
import com.talderex.book.reader.entity.WorksDonateInfoEntity
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.profile.CardBottomButtonEntity
import com.talderex.book.reader.entity.profile.ProfileContractEntity
import com.talderex.book.reader.entity.profile.ProfilePriceEntity
import com.talderex.book.reader.entity.profile.ProfilePromotionEntity
import com.talderex.book.reader.entity.profile.ProfileUgcEntity
import com.talderex.book.reader.entity.profile.WorksCompetition
import com.talderex.book.reader.entity.profile.WorksCompetitionAward
import com.talderex.book.reader.entity.profile.WorksCompetitionEnroll
import com.talderex.book.reader.entity.store.tab.StoreWidgetTitleEntity
import com.talderex.book.reader.event.DiscussionChangedEvent
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.event.ReviewChangedEvent
import com.talderex.book.reader.event.WorksUpdatedEvent
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.share.ShareWorksEditFragment
import com.talderex.book.reader.fragment.tab.OriginalIndexTabFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.manager.GuidePageManager
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.view.actionview.AddToCartActionView
import com.talderex.book.reader.view.bottom.ProfileBottomView
import com.talderex.book.reader.view.decoration.ArkDividerDecoration
import com.talderex.book.reader.viewbinder.AnnotationCommentListItemViewBinder
import com.talderex.book.reader.viewbinder.DiscussionItemViewBinder
import com.talderex.book.reader.viewbinder.register
import com.talderex.book.reader.viewbinder.HorizontalDividerViewBinder
import com.talderex.book.reader.viewbinder.ReviewItemViewBinder
import com.talderex.book.reader.viewbinder.TocItemViewBinder
import com.talderex.book.reader.viewbinder.WorksAgentViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileEmptyCommentViewBinder
import com.talderex.book.reader.viewbinder.profile.SimilarWorksEntity
import com.talderex.book.reader.viewbinder.profile.SimilarWorksListCardViewBinder
import com.talderex.book.reader.viewbinder.profile.VipViewEntity
import com.talderex.book.reader.viewbinder.profile.WorksAbstractViewBinder
import com.talderex.book.reader.viewbinder.profile.WorksBundleInfoViewBinder
import com.talderex.book.reader.viewbinder.profile.WorksCardBottomButtonViewBinder
import com.talderex.book.reader.viewbinder.profile.WorksColumnInfoViewBinder
import com.talderex.book.reader.viewbinder.profile.WorksCompetitionAwardViewBinder
import com.talderex.book.reader.viewbinder.profile.WorksCompetitionInfoTitleViewBinder
import com.talderex.book.reader.viewbinder.profile.WorksContractInfoViewBinder
import com.talderex.book.reader.viewbinder.profile.WorksDonateActionViewBinder
import com.talderex.book.reader.viewbinder.profile.WorksHighlightViewBinder
import com.talderex.book.reader.viewbinder.profile.WorksLegacyActionCardViewBinder
import com.talderex.book.reader.viewbinder.profile.WorksPreReleaseViewBinder
import com.talderex.book.reader.viewbinder.profile.WorksPriceViewBinder
import com.talderex.book.reader.viewbinder.profile.WorksPromotionViewBinder
import com.talderex.book.reader.viewbinder.profile.WorksRebateEventItemViewBinder
import com.talderex.book.reader.viewbinder.profile.WorksSeriesViewBinder
import com.talderex.book.reader.viewbinder.profile.WorksSummaryViewBinder
import com.talderex.book.reader.viewbinder.profile.WorksTagsViewBinder
import com.talderex.book.reader.viewbinder.profile.WorksTocViewBinder
import com.talderex.book.reader.viewbinder.profile.WorksUgcViewBinder
import com.talderex.book.reader.viewbinder.profile.WorksVipViewBinder
import com.talderex.book.reader.viewbinder.store.tab.StoreWidgetTitleViewBinder
import com.talderex.book.reader.viewmodel.SeriesCardViewModel
import com.drakeet.multitype.MultiTypeAdapter

import org.jetbrains.anko.dip
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.support.v4.withArguments
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the callback target for the title, bottom-view, TOC, discussion and report delegates, so
 * most overrides below are queried by those helpers rather than by this class.
 */
class WorksProfileFragment : BaseRefreshFragment(), ToolbarTitleChangeDelegate.TitleMonitor,
    BottomViewControllerDelegate.BottomViewController, TocItemViewBinder.TocItemCallback,
    DiscussionItemViewBinder.DiscussionItemCallback, ReportDialogFragment.Listener
{
    internal var worksData: WorksV1? = null
    internal var readCountTip: ReadCountTip? = null
    internal var tocItemList: List<TocItem>? = null
    internal var tocParagraphList: List<Paragraph>? = null
    // Lazily read from the "key_works_id" argument, which is the same key as KEY_WORKS_ID.
    // Bundle.getInt gives 0 when the key is absent, and the elvis gives 0 when there are no
    // arguments.
    internal val worksId: Int by lazy { arguments?.getInt("key_works_id") ?: 0 }
    // When this is greater than 0, loadData looks the work up by legacy column instead of by
    // worksId.
    private val legacyColumnId: Int by lazy { arguments?.getInt("key_legacy_column_id") ?: 0 }
    // Set by loadData to the id of the work actually loaded. The gift and share actions prefer it
    // when it is positive, because a page opened by legacy column id can have worksId 0.
    private var actualWorksId = 0
    // Replaced by a new list on every notifyAllDataInList call, and then handed to the adapter
    // again. Code that holds the old reference therefore sees stale rows.
    internal var listData = mutableListOf<Any>()
    // The cast is non-null, so this must not be first read before the fragment has a view. It is
    // cached for the fragment's lifetime once it has been read.
    private val list: RecyclerView by lazy { view?.findViewById<View>(android.R.id.list) as RecyclerView }
    private var adapter: MultiTypeAdapter? = null
    private var cartMenuItem: MenuItem? = null
    private var giftMenuItem: MenuItem? = null
    internal var bottomView: ProfileBottomView? = null
    private lateinit var bottomViewControlDelegate: BottomViewControllerDelegate
    // Reported to the bottom-view delegate through startWatching. No method in this class assigns
    // it, so it stays false until other code sets it.
    internal var bottomViewMonitorStart: Boolean = false
    // Mirrors the bottom view's visibility for isBottomViewVisible. It changes only when
    // bottomView exists.
    private var bottomViewVisible = true
    private lateinit var toolbarToolbarTitleChangeDelegate: ToolbarTitleChangeDelegate
    // Tracks whether the toolbar currently shows the work's own title (changeTitle) or the generic
    // page title (resetTitle).
    private var titleChanged = false
    private var worksAbstractData: WorksAbstractViewBinder.WorksAbstract? = null
    internal var worksTagList: List<Tag>? = null
    private var worksAgentIdEntity: WorksAgentIdEntity? = null
    private var worksDonateInfoEntity: WorksDonateInfoEntity? = null

    // The grid has 3 columns, but getSpanSize returns SPAN_COUNT for every row, so each item fills
    // a whole row.
    private val SPAN_COUNT = 3

    // Each section keeps its rows in its own container so that one section can be rebuilt (clear
    // then add) without touching the others. notifyAllDataInList concatenates them.
    private val worksBasicDataContainer: MutableList<Any> = mutableListOf()
    private val competitionDataContainer: MutableList<Any> = mutableListOf()
    private val competitionEnrollContainer: MutableList<Any> = mutableListOf()
    internal var hotReviewDataContainer: MutableList<Any> = mutableListOf()
    internal var worksTagDataContainer: MutableList<Any> = mutableListOf()
    internal var similarWorksContainer: MutableList<Any> = mutableListOf()
    internal var tocDataContainer: MutableList<Any> = mutableListOf()
    // When this is non-null, the competition award rows are shown and the enroll rows are
    // suppressed, even if competitionEnroll is also set.
    internal var competitionInfo: WorksCompetition? = null
    internal var competitionEnroll: WorksCompetitionEnroll? = null

    // The review, discussion and annotation binders are kept as fields because they are configured
    // with worksId when registered. The discussion binder reports back through this fragment's
    // doReply, doDelete and doReport.
    internal var reviewBinder = ReviewItemViewBinder()
    internal var discussionBinder = DiscussionItemViewBinder().registerDiscussionItemCallback(this)
    internal var annotationBinder = AnnotationCommentListItemViewBinder()

    init {
        // This title is shown before any data exists. onWorksDataLoadSuccess swaps it for the
        // column or works variant.
        title = str(R.string.title_works_profile)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarToolbarTitleChangeDelegate = ToolbarTitleChangeDelegate(this)
        bottomViewControlDelegate = BottomViewControllerDelegate(this)
        // The adapter wraps the initial listData instance. Every row class placed into listData
        // later needs a registration below for the adapter to find a binder.
        adapter = MultiTypeAdapter(listData)
        adapter?.register(WorksSummaryViewBinder.WorksWithReadCountTip::class.java, WorksSummaryViewBinder())
        adapter?.register(ProfilePriceEntity::class.java, WorksPriceViewBinder())
        adapter?.register(ProfileContractEntity::class.java, WorksContractInfoViewBinder())
        adapter?.register(VipViewEntity::class.java, WorksVipViewBinder())
        adapter?.register(BaseWorks.Highlight::class.java, WorksHighlightViewBinder())
        adapter?.register(WorksLegacyActionCardViewBinder.LegacyColumnEntity::class.java, WorksLegacyActionCardViewBinder())
        adapter?.register(BaseWorks.ReleaseInfo::class.java, WorksPreReleaseViewBinder())
        adapter?.register(ProfilePromotionEntity::class.java, WorksPromotionViewBinder())
        adapter?.register(RebateEvent::class.java, WorksRebateEventItemViewBinder())
        adapter?.register(WorksBundleInfoViewBinder.WorksBundleInfoEntity::class.java, WorksBundleInfoViewBinder())
        adapter?.register(ProfileUgcEntity::class.java, WorksUgcViewBinder())
        adapter?.register(WorksColumnInfoViewBinder.WorksColumnInfoEntity::class.java, WorksColumnInfoViewBinder())
        adapter?.register(WorksCompetitionInfoTitleViewBinder.WorksCompetitionTitleInfo::class.java, WorksCompetitionInfoTitleViewBinder())
        adapter?.register(WorksCompetitionAward::class.java, WorksCompetitionAwardViewBinder())
        adapter?.register(SeriesCardViewModel::class.java, WorksSeriesViewBinder())
        adapter?.register(WorksAbstractViewBinder.WorksAbstract::class.java, WorksAbstractViewBinder())
        adapter?.register(StoreWidgetTitleEntity::class.java, StoreWidgetTitleViewBinder())
        // worksData is still null here on a first creation, because loading only starts in
        // onViewCreated.
        adapter?.register(TocItem::class.java, TocItemViewBinder().registerTocItemCallback(this).init(worksData))
        adapter?.register(WorksTocViewBinder.TocParagraphList::class.java, WorksTocViewBinder())
        adapter?.register(HorizontalDividerEntity::class.java, HorizontalDividerViewBinder())
        adapter?.register(WorksAgentIdEntity::class.java, WorksAgentViewBinder())
        adapter?.register(WorksDonateInfoEntity::class.java, WorksDonateActionViewBinder())
        adapter?.register(CardBottomButtonEntity::class.java, WorksCardBottomButtonViewBinder())
        adapter?.register(WorksTagsViewBinder.WorksTagsEntity::class.java, WorksTagsViewBinder())
        adapter?.register(SimilarWorksEntity::class.java, SimilarWorksListCardViewBinder())

        adapter?.register(ProfileEmptyCommentViewBinder.Entity::class.java, ProfileEmptyCommentViewBinder())
        // Reading worksId here forces the lazy argument lookup, so arguments must already be
        // attached by onCreate.
        adapter?.register(Review::class.java, reviewBinder.setWorksId(worksId, false))
        adapter?.register(Discussion::class.java, discussionBinder.setWorksId(worksId, false))
        adapter?.register(WorksAnnotation::class.java, annotationBinder.setWorksId(worksId, false))
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_works_profile, container, false)
        bottomView = view.findViewById(R.id.bottom_operation)
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater?.inflate(R.menu.works_profile, menu)
        cartMenuItem = menu?.findItem(R.id.action_cart)
        // The cart stays hidden until onWorksDataLoadSuccess finds the work purchasable.
        // giftMenuItem is kept so its visibility can be set the same way.
        cartMenuItem?.isVisible = false

        giftMenuItem = menu?.findItem(R.id.action_gift)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Runs each time the menu is prepared, pointing the cart action view at the argument
        // worksId.
        val actionView = cartMenuItem?.actionView as AddToCartActionView?
        actionView?.worksId = worksId
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item?.itemId) {
            // The gift editor opens only after forcedLogin passes. For example, if a page opened
            // with worksId 0 loaded work 345, actualWorksId is 345 and the editor gets 345.
            R.id.action_gift -> baseRefreshRoot.forcedLogin(false) {
                GiftPackCreateFragment_.builder().worksId(actualWorksId.takeIf { it > 0 } ?: worksId).build().showAsActivity(this)
            }

            R.id.action_share -> {
                val fragment = ShareWorksEditFragment().withArguments(ShareWorksEditFragment.KEY_WORKS_ID to (actualWorksId.takeIf { it > 0 } ?: worksId))
                fragment.showAsActivity(this)
            }

            R.id.action_home -> {
                val pageOpenHelper = PageOpenHelper.from(this)
                HomeActivity.showContent(pageOpenHelper, OriginalIndexTabFragment::class.java)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Only the three handled actions reach this line; every other item returns the superclass
        // result instead.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Options are enabled only once the view exists, then the list is wired up before the
        // delegates attach and before data loads.
        setHasOptionsMenu(true)
        prepareRecyclerView()
        toolbarToolbarTitleChangeDelegate.attach(this)
        bottomViewControlDelegate.attach(this)

        // The default forceReload=false lets loadData use worksRepo.get instead of the remote
        // call.
        performDataLoad()
    }

    override fun onRefresh() {
        super.onRefresh()
        // Pull-to-refresh passes true, so loadData goes to worksRepo.getFromRemote unless a legacy
        // column id is set.
        performDataLoad(true)
    }

    // This handler accepts every posted event type, including DiscussionChangedEvent. That event
    // has its own overload further down and is not matched by any branch here, so it is handled
    // only once.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        when (event) {
            is PurchasedEvent -> {
                // The purchase check compares against the loaded work's id, which is null before
                // loading. The works-updated check uses the argument worksId instead.
                if (event.isValidForWorks(worksData?.id)) {
                    fetchWorksDataSilently()
                }
            }
            is ReviewChangedEvent -> {
                // Before loading finishes, the review check is made against id 0.
                if (event.isValidForWorks(worksData?.id ?: 0)) {
                    fetchReviewData()
                }
            }

            is WorksUpdatedEvent -> {
                if (event.isValidFor(worksId)) {
                    fetchWorksDataSilently()
                }
            }
        }
    }

    private fun performDataLoad(forceReload: Boolean = false) {
        // Two independent background jobs start here. Under Anko's doAsync(exceptionHandler, task)
        // signature, each first closure is the error handler and each second closure is the task.
        showLoadingDialog()
        doAsync(WorksProfileFragmentPerformDataLoadClosure(this), WorksProfileFragmentPerformDataLoadClosure2(this, forceReload))

        doAsync(WorksProfileFragmentPerformDataLoadClosure3(this), WorksProfileFragmentPerformDataLoadClosure4(this))
    }

    internal fun onWorksDataLoadSuccess() {
        // Reading the field once into a local gives a stable value for the whole block, even if
        // another thread reassigns the field meanwhile.
        val worksData = worksData
        worksData?.let { works ->
            title = if (works.isLegacyColumn) {
                str(R.string.title_column_profile)
            } else {
                str(R.string.title_works_profile)
            }

            if (!works.isLegacyColumn) {
                // Legacy columns never hand their work to the bottom view.
                bottomView?.works = works
            }

            val noAds = works.isOriginal
            // The cart shows only for a non-original work that is not owned, not free and has a
            // non-zero promotionPrice. If any of these fails, for example an owned work, the guide
            // runs instead and the cart stays hidden.
            if (!noAds && works.hasOwned.not() && works.isFree.not() && works.promotionPrice != 0) {
                cartMenuItem?.isVisible = true
            } else {
                // Posting queues the guide on the bottom view's message queue, so it runs after
                // the current pass and after bottomView.works has been set.
                bottomView?.post {
                    activity?.let {
                        GuidePageManager(it).showWorksProfilePageGuide(bottomView?.btnDownload, bottomView?.btnRead, bottomView?.btnAddToShelf)
                    }
                }

                cartMenuItem?.isVisible = false
            }

            // Unlike the cart, the gift item ignores ownership and originality; only free or
            // zero-promotion-price works hide it.
            giftMenuItem?.isVisible = works.isFree.not() && works.promotionPrice != 0

            // The abstract, author and donate steps run synchronously and each rebuilds the list.
            // The TOC, review, tag, similar-works and read-count steps run as background tasks.
            fetchAbstractData()
            fetchTocData()
            fetchAuthorData()
            fetchDonateInfo()
            fetchReviewData()
            fetchTagData()
            fetchSimilarWorks()
            fetchReadCountTipData(works)
        }
    }

    // Reloads the work in the background without the loading dialog, for purchase and update
    // events.
    private fun fetchWorksDataSilently() {
        doAsync(task = WorksProfileFragmentFetchWorksDataSilentlyClosure(this))
    }

    private fun fetchReadCountTipData(works: WorksV1) {
        doAsync(task = WorksProfileFragmentFetchReadCountTipDataClosure(this, works))
    }

    // The row is derived directly from abstractText; no network call is made.
    private fun fetchAbstractData() {
        worksData?.let {
            worksAbstractData = WorksAbstractViewBinder.WorksAbstract(it.abstractText)
            notifyAllDataInList()
        }

    }

    // Columns and serials use a different background task from other works.
    private fun fetchTocData() {
        worksData?.let { works ->
            if (works.isColumnOrSerial) {
                doAsync(task = WorksProfileFragmentFetchTocDataInlinedLetLambda1(works, this))
            } else {
                doAsync(task = WorksProfileFragmentFetchTocDataInlinedLetLambda2(works, this))
            }
        }
    }

    private fun fetchAuthorData() {
        worksData?.let {
            worksAgentIdEntity = WorksAgentIdEntity(it.agentId)
            notifyAllDataInList()
        }

    }

    private fun fetchDonateInfo() {
        worksData?.let { works ->
            if (works.canDonate) {
                // A null title becomes an empty string. Works that cannot take donations leave any
                // earlier donate row in place.
                worksDonateInfoEntity = WorksDonateInfoEntity(works.id, works.title.orEmpty())
                notifyAllDataInList()
            }
        }
    }

    private fun fetchReviewData() {
        worksData?.let { works ->
            doAsync(task = WorksProfileFragmentFetchReviewDataInlinedLetLambda1(works, this))
        }
    }

    private fun fetchTagData() {
        worksData?.let {
            doAsync(task = WorksProfileFragmentFetchTagDataInlinedLetLambda1(it, this))
        }
    }

    private fun fetchSimilarWorks() {
        worksData?.let { works ->
            doAsync(task = WorksProfileFragmentFetchSimilarWorksInlinedLetLambda1(works, this))
        }

    }

    // Called by the title delegate to show the work's own title. The flag is set even when
    // worksData is null and the title is left unchanged.
    override fun changeTitle() {
        worksData?.let {
            title = it.title
        }
        titleChanged = true
    }

    // Restores the generic column or works title and clears the flag, which is what
    // hasTitleChanged reports.
    override fun resetTitle() {
        worksData?.let {
            title = if (it.isLegacyColumn) {
                str(R.string.title_column_profile)
            } else {
                str(R.string.title_works_profile)
            }
        }
        titleChanged = false
    }

    override fun hasTitleChanged(): Boolean {
        return titleChanged
    }

    override fun startWatching(): Boolean {
        return bottomViewMonitorStart
    }

    override fun showBottomView() {
        bottomView?.let {
            // beginDelayedTransition animates the upcoming visibility change of the bottom view.
            TransitionManager.beginDelayedTransition(it)
            it.visible()
            bottomViewVisible = true
        }
    }

    override fun hideBottomView() {
        bottomView?.let {
            TransitionManager.beginDelayedTransition(it)
            it.gone()
            bottomViewVisible = false
        }
    }

    override fun isBottomViewVisible(): Boolean {
        return bottomViewVisible
    }

    // TOC rows on this page map to no reader page, so -1 is returned for every item.
    override fun getPageForTocItem(t: TocItem): Int {
        return -1
    }

    // None of the TOC callbacks below mark the last-read entry, dividers, bold column titles or a
    // link to worksData. Only the column/serial flag reflects the loaded work, and it is false
    // before loading.
    override fun isTocLastRead(index: Int): Boolean {
        return false
    }

    override fun isTocItemNeedDivider(): Boolean {
        return false
    }

    override fun showTocColumnTitleInBold(): Boolean {
        return false
    }

    override fun isTocReferToWorksData(): Boolean {
        return false
    }

    override fun isTocFromColumnOrSerial(): Boolean {
        return worksData?.isColumnOrSerial ?: false
    }

    // This blocks on repository calls. A legacy column id takes priority over forceReload: with
    // legacyColumnId 7 and forceReload true, the lookup is still getWorksByLegacyColumnId(7).
    internal fun loadData(forceReload: Boolean): WorksV1 {
        val wid = worksId
        val worksData: WorksV1 = if (legacyColumnId > 0) {
            worksRepo.getWorksByLegacyColumnId(legacyColumnId)
        } else if (forceReload) {
            worksRepo.getFromRemote(wid)
        } else {
            worksRepo.get(wid)
        }
        // This side effect is what lets the menu actions address the real work when the page was
        // opened by legacy column.
        actualWorksId = worksData.id
        return worksData
    }

    private fun prepareOptionMenu() {
        // optionsMenu adds the share menu, and its click opens the share editor with the argument
        // worksId.
        optionsMenu(R.menu.share) {
            val fragment = ShareWorksEditFragment().withArguments(ShareWorksEditFragment.KEY_WORKS_ID to worksId)
            fragment.showAsActivity(this)
        }
    }

    private fun prepareRecyclerView() {
        list.layoutManager = GridLayoutManager(context, SPAN_COUNT).apply {
            // The spanSizeLookup reads listData by adapter position, which stays consistent
            // because notifyAllDataInList swaps listData and adapter.items together.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (listData[position]) {
                        is SimilarWorksEntity -> SPAN_COUNT
                        else -> SPAN_COUNT
                    }
                }
            }

        }
        // The cast works because GridLayoutManager extends LinearLayoutManager. Its orientation is
        // vertical by default.
        list.addItemDecoration(ArkDividerDecoration(this.list.context, (list.layoutManager as LinearLayoutManager).orientation).apply {
            this.setDrawable(R.array.bg_divider_horizontal)
        })
        list.adapter = adapter
    }

    // Rebuilds the top section from scratch. It holds the summary row, then either the legacy
    // branch (VIP, highlight, legacy action card) or the regular branch (price or contract, VIP,
    // highlight), then the optional rows shared by both branches.
    internal fun addWorksBasicData(data: WorksSummaryViewBinder.WorksWithReadCountTip) {
        worksBasicDataContainer.clear()
        worksBasicDataContainer.add(data)

        if (data.works.isLegacyColumn) {
            // The VIP condition reads the fragment's worksData field rather than data.works, so
            // the VIP row appears only once that field is set.
            if (worksData != null && (worksData!!.isVipCanRead || worksData!!.shouldShowVipDiscounted() || worksData!!.isLimitedVipCanReadValid)) {
                worksBasicDataContainer.add(VipViewEntity(worksData!!))
            }

            val hasHighlight = data.works.hasHighlight()
            if (hasHighlight) {
                // Every !! in this method relies on the matching flag. Here hasHighlight() implies
                // editorHighlight is non-null, and the same holds for isOnPre/releaseInfo,
                // isPromotionOrLimit/promotion and hasRebateEvent/rebateEvent.
                worksBasicDataContainer.add(data.works.editorHighlight!!)
            }

            data.works.let {
                worksBasicDataContainer.add(WorksLegacyActionCardViewBinder.LegacyColumnEntity(it))
            }

        } else {
            val isOriginal = data.works.isOriginal

            if (isOriginal.not()) {
                // The value -1 means no VIP discount. For example, vipPrice 300 is passed only
                // when isVipDiscounted is true.
                val discountedPrice = if (data.works.isVipDiscounted) data.works.vipPrice else -1

                val isValidVipDiscount = worksData != null && (worksData?.isVipCanRead == true || worksData?.shouldShowVipDiscounted() == true || worksData?.isLimitedVipCanReadValid == true)

                // The fourth argument is true only when no VIP row applies and the work has no
                // highlight.
                worksBasicDataContainer.add(ProfilePriceEntity(
                    data.works.workPriced(),
                    data.works.promotionPrice,
                    data.works.price,
                    !isValidVipDiscount && !data.works.hasHighlight(),
                    discountedPrice,
                    data.works.vipDiscount,
                    data.works,
                    data.works.isVipCanRead
                ))
            } else {
                // Original works get a contract row instead of a price row. isPriced is simply
                // price != 0.
                val isSigned = data.works.is_contract_signed
                val isPriced = data.works.price != 0
                worksBasicDataContainer.add(ProfileContractEntity(isSigned, isPriced))
            }

            if (worksData != null && (worksData?.isVipCanRead == true || worksData?.shouldShowVipDiscounted() == true || worksData?.isLimitedVipCanReadValid == true)) {
                worksBasicDataContainer.add(VipViewEntity(worksData!!))
            }

            val hasHighlight = data.works.hasHighlight()
            if (hasHighlight) {
                worksBasicDataContainer.add(data.works.editorHighlight!!)
            }
        }

        val onPre = data.works.isOnPre
        val releaseInfo = data.works.releaseInfo
        if (onPre) {
            worksBasicDataContainer.add(data.works.releaseInfo!!)
        }

        if (data.works.isPromotionOrLimit) {
            worksBasicDataContainer.add(ProfilePromotionEntity(data.works.labelColor,
                    data.works.labelStr, data.works.promotion!!))
        }

        if (data.works.hasRebateEvent()) {
            worksBasicDataContainer.add(data.works.rebateEvent!!)
        }

        if (data.works.isInBundle) {
            worksBasicDataContainer.add(WorksBundleInfoViewBinder.WorksBundleInfoEntity(data.works.id))
        }

        if (data.works.hasOwned) {
            // Only owned works get the review and note-count row.
            worksBasicDataContainer.add(ProfileUgcEntity(data.works.id, data.works.review, data.works.noteCount))
        }

        if (data.works.isColumnOrSerial) {
            worksBasicDataContainer.add(WorksColumnInfoViewBinder.WorksColumnInfoEntity(data.works.id))
        }

        notifyAllDataInList()
    }

    internal fun addCompetitionData(worksCompetition: WorksCompetition?) {
        // A null competition changes nothing and does not rebuild the list. An award-less
        // competition clears the section and rebuilds, which removes any stale rows.
        worksCompetition ?: return
        competitionDataContainer.clear()
        if (worksCompetition.awards.isNotEmpty()) {
            competitionDataContainer.add(WorksCompetitionInfoTitleViewBinder.WorksCompetitionTitleInfo(worksCompetition.title, worksCompetition.url))
            competitionDataContainer.addAll(worksCompetition.awards)
            // The section closes with a 10dp divider. dip needs an attached activity, because
            // requireActivity throws otherwise.
            competitionDataContainer.add(HorizontalDividerEntity(requireActivity().dip(10)))
        }

        notifyAllDataInList()
    }

    internal fun addCompetitionEnrollData(worksCompetitionEnroll: WorksCompetitionEnroll?) {
        worksCompetitionEnroll ?: return
        competitionEnrollContainer.clear()
        // The enroll section has three rows: a 10dp divider, the title with the reason, and a 20dp
        // divider. It is shown only while competitionInfo is null.
        competitionEnrollContainer.add(HorizontalDividerEntity(requireActivity().dip(10), false))
        competitionEnrollContainer.add(WorksCompetitionInfoTitleViewBinder.WorksCompetitionTitleInfo(worksCompetitionEnroll.title, worksCompetitionEnroll.url, worksCompetitionEnroll.reason))
        competitionEnrollContainer.add(HorizontalDividerEntity(requireActivity().dip(20)))

        notifyAllDataInList()
    }

    // At most five TOC items are shown after a title row. With 8 items, the section is title, 5
    // items and a TOC button (7 rows). With 3 items, it is title, 3 items and a divider (5 rows).
    internal fun addTocData(data: List<TocItem>, worksData: WorksV1) {
        // An empty list leaves the previous section untouched. This method does not rebuild the
        // list, so the caller must call notifyAllDataInList.
        if (data.isNotEmpty()) {
            tocDataContainer.clear()
            tocDataContainer.add(StoreWidgetTitleEntity(str(if (worksData.isSerial) R.string.card_title_serial_toc else R.string.card_title_column_toc), "", "", null, 0, 0, false))
            tocDataContainer.addAll(data.take(5))

            if (data.size > 5) {
                tocDataContainer.add(CardBottomButtonEntity(worksId, CardBottomButtonEntity.Type.TOC))
            } else {
                tocDataContainer.add(HorizontalDividerEntity())
            }
        }
    }

    // The fixed row order is: basic info, then competition or enroll, then series, abstract, TOC,
    // author, donate, reviews, tags, similar works. Adapter notifications have to run on the main
    // thread.
    internal fun notifyAllDataInList() {
        listData = mutableListOf()

        if (worksBasicDataContainer.isNotEmpty()) {
            listData.addAll(worksBasicDataContainer)
        }

        if (competitionInfo != null) {
            listData.addAll(competitionDataContainer)
        }

        if (competitionInfo == null && competitionEnroll != null) {
            listData.addAll(competitionEnrollContainer)
        }

        worksData?.series?.let {
            listData.add(SeriesCardViewModel(it))
        }

        worksAbstractData?.let { listData.add(it) }

        if (tocDataContainer.isNotEmpty()) {
            listData.addAll(tocDataContainer)
        }

        worksAgentIdEntity?.let { listData.add(it) }

        worksDonateInfoEntity?.let { listData.add(it) }

        if (hotReviewDataContainer.isNotEmpty()) {
            listData.addAll(hotReviewDataContainer)
        }

        if (worksTagDataContainer.isNotEmpty()) {
            listData.addAll(worksTagDataContainer)
        }

        if (similarWorksContainer.isNotEmpty()) {
            listData.addAll(similarWorksContainer)
        }

        adapter?.items = listData
        // A full notifyDataSetChanged is used because the whole list is replaced on each call.
        adapter?.notifyDataSetChanged()
    }

    override fun doReply(discussionId: String, discussionUserName: CharSequence, chapterId: String) {
        // The chapter id is passed under the works-id key. toInt throws NumberFormatException on
        // non-numeric ids.
        val fragment = DiscussionEditFragment().withArguments(DiscussionEditFragment.KEY_WORKS_ID to chapterId.toInt(), DiscussionEditFragment.KEY_DISCUSSION_ID to discussionId.toInt(), DiscussionEditFragment.KEY_DISCUSSION_USER_NAME to discussionUserName)
        fragment.showAsActivity(this)
    }

    override fun doDelete(discussionId: String, chapterId: String) {
        doAsync {
            // The chapter is recorded before the delete, so the DiscussionChangedEvent that
            // follows passes the filter in the handler below.
            chapterIdIdToChange = chapterId.toInt()
            worksRepo.deleteDiscussion(chapterId.toInt(), discussionId.toInt())
        }
    }

    // This is shared by delete, report and the discussion-event filter. While it is 0, only events
    // for works id 0 get through.
    internal var chapterIdIdToChange: Int = 0
    private var discussionIdToReport: Int = 0

    // The ids are stored for the later report callback, and the dialog is shown 200 ms later with
    // this fragment as its listener.
    override fun doReport(discussionId: String, chapterId: String) {
        discussionIdToReport = discussionId.toInt()
        chapterIdIdToChange = chapterId.toInt()
        postDelayed({
            ReportDialogFragment().bindListener(this).show(this)
        }, 200)
    }

    override fun doReport(requestParam: JsonRequestParam) {
        // Nothing is sent until a discussion id above 0 has been recorded by the other doReport.
        if (discussionIdToReport > 0)
            worksRepo.reportDiscussion(chapterIdIdToChange, discussionIdToReport, requestParam)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DiscussionChangedEvent) {
        if (event.worksId != chapterIdIdToChange) {
            return
        }

        // A newly created discussion triggers a silent refresh. Any other change removes the
        // matching Discussion row by comparing its string id with event.discussionId.
        if (event.isCreated) {
            refreshSilently()
        } else {
            listData.indexOfFirst { it is Discussion && it.id == event.discussionId.toString() }
                    .takeIf { it > -1 }
                    ?.let {
                        listData.removeAt(it)
                        // Removing a single row lets the adapter animate that removal instead of
                        // redrawing everything.
                        adapter?.notifyItemRemoved(it)
                    }
        }
    }

    companion object {
        /**
         * These keys match the argument names that worksId and legacyColumnId read.
         */
        const val KEY_WORKS_ID = "key_works_id"
        const val KEY_LEGACY_COLUMN_ID = "key_legacy_column_id"
    }
}
