/*
 * Shows the "mine" home tab as a RecyclerView whose items come from the minePageData of
 * MineFragViewModel and are bound by entity type through a MultiTypeAdapter. Full reloads all pass
 * through onPullRefresh, which uses the isRefreshing flag of the view model to skip overlapping
 * loads. Lighter paths reload only widget data or check unread counts. Loads are triggered by a
 * delayed first load, by onResume, by pull-to-refresh and by EventBus events. The fragment also
 * reports scrolling to BottomViewControllerDelegate, pads the app bar for the status bar and asks
 * once for notification permission.
 */
package com.talderex.book.reader.fragment.tab

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.Dimen
import com.talderex.book.reader.constant.HomeTabManager
import com.talderex.book.reader.delegate.BottomViewControllerDelegate
import com.talderex.book.reader.entity.DividerEntity
import com.talderex.book.reader.entity.DummyTransparentEntity
import com.talderex.book.reader.entity.mine.MineInfoBean
import com.talderex.book.reader.entity.mine.MineInfoSubViewBean
import com.talderex.book.reader.entity.store.IndexWidgetDividerEntity
import com.talderex.book.reader.event.EssayFavouriteChangedEvent
import com.talderex.book.reader.event.FeedbackCheckedTimeChangedEvent
import com.talderex.book.reader.event.JudgeChangedEvent
import com.talderex.book.reader.event.LoggedInEvent
import com.talderex.book.reader.event.TabFragmentHideAndShowAdViewEvent
import com.talderex.book.reader.event.TabFragmentSwitchEvent
import com.talderex.book.reader.event.UserInfoUpdatedEvent
import com.talderex.book.reader.event.VoteEvent
import com.talderex.book.reader.event.WorksArchivedChangedEvent
import com.talderex.book.reader.event.WorksClosedEvent
import com.talderex.book.reader.event.WorksMessageEvent
import com.talderex.book.reader.event.WorksSubscribeChangedEvent
import com.talderex.book.reader.event.WorksWishListStatusChangedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.scrollToNextPage
import com.talderex.book.reader.extension.scrollToPrevPage
import com.talderex.book.reader.extension.setTrackDataTag
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.fragment.QrScanFragment
import com.talderex.book.reader.fragment.SettingFragment
import com.talderex.book.reader.fragment.base.BaseHomeRefreshRecyclerViewFragment
import com.talderex.book.reader.helper.BadgeHelper
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.lib.view.CropImageView
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.ReadingTimeRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.PermissionUtil
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ThemedUtils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.viewbinder.DividerViewBinder
import com.talderex.book.reader.viewbinder.DummyTransparentViewBinder
import com.talderex.book.reader.viewbinder.MineWidgetFooterViewBinder
import com.talderex.book.reader.viewbinder.mine.MineSubFeatureViewBinder
import com.talderex.book.reader.viewbinder.mine.MineWidgetUserInfoViewBinder
import com.talderex.book.reader.viewbinder.mine.vote.MineWidgetUserInfoSubViewBinder
import com.talderex.book.reader.viewbinder.store.IndexWidgetDividerViewBinder
import com.talderex.book.reader.viewmodel.MineFragViewModel
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.appbar.AppBarLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundColor
import org.json.JSONObject
import kotlin.math.max

class MineFragment : BaseHomeRefreshRecyclerViewFragment(), IHomeTabFragment, BottomViewControllerDelegate.BottomViewController,
    TrackablePage {
    companion object {
        /**
         * 10 min
         */
        const val CACHE_EXPIRED_MINUTES = 10
    }

    /**
     * Empty marker event: posting it to EventBus makes onEventMainThread run refreshNotification.
     */
    class MineCheckUnreadEvent

    private var adViewController: HideAndShowAdViewCallback? = null
    private lateinit var bottomScrollMonitor: BottomViewControllerDelegate

    private var notificationPermissionChecked = false

    val mineFragViewModel: MineFragViewModel by viewModels()

    /**
     * Runs at construction, so both flags are set before any lifecycle callback reads them.
     */
    init {
        shouldBeConsideredAsAPage = true
        //禁用了暗黑模式
        forceDarkAllowed = false
    }

    /**
     * Held by the fragment rather than the view, so the same adapter and its registrations survive
     * view recreation and are reattached in onViewCreated.
     */
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here because it is lateinit and onViewCreated, which always runs after onCreate,
        // calls attach on it.
        bottomScrollMonitor = BottomViewControllerDelegate(this)

        // The view model outlives this fragment, so a fragment recreated after the view model has
        // set inited schedules no delayed load.
        if (!mineFragViewModel.inited) {
            // first load is delayed by 5 seconds
            postDelayed(
                {
                    refreshAllData(false)
                },
                5000
            )
        }
    }

    override val resLayout: Int
        get() = R.layout.frag_home_mine


    /**
     * Last state requested through hideBottomView or showBottomView, replayed when a
     * TabFragmentHideAndShowAdViewEvent arrives.
     */
    private var isAdViewVisible = true

    /**
     * The flag is inverted: the default showLoading = false calls onPullRefresh(true), a silent
     * refresh, and showLoading = true calls onPullRefresh(false).
     */
    private fun refreshAllData(showLoading: Boolean = false) {
        onPullRefresh(!showLoading)
    }

    /**
     * Calls the view model directly, so unlike refreshAllData it bypasses the isRefreshing guard
     * in onPullRefresh.
     */
    private fun refreshWidgetData() {
        mineFragViewModel.performDataLoad(false, true)
    }

    private fun refreshNotification() {
        mineFragViewModel.checkUnread()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbar()
        val ivBackground = view.findViewById<CropImageView>(R.id.crop_iv_background)
        val appBar = view.findViewById<AppBarLayout>(R.id.app_bar)
        val layoutManager = LinearLayoutManager(context)
        ivBackground.cropType = 1
        ivBackground.cropAlign = 4

        // Each time the refresh layout runs this callback, the app bar background is reset to
        // transparent.
        swipeRefreshLayout?.call = {
            appBar.backgroundColor = Res.getColor(R.color.transparent)
        }

        view.findViewById<View>(R.id.mine_setting)?.setOnClickListener {
            SettingFragment().showAsActivity(this)
        }

        val ivDarkMode = view.findViewById<ImageView>(R.id.mine_dark_mode)
        if (ThemedUtils.isForceDarkSupport()) {
            ViewUtils.visible(ivDarkMode)
            ivDarkMode.setImageResource(if (ThemedUtils.isUsingDarkMode()) R.drawable.ic_k_light else R.drawable.ic_k_dark)
            ivDarkMode.setOnClickListener {
                val pageOpenHelper = PageOpenHelper.from(ivDarkMode)
                ThemedUtils.toggleNightMode(pageOpenHelper)
            }
        }
        list?.layoutManager = layoutManager
        list?.adapter = adapter
        // The listener receives the app bar and this fragment, so scrolling can act on both.
        list?.addOnScrollListener(MineFragmentOnViewCreatedClosure4(appBar, this))
        bottomScrollMonitor.attach(this)
        // Tags the root view with the MINE tab name as JSON so tracking can attribute events on
        // this view to the tab.
        view.setTrackDataTag(JSONObject().apply { put("tab", HomeTabManager.TAB.MINE.tabName) })
        // Binders are registered before the observer is attached, so every emitted item already
        // has a binder.
        registerDataType()
        initViewModel()
    }

    private fun initViewModel() {
        // Every emission replaces the whole item list and redraws it. The scan button is also
        // re-evaluated on each emission, so a change of anonymous status shows up only after the
        // next data load.
        mineFragViewModel.minePageData.observe(viewLifecycleOwner, {
            adapter.items = it
            adapter.notifyDataSetChanged()
            val view = view
            val mineScanButton = view?.findViewById<View>(R.id.scan)
            if (DeviceHelper.isZXingSupported) {
                mineScanButton?.showIf(!userRepo.isAnonymousUser())
                mineScanButton?.enlargeTouchArea(10.dp, 10.dp, 10.dp, 10.dp)
                mineScanButton?.setOnClickListener {
                    QrScanFragment().showAsActivity(this)
                }
            } else {
                mineScanButton?.gone()
            }
        })
        mineFragViewModel.showRefreshing.observe(viewLifecycleOwner, {
            if (it!!) {
                showRefreshDialog()
            } else {
                dismissRefreshDialog()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        Logger.d("on mine frag onResume")
        // The view model chooses between a full reload and the cheaper unread check; a full reload
        // still passes through the onPullRefresh guard.
        if (mineFragViewModel.shouldReloadALl()) {
            refreshAllData()
        } else {
            refreshNotification()
        }
        // The flag lives only in this instance, so the check runs on the first resume of each
        // fragment instance, not on every resume.
        if (!notificationPermissionChecked) {
            checkPostNotificationPermission()
            notificationPermissionChecked = true
        }
        val windowInsets = activity?.window?.decorView?.rootWindowInsets
        val appBar = view?.findViewById<AppBarLayout>(R.id.app_bar)
        if (windowInsets != null) {
            // Passes on only the top inset, taking the larger of the system value and
            // STATUS_BAR_HEIGHT and never less than 0. Left, right and bottom are set to 0.
            // Example: a system top of 0 with a constant of 24 px gives 24; a system top of 60
            // gives 60.
            appBar?.dispatchApplyWindowInsets(
                windowInsets.replaceSystemWindowInsets(
                    0, max(
                        max(windowInsets.systemWindowInsetTop, Dimen.STATUS_BAR_HEIGHT),
                        0
                    ), 0, 0
                )
            )
            // A View that has this listener calls it instead of its own onApplyWindowInsets. From
            // the first resume on, the app bar therefore ignores later inset dispatches, including
            // the one above on later resumes, while its children still receive them.
            appBar?.setOnApplyWindowInsetsListener { _, insets -> insets }
        }
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is started. The result callback is empty, so a grant or a denial changes
     * nothing here.
     */
    val permissionRequest: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    private fun checkPostNotificationPermission() {
        // Returns early when the permission is already granted, so the system prompt appears only
        // when it is still missing.
        if (PermissionUtil.checkPermissionNotification(requireContext())) {
            return
        }
        PermissionUtil.requestPermissionNotification(permissionRequest)
    }

    override fun onPullRefresh(silently: Boolean) {
        // Drops a refresh while one is in progress. This class only sets the flag, so the view
        // model must clear it or every later full refresh is skipped.
        if (mineFragViewModel.isRefreshing) {
            return
        }

        mineFragViewModel.isRefreshing = true

        mineFragViewModel.performDataLoad(true, silently, true)
        // Reading time is flushed on a background thread next to the page load, not in sequence
        // with it.
        doAsync {
            ReadingTimeRepo.flush()
        }
    }

    override fun onReselected() {
        list?.smoothScrollToPosition(0)
    }

    override fun scrollToNextPage() {
        list?.scrollToNextPage()
    }

    override fun scrollToPrevPage() {
        list?.scrollToPrevPage()
    }

    /**
     * Bottom-view tracking starts only once the view model has set scrollWatchStarted.
     */
    override fun startWatching(): Boolean {
        return mineFragViewModel.scrollWatchStarted
    }

    override fun hideBottomView() {
        isAdViewVisible = false
        adViewController?.hideAdView()
    }

    override fun showBottomView() {
        isAdViewVisible = true
        adViewController?.showAdView()
    }

    override fun isBottomViewVisible(): Boolean {
        return isAdViewVisible
    }

    /**
     * A single subscriber takes every posted event on the main thread and dispatches it by type;
     * any type not listed below falls through the when and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        when (event) {
            is LoggedInEvent, is JudgeChangedEvent, is UserInfoUpdatedEvent -> {
                refreshAllData()
            }
            is WorksArchivedChangedEvent, is WorksSubscribeChangedEvent,
            is EssayFavouriteChangedEvent, is VoteEvent, is WorksClosedEvent,
            is WorksWishListStatusChangedEvent -> {
                refreshWidgetData()
            }
            is TabFragmentHideAndShowAdViewEvent -> {
                // Re-applies the stored visibility rather than toggling it, so repeated events
                // stay idempotent.
                if (!isAdViewVisible) {
                    adViewController?.hideAdView()
                } else {
                    adViewController?.showAdView()
                }
            }
            is FeedbackCheckedTimeChangedEvent, is WorksMessageEvent, is MineCheckUnreadEvent -> refreshNotification()
            is TabFragmentSwitchEvent -> {
                // The saved last-selected tab name decides the case: badges are cleared only when
                // that name matches the MINE tab.
                val tabName: String? =
                    Pref.ofApp().getString("key_last_selected_tab_name")
                if (tabName == HomeTabManager.TAB.MINE.tabName) {
                    BadgeHelper.clear()
                }
            }
        }
    }

    private fun registerDataType() {
        adapter.register(MineInfoBean::class.java, MineWidgetUserInfoViewBinder())
        adapter.register(
            MineInfoSubViewBean::class.java,
            MineWidgetUserInfoSubViewBinder()
        )
        // Registered under the List interface class so list-shaped entries map to
        // MineSubFeatureViewBinder. The unchecked cast is needed because a class literal cannot
        // carry an element type.
        @Suppress("UNCHECKED_CAST")
        adapter.register(MutableList::class.java as Class<List<Any>>, MineSubFeatureViewBinder())
        adapter.register(IndexWidgetDividerEntity::class.java, IndexWidgetDividerViewBinder())
        adapter.register(DividerEntity::class.java, DividerViewBinder())
        adapter.register(DummyTransparentEntity::class.java, DummyTransparentViewBinder())
        adapter.register(
            MineWidgetFooterViewBinder.Entity::class.java,
            MineWidgetFooterViewBinder()
        )
    }

    /**
     * Identifies this screen as Page.Mine for page tracking.
     */
    override fun getPageInfo(): PageInfo
        = Page.Mine()
}
