/*
 * Hosts the audio section of the home screen as a tab pager with a single AudioChannelFragment,
 * beneath an app bar with a search toolbar. The "key_type" argument picks VIP or regular mode, and
 * that choice sets the layout, menu, tab mode and navigation icon. onCreateView must run before
 * onViewCreated, because the toolbar it stores is reused there and the appbar getter needs the
 * inflated view. EventBus events collapse or expand the app bar, rebuild the tabs when the session
 * changes, and refresh the options menu after login.
 */
package com.talderex.book.reader.fragment.tab

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2

import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.HomeTabManager
import com.talderex.book.reader.entity.store.IndexTabEntity
import com.talderex.book.reader.entity.store.NewbieTaskEnd
import com.talderex.book.reader.event.AppbarEvent
import com.talderex.book.reader.event.ArkEvent
import com.talderex.book.reader.event.LoggedInEvent
import com.talderex.book.reader.event.LoggedOutEvent
import com.talderex.book.reader.event.UserSessionUpdatedEvent
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.setTrackDataTag
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.reduceDragSensitivity
import com.talderex.book.reader.flavordelegate.ToolbarDelegate
import com.talderex.book.reader.fragment.Backable
import com.talderex.book.reader.fragment.TabFragment
import com.talderex.book.reader.fragment.StoreSearchFragment
import com.talderex.book.reader.fragment.WorksKindFragment
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.SearchRepo
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.DefaultTabTitleItemView
import com.talderex.book.reader.view.OverlayToolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class AudioBookTabFragment : TabFragment(),
    IHomeTabFragment,
    Backable,
    ExposablePage,
    TrackablePage {

    companion object {
        const val KEY_TYPE = "key_type"
        const val KEY_CHANNEL = "key_channel"

        /**
         * The "key_type" argument is compared with this value to switch the fragment into VIP
         * mode.
         */
        const val VIP_TYPE = "vip_index"
    }

    /**
     * Resolved from the fragment's current view on each read, so it must not be read before
     * onCreateView has returned.
     */
    private val appbar: AppBarLayout get() = view?.findViewById<View>(R.id.appbar_layout) as AppBarLayout
    /**
     * Read once on first access and cached; a missing argument or missing key yields an empty
     * string, which counts as regular (non-VIP) mode.
     */
    private val type by lazy { arguments?.getString(KEY_TYPE, "") ?: "" }
    private val locateChannel by lazy { arguments?.getString(KEY_CHANNEL, "") ?: "" }

    private var toolbar: OverlayToolbar? = null
    private var tabContainer: TabLayout? = null

    /**
     * These flags are set in the constructor so they already hold when the base class builds its
     * view and window state.
     */
    init {
        forceDarkAllowed = false
        isMenuItemTint = false
        transparentStatusBar(true)
    }

    private val isVipStorage get() = type == VIP_TYPE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // VIP and regular modes inflate different layouts, but both must contain the view_pager,
        // view_pager_tab, toolbar and appbar_layout ids looked up below.
        val view = inflater.inflate(
            if (!isVipStorage) R.layout.frag_channel_tab else R.layout.frag_channel_tab_vip,
            container,
            false
        )
        view.disableForceDark()
        setViewPager(view.findViewById(R.id.view_pager))
        setTabLayout(view.findViewById(R.id.view_pager_tab))
        val trackData = JSONObject().apply {
            put("tab", HomeTabManager.TAB.AUDIO.tabName)
        }
        view.setTrackDataTag(trackData)

        toolbar = view.findViewById(R.id.toolbar)
        toolbar?.toolbarDelegate = ToolbarDelegate()
        toolbar?.searchViewBgColor = getThemedColor(R.attr.background_container)
        toolbar?.searchViewVerticalMargin = 4.dp

        val defaultText = getString(R.string.default_search_text)
        toolbar?.enableSearch(defaultText, "always", null)

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed; null
        // or blank hot words add no hint.
        SearchRepo.HotWordsRepo.autoUpdateHotWord.observe(viewLifecycleOwner) {
            val text = it?.text

            if (!text.isNullOrBlank()) {
                toolbar?.addHint(getString(R.string.hot_search_text, text))
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In VIP mode the toolbar gets a back icon and the activity's own action bar is hidden,
        // which presumes the host is an AppCompatActivity.
        if (isVipStorage) {
            toolbar?.navigationIcon = Res.getThemeDrawable(context, R.drawable.ic_v_back)
            (activity as AppCompatActivity).supportActionBar?.hide()
        } else {
            toolbar?.navigationIcon = null
        }
        toolbar?.let { carryMenu(it) }

        // The latest auto-updated hot word is handed to currentHotWord before the search page
        // opens, so search can start from it; returning true marks the click as handled.
        toolbar?.onSearchClicked = {
            SearchRepo.HotWordsRepo.autoUpdateHotWord.value?.let {
                SearchRepo.HotWordsRepo.currentHotWord.postValue(it)
            }
            StoreSearchFragment().showAsActivity(currentTab ?: this)
            true
        }

        tabContainer = this.view?.findViewById<View>(R.id.view_pager_tab) as? TabLayout
        if (isVipStorage) {
            tabContainer?.tabMode = TabLayout.MODE_FIXED
        } else {
            tabContainer?.tabMode = TabLayout.MODE_SCROLLABLE
        }
        tabContainer?.tabGravity = TabLayout.GRAVITY_FILL
        appbar.stateListAnimator = null
        // The tab strip is hidden because initTabs supplies exactly one tab.
        tabContainer?.gone()
        mViewPager?.reduceDragSensitivity()

        val bg: GradientDrawable = GradientDrawable()
        bg.gradientType = GradientDrawable.LINEAR_GRADIENT
        // Each page change calls onExpose on the newly selected tab, if it is an ExposablePage.
        mViewPager?.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                (currentTab as? ExposablePage)?.onExpose()
            }
        })

        bg.colors = intArrayOf(Res.parseColor("#140062FF"), Res.parseColor("#F5F5F5", "#0D0D0D"))
        appbar.background = bg

        initTabs()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (!isVipStorage) {
            // The menu is cleared before inflating so that repeated calls, such as after
            // invalidateOptionsMenu, do not stack duplicate items; VIP mode leaves the menu as it
            // is.
            menu.clear()
            inflater.inflate(R.menu.library, menu)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        if (!isVipStorage) {
            val inflater = activity?.menuInflater
            menu.clear()
            inflater?.inflate(R.menu.library, menu)
        }
    }

    /**
     * Replaces the pager contents with one audio channel page that carries the same type argument;
     * it runs again whenever a session event arrives.
     */
    private fun initTabs() {
        updateTabs(
            listOf(
                AudioChannelFragment().bindArgument(KEY_TYPE, type)
                    .bindArgument("key_channel_name", "audio")
                    .bindArgument("key_path", "")
                    .bindArgument("tab", HomeTabManager.TAB.AUDIO.tabName)
                    .bindArgument("key_recommend_param", 1)
                    .setTitle("")
            )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.category -> {
                WorksKindFragment()
                    .withArguments(WorksKindFragment.KEY_VIP_STORAGE to false)
                    .bindArgument(WorksKindFragment.KEY_DEFAULT_ROOT_SELECTED_CHANNEL, "audio")
                    .showAsActivity(PageOpenHelper.from(currentTab ?: this).also {
                        it.fromModule("category_icon")
                    })
            }
        }
        // True is returned for every item, so no menu click here is passed on to other handlers.
        return true
    }

    // tab entities that supply per-tab icons and title backgrounds
    private val currentTabs = MutableLiveData<List<IndexTabEntity>>()

    /**
     * This yields null when the current page is not an AudioChannelFragment, so the scroll methods
     * below then do nothing.
     */
    override fun getCurrentFrag() = super.getCurrentFrag() as? AudioChannelFragment


    override fun onReselected() {
        currentFrag?.scrollToTop()
    }

    override fun scrollToNextPage() {
        currentFrag?.scrollToNextPage()
    }

    override fun scrollToPrevPage() {
        currentFrag?.scrollToPrevPage()
    }

    override fun setExtra(extra: Bundle) {
        // selectedTabPosition is -1 when no tab is selected, so the extras are forwarded only when
        // a real selection exists.
        tabContainer?.selectedTabPosition?.takeIf { it >= 0 }?.let {
            (mTabAdapter?.getItem(it) as? TrackablePage)?.setExtra(extra)
        }
    }

    override fun onExpose() {
        (currentTab as? ExposablePage)?.onExpose()
    }

    override fun customTabItemView(position: Int): View {
        // Bold text is always on in regular mode; in VIP mode it is turned on only when
        // currentTabs has an entry for this position, which also supplies the optional icons and
        // title background.
        val view = DefaultTabTitleItemView(requireContext(), null, 0, DefaultTabTitleItemView.Gravity.INDEX).apply {
            hasSelectIndicatorColor = true
        }
        if (!isVipStorage) {
            view.autoBold = true
        }
        currentTabs.value?.getOrNull(position)?.let {
            it.images?.let { image ->
                view.dynamicIcon(image.normal, image.selected)
            }
            it.icon?.let { icon ->
                view.titleBg = icon
            }
            view.autoBold = true
        }
        return view
    }

    override fun onResume() {
        super.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(e: AppbarEvent) {
        // The appbar getter casts the result of findViewById, which fails without a view, so
        // events that arrive while no view exists are dropped.
        if (view == null) return
        if (e.hide) {
            // Expanding and collapsing happen without animation.
            appbar.setExpanded(false, false)
        } else {
            appbar.setExpanded(true, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(e: Any) {
        if (e is NewbieTaskEnd ||
            e is LoggedInEvent ||
            e is UserSessionUpdatedEvent ||
            e is LoggedOutEvent
        ) {
            // The cached tab data under this key is emptied before the tabs are rebuilt.
            Pref.ofApp()["app_original_tabs_cache_v2"] = ""
            initTabs()
        }
    }


    /**
     * Back presses go to the current tab if it is Backable; false lets the host handle the press
     * itself.
     */
    override fun handleBackPressed(): Boolean {
        (currentTab as? Backable)?.let {
            return it.handleBackPressed()
        }

        return false
    }

    override fun getPageInfo(): PageInfo {
        return Page.Audio
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(e: ArkEvent) {
        // invalidateOptionsMenu makes the activity rebuild its menu, which calls
        // onPrepareOptionsMenu again.
        if (e == ArkEvent.LOGIN_COMPLETED) {
            // invalidate toolbar
            activity?.invalidateOptionsMenu()
        }
    }
}
