/*
 * Shows one user's home page. loadData fetches the profile off the main thread and binds it to the
 * header. It then shows either a hint for a deactivated or blocked account, or the tabbed timeline
 * and interaction lists. Each child list reports its scrolling through onListScrolledCallback to
 * onHeaderScrolled. That method fades the overlay toolbar in as the avatar passes under it, pins
 * the filter header and toggles the bottom follow bar. viewScope is rebuilt in onViewCreated and
 * cancelled in onDestroyView. loadData and refreshFilterCount both feed setUserInfo, which builds
 * the toolbar's custom views only on its first non-null profile.
 */
package com.talderex.book.reader.fragment

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.GeneralFragmentActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.Dimen
import com.talderex.book.reader.constant.screenHeightPx
import com.talderex.book.reader.constant.screenWidthPX
import com.talderex.book.reader.databinding.ViewFollowButtonBinding
import com.talderex.book.reader.entity.UserProfile
import com.talderex.book.reader.entity.mine.HomePageProfileVisibility
import com.talderex.book.reader.event.ShelfItemsChangedEvent
import com.talderex.book.reader.extension.actionBarHeight
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.applyShadow
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.getThemeColorOverridingAlpha
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.invisible
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.safeLaunch
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.share.ShareUrlEditFragment
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.UserManager
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.DefaultTabTitleItemView
import com.talderex.book.reader.view.OverlayToolbar
import com.talderex.book.reader.view.UserAvatarView
import com.talderex.book.reader.view.UserHomeBottomInfoView
import com.talderex.book.reader.view.UserHomeFilterView
import com.talderex.book.reader.view.UserHomeInfoView
import com.talderex.book.reader.viewbinder.bookshelf.ListPopupWindow
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding

/**
 * Passes itself as container to every InnerFrag in fragmentList. It also serves as the report
 * dialog's listener, and doReport sends reports about userId.
 */
class UserHomePageFragment : BaseRefreshFragment(), TrackablePage, ReportDialogFragment.Listener,
    UserHomePageContainerFrag, PageOpenHelper.ForceTrackableFragment {

    /**
     * Runs at construction, before any view exists, so the base class's own action bar is hidden
     * and the status bar made transparent; initView later installs this page's toolbar as the
     * action bar.
     */
    init {
        setActionBarVisible(false)
        transparentStatusBar(true)
        useCustomOptionMenu = true
    }

    /**
     * Guards setUserInfo so the toolbar's avatar, title and follow button are added once, even
     * though setUserInfo runs after every load and every filter-count refresh.
     */
    private var toolbarInited: Boolean = false
    /**
     * Each lazy lookup resolves against the fragment's view on first read and then keeps that
     * result; reading one while view is null makes the cast throw, so they are only read after the
     * content view exists.
     */
    private val info_view: UserHomeInfoView by lazy { view?.findViewById<UserHomeInfoView>(R.id.info_view) as UserHomeInfoView }
    private val toolbar: OverlayToolbar by lazy { view?.findViewById<OverlayToolbar>(R.id.toolbar) as OverlayToolbar }
    private val view_pager_tab: TabLayout by lazy { view?.findViewById<TabLayout>(R.id.view_pager_tab) as TabLayout }
    private val header_container: ViewGroup by lazy { view?.findViewById<ViewGroup>(R.id.header_container) as ViewGroup }
    private val bottom_info: UserHomeBottomInfoView by lazy { view?.findViewById<UserHomeBottomInfoView>(R.id.bottom_info) as UserHomeBottomInfoView }
    private val view_pager: ViewPager2 by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) as ViewPager2 }
    private val blocking_hint: LinearLayout by lazy { view?.findViewById<LinearLayout>(R.id.blocking_hint) as LinearLayout }
    private val iv_empty_blocking_hint: ImageView by lazy { view?.findViewById<ImageView>(R.id.iv_empty_blocking_hint) as ImageView }
    private val tv_blocking_hint: TextView by lazy { view?.findViewById<TextView>(R.id.tv_blocking_hint) as TextView }
    private val list_container: ViewGroup by lazy { view?.findViewById<ViewGroup>(R.id.list_container) as ViewGroup }
    private val scroll_view: NestedScrollView by lazy { view?.findViewById<NestedScrollView>(R.id.scroll_view) as NestedScrollView }
    private val filter_view_header: UserHomeFilterView by lazy { view?.findViewById<UserHomeFilterView>(R.id.filter_view_header) as UserHomeFilterView }
    /**
     * These three stay null until setUserInfo builds them, which is why changeToolbar uses safe
     * calls; toolbarFollowButton also stays null on the user's own page.
     */
    private var toolbarTitle: View? = null
    private var toolbarAvatar: View? = null
    private var toolbarFollowButton: View? = null
    /**
     * Holds the last non-null profile, because setUserInfo ignores null and so keeps the previous
     * value.
     */
    private var userInfo: UserProfile? = null
    /**
     * Replaced in onViewCreated, because onDestroyView cancels the old scope and a cancelled scope
     * cannot launch new work.
     */
    private var viewScope: CoroutineScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Maps the avatar's position under the toolbar to a fade progress. For example, with the
     * avatar spanning screen y 200 to 300 and the toolbar bottom at 250, progress is 1 - 50/100 =
     * 0.5. A toolbar bottom above 200 gives 0 (transparent), and one below 300 gives 1 (opaque).
     */
    private fun onHeaderScrolled() {
        // Missing avatar coordinates fall back to 0 for both edges.
        val topY = info_view.getAvatarTopAndBottomOnScreen()?.get(0) ?: 0
        val bottomY = info_view.getAvatarTopAndBottomOnScreen()?.get(1) ?: 0
        // Screen y of the toolbar's bottom edge, the line the avatar is compared against.
        val toolbarYBottom = run {
            val locations = IntArray(2)
            toolbar.getLocationOnScreen(locations)
            val (_, y) = locations
            y + toolbar.height
        }

        when {
            toolbarYBottom < topY -> changeToolbar(0f)
            toolbarYBottom in topY..bottomY -> {
                val startToBottomLength = bottomY - topY
                val currentToBottomLength = bottomY - toolbarYBottom
                changeToolbar(1f - currentToBottomLength.toFloat() / startToBottomLength)
            }
            else -> changeToolbar(1f)
        }
        // The filter header and bottom bar are only managed while the current tab reports that its
        // filter should show for this profile.
        currentFrag?.let { frag ->
            if (frag.shouldShowFilter(userInfo)) {
                val filterViewTopY = run {
                    val locations = IntArray(2)
                    val filterViewHeader = filter_view_header
                    filterViewHeader.getLocationOnScreen(locations)
                    val (_, y) = locations
                    y + filterViewHeader.height
                }

                // Bottom of the filter header's content, which excludes its bottom padding.
                val listFilterViewBottom = filterViewTopY - filter_view_header.paddingBottom

                val infoViewLocations = IntArray(2)
                info_view.getLocationOnScreen(infoViewLocations)
                val infoViewBottomY = infoViewLocations[1] + info_view.height

                // Lowest screen y the tab row can reach below the info view, using the tab height
                // plus fixed dp offsets. When the filter content bottom reaches at least this
                // line, the pinned copy is shown and the header gets a 4dp elevation.
                val viewPagerTabMaxY = infoViewBottomY + view_pager_tab.height + 50.dp + 10.dp + 0.5f.dp
                Logger.i("[listFilterViewBottom] ${infoViewLocations[1]} $viewPagerTabMaxY")
                if (viewPagerTabMaxY <= listFilterViewBottom) {
                    filter_view_header.visible()
                    header_container.applyElevation(4.dpF)
                } else {
                    // Invisible rather than gone, so the view keeps its height and the next scroll
                    // still measures a real bottom edge.
                    filter_view_header.invisible()
                    header_container.applyElevation(0.dpF)
                }
                // Only for someone else's page that the viewer does not follow. When the viewer
                // already follows, neither show nor hide is called, so the bar keeps its last
                // state.
                if (userId != userRepo.userId) {
                    val isFollowedByMe = info_view.getFollowViewModel()?.followedByMe?.get() == true
                    if (!isFollowedByMe) {
                        // Shows the bar once the avatar top has scrolled above -screenHeight +
                        // toolbarHeight. For example, with a 2000px screen and a 150px toolbar, it
                        // shows once topY < -1850.
                        if (topY < -screenHeightPx + toolbar.height) {
                            bottom_info.show()
                        } else {
                            bottom_info.hide()
                        }
                    }
                }
            }

        }
    }

    /**
     * updateLibraryData returns without binding anything while this is null.
     */
    internal var privacySetting: HomePageProfileVisibility? = null

    /**
     * Null until the first successful profile load.
     */
    override fun getUserProfile(): UserProfile? {
        return userInfo
    }
    /**
     * Every non-null profile replaces userInfo. Only the first one builds the toolbar views, so
     * later calls do not refresh the toolbar's name or avatar.
     */
    private fun setUserInfo(value: UserProfile?){
        if (value == null){
            return
        }
        userInfo = value
        if (toolbarInited) {
            return
        }
        toolbarAvatar = UserAvatarView(requireContext()).apply {
            params {
                width(Res.getDimensionPixelSize(R.dimen.user_avatar_normal))
                height(Res.getDimensionPixelSize(R.dimen.user_avatar_normal))
            }
            displayAvatar(value.avatar)
            setAvatarFrameUrl(value.avatar_frame)
            applyElevation(2.dpF)
            toolbar.addCustomView(this)
        }

        toolbarTitle = TextView(context).apply {
            text = value.name
            textSize = 16f
            setTypeface(null, Typeface.BOLD)
            textColor = getThemedColor(R.attr.gray_black_333333)
            leftPadding = 10.dp

            toolbar.addCustomView(this)
        }
        // The toolbar follow button binds the same follow view model as the info view, so both
        // show one follow state. It is inserted at child index 5 with a fixed 26dp height.
        if (userId != userRepo.userId) {
            val followView =
                ViewFollowButtonBinding.inflate(LayoutInflater.from(context), toolbar, false).run {
                    viewModel = info_view.getFollowViewModel()
                    root
                }
            toolbarFollowButton = followView
            toolbar.addCustomView(followView, Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 26.dp), 5)
        }
        // Starts the new views fully transparent, to match an unscrolled header.
        changeToolbar(0f)
        toolbarInited = true
    }

    /**
     * Read once from arguments and 0 when absent; onCreate restores it into arguments before
     * anything reads it.
     */
    internal val userId: Int by lazy { arguments?.getInt(KEY_USER_ID) ?: 0 }
    /**
     * Paired with onCreate, which copies this saved id back into arguments on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_USER_ID, userId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment has no arguments bundle, the saved id is not restored.
        savedInstanceState?.let {
            arguments?.putInt(KEY_USER_ID, it.getInt(KEY_USER_ID))
        }
    }

    /**
     * Picks an alternate layout when DeviceHelper's device flag is set; both layouts must contain
     * every id looked up above.
     */
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return if (DeviceHelper.isLenovoPaper) {
            inflater.inflate(R.layout.frag_user_home_page_lenovo_paper, container, false)
        } else {
            inflater.inflate(R.layout.frag_user_home_page, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewScope = CoroutineScope(Dispatchers.Main + Job())
        initView()
        loadData()
    }

    override fun onDestroyView() {
        viewScope.cancel()
        super.onDestroyView()
    }

    /**
     * Share is always added and uses userInfo's name and avatar, which are null before the profile
     * loads. Report and block items are only added for other users. Block or unblock is chosen
     * from is_blocked at the time the menu is built.
     */
    override fun initCustomOptionMenu(menuData: ArrayList<ListPopupWindow.PopupItem>) {
        super.initCustomOptionMenu(menuData)
        popupWindow?.width = 144.dp

        menuData.add(ListPopupWindow.PopupItem(null, 8, "分享", true, listener = {
            ShareUrlEditFragment().withArguments(
                "key_default_title" to userInfo?.name,
                "key_share_url" to AppUri.withWebPath("people", userId).toString(),
                "key_share_image" to userInfo?.avatar
            ).showAsActivity(this)
        }))

        // The viewer's own page gets only the share item.
        if (UserManager.isMe(userId)) return
        menuData.add(ListPopupWindow.PopupItem(null, 8, "举报", true, listener = {
            ReportDialogFragment().bindListener(this)
                .apply {
                    reportType = ReportDialogFragment.ReportType.USER
                }.show(PageOpenHelper.from(this))
        }))

        // Unblocking acts immediately. Blocking first asks for confirmation through showBlockView.
        // With no profile loaded yet, the add-to-blacklist item is shown.
        if (userInfo?.is_blocked == true) {
            menuData.add(ListPopupWindow.PopupItem(null, 8, "移出黑名单", true, listener = {
                blockUser(false)
            }))
        } else {
            menuData.add(ListPopupWindow.PopupItem(null, 8, "加入黑名单", true, listener = {
                showBlockView()
            }))
        }
    }

    /**
     * Shows the follow button only for other users, then makes the overlay toolbar the action bar
     * and stretches it under the transparent status bar. It offsets the info view below it, then
     * wires the tabs to the pager.
     */
    private fun initView() {
        // use followViewModel to refresh followView
        info_view.getFollowViewModel().showFollowButton.set(!userRepo.isMe(userId))

        // The page's toolbar is its action bar (the activity's stays hidden), its back arrow shown as BaseRefreshFragment shows its own.
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // Example: a 50dp toolbar height with a 24dp status bar becomes 74dp with 24dp top
        // padding, keeping the toolbar content below the status bar. If the params are not
        // LinearLayout ones, the height is left unchanged.
        val contentHeight = (toolbar.layoutParams as? LinearLayout.LayoutParams)?.height ?: 0
        toolbar.layoutParams.let { it as? LinearLayout.LayoutParams }?.apply {
            height = contentHeight + Dimen.STATUS_BAR_HEIGHT
        }
        toolbar.topPadding = Dimen.STATUS_BAR_HEIGHT
        toolbar.requestLayout()
        hideActionBarShadow()
        header_container.applyShadow(
            blur = 0,
            offX = -5.dp,
            offY = -5.dp,
            spread = -5.dp,
            cornerRadius = 0,
            inner = true,
        )
        // The header starts flat; onHeaderScrolled raises it to 4dp only while the pinned filter
        // is visible.
        header_container.applyElevation(elevation = 0.dpF)
        info_view.layoutParams.let { it as? ConstraintLayout.LayoutParams}?.apply {
            // Clears the status bar plus the host's action bar height, falling back to 50dp when
            // the host is not a GeneralFragmentActivity.
            topMargin = Dimen.STATUS_BAR_HEIGHT + ((activity as? GeneralFragmentActivity)?.actionBarHeight ?: 50.dp)
        }
        view_pager_tab.removeAllTabs()
        fragmentList.forEach { fragment ->
            view_pager_tab.newTab()?.let {
                it.text = (fragment as BaseFragment).title
                view_pager_tab.addTab(it)
            } ?: return
        }
        view_pager_tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // Refills the pinned filter header with the selected tab's tags, count and checked
            // filter, and logs the tab's page name.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                currentFrag?.let { frag ->
                    frag.initFilterViewData()?.also { data ->
                        filter_view_header.apply {
                            tagsData = data
                            currentFrag?.let {
                                it.updateFilterCount(userInfo)
                                checkItem(it.currentFilter)
                                Analysis.sendEvent("click_people_tab", null, "type", it.getPageName())
                            }
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Only un-bolds the custom title of the tab being left.
                tab?.customView.let { it as? DefaultTabTitleItemView }?.bold = false
            }
        })
        view_pager.adapter = UserHomePageFragmentInitViewClosure2(this)
        view_pager_tab.tabGravity = TabLayout.GRAVITY_CENTER
        view_pager_tab.tabMode = TabLayout.MODE_FIXED
        // The mediator is built with autoRefresh false and smoothScroll true. For each position it
        // builds a custom title from that fragment's title, and hides the indicator when there is
        // only one fragment.
        TabLayoutMediator(view_pager_tab, view_pager, false, true) { tab, position ->
            val item = DefaultTabTitleItemView(requireContext()).apply {
                if (fragmentList.size < 2) {
                    // 只有1 个fragment, 不显示 indicator
                    showIndicator = false
                }
                horizontalPadding = 30.dp
                smallIndicator()
                title = (fragmentList[position] as BaseFragment).title
            }
            tab.customView = item
            // The TabLayout's first child is the strip of tab views. Each one is centered, stops
            // clipping, and is sized to the custom title's measured width plus its own horizontal
            // padding.
            view_pager_tab.getChildAt(0)?.let { it as? ViewGroup }?.let { tabGroup ->
                (tabGroup as? LinearLayout)?.gravity = Gravity.CENTER_HORIZONTAL
                (0 until tabGroup.childCount).forEach {
                    (tabGroup.getChildAt(it) as ViewGroup).apply {
                        clipChildren = false
                        clipToPadding = false
                        item.measure(screenWidthPX.toInt(), screenHeightPx.toInt())
                        layoutParams = LinearLayout.LayoutParams(
                            item.measuredWidth + paddingStart + paddingEnd,
                            ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                }
            }
        }.attach()
    }

    /**
     * Resets only the tab currently shown, then reloads the profile.
     */
    override fun onRefresh() {
        super.onRefresh()
        currentFrag?.reset()
        loadData()
    }

    /**
     * Indexes fragmentList by the pager position, so fragmentList's order must match the adapter's
     * page order.
     */
    internal val currentFrag: InnerFrag?
        get() {
            return fragmentList[view_pager.currentItem] as? InnerFrag
        }

    /**
     * Built once. Each page gets this fragment as container and the same userId, and each routes
     * its list scrolling to onHeaderScrolled, so the header reacts to whichever list scrolls.
     */
    internal val fragmentList: List<InnerFrag> by lazy {
        listOf(
            UserHomePageTimeLineFragment().apply {
                container = this@UserHomePageFragment
                userId = this@UserHomePageFragment.userId
                title = "动态"
                onListScrolledCallback { onHeaderScrolled() }
            },
            UserHomePageInteractionFragment().apply {
                container = this@UserHomePageFragment
                userId = this@UserHomePageFragment.userId
                title = "互动"
                onListScrolledCallback { onHeaderScrolled() }
            },
        )
    }

    override fun getTopAnchorView(): View = view_pager_tab
    /**
     * On failure it logs, clears the loading state and shows an error page whose retry calls
     * loadData again. On success it binds the header, then shows the deactivated hint, the blocked
     * hint or the lists. Work launched here is cancelled with viewScope when the view is
     * destroyed.
     */
    internal fun loadData() {
        // The scope is cancelled when the view is destroyed, so no result arrives after the view
        // is gone.
        viewScope.safeLaunch {
            val info = withContext(Dispatchers.Default, UserHomePageFragmentLoadDataInfoClosure1x1(this@UserHomePageFragment))
            info.onFailure {
                Logger.e(it)
                dismissPageLoading()
                showLoadErrorPage(it) { loadData() }
                return@safeLaunch
            }.onFailure {
                Logger.e(it)
                dismissPageLoading()
                return@safeLaunch
            }
            // The failure branch has already returned, so this is the success value.
            val profile = info.getOrNull()
            setUserInfo(profile)
            info_view.bindProfileData(profile!!)

            // 账号注销后，页面显示为空状态
            if (profile.is_suicide) {
                iv_empty_blocking_hint.visible()
                blocking_hint.visible()
                list_container.gone()
                tv_blocking_hint.text = "该用户已主动注销"
                dismissPageLoading()
                return@safeLaunch
            }
            // 黑名单屏蔽用户相关内容的展示
            if (profile.is_blocked || profile.is_blocking) {
                iv_empty_blocking_hint.gone()
                blocking_hint.visible()
                list_container.gone()
                tv_blocking_hint.text =
                    if (profile.is_blocked) "你已将对方加入黑名单"
                    else "对方已将你加入黑名单"
                dismissPageLoading()
                return@safeLaunch
            }
            iv_empty_blocking_hint.gone()
            blocking_hint.gone()
            list_container.visible()

            // The bottom bar shares the info view's follow view model, so a follow done from
            // either place shows in both.
            bottom_info.viewModel = (
                UserHomeBottomInfoView.ViewModel(
                    info_view.getFollowViewModel(),
                    profile
                )
            )
            // 更新列表中每一个item的FilterCount
            fragmentList.forEach { frag ->
                frag.updateFilterCount(profile)
            }

            // Runs on the IO dispatcher only after the UI above is bound.
            withContext(Dispatchers.IO, UserHomePageFragmentLoadDataClosure1x2(this@UserHomePageFragment))
        }

    }

    /**
     * Runs on the caller's dispatcher and switches to Main only to bind. It needs both
     * privacySetting and a profile. When the library is private and this is not the viewer's own
     * page, it binds null without fetching. A failed fetch also binds null, after logging and
     * clearing the loading state.
     */
    internal suspend fun updateLibraryData() {
        val privacySetting = privacySetting ?: return
        val profile = userInfo ?: return

        if (!privacySetting.library && userId != userRepo.userId) {
            withContext(Dispatchers.Main) {
                info_view.bindLibraryData(null, profile, privacySetting)
            }
            return
        }
        val library = runCatching {
            userRepo.getUserLibraryPreview(userId)
        }.getOrElse {
            Logger.e(it)
            dismissPageLoading()
            null
        }
        withContext(Dispatchers.Main) {
            info_view.bindLibraryData(library, profile, privacySetting)
        }
    }

    /**
     * Fetches the profile in the background, then on the UI thread stores it through setUserInfo
     * and pushes the new counts to every tab, not just the visible one.
     */
    override fun refreshFilterCount() {
        doAsync(
            UserHomePageFragmentRefreshFilterCountClosure()
        ) {
            val profile = userRepo.getUserProfileManager(userId).get()
            uiThread {
                setUserInfo(profile)
                fragmentList.forEach { frag ->
                    frag.updateFilterCount(profile)
                }
            }
        }
    }

    override fun getScrollView(): NestedScrollView = scroll_view
    override fun getFilterViewHeader(): UserHomeFilterView {
        return filter_view_header
    }

    /**
     * Progress runs from 0 (transparent) to 1 (opaque). It sets the alpha of the themed background
     * color and of each custom toolbar view.
     */
    override fun changeToolbar(progress: Float) {
        toolbar.setBackgroundColor(
            getThemeColorOverridingAlpha(R.attr.blue5_f8f9f9, progress)
        )
        toolbarTitle?.alpha = progress
        toolbarAvatar?.alpha = progress
        toolbarFollowButton?.alpha = progress
    }

    /**
     * The container calls these members on each page. initFilterViewData runs on tab selection,
     * updateFilterCount after profile loads, reset on pull-to-refresh and shouldShowFilter on
     * every scroll.
     */
    interface InnerFrag {
        fun getPageName(): String
        fun initFilterViewData(): List<Pair<String, String?>>
        val currentFilter: String?
        fun loadListData()
        fun onListScrolledCallback(callback: () -> Unit)
        fun loadListDataIfNeeded()
        fun reset()
        fun updateFilterCount(profile: UserProfile?)
        fun updatePrivacySetting(setting: HomePageProfileVisibility?)
        fun shouldShowFilter(profile: UserProfile?): Boolean
    }

    override fun getPageInfo(): PageInfo {
        return Page.UserHomePage(userId)
    }

    /**
     * Sends the report for this page's user, using the parameters the dialog built.
     */
    override fun doReport(requestParam: JsonRequestParam) {
        userRepo.reportUser(userId, requestParam)
    }

    /**
     * Builds a confirmation sheet: confirm blocks the user and closes the sheet, and cancel only
     * closes it.
     */
    private fun showBlockView() {
        val fragment = GeneralBottomInnerFragment().apply {
            title = str(R.string.add_to_black_list_confirm)
            desc = str(R.string.msg_confirm_add_to_black_list)
            addView("确定", GeneralBottomInnerFragment.ButtonType.Primary) {
                blockUser(true)
                dismissBottomSheetFragment()
            }
            addView("取消", GeneralBottomInnerFragment.ButtonType.Secondary) {
                dismissBottomSheetFragment()
            }
        }
        GeneralBottomFragment().apply {
            setPrimaryFragment(fragment)
        }.show(this)
    }

    private fun blockUser(block: Boolean) {
        doAsync(task = UserHomePageFragmentBlockUserClosure(block, this))
    }

    /**
     * Converts the info view's bounds into the scroll content's coordinates and scrolls to 10dp
     * past its bottom, bringing the lists to the top. The scroll is posted so it runs after the
     * current pending work, once any nested scroll has been stopped.
     */
    override fun scrollListToTop() {
        val rect = Rect()
        info_view.getDrawingRect(rect)
        (scroll_view.getChildAt(0) as ViewGroup).offsetDescendantRectToMyCoords(
            info_view, rect
        )
        scroll_view.stopNestedScroll()
        scroll_view.post { scroll_view.smoothScrollTo(0, rect.bottom + 10.dp) }
    }

    /**
     * EventBus delivers every event here on the main thread, but only shelf changes are handled.
     * updateLibraryData is relaunched on a separate IO scope rather than viewScope, and it
     * switches back to Main itself to bind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        if (event is ShelfItemsChangedEvent) {
            CoroutineScope(Dispatchers.IO).safeLaunch {
                updateLibraryData()
            }
        }
    }

    companion object {
        /**
         * One key serves both the fragment's arguments and its saved instance state.
         */
        const val KEY_USER_ID = "with_user_id"
    }
}
