/*
 * Hosts the app's main bottom-tab screen: a ViewPager2 with swiping disabled, driven by a
 * TabLayout whose tabs carry custom TabItemView views. HomePagerAdapter builds the pages and tab
 * views from the tab list in HomeTabRepo. Page-selection callbacks store the selected tab's name
 * in app preferences, and other code reads it back through getCurrentTabName. EventBus events
 * switch tabs, show or hide the tab bar, and update the badges on the shelf and mine tabs. The
 * mine badge adds a push count to an unread count fetched in the background.
 */
package com.talderex.book.reader.fragment.tab

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.constant.HomeTabManager
import com.talderex.book.reader.databinding.FragHomeBinding
import com.talderex.book.reader.entity.staticres.HomeTabs
import com.talderex.book.reader.event.BadgeEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.HomeTabSwitchEvent
import com.talderex.book.reader.event.ShelfNewWorksCountChangedEvent
import com.talderex.book.reader.event.TabEvent
import com.talderex.book.reader.event.TabFragmentSwitchEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.findCurrentFragment
import com.talderex.book.reader.extension.findFragmentAtPosition
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.supportFragmentUiThread
import com.talderex.book.reader.extension.viewBindingFragment
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.flavordelegate.HomeFragmentFlavorDelegate
import com.talderex.book.reader.fragment.Backable
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs._OnTabSelectedListener
import com.talderex.book.reader.manager.GuidePageManager
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.repo.HomeTabRepo
import com.talderex.book.reader.repo.MineRepo
import com.talderex.book.reader.repo.unreadCountRepo
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.AppInfo
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.EInkPageTurningView
import com.talderex.book.reader.view.FloatingAdView
import com.talderex.book.reader.view.bottom.navigation.TabItemView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment(R.layout.frag_home) {
    val binding: FragHomeBinding by viewBindingFragment(FragHomeBinding::bind)
    /**
     * Fallback for the stored tab preference; after a restore it holds the value saved by
     * onSaveInstanceState.
     */
    private var defaultTab = HomeTabManager.TAB.ORIGINAL_HOME.ordinal
    /**
     * Once true, the posted default-tab selection in initView is skipped.
     */
    private var defaultTabInited = false
    private var shelfTab: TabItemView? = null
    private var mineTab: TabItemView? = null
    /**
     * The two counts are added together in refreshMineTabBadge; the push count is also kept in the
     * app preference "key_app_push_badge_count".
     */
    private var pushUnreadCount = 0
    private var mineUnreadCount = 0
    private lateinit var viewPagerAdapter: HomePagerAdapter
    /**
     * These lazy lookups resolve against the fragment's view on first access, so they must not be
     * read before onViewCreated.
     */
    private val viewPager: ViewPager2 by lazy {
        view?.findViewById<View>(R.id.view_pager) as ViewPager2
    }
    private val tabLayout: TabLayout by lazy {
        view?.findViewById<View>(R.id.view_pager_tab) as TabLayout
    }
    private val pageTurningBtn: EInkPageTurningView? by lazy {
        view?.findViewById<View>(R.id.eink_page_turning_view) as? EInkPageTurningView
    }

    private val adView: FloatingAdView by lazy {
        view?.findViewById<View>(R.id.ad_view) as FloatingAdView
    }

    init {
        setShouldBeConsideredAsAPage(false)
        isMenuItemTint = false
    }

    /**
     * Reads the user's preferred tab index and clamps it: a negative value such as TAB_UNSET (-1)
     * becomes 0, and a value past BOOKSHELF's ordinal falls back to ORIGINAL_HOME, throwing first
     * in debug builds.
     */
    private val defaultTabPreference: Int
        get() {
            var tabIndex = Pref.ofUser().getInt(KEY_READ_PREFERENCE, defaultTab)
            if (tabIndex < 0) {
                tabIndex = 0
            } else if (tabIndex > HomeTabManager.TAB.BOOKSHELF.ordinal) {
                if (AppInfo.isDebug()) {
                    throw Exception("超过最大tab index")
                }
                tabIndex = HomeTabManager.TAB.ORIGINAL_HOME.ordinal
            }
            return tabIndex
        }

    override fun onResume() {
        super.onResume()
        // The check runs five seconds after each resume.
        postDelayed({ refreshMineTabNotificationCount() }, 5000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (null != savedInstanceState) {
            defaultTab = savedInstanceState.getInt(KEY_READ_PREFERENCE, 0)
        }
        if (null != savedInstanceState) {
            defaultTabInited = savedInstanceState.getBoolean(KEY_DEFAULT_TAB_INITED, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        OriginalIndexTabFragment.SearchHintLoader(lifecycle)
    }

    fun initView() {
        (activity as? BaseActivity)?.setSystemNavigationBarColor(getThemedColor(R.attr.background_container))
        // The adapter must exist before the mediator attaches, because attach creates one tab per
        // adapter item.
        viewPagerAdapter = HomePagerAdapter(requireContext(), childFragmentManager, this)
        viewPager.isUserInputEnabled = false
        viewPager.adapter = viewPagerAdapter
        viewPager.offscreenPageLimit = 2
        // Records the name at the starting position as a baseline, so the first onPageSelected can
        // tell whether the tab actually changed.
        Pref.ofApp().set("key_last_selected_tab_name",
            HomeTabManager.getNameByFragment(viewPager.findFragmentAtPosition(childFragmentManager, viewPager.currentItem)))

        adView.init("app_ad_closed_date_mill") {
            adView.postDelayed({
                adView.doAsync {
                    HomeFragmentInitViewClosure1x1x1x1x1(adView).invoke(this)
                }
            }, 2000L)
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Logger.i("on page select $position")
                super.onPageSelected(position)
                // The callback can fire after the fragment is removed, when childFragmentManager
                // is no longer usable.
                if (!isAdded || isDetached) {
                    return
                }

                val selectedFragName = HomeTabManager.getNameByFragment(
                    viewPager.findFragmentAtPosition(childFragmentManager, viewPager.currentItem)
                )

                invalidateOptionsMenu()

                val tabItemView = tabLayout.getTabAt(position)?.customView as? TabItemView
                    ?: return
                tabItemView.onPageSelected()

                // Custom tab views manage their own selected look, so every other tab is cleared
                // by hand.
                for (i in 0 until tabLayout.tabCount) {
                    if (i == position) {
                        continue
                    }

                    val itemView = tabLayout.getTabAt(i)?.customView as TabItemView
                    itemView.setTabSelected(false)
                }

                // only report when the selected tab has changed
                if (Pref.ofApp().getString("key_last_selected_tab_name") != selectedFragName) {
                    EventBusUtils.post(TabFragmentSwitchEvent(position))
                    // TAB_EVENT_NAME is indexed by pager position, so it must have at least as
                    // many entries as there are tabs.
                    Analysis.sendEvent(TAB_EVENT_NAME[position])
                }

                Pref.ofApp().set("key_last_selected_tab_name", selectedFragName)

                // Opening the mine tab clears both counts and the stored push count before the
                // page is exposed.
                if (selectedFragName == HomeTabManager.TAB.MINE.tabName) {
                    // clear mine tab red point
                    pushUnreadCount = 0
                    mineUnreadCount = 0
                    Pref.ofApp().set("key_app_push_badge_count", 0)
                }

                // notify event to fragment
                (viewPager.findCurrentFragment(childFragmentManager) as? ExposablePage)?.onExpose()
            }
        })
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        // Tabs are left blank here because the loop below replaces each one with a custom
        // TabItemView.
        val tabConfigurationStrategy = TabLayoutMediator.TabConfigurationStrategy { _, _ ->
            // nothing to do
        }
        // With autoRefresh off, the tabs are not rebuilt if the adapter's data changes later.
        TabLayoutMediator(tabLayout, viewPager, false, false, tabConfigurationStrategy).attach()
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            val itemView = viewPagerAdapter.getTabView(i) as TabItemView
            tab?.customView = itemView
            // Tabs are matched by name, ignoring case, so the badge code can reach the mine and
            // shelf tabs directly.
            if (itemView.name?.uppercase() == "MINE") {
                mineTab = tab?.customView as TabItemView
            }

            if (itemView.name?.uppercase() == "BOOKSHELF") {
                shelfTab = tab?.customView as TabItemView
            }
        }

        val listener = _OnTabSelectedListener()
        listener.onTabReselected { tab ->
            if (tab?.position != null && isAvailable) {
                val fragment = viewPager.findCurrentFragment(childFragmentManager) as? IHomeTabFragment
                fragment?.onReselected()
            }
        }

        tabLayout.addOnTabSelectedListener(listener)

        // The stored push count is restored before the first badge refresh, so the badge survives
        // recreation.
        pushUnreadCount = Pref.ofApp().getInt("key_app_push_badge_count", 0)
        refreshMineTabBadge()
        tabLayout.post {
            if (!defaultTabInited) {
                // Posted so the tabs exist before selecting; defaultTabInited keeps a restored
                // fragment from overriding the tab the user already left it on, and a fresh one
                // from overriding a tab already switched to.
                tabLayout.getTabAt(defaultTabPreference)?.select()
                defaultTabInited = true
            }
            // The tab-visit event is sent on every view creation, even when the default selection
            // is skipped.
            Analysis.sendEvent(TAB_EVENT_NAME[defaultTabPreference])
        }

        // On e-ink tablets the tab bar is narrowed and the page-turning buttons scroll the current
        // tab's fragment.
        if (App.get().isEInkManufactur && DeviceHelper.isPad) {
            tabLayout.layoutParams.width = 300.dp
            tabLayout.requestLayout()

            pageTurningBtn?.let {
                it.visible()
                it.onTurningUp = {
                    val fragment = viewPager.findCurrentFragment(childFragmentManager) as? IHomeTabFragment
                    fragment?.scrollToPrevPage()
                }

                it.onTurningDown = {
                    val fragment = viewPager.findCurrentFragment(childFragmentManager) as? IHomeTabFragment
                    fragment?.scrollToNextPage()
                }
            }
        }


        // getTabView builds a new TabItemView on each call, so these are different instances from
        // the custom views set on the tabs above.
        val tabViews = (0 until tabLayout.tabCount).map {
            viewPagerAdapter.getTabView(it)
        }.toList()

        tabViews.getOrNull(defaultTabPreference)?.isSelected = true

        HomeFragmentFlavorDelegate().attach(binding, tabViews, tabLayout)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        // A tab is found by its fragment class; if no tab has that class, nothing happens. With
        // EventBus's default event inheritance, this handler also receives BadgeEvent, which
        // matches none of its branches.
        if (event is HomeTabSwitchEvent && viewPagerAdapter.fragmentClassList.contains(event.clazz)) {
            val position = viewPagerAdapter.fragmentClassList.indexOf(event.clazz)
            tabLayout.getTabAt(position)?.select()
            viewPager.setCurrentItem(position)
            // A switch that comes before the default tab is selected stands.
            defaultTabInited = true
        } else if (event is ShelfNewWorksCountChangedEvent) {
            if (ShelfManager.hasNewAddedWorks()) {
                // The shelf dot is hidden while the user is on the local shelf tab, even if new
                // works exist.
                if (getCurrentTabName() != "local_shelf") {
                    shelfTab?.showNotification()
                } else {
                    shelfTab?.showNormal()
                }
            } else {
                shelfTab?.showNormal()
            }
        } else if (event is TabEvent) {
            ViewUtils.showIf(!event.hide, tabLayout)
        }
    }

    override fun handleBackPressed(): Boolean {
        // A showing guide page takes the back press first; otherwise the current tab's fragment
        // handles it if it is Backable.
        val guideMananger = GuidePageManager(requireActivity())
        if (guideMananger.isGuidePageShowing) {
            GuidePageManager.nextGuide(activity as BaseActivity)
            return true
        }
        val fragment = viewPager.findCurrentFragment(childFragmentManager)
        if (fragment is Backable && fragment.isAdded) {
            return fragment.handleBackPressed()
        }
        return false
    }

    /**
     * The work runs off the main thread and is skipped while the mine tab is showing. It updates
     * only mineUnreadCount; the badge is redrawn on the UI thread afterward.
     */
    private fun refreshMineTabNotificationCount() {
        doAsync({ }) {
            if (getCurrentTabName() == HomeTabManager.TAB.MINE.tabName) {
                return@doAsync
            }

            if (MineRepo.hasNewUpdateSinceLastChecked(false)) {
                unreadCountRepo.getFromRemote(null)
                mineUnreadCount = MineRepo.unreadCountSinceLastChecked()
                supportFragmentUiThread {
                    refreshMineTabBadge()
                }
            }
        }
    }

    /**
     * Outside the mine tab, a non-null push count replaces the current one and a recount follows;
     * on the mine tab, all counts are cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BadgeEvent) {
        if (Pref.ofApp().getString("key_last_selected_tab_name") != HomeTabManager.TAB.MINE.tabName) {
            event.pushBadge?.let {
                pushUnreadCount = it
            }
            refreshMineTabNotificationCount()
        } else {
            pushUnreadCount = 0
            mineUnreadCount = 0
            Pref.ofApp().set("key_app_push_badge_count", 0)
            mineTab?.showNormal()
        }
    }

    private fun refreshMineTabBadge() {
        // For example, push 2 plus mine 3 shows 5. If the total is zero, or the mine tab is
        // current, only mineUnreadCount is reset and the badge returns to normal.
        val totalUnreadCount = pushUnreadCount + mineUnreadCount
        if (totalUnreadCount > 0 && getCurrentTabName() != HomeTabManager.TAB.MINE.tabName) {
            mineTab?.showNotificationCount(totalUnreadCount)
        } else {
            mineUnreadCount = 0
            mineTab?.showNormal()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the clamped preference rather than the raw field, and always marks the default tab
        // as applied so a restored fragment keeps its current tab.
        outState.putInt(KEY_READ_PREFERENCE, defaultTabPreference)
        outState.putBoolean(KEY_DEFAULT_TAB_INITED, true)
    }

    /**
     * Based on FragmentStateAdapter(hostFragment), so pages live in the host's child fragment
     * manager.
     */
    class HomePagerAdapter(context: Context, fm: FragmentManager, hostFragment: HomeFragment) :
        FragmentStateAdapter(hostFragment) {
        private val tabList = mutableListOf<HomeTabs.Tab>()
        private val ct: Context = context
        var fragmentClassList: List<Class<out BaseFragment>> = mutableListOf()
        private val homeFragment : HomeFragment = hostFragment

        init {
            tabList.addAll(HomeTabRepo.getTabs())
            if (tabList.isNotEmpty()) {
                // mapNotNull drops names that have no fragment class, so indexing by position
                // assumes every tab name resolves to a class.
                fragmentClassList = tabList.mapNotNull { HomeTabManager.getFragmentByName(it.name?.trim()) }
            }
        }

        fun getTabNameByPos(index: Int): String {
            // Returns an empty string for an out-of-range index.
            return tabList.getOrNull(index)?.name ?: ""
        }

        override fun getItemCount(): Int {
            return tabList.size
        }

        override fun createFragment(position: Int): Fragment {
            val tabs = tabList[position]
            // Each page is created through its no-argument constructor, then gets its tab's
            // current_tab flag and a copy of the host's arguments.
            return fragmentClassList[position].newInstance()
                .withArguments("current_tab" to tabs.current_tab)
                .also {
                    homeFragment.addCurrentArgsToFrag(it)
                    val referrerSource: String? = homeFragment.arguments?.getString("referrer-source", null)

                    // Only the page at the default tab position receives the host's referrer
                    // source.
                    if (StringUtils.isNotEmpty(referrerSource) && position == homeFragment.defaultTabPreference) {
                        it.bindArgument("referrer-source", referrerSource)
                    }
                }
        }

        fun getTabView(position: Int): View {
            val itemView = TabItemView(ct)
            itemView.name = tabList[position].name
            itemView.setIcon(
                tabList[position].icon, tabList[position].selectedIcon,
                tabList[position].use_original_color
            )
            itemView.text = tabList[position].text
            return itemView
        }
    }

    companion object {
        const val TAB_UNSET = -1
        const val KEY_READ_PREFERENCE = "read_preference"
        const val KEY_DEFAULT_TAB_INITED = "default_tab_init"
        const val KEY_SHOW_PREFERENCE_DIALOG = "show_preference"

        const val KEY_EBOOK = "ebook"
        const val KEY_ORIGINAL = "original"
        const val KEY_DEAFAULT = ""

        /**
         * Indexed by pager position, not by tab name.
         */
        val TAB_EVENT_NAME = arrayOf("visitOriginalTab", "visitPublicationTab", "visitAudioBookTab", "visitUserCenterTab", "visitLibraryTab")

        @JvmStatic
        fun getCurrentTabName(): String {
            return Pref.ofApp().getString("key_last_selected_tab_name")
        }
    }

}
