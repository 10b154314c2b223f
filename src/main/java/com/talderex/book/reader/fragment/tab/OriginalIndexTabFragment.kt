/*
 * Hosts the home "original" store tabs, or a VIP variant when the type argument equals VIP_TYPE,
 * as a ViewPager2 with a TabLayout under a search toolbar. Tab entities are read in onCreate on a
 * background thread, from a JSON cache in app preferences when one exists, otherwise from a
 * repository, and are posted into currentTabs. Once the view exists, the currentTabs observer
 * turns each entity into a child fragment, picks the initial page and swaps in a fresh page-change
 * callback. Event-bus messages about login state clear the cache and reload the tabs, and a sticky
 * channel-switch event selects a tab by name. SearchHintLoader separately rotates the search hint
 * through the hot-word list on a timer tied to a lifecycle.
 */
package com.talderex.book.reader.fragment.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.HomeTabManager
import com.talderex.book.reader.constant.handler
import com.talderex.book.reader.entity.store.IndexTabEntity
import com.talderex.book.reader.entity.store.NewbieTaskEnd
import com.talderex.book.reader.event.AppbarEvent
import com.talderex.book.reader.event.ArkEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.LoggedInEvent
import com.talderex.book.reader.event.LoggedOutEvent
import com.talderex.book.reader.event.OriginalChannelSwitchEvent
import com.talderex.book.reader.event.UserSessionUpdatedEvent
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.reduceDragSensitivity
import com.talderex.book.reader.extension.setTrackDataTag
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.flavordelegate.ToolbarDelegate
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.Backable
import com.talderex.book.reader.fragment.StoreSearchFragment
import com.talderex.book.reader.fragment.TabFragment
import com.talderex.book.reader.fragment.WorksKindFragment
import com.talderex.book.reader.fragment.WorksRecommendWebFragment
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.OriginalIndexRepo
import com.talderex.book.reader.repo.SearchRepo
import com.talderex.book.reader.repo.VipIndexRepo
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.DefaultTabTitleItemView
import com.talderex.book.reader.view.LoadErrorPageView
import com.talderex.book.reader.view.OverlayToolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class OriginalIndexTabFragment : TabFragment(), IHomeTabFragment, Backable, ExposablePage,
    TrackablePage {

    /**
     * Holds the latest tab list. It is written with postValue from background threads and read by
     * the view observer and also synchronously by customTabItemView, openTabByName and the
     * channel-switch handler, which see null until the first load lands.
     */
    private var currentTabs = MutableLiveData<List<IndexTabEntity>>()

    /**
     * Read once from arguments. An absent argument gives an empty string, which selects the
     * non-VIP layout and repository.
     */
    private val type: String by lazy {
        arguments?.getString(KEY_TYPE, "") ?: ""
    }

    /**
     * Throws when the view is gone, because the nullable lookup is cast to a non-null type, so
     * callers such as the AppbarEvent handler check view first.
     */
    val appbar: AppBarLayout
        get() = view?.findViewById<AppBarLayout>(R.id.appbar_layout) as AppBarLayout

    /**
     * Kept so the previous callback can be unregistered each time a new tab list arrives; without
     * it every reload would stack another callback on the pager.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Channel whose tab becomes the default page. It is empty when not supplied, which then
     * matches only a tab whose channel is also empty.
     */
    private val locateChannel: String by lazy {
        arguments?.getString(KEY_CHANNEL, "") ?: ""
    }

    private fun isVipStorage(): Boolean = type == VIP_TYPE

    /**
     * This runs at construction, before any view exists. The tab list loads off the main thread
     * from onCreate and is posted to currentTabs, which keeps the value until onViewCreated
     * starts observing.
     */
    init {
        forceDarkAllowed = false
        isMenuItemTint = false
        transparentStatusBar(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the background tab load before any view exists; the result waits in currentTabs.
        initItemFragments()
    }

    private var toolbar: OverlayToolbar? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // VIP storage uses its own layout. Both layouts are expected to hold the pager, tab strip,
        // toolbar, container and appbar ids looked up in this class.
        val view = inflater.inflate(
            if (isVipStorage().not()) R.layout.frag_channel_tab else R.layout.frag_channel_tab_vip,
            container, false
        )

        view.disableForceDark()

        setViewPager(view?.findViewById(R.id.view_pager))
        setTabLayout(view?.findViewById(R.id.view_pager_tab))
        val trackInfo = JSONObject().also {
            it.put("tab", HomeTabManager.TAB.ORIGINAL_HOME.tabName)
        }

        view!!.setTrackDataTag(trackInfo)

        toolbar = view.findViewById(R.id.toolbar)
        toolbar?.toolbarDelegate = ToolbarDelegate()
        toolbar?.searchViewBgColor = this.getThemedColor(R.attr.background_container)
        toolbar?.searchViewVerticalMargin = 4.dp

        toolbar?.enableSearch(
            getString(R.string.default_search_text), "always", null
        )
        // Each time the rotating hot word changes and has non-blank text, it is added to the
        // toolbar as another search hint, for as long as the view lifecycle lasts.
        SearchRepo.HotWordsRepo.autoUpdateHotWord.observe(viewLifecycleOwner) {
            if (it?.text.isNullOrBlank()
                    .not()
            ) {
                toolbar?.addHint(getString(R.string.hot_search_text, it.text))
            }
        }


        return view
    }

    private var tabContainer: TabLayout? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // VIP storage gets a back icon and hides the host activity's action bar, which requires
        // that activity to be an AppCompatActivity or the cast throws. The original store shows no
        // navigation icon.
        if (isVipStorage()) {
            toolbar?.setNavigationIcon(
                Res.getThemeDrawable(
                    context, R.drawable.ic_v_back
                )
            )
            (activity as AppCompatActivity).supportActionBar?.hide()
        } else {
            toolbar?.navigationIcon = null
        }
        toolbar?.let { carryMenu(it) }

        // Before search opens, the hint currently shown is copied into currentHotWord. Returning
        // true marks the click as handled.
        toolbar?.onSearchClicked = {
            SearchRepo.HotWordsRepo.autoUpdateHotWord.value?.let {
                SearchRepo.HotWordsRepo.currentHotWord.postValue(it)
            }
            StoreSearchFragment().showAsActivity(currentTab ?: this)
            true
        }
        tabContainer = this.view?.findViewById<View>(R.id.view_pager_tab) as? TabLayout
        // The VIP strip uses fixed tabs that share the width, while the original strip scrolls to
        // fit any number of channels.
        if (isVipStorage()) {
            tabContainer?.tabMode = TabLayout.MODE_FIXED
        } else {
            tabContainer?.tabMode = TabLayout.MODE_SCROLLABLE
        }
        tabContainer?.tabGravity = TabLayout.GRAVITY_FILL
        appbar.stateListAnimator = null

        mViewPager?.reduceDragSensitivity()
        // Runs on every posting of the tab list, including reloads after login events, and
        // rebuilds all child pages from scratch.
        currentTabs.observe(viewLifecycleOwner) {
            // An empty or null list leaves any tabs already shown in place.
            if (it.isNullOrEmpty()) {
                return@observe
            }
            mViewPager?.offscreenPageLimit = 1
            val fragments = it.map { item ->
                item.text.length
                item.initUrlMatcher()
                // One of three page kinds is chosen per entity: a recommend web page, a generic
                // web page for URL tabs, or a native channel list. The channel list receives the
                // storage type, the channel, a path of VIP_TYPE or "original_index", the home tab
                // name and a recommend flag.
                if (item.isWorksRecommendTab()) {
                    WorksRecommendWebFragment.newInstance(item.url, true).setTitle(item.text)
                } else if (item.isUrlTab()) {
                    OriginalTabWebViewFragment()
                        .url(item.url).channel(item.channel)
                        .setTitle(item.text)
                } else {
                    val path = if (isVipStorage()) VIP_TYPE else "original_index"
                    IndexChannelFragment()
                        .bindArgument(KEY_TYPE, type)
                        .bindArgument("key_channel_name", item.channel)
                        .bindArgument("key_path", path)
                        .bindArgument(
                            "tab",
                            HomeTabManager.TAB.ORIGINAL_HOME.tabName
                        )
                        .bindArgument("key_recommend_param", 1)
                        .setTitle(item.text)
                }
            }
            updateTabs(fragments)
            // Every tab whose channel equals locateChannel is passed to setDefaultPage, so with
            // duplicate channels the last match wins.
            it.forEachIndexed { index, item ->
                if (item.channel == locateChannel) {
                    setDefaultPage(index)
                }
            }
            if (it.isNotEmpty()) {
                // Stores the first tab's name, fires exposure for the page now current and passes
                // on the referrer source from this fragment's own arguments.
                Pref.ofApp().set(
                    "key_last_selected_original_channel_name", it[0].name
                )
                //触发当前首页第一页暴光事件
                (currentTab as? ExposablePage)?.onExpose()
                currentTab
                    ?.bindArgument("referrer-source", arguments?.get("referrer-source"))

            }
            // The old callback is removed before the new one, built around this list, is
            // registered.
            pageChangeCallback?.let { old -> mViewPager?.unregisterOnPageChangeCallback(old) }
            val callback = OriginalIndexTabFragmentOnViewCreatedClosure2x4(it, this)
            pageChangeCallback = callback
            mViewPager?.registerOnPageChangeCallback(callback)
            // A successful load removes any error page that a failed attempt placed in the pager
            // container.
            view.findViewById<FrameLayout>(R.id.view_pager_container)?.apply {
                children.forEach { subView ->
                    if (subView is LoadErrorPageView) {
                        removeView(subView)
                    }
                }
            }
        }
    }

    private fun initItemFragments() {
        // Runs on a background thread. In the original store a non-empty cache is shown first. A
        // missing cache makes the non-null assertion throw, and that or a parse failure lands in
        // the catch, which loads without a cache. The finally block always calls loadData, so the
        // cache is rewritten from the original repository, also in the VIP case.
        doAsync {
            try {
                val tabCache = Pref.ofApp().getString("app_original_tabs_cache_v2")
                if (isVipStorage().not()) {
                    if (tabCache!!.isNotEmpty()) {
                        val type = OriginalIndexTabFragmentInitItemFragmentsTypeClosure1x1().type
                        val cacheTabList = JsonUtils.fromJson(tabCache, type) as List<IndexTabEntity>
                        attachTabFragments(cacheTabList)
                    } else {
                        attachTabFragments()
                    }
                } else {
                    attachTabFragments()
                }
            } catch (e: Throwable) {
                attachTabFragments()
            } finally {
                this@OriginalIndexTabFragment.loadData()
            }
        }
    }

    /**
     * The original store replaces the menu with the library menu on creation and on every prepare
     * pass, so invalidateOptionsMenu after login rebuilds it. VIP storage leaves the menu
     * untouched.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (isVipStorage().not()) {
            menu.clear()
            inflater.inflate(R.menu.library, menu)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        if (isVipStorage().not()) {
            menu.clear()
            val menuInflater = activity?.menuInflater
            menuInflater?.inflate(R.menu.library, menu)
        }
    }

    /**
     * Only the category item opens a page: the kind list with the VIP flag, started from the
     * current tab when one exists. True is returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.category -> WorksKindFragment()
                .withArguments(WorksKindFragment.KEY_VIP_STORAGE to isVipStorage())
                .showAsActivity(PageOpenHelper.from(currentTab ?: this).apply { fromModule("category_icon") })
        }
        return true
    }

    /**
     * Narrows the current page to a channel list, so web tabs give null and the scroll methods
     * below do nothing.
     */
    override fun getCurrentFrag(): IndexChannelFragment? {
        return super.getCurrentFrag() as? IndexChannelFragment
    }

    override fun onReselected() {
        getCurrentFrag()?.scrollToTop()
    }

    override fun scrollToNextPage() {
        getCurrentFrag()?.scrollToNextPage()
    }

    override fun scrollToPrevPage() {
        getCurrentFrag()?.scrollToPrevPage()
    }

    override fun setExtra(extra: Bundle) {
        // selectedTabPosition is -1 when no tab is selected, and then the extras are dropped.
        // Otherwise they go to the selected page if it is trackable.
        tabContainer?.selectedTabPosition?.takeIf {
            it >= 0
        }?.let { it ->
            val fragment = mTabAdapter?.getItem(it) as? TrackablePage
            fragment?.setExtra(extra)
        }
    }

    override fun onExpose() {
        (currentTab as? ExposablePage)?.onExpose()
    }

    /**
     * Blocking repository call, reached here only from background threads. The fetched list is
     * written to the preference cache as JSON, so the next onCreate can show it first.
     */
    private fun loadData(): List<IndexTabEntity> {
        val localList = OriginalIndexRepo
            .getIndexTabInfoLister()
            .loadMore()
        val list = mutableListOf<IndexTabEntity>()
        list.addAll(localList)

        Pref.ofApp().set("app_original_tabs_cache_v2", JsonUtils.toJson(list))
        return list
    }


    /**
     * Cycles the search hint. After each start of the given lifecycle it waits getDuration, moves
     * autoUpdateHotWord to the next hot word and schedules itself again.
     */
    class SearchHintLoader(val lifecycle: Lifecycle) {
        init {
            initHint()
        }

        fun getUpdateHandler() = handler

        /**
         * Reposts itself after each run, forming a chain that only removeCallbacks in onStart or
         * onDestroy stops.
         */
        private val action = object : Runnable {
            override fun run() {
                updateHint()
                getUpdateHandler().postDelayed(this, getDuration())
            }
        }

        fun getAction(): Runnable {
            return action
        }

        fun initHint() {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                    // Removing before posting keeps a single chain alive when the lifecycle starts
                    // more than once.
                    getUpdateHandler().removeCallbacks(getAction())
                    getUpdateHandler().postDelayed(getAction(), getDuration())
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    // Removing the observer after destruction detaches this loader from the
                    // lifecycle.
                    getUpdateHandler().removeCallbacks(getAction())
                    lifecycle.removeObserver(this)
                }
            })
        }

        fun updateHint() {
            val hotWords = SearchRepo.HotWordsRepo.allHotWord.value.orEmpty()
            val hotWordsCount = hotWords.size

            // If the current word is not in the list, indexOf gives -1 and the hint stays. With
            // three words and the current one at index 2, the next is (2 + 1) % 3 = 0, the first.
            val idx = hotWords.indexOf(SearchRepo.HotWordsRepo.autoUpdateHotWord.value)
            // 轮换到下一个热词，末尾回到第一个
            if (idx in 0 until hotWordsCount) {
                val nextHotWord = hotWords[(idx + 1) % hotWordsCount]
                SearchRepo.HotWordsRepo.autoUpdateHotWord.postValue(nextHotWord)
            }
        }

        /**
         * E-ink devices rotate every 10000 ms, all others every 3500 ms.
         */
        fun getDuration() =
            if (App.get().isEInkManufactur) {
                10 * 1000L
            } else {
                3500L
            }
    }

    /**
     * Builds each tab title view. Non-VIP titles are always bold. VIP titles become bold only when
     * an entity exists at that position. The entity also supplies optional icons, background and
     * indicator colors, and a non-null color sets unChangeColor.
     */
    override fun customTabItemView(position: Int): View {
        val tabTitleItemView = DefaultTabTitleItemView(context!!, null, 0, DefaultTabTitleItemView.Gravity.INDEX)
        tabTitleItemView.hasSelectIndicatorColor = true
        if (!isVipStorage()) {
            tabTitleItemView.autoBold = true
        }
        // Reads the list synchronously, so before the first load lands no entity is found and a
        // plain title view is returned.
        currentTabs.value?.getOrNull(position)?.let {
            it.images?.let {
                tabTitleItemView.dynamicIcon(it.normal, it.selected)
            }
            it.icon?.let {
                tabTitleItemView.titleBg = it
            }

            it.colors?.let {
                tabTitleItemView.indicatorColor = it
            }
            it.colors?.also {
                if (it.color != null) {
                    tabTitleItemView.unChangeColor = true
                }
            }
            tabTitleItemView.autoBold = true
        }
        return tabTitleItemView
    }

    override fun onResume() {
        super.onResume()
        // Only VIP storage runs the resume task, on a background thread.
        if (isVipStorage()) {
            doAsync(task = OriginalIndexTabFragmentOnResumeClosure())
        }
    }

    private fun attachTabFragments(tabCache: List<IndexTabEntity> = emptyList()) {
        // The first lambda handles a failed load on the UI thread. Unless an error page is already
        // in the container, it shows one whose retry calls this method again without a cache.
        doAsync({ e ->
            runOnUiThreadSafe {
                view?.findViewById<FrameLayout>(R.id.view_pager_container)?.let { errorContainer ->
                    view?.findViewById<FrameLayout>(R.id.view_pager_container)?.children?.forEach { subView ->
                        if (subView is LoadErrorPageView) {
                            return@runOnUiThreadSafe
                        }
                    }
                    showLoadErrorPage(errorContainer, e) {
                        attachTabFragments()
                    }
                }
            }
        }) {
            // VIP tabs always come from the VIP repository with a fixed suffix appended to each
            // title. The original store uses the passed cache, or a fresh load when it is empty.
            val localList = if (isVipStorage()) VipIndexRepo
                .getIndexTabInfoLister()
                .loadMore().apply {
                    forEach {
                        it.text += "会员区"
                    }
                } else {
                if (tabCache.isNotEmpty()) {
                    tabCache
                } else {
                    loadData()
                }
            }
            // postValue hands the list to the main thread, where the observer acts once the view
            // lifecycle is started.
            currentTabs.postValue(localList)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEventMainThread(event: AppbarEvent) {
        // appbar throws without a view, so events arriving after the view is destroyed are
        // ignored. The appbar is collapsed or expanded without animation.
        if (view == null) return
        if (event.hide) {
            appbar.setExpanded(false, false)
        } else {
            appbar.setExpanded(true, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEventMainThread(event: Any) {
        // Session-changing events clear the cached tabs before reloading. With the cache empty,
        // attachTabFragments goes to the repository rather than to the old list.
        if (event is NewbieTaskEnd ||
            event is LoggedInEvent ||
            event is UserSessionUpdatedEvent ||
            event is LoggedOutEvent
        ) {
            Pref.ofApp().set("app_original_tabs_cache_v2", "")
            attachTabFragments()
        }
    }

    override fun handleBackPressed(): Boolean {
        // Back presses go to the current page only if it handles them. Otherwise false lets the
        // host handle the press.
        return (if (currentTab is Backable) {
            (currentTab as Backable).handleBackPressed()
        } else false)
    }

    override fun getPageInfo(): PageInfo {
        return Page.Original("/original")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEventMainThread(event: ArkEvent) {
        if (event == ArkEvent.LOGIN_COMPLETED) {
            activity?.invalidateOptionsMenu()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OriginalChannelSwitchEvent) {
        // When a referrer source comes with the event, it is bound to the page of the named
        // channel. It is cleared after that page loads, and the listener then removes itself. A
        // name not found gives -1, which skips this step.
        event.referrerSource?.let {referrerSource->
            currentTabs.value?.indexOfFirst {
                it.name == event.channelName
            }?.takeIf {
                it != -1
            }?.let {index->
                (getFragmentAt(index) as? BaseFragment)?.let {
                    it.bindArgument("referrer-source",referrerSource)
                    it.setOnPageLoadListener {
                        it.bindArgument("referrer-source",null)
                        it.onPageLoadListener = null
                    }
                }
            }
        }

        openTabByName(event.channelName)
        // The event is sticky, so it is removed after handling; otherwise it would be delivered
        // again on the next registration.
        EventBusUtils.removeEvent(event)
    }

    fun openTabByName(name: String) {
        // Falls back to 0 only when no tab list is loaded yet. A name absent from a loaded list
        // gives -1 from indexOfFirst.
        val pos = currentTabs.value?.indexOfFirst { it.name == name } ?: 0
        tabContainer?.selectTab(tabContainer?.getTabAt(pos))
    }


    companion object {
        /**
         * Type argument value that switches the fragment to VIP storage.
         */
        const val VIP_TYPE = "vip_index"
        const val KEY_TYPE = "key_type"
        const val KEY_CHANNEL = "key_channel"
    }
}
