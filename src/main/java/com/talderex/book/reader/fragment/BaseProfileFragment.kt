/*
 * Shows a work's profile page as one list of cards below a toolbar and a background cover that
 * move with scrolling. Each card type has a fixed rank in getEntityIndex, and insertOrUpdateItem
 * uses it to place a new card or replace the card of the same class. The header data arrives
 * through the base class; afterHeaderAdded stores it in works, which pushes it to the bottom bar
 * and cover. Later async loads (similar works, rally, streak, comments, recommends, honors) add
 * their cards as they finish. EventBus events reload single cards, the menu opens gift, share,
 * speech and vote flows, and getPageInfo turns worksType into a tracking path and page id.
 */
package com.talderex.book.reader.fragment

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.activity.HomeActivity
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.Dimen
import com.talderex.book.reader.constant.ShareTo
import com.talderex.book.reader.constant.screenWidthPX
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.ColumnRally
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.Progress
import com.talderex.book.reader.entity.SummitStreak
import com.talderex.book.reader.entity.WorksHonors
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.event.AuthorFollowStatusChangedEvent
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.event.ReviewCreatedEvent
import com.talderex.book.reader.event.ReviewDeletedEvent
import com.talderex.book.reader.event.ReviewUpdatedEvent
import com.talderex.book.reader.event.VoteEvent
import com.talderex.book.reader.event.WorksListEntity
import com.talderex.book.reader.event.WorksRecommendCreatedEvent
import com.talderex.book.reader.event.WorksRecommendStateChangedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.exportToImage
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.safeLaunch
import com.talderex.book.reader.extension.scrollToTop
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.fragment.base.BaseSmartRefreshHeaderListFragment
import com.talderex.book.reader.fragment.share.ImageSharable
import com.talderex.book.reader.fragment.share.ShareWorksImgEditFragment
import com.talderex.book.reader.fragment.tab.OriginalIndexTabFragment
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.ReferrerHelper
import com.talderex.book.reader.manager.GuidePageManager
import com.talderex.book.reader.manager.ProgressManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.manager.speech.BookPlayerManager
import com.talderex.book.reader.manager.speech.worksData
import com.talderex.book.reader.network.exception.ArkBizException
import com.talderex.book.reader.network.exception.RestServerException
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.recommend.SimilarWorksItemViewBinder
import com.talderex.book.reader.repo.VoteRepo
import com.talderex.book.reader.repo.WorksV2Repo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.task.PagingTaskManager
import com.talderex.book.reader.util.ExceptionUtils
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.PermissionUtil
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastBuilder
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.LoadErrorPageView
import com.talderex.book.reader.view.bottom.NewBundleProfileBottomView
import com.talderex.book.reader.view.bottom.ProfileBottomView
import com.talderex.book.reader.view.decoration.ProfileListDecoration
import com.talderex.book.reader.view.profile.ProfileAudioTab
import com.talderex.book.reader.view.profile.ProfileBgCoverView
import com.talderex.book.reader.view.profile.ProfileHeaderMetaView
import com.talderex.book.reader.viewbinder.BaseProfileHeaderViewBinder
import com.talderex.book.reader.viewbinder.WorksListBinder
import com.talderex.book.reader.viewbinder.profile.AbstractEntity
import com.talderex.book.reader.viewbinder.profile.AbstractViewBinder
import com.talderex.book.reader.viewbinder.profile.AnnouncementEntity
import com.talderex.book.reader.viewbinder.profile.BarrierEntity
import com.talderex.book.reader.viewbinder.profile.CharacterDesignEntity
import com.talderex.book.reader.viewbinder.profile.ColumnMetaInfoViewBinder
import com.talderex.book.reader.viewbinder.profile.ColumnRecommendWordsViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileCardTitleViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileCharacterDesignViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileCommentViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileDataBarrierViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileEbookTocViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileHonorsViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileHorizontalSimilarWorksItemViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileMetaInfoListEntity
import com.talderex.book.reader.viewbinder.profile.ProfileSerialViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileShareEntity
import com.talderex.book.reader.viewbinder.profile.ProfileTocViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileWorksRecommendsViewBinder
import com.talderex.book.reader.viewbinder.profile.RecommendWordsEntity
import com.talderex.book.reader.viewbinder.profile.TagEntity
import com.talderex.book.reader.viewbinder.profile.TagsListEntity
import com.talderex.book.reader.viewbinder.profile.TagsViewBinder
import com.talderex.book.reader.viewmodel.ColumnPreRallyLibraryInfoViewModel
import com.talderex.book.reader.viewmodel.profile.BundleCardListViewModel
import com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel
import com.talderex.book.reader.viewmodel.profile.ColumnPreRallyGroupWorksListViewModel
import com.talderex.book.reader.viewmodel.profile.ColumnSeriesCardViewModel
import com.talderex.book.reader.viewmodel.profile.ColumnTocCardViewModel
import com.talderex.book.reader.viewmodel.profile.ColumnWorksRecommendsViewModel
import com.talderex.book.reader.viewmodel.profile.CommentCardViewModel
import com.talderex.book.reader.viewmodel.profile.EbookTocCardViewModel
import com.talderex.book.reader.viewmodel.profile.HorizontalSimilarWorksViewModel
import com.talderex.book.reader.viewmodel.profile.HotAnnotationsViewModel
import com.talderex.book.reader.viewmodel.profile.ProfileAuthorViewModel
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.min

abstract class BaseProfileFragment : BaseSmartRefreshHeaderListFragment<WorksV2>(), TrackablePage {
    /**
     * Last streak info fetched; the headerView setter replays it onto a header view that binds
     * after the fetch ends.
     */
    private var summitStreakInfo: SummitStreak? = null
    /**
     * Last rally info fetched, kept for the same replay as summitStreakInfo.
     */
    private var rallyInfo: ColumnRally? = null

    protected var works: WorksV2? = null
        set(data) {
            // Assigning works copies the author name into _author, then pushes the value to
            // whichever bottom-bar class is in use and to the background cover, so each of them
            // shows the same data.
            field = data
            data?.let {
                it._author = it.author?.name
            }
            bottomView?.let { view ->
                if( view is NewBundleProfileBottomView) {
                    view.works = data
                } else if( view is ProfileBottomView) {
                    (view as ProfileBottomView)?.works = data
                }
            }
            bgCoverView?.works = data
        }
    protected var manifest: Manifest? = null
    /**
     * Resolved once on first use; a missing arguments bundle gives 0, and getInt also returns 0
     * when the key is absent.
     */
    internal val worksId: Int by lazy {
        arguments?.run {
            getInt(KEY_WORKS_ID)
        } ?: 0
    }

    /**
     * Null when no type was passed, which makes getPageInfo fall through to its else branches.
     */
    protected val worksType: String? by lazy {
        arguments?.getString(ProfileActivity.KEY_WORKS_TYPE)
    }

    /**
     * Stays null on e-ink devices, because initView only creates it otherwise; every use goes
     * through ?. for that reason.
     */
    protected  var bgCoverView: ProfileBgCoverView? = null

    /**
     * These list instances are handed by reference to every header view that gets attached, so the
     * header and this fragment share them.
     */
    var actionViewImages: MutableList<ImageView> = ArrayList()
    var actionViewDrawables: MutableList<Drawable> = ArrayList()

    protected open var headerView: ProfileHeaderMetaView? = null
        set(headerView) {
            // Set from the header binder's onAttached and reset to null on onDetached, so it is
            // null whenever the header row is not attached to the list.
            field = headerView
            headerView?.let {
                headerView.toolbar = binding.toolbar
                headerView.actionViewImages = actionViewImages
                headerView.actionViewDrawables = actionViewDrawables
                // Keeps the cover as tall as the header's content each time the header changes
                // size.
                headerView.onSizeChangedCallback = {
                    bgCoverView?.contentHeight = this.headerView?.contentHeight ?: 0
                }

                // Rally and streak data may arrive before the header row binds, so the stored
                // values are applied here as soon as a header view appears.
                rallyInfo?.let { rally ->
                    headerView.binding?.headerActivity?.binding?.columnRallyInfo?.let {
                        it.setData(works, rally)
                    }
                }

                summitStreakInfo?.let { summitStreak ->
                    headerView.binding?.headerActivity?.binding?.summitStreakInfo?.let {
                        it.setData(works, summitStreak)
                    }
                }
            }
        }

    /**
     * Starts the list with the data barrier and a header, using a default work until real data
     * arrives; ranks 20 and 0 keep them at the bottom and top.
     */
    open fun getDefaultItems(): List<Any> = mutableListOf<Any>(
            BarrierEntity(),
            BaseProfileHeaderViewBinder.Entity(works ?: WorksV2.createDefault())
        )

    /**
     * Runs after the default cards are in; with works still null this adds the abstract card in
     * its loading state.
     */
    open fun afterDefaultItemsAdded() {
        appendAbstractText(works)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            getString(ProfileActivity.KEY_WORKS_DATA)?.let {
                try {
                    // The JSON passed in the arguments is parsed first; if the cache read throws,
                    // that parsed copy is kept, otherwise whatever the cache returns replaces it.
                    var data: WorksV2? = JsonUtils.fromJson(it, WorksV2::class.java)
                    try {
                        data = WorksV2Repo.getFromCache(worksId)
                    } catch (ignored: Exception) {
                    }
                    works = data
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
        }
        // Removed once it has been read, so an onCreate that gets the same arguments again, for
        // example after the fragment is recreated, does not parse the JSON a second time.
        arguments?.remove(ProfileActivity.KEY_WORKS_DATA)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before any card is inserted, so the toolbar and cover exist when the
        // header binds and the header setter can wire them.
        initView()
        getDefaultItems().forEach {
            insertOrUpdateItem(it)
        }
        afterDefaultItemsAdded()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_gift -> {
                // The gift page opens only after forcedLogin lets the user through.
                view?.forcedLogin(false) {
                    GiftPackCreateFragment().withArguments("worksId" to worksId).showAsActivity(this)
                }
                return true
            }
            R.id.action_home -> {
                HomeActivity.showContent(PageOpenHelper.from(this), OriginalIndexTabFragment::class.java)
                return true
            }
            R.id.action_share -> {
                // Sharing needs the loaded work, so taps made before the header data arrives only
                // show a wait toast.
                if(works==null) {
                    ToastUtils.showToastImmediately("加载中，请稍候")
                } else {
                    prepareShare()
                }
                return true
            }
            R.id.action_speech -> {
                // Nothing happens until the manifest is known, which also guarantees the
                // manifest!! reads in goPlayer.
                if (manifest != null) {
                    // The first lambda dismisses the loader and opens the player with no progress.
                    // The task itself refreshes this work's remote progress off the main thread,
                    // then opens the player at that progress.
                    doAsync({
                        runOnUiThreadSafe {
                            dismissLoadingBird()
                            goPlayer(null)
                        }
                    }) {
                        showLoadingBird(false)

                        val progressManager = ProgressManager.ofWorks(worksId)
                        progressManager.refresh()

                        val progress = progressManager.getRemoteProgressFromMemory()

                        uiThread {
                            dismissLoadingBird()

                            goPlayer(progress)
                        }
                    }
                }
                return true
            }
            R.id.action_vote -> {
                doAsync {
                    // Votes are fetched off the main thread; the dialog then opens with them and
                    // is limited to voting.
                    val votes = VoteRepo.getVotes(worksId)
                    uiThread {
                        VoteAndDonateFragment(worksId, voteEntity = votes).onlyVote().show(it)
                    }
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }

    }

    private fun goPlayer(progress: Progress?) {
        // The permission checks only show requests and toasts and never stop the flow; the
        // foreground-service request is made only on API 34 and above.
        if (!PermissionUtil.checkPermissionForegroundService(requireContext())) {
            val baseActivity = requireContext() as? BaseActivity
            baseActivity?.let {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    PermissionUtil.requestPermissionForegroundService(baseActivity) { result ->
                        if (!result) {
                            ToastUtils.showToast("后台听书需要该权限")
                        }
                    }
                }
            }
        }

        if (!PermissionUtil.checkPermissionNotification(requireContext())) {
            val baseActivity = requireContext() as? BaseActivity
            baseActivity?.let {
                PermissionUtil.requestPermissionNotification(baseActivity) { result ->
                    if (!result) {
                        ToastUtils.showToast("后台听书需要通知权限")
                    }
                }
            }

            // When the context is not a BaseActivity no request can be shown, so only the toast
            // appears.
            if (baseActivity == null) ToastUtils.showToast("后台听书需要通知权限")
        }

        // Speech is refused when the cached book's manifest turns TTS off or marks a preview; with
        // no cached book both checks are false and the flow goes on.
        if (Book.get(worksId)?.manifest?.can_tts == false || Book.get(worksId)?.manifest?.is_preview == true) {
            ToastUtils.showToast(R.string.speech_not_support)
            return
        }

        // While this work is still being paginated the player cannot start, so the user is asked
        // to wait.
        if (PagingTaskManager.isPaging(worksId)) {
            ToastBuilder().message(R.string.paging_wait_hint).show()
            return
        }

        // True when the work lists at least one related audio work.
        val hasVerse = works?.relatedAudioWorks.isNullOrEmpty().let { !it }
        // Same work already loaded and ready: the speech tab opens with false as its third
        // argument and without a progress value.
        if ((BookPlayerManager.currentPlayer?.worksData?.value?.worksId == worksId
            && BookPlayerManager.currentPlayer?.isReady()?.value == true)) {
            SpeechTabFragment(worksId, manifest!!.can_llm_tts, false, hasVerse = hasVerse).showAsActivity(this)
            return
        } else {
            // A different work, or none, is loaded: a speaking player is paused first, then the
            // tab opens with true and the progress fetched for this work.
            if(BookPlayerManager.currentPlayer?.worksData?.value==null
                || BookPlayerManager.currentPlayer?.worksData?.value?.worksId != worksId) {
                if ((BookPlayerManager.currentPlayer?.isSpeaking() == true)) {
                    BookPlayerManager.currentPlayer?.pause()
                }
            }
            SpeechTabFragment(worksId, manifest!!.can_llm_tts, true, progressBase = progress, hasVerse = hasVerse).showAsActivity(this)
        }
    }

    fun prepareShare(shareTo: ShareTo? = null) {
        // The share dialog gets a direct target when shareTo is given; with null the user picks
        // one.
        val fragment = ShareWorksImgEditFragment(worksId)
        fragment.interceptor.setDirectShareTo(shareTo)

        // For an image share the list is first scrolled to the top, so the captured view tree
        // starts at the header. Then the work, the root view, the last card to capture and three
        // overlay bitmaps (cover, logo, toolbar) are handed over. The logo's x value is screen
        // width minus 115.dp, for example 1080 − 345 = 735 px at density 3. The continuation runs
        // last, once everything is attached.
        fragment.onShareToImage = {
            binding.list?.scrollToTop(onEnd =  {
                fragment.worksForImageShare = works
                fragment.profileViewTreeForImageShare = view as ViewGroup
                fragment.listEndPositionForImageShare = listEndPositionForImageShare()
                fragment.extraViewsForImageShare.add(ImageSharable.ExtraViews(0,
                    bitmap= bgCoverView?.exportToImage()))
                val logo = Res.getDrawable(R.drawable.logo_profile)?.toBitmap()
                val xpList = screenWidthPX - 115.dp
                fragment.extraViewsForImageShare.add(ImageSharable.ExtraViews(20.dp, xpList.toInt(), 90.dp, 20.dp,
                    false, logo))
                fragment.extraViewsForImageShare.add(ImageSharable.ExtraViews(left=40.dp,
                    bitmap = binding.toolbar?.exportToImage()))
                // let the share dialog continue once the extra views are attached
                it.invoke()
            }
            )

        }

        fragment.show(this)

    }

    /**
     * Picks the last card to include in a share image: the one just before the first TOC card,
     * otherwise the one just before the data barrier. Example: [header, meta, abstract, TOC] gives
     * 2. A match at position 0, or no match, gives null.
     */
    open fun listEndPositionForImageShare(): Int? {
        var index = adapter.items.indexOfFirst {
            it is ColumnTocCardViewModel || it is EbookTocCardViewModel
        }
        if (index > 0) {
            return index - 1
        } else {
            index = adapter.items.indexOfFirst {
                it is BarrierEntity
            }
            if (index > 0) {
                return index - 1
            }
            return null
        }
    }

    private var mOffset: Int = 0

    /**
     * The header card is replaced with the fetched data right away. Rally and streak loads start
     * on an IO coroutine after a 500 ms delay, once the referrer source has been logged.
     */
    override fun onHeaderAdded(headerData: WorksV2) {
        super.onHeaderAdded(headerData)
        insertOrUpdateItem(BaseProfileHeaderViewBinder.Entity(headerData))
        CoroutineScope(Dispatchers.IO).safeLaunch {
            ReferrerHelper.getWorksReferrerSource(worksId)?.let {
                Logger.i("### valid referrer $it")
            }
            delay(500)
            loadRallyInfo(headerData)
            loadSummitStreakInfo(headerData)
        }
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        // Tablets use two columns; phones use one.
        var spanCount = 1
        if (DeviceHelper.isPad) {
            spanCount = 2
        }
        binding.list?.let {
            val gridLayoutManager = GridLayoutManager(context, spanCount)
            if (DeviceHelper.isPad) {
                // On tablets only WorksV1 items take one span, so two sit on each row. Every other
                // card, and any position past the end of the items, spans the full width.
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val items = this@BaseProfileFragment.adapter?.items
                        if ((items?.size ?: 0) > position) {
                            if(items?.get(position) is WorksV1) {
                                return 1
                            } else {
                                return 2
                            }
                        } else {
                            return 2
                        }
                    }
                }
            }
            it.layoutManager = gridLayoutManager
        }
        // With no item animator, inserts and replacements from insertOrUpdateItem show up at once
        // instead of animating.
        binding.list?.itemAnimator=null

    }

    private fun initView() {
        // The toolbar title scrolls as a marquee only when sizeRadio() returns 2.
        val isMarquee = WidgetRegisterDelegate.sizeRadio() == 2
        binding.toolbar?.let {
            it.setMarquee(isMarquee)
            val params = it.layoutParams as FrameLayout.LayoutParams
            // The top margin equals the status bar height, so the toolbar sits below the status
            // bar.
            params.topMargin = Dimen.STATUS_BAR_HEIGHT
            it.requestLayout()
        }

        binding.toolbar?.let {
            it.setOverflowIcon(Res.getDrawable(R.drawable.abc_ic_menu_overflow_material) )
            // The page's own toolbar is its action bar (the activity's stays hidden), as
            // BaseRefreshFragment makes its toolbar: the menu, the title and the back arrow show on it.
            (activity as? AppCompatActivity)?.apply {
                setSupportActionBar(it)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }

        if (!App.get().isEInkManufactur) {
            // The cover is added at child index 0 of the refresh view, so it is drawn behind the
            // list.
            bgCoverView = ProfileBgCoverView(binding.list!!.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            binding.baseSmartRefreshView?.addView(bgCoverView, 0)

            binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var lastScrollY = 0
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The header's visible range is header height (200.dp when no header view is
                    // attached) plus status bar plus action bar. While the previous offset is
                    // inside that range, the offset is clamped to it and passed to the header and
                    // used to lift the cover. Example with range 810: offset 300 moves both by
                    // 300; offset 1200 is clamped to 810, and the next scroll events skip this
                    // block because lastScrollY is then 810.
                    var visibleShadowH = (headerView?.height ?: DEFAULT_HEADER_HEIGHT) + Dimen.STATUS_BAR_HEIGHT + Dimen.getActionBarHeight()
                    var scrollY = binding.list?.computeVerticalScrollOffset() ?: 0
                    if (lastScrollY < visibleShadowH) {
                        scrollY = min(visibleShadowH, scrollY)
                        visibleShadowH = if (scrollY > visibleShadowH) visibleShadowH else scrollY
                        headerView?.onScroll(visibleShadowH)
                        bgCoverView?.translationY = -visibleShadowH.toFloat()
                    }
                    lastScrollY = scrollY
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // When scrolling stops, the raw offset is passed to the header and stored, so
                    // the next drag starts its clamp check from the real position.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val scrollY = binding.list?.computeVerticalScrollOffset() ?: 0
                        headerView?.onScroll(scrollY)
                        lastScrollY = scrollY
                    }
                }
            })
        }


        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                this@BaseProfileFragment.onRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                this@BaseProfileFragment.onLoadMore()
            }

            override fun onHeaderMoving(header: RefreshHeader, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                // A pull on the refresh header moves the cover with the drag offset and percent;
                // mOffset keeps half of that offset.
                mOffset = offset / 2
                bgCoverView?.onScroll(offset, percent)
            }
        })

        profileListDecoration()

        // Loading more only waits 2000 ms and then ends the footer in its no-more-data state.
        binding.refreshLayout.setOnLoadMoreListener {
            postDelayed({
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }, 2000)
        }
    }

    /**
     * Open so subclasses can use a different item decoration; the default adds
     * ProfileListDecoration.
     */
    open fun profileListDecoration() {
        binding.list.addItemDecoration(ProfileListDecoration())
    }

    /**
     * Header data always comes from the remote repo; load failures surface as DataLoadException.
     */
    @Throws(DataLoadException::class)
    override fun refreshHeaderData(): WorksV2 =
        WorksV2Repo.getFromRemote(worksId)

    override fun onCreateBottomView(): View? {
        val bottomView = ProfileBottomView(requireContext())
        // The column profile guide waits 500 ms so the add-to-shelf button is laid out before it
        // is used as the anchor.
        bottomView.postDelayed({
            activity?.let {
                GuidePageManager(it as BaseActivity).showColumnProfilePageGuide(null, bottomView.binding.btnAddToShelf)
            }

        }, 500)
        return bottomView
    }

    override fun afterHeaderAdded(headerData: WorksV2) {
        super.afterHeaderAdded(headerData)
        // Storing works here runs the setter, which updates the bottom bar and cover with the
        // fresh data.
        works = headerData

        // Similar works load only for single, non-pre-rally works that are not audio; isAudio
        // being null counts as not audio.
        if (!headerData.isBundle
                && !headerData.isPreRallyWorks
            && headerData.isAudio!=true) {
            loadSimilarWorks()
        }
    }

    /**
     * Runs only when the work has a rally field. The fetch goes through doAsync and
     * addAsyncRequest, and the result is applied on the UI thread.
     */
    private fun loadRallyInfo(headerData: WorksV2?) {
        headerData?.let {data->
            data.rally?.let {
                doAsync(task = {
                    val rallyInfo = WorksV2Repo.getColumnRallyInfo(worksId);
                    uiThread {
                        setRallyInfo(rallyInfo)
                    }
                }).also {
                    addAsyncRequest(it)
                }
            }
        }
    }

    /**
     * Same pattern as loadRallyInfo, gated on the work's summitStreak field.
     */
    private fun loadSummitStreakInfo(headerData: WorksV2?) {
        headerData?.let {data->
            data.summitStreak?.let {
                doAsync(task = {
                    val summitStreakInfo = WorksV2Repo.getSummitStreakInfo(worksId);
                    uiThread {
                        setSummitStreakInfo(summitStreakInfo)
                    }
                }).also {
                    addAsyncRequest(it)
                }
            }
        }
    }

    private fun setRallyInfo(value: ColumnRally?) {
        // The value is stored before it is shown, so a header view attached later gets it from the
        // headerView setter.
        rallyInfo = value
        headerView?.let {
            headerView?.binding?.headerActivity?.binding?.columnRallyInfo?.let {
                it.setData(works, value)
            }
        }
    }

    private fun setSummitStreakInfo(value: SummitStreak?) {
        summitStreakInfo=value
        headerView?.let {
            headerView?.binding?.headerActivity?.binding?.summitStreakInfo?.let {
                it.setData(works, value)
            }
        }
    }

    override fun showLoadErrorPage(e: Throwable?, listener: LoadErrorPageView.RefreshListener?) {
        // A 404 from the server closes the page with a not-found toast. A work whose id is 0, or
        // an ArkBizException anywhere in the cause chain, shows the full error page with the
        // original title. Other errors only log and show a toast and keep the current content.
        // With works null, works?.id == 0 is false.
        val cause = e?.cause
        if (cause is RestServerException && cause.responseCode == 404) {
            finish()
            ToastUtils.showToast("作品不存在")
        } else if (works?.id == 0 || ExceptionUtils.isCausedBy(e, ArkBizException::class.java)) {
            headerView?.displayOriginalTitle()
            super.showLoadErrorPage(e, listener)
        } else {
            Logger.e(e)
            ToastUtils.showToast(e)
        }
        // Both refresh and load-more are always finished, whichever branch ran, so neither
        // indicator keeps spinning.
        binding.refreshLayout?.finishRefresh(false)
        binding.refreshLayout?.finishLoadMore()
    }

    override fun onRefresh() {
        super.onRefresh()
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter?) {
        // The header binder sets headerView when its view attaches and clears it when the view
        // detaches.
        adapter?.register(BaseProfileHeaderViewBinder.Entity::class.java, BaseProfileHeaderViewBinder().apply {
            onAttached = {
                headerView = it
            }
            onDetached = {
                headerView = null
            }
        })

        adapter?.register(ColumnModuleTitleViewModel::class.java, ProfileCardTitleViewBinder())
        adapter?.register(WorksV1::class.java, SimilarWorksItemViewBinder())
        // Bundle lists hide prices and send kind and widget_type "bundle" in their tracking
        // params.
        adapter?.register(WorksListEntity::class.java, WorksListBinder().apply {
            hidePrice = true
            bgDrawable= context?.getDrawable(R.drawable.selector_theme_white)
            trackingParams["kind"] = "bundle"
            trackingParams["widget_type"] = "bundle"
        })

        adapter?.register(CommentCardViewModel::class.java, ProfileCommentViewBinder())
        adapter?.register(ColumnTocCardViewModel::class.java, ProfileTocViewBinder())
        adapter?.register(EbookTocCardViewModel::class.java, ProfileEbookTocViewBinder())
        adapter?.register(ProfileMetaInfoListEntity::class.java, ColumnMetaInfoViewBinder())
        adapter?.register(AbstractEntity::class.java, AbstractViewBinder())
        adapter?.register(TagsListEntity::class.java, TagsViewBinder())
        adapter?.register(RecommendWordsEntity::class.java, ColumnRecommendWordsViewBinder())
        adapter?.register(HorizontalSimilarWorksViewModel::class.java, ProfileHorizontalSimilarWorksItemViewBinder())
        adapter?.register(ColumnSeriesCardViewModel::class.java, ProfileSerialViewBinder())
        adapter?.register(ColumnWorksRecommendsViewModel::class.java, ProfileWorksRecommendsViewBinder())
        adapter?.register(CharacterDesignEntity::class.java, ProfileCharacterDesignViewBinder())
        adapter?.register(BarrierEntity::class.java, ProfileDataBarrierViewBinder())
        adapter?.register(WorksHonors::class.java, ProfileHonorsViewBinder())
    }

    /**
     * Each call copies the adapter list and matches items by exact class, so at most one card of
     * each class is kept. A match is replaced where it stands. Otherwise the card goes before the
     * first ranked item whose rank is strictly higher. Example: [header 0, barrier 20] plus
     * abstract 3 becomes [header, abstract, barrier]. A card of equal rank goes after the existing
     * one. An unranked card (-1) goes before the first ranked item, so with a header at 0 it lands
     * at position 0.
     */
    internal fun insertOrUpdateItem(item: Any) {
        val items = mutableListOf<Any>()
        items.addAll(adapter.items)
        val historyItem = items.find {
            item.javaClass == it.javaClass
        }
        if (historyItem == null) {
            // insert before the first known item that ranks after this one
            val entityIndex = getEntityIndex(item)
            var nonHeaderPosition = items.size
            for (i in 0 until items.size) {
                val itemIndex = getEntityIndex(items[i])
                if (itemIndex >= 0 && itemIndex > entityIndex) {
                    nonHeaderPosition = i
                    break
                }
            }
            items.add(nonHeaderPosition, item)
            adapter.items = items
            adapter.notifyItemInserted(nonHeaderPosition)
        } else {
            val indexOf = items.indexOf(historyItem)
            items[indexOf] = item
            adapter.items = items
            adapter.notifyItemChanged(indexOf)
        }
    }

    /**
     * Takes the first item whose class is exactly clazz and removes it from a copied list; when no
     * item matches, nothing changes.
     */
    protected fun removeItem(clazz: Class<out Any>) {
        val items = mutableListOf<Any>()
        items.addAll(adapter.items)
        val historyItem = items.find {
            it.javaClass == clazz
        }
        historyItem?.let {
            val lastIndexOf = items.lastIndexOf(historyItem)

            items.remove(historyItem)
            adapter.items = items
            adapter.notifyItemRemoved(lastIndexOf)
        }
    }

    private fun loadSimilarWorks() {
        // The card is added only when the response has a non-empty works list.
        doAsync(task = {
            val v= worksRepo.getSimilarWorksV2(worksId, "profile")
            uiThread {
                val works_list= v.works_list
                if(works_list!=null && works_list.isNotEmpty()) {
                    insertOrUpdateItem(HorizontalSimilarWorksViewModel(v.works_list, ColumnModuleTitleViewModel("喜欢本作品的人也喜欢", true, null)))
                }
            }
        }).also {
            addAsyncRequest(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        // Review created, deleted or updated events reload the comment card only when they concern
        // this work.
        if (event is ReviewDeletedEvent) {
            if (event.isValidFor(worksId)) {
                loadComments()
            }
        } else if (event is ReviewCreatedEvent) {
            if (event.isValidFor(worksId)) {
                loadComments()
            }
        } else if (event is ReviewUpdatedEvent && event.entity.worksId == worksId) {
            loadComments()
        }
    }

    /**
     * The default is read at call time, so a call without arguments uses whatever works holds at
     * that moment.
     */
    protected fun loadComments(worksData:WorksV2?=works ) {
        doAsync(task = BaseProfileFragmentLoadCommentsClosure(worksData, this)).also {
            addAsyncRequest(it)
        }
    }

    protected fun appendCharacter(worksData: WorksV2){
        // Adds no card when the work has no character designs or the list is empty.
        val characters = worksData.characterDesigns ?: return

        if (characters.isNotEmpty()) {
            insertOrUpdateItem(CharacterDesignEntity(characters, worksData.minimalWorks))
        }
    }

    /**
     * A non-null tag list always inserts a card, even an empty one. Null tag names become empty
     * strings, and tapping a tag opens its uri.
     */
    protected fun appendTags(works: WorksV2?) {
        val tags = works?.profile_tags
        if (tags != null) {
            insertOrUpdateItem(TagsListEntity(tags.map { tag ->
                TagEntity(tag.name.orEmpty(), TagEntity.Icon(tag.icon,tag.icon_dark)) {
                    PageOpenHelper.from(it).open(tag.uri)
                }
            }))
        }
    }

    protected fun loadAuthorCard(worksData:WorksV2) {
        doAsync(task = BaseProfileFragmentLoadAuthorCardClosure(worksData, this)).also {
            addAsyncRequest(it)
        }
    }

    /**
     * A missing abstract turns into an empty string. profileLoading is true when no abstract is
     * present and the work is either null or only minimal, so the card can show that full text is
     * still coming.
     */
    protected fun appendAbstractText(works: BaseWorks?,
                           showTitle: Boolean = false,
                           expand: Boolean = false,
                           showExpandHandler: Boolean = true) {

        var text = works?.abstractText ?: ""
        val isBundle = works?.isBundle ?: false

        val profileLoading =  works?.abstractText.isNullOrEmpty()
                && (works == null || works.minimalWorks)
        insertOrUpdateItem(AbstractEntity(text, isBundle, profileLoading, showTitle, expand, showExpandHandler))
    }

    protected fun appendRecommendData(worksData: WorksV2) {
        // The author's highlight is used first; if it is empty, the first editor highlight text is
        // used. If both are empty, no card is added.
        val text = if (!TextUtils.isEmpty(worksData.authorHighlight)) {
            worksData.authorHighlight
        } else {
            worksData.editorHighlight?.texts?.firstOrNull()
        }
        if (!TextUtils.isEmpty(text)) {
            insertOrUpdateItem(RecommendWordsEntity(text as String))
        }
    }

    protected fun appendSerialWorks(worksData: WorksV2) {
        if(worksData.series!=null) {
            insertOrUpdateItem(ColumnSeriesCardViewModel(worksData, ColumnModuleTitleViewModel("从属系列", true, null)))
        }
    }

    protected fun appendShare() {
        insertOrUpdateItem(ProfileShareEntity(worksId))
    }

    protected fun loadWorksRecommend(worksData: WorksV2) {
        // Both the fetch and the view-model construction run off the main thread; only the insert
        // runs on the UI thread.
        doAsync(task = {
            val profileWorksRecommends= worksRepo.getProfileWorksRecommends(worksId)
            val worksRecommends = ColumnWorksRecommendsViewModel(profileWorksRecommends, worksData)
            uiThread {
                insertOrUpdateItem(worksRecommends)
            }
        }).also {
            addAsyncRequest(it)
        }
    }

    protected fun appendWorksHonors(worksData: WorksV2) {
        // Work id, title and agent id are copied into the honors object; the card is added only
        // when achieved_count is above 0.
        doAsync(task = {
            val worksHonors = worksRepo.getWorksHonors(worksId)
            worksHonors.apply {
                agent_id = worksData.agentId
                works_title= worksData.title.orEmpty()
                worksId = this@BaseProfileFragment.worksId
            }

            uiThread {
                if(worksHonors.achieved_count > 0) {
                    worksHonors.apply {
                        worksId = this@BaseProfileFragment.worksId
                        agent_id = worksData.agentId
                    }
                    insertOrUpdateItem(worksHonors)
                }
            }
        })
    }

    /**
     * Requests are stopped on onStop only on e-ink devices.
     */
    override fun stopAllRequestsOnStop(): Boolean {
        return App.get().isEInkManufactur
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WorksRecommendStateChangedEvent) {
        works?.let {
            loadWorksRecommend(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WorksRecommendCreatedEvent) {
        works?.let {
            loadWorksRecommend(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventMainThread(event: VoteEvent) {
        // A vote for this work reloads the rally info, which still requires the work to have a
        // rally field.
        if (event.isValidFor(worksId)) {
            loadRallyInfo(works)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PurchasedEvent) {
        // A purchase refreshes the whole page.
        onRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AuthorFollowStatusChangedEvent) {
        // With a work loaded, a follow change shows the matching toast and reloads the author
        // card.
        works?.run {
            if(event.followed) {
                ToastUtils.showToast("关注成功")
            } else {
                ToastUtils.showToast("取消关注成功")
            }
            loadAuthorCard(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ProfileActivity.OnScreenShotEvent) {
        prepareShare()
    }

    override fun getPageInfo(): PageInfo {
        // worksType maps to a path segment and a page id. The pre-included and pre-rally column
        // types share the column values; anything else, null included, gives "unknown" and 100.
        // Example: "column_pre_rally" with worksId 42 gives "/column/42" and 101.
        var type: String=when(worksType) {
            "bundle" -> "bundle"
            "column"-> "column"
            "column_pre_included"-> "column"
            "ebook"-> "ebook"
            "essay"-> "essay"
            "column_pre_rally"-> "column"
            "original_works"-> "novella"
            else -> "unknown"
        }

        var pageId: Int=when(worksType) {
            "bundle" -> 108
            "column"-> 101
            "column_pre_included"-> 101
            "ebook"-> 98
            "essay"-> 97
            "column_pre_rally"-> 101
            "original_works"-> 99
            else -> 100
        }

        return Page.Profile("/$type/$worksId", "/$type/$worksId", pageId)
    }
    /**
     * Empty by default; the refresh listener calls it on load-more, and subclasses can override
     * it.
     */
    open fun onLoadMore() {
    }

    companion object {

        /**
         * Arguments key that worksId reads its id from.
         */
        const val KEY_WORKS_ID = "key_works_id"

        /**
         * Rank of items not listed in getEntityIndex. insertOrUpdateItem never inserts in front of
         * such items.
         */
        const val not_found_index: Int = -1
        const val header_index: Int = 0
        const val meta_info_index: Int = 1
        const val recommend_words_index = 2
        const val abstract_index: Int = 3
        const val tags_index: Int = 4
        const val character_design_index: Int = 5
        const val announcement_index: Int = 6
        const val toc_index: Int = 8
        const val works_recommend=9
        const val comment_index: Int = 10
        const val hot_annotations: Int = 11
        const val series_index: Int = 12
        const val author_index=13
        /**
         * Rank 7 sits between the announcement card (6) and the TOC card (8).
         */
        const val works_honors_index: Int = 7
        const val pre_rally_library = 15
        /**
         * The data barrier and the similar-works card (21) have the highest ranks, so they stay
         * below every other ranked card.
         */
        const val data_barrier: Int = 20
        const val pre_rally_group_works = 16
        const val profile_share = 17
        const val recommend_card_index = 21

        /**
         * Header height used by the scroll listener while no header view is attached.
         */
        val DEFAULT_HEADER_HEIGHT = 200.dp

        // Position rank of a profile card; not_found_index for unranked items
        fun getEntityIndex(entity: Any): Int {
            // Some classes share a rank. BundleCardListViewModel uses the series rank, and
            // ProfileAudioTab uses the meta info rank. Both TOC classes map to one rank, but they
            // are different classes, so insertOrUpdateItem can keep one of each.
            return when (entity) {
                is BaseProfileHeaderViewBinder.Entity -> header_index
                is ProfileMetaInfoListEntity -> meta_info_index
                is RecommendWordsEntity -> recommend_words_index
                is AbstractEntity -> abstract_index
                is TagsListEntity -> tags_index
                is CharacterDesignEntity -> character_design_index
                is AnnouncementEntity -> announcement_index
                is ColumnTocCardViewModel, is EbookTocCardViewModel -> toc_index
                is CommentCardViewModel -> comment_index
                is ColumnWorksRecommendsViewModel -> works_recommend
                is ColumnSeriesCardViewModel -> series_index
                is ProfileAuthorViewModel -> author_index
                is BarrierEntity -> data_barrier
                is BundleCardListViewModel -> series_index
                is HorizontalSimilarWorksViewModel -> recommend_card_index
                is ColumnPreRallyLibraryInfoViewModel -> pre_rally_library
                is ColumnPreRallyGroupWorksListViewModel -> pre_rally_group_works
                is ProfileShareEntity -> profile_share
                is HotAnnotationsViewModel -> hot_annotations
                is WorksHonors -> works_honors_index
                is ProfileAudioTab -> meta_info_index
                else -> not_found_index
            }
        }
    }
}
