/*
 * Builds the ebook store home tab: a toolbar with search and a cart icon that opens the wish list,
 * a category menu, and a scrollable strip of channel pages. Construction starts a background load
 * of the tab list, which is cached in device preferences and replaced by that cache if loading
 * fails. The result is posted to a LiveData. Once the view exists, observing that LiveData appends
 * one IndexChannelFragment per entry and registers a page callback that records the selected
 * channel, reports exposure and recolours the app bar. Reselect, scroll, extra and exposure calls
 * are passed on to the channel page currently shown.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.HomeTabManager
import com.talderex.book.reader.databinding.FragChannelTabBinding
import com.talderex.book.reader.entity.store.IndexTabEntity
import com.talderex.book.reader.event.ArkEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.setTrackDataTag
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.flavordelegate.ToolbarDelegate
import com.talderex.book.reader.fragment.tab.ExposablePage
import com.talderex.book.reader.fragment.tab.IHomeTabFragment
import com.talderex.book.reader.fragment.tab.IndexChannelFragment
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.OriginalIndexRepo
import com.talderex.book.reader.repo.SearchRepo
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.view.DefaultTabTitleItemView
import com.talderex.book.reader.view.OverlayToolbar
import com.talderex.book.reader.view.toolbar.CartDrawable
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 书城
 */
class BookStoreFragment() : TabFragment(), IHomeTabFragment, ExposablePage, TrackablePage {
    /**
     * Assigned in onCreateView and null before it, so every use goes through a safe call.
     */
    var mBinding: FragChannelTabBinding? = null
    private var tabContainer: TabLayout? = null

    private var toolbar: OverlayToolbar? = null

    private val cartDrawable: CartDrawable by lazy {
        CartDrawable(requireContext())
    }

    /**
     * Written from the background load and read both by the observer in onViewCreated and by
     * customTabItemView, which styles each tab by matching its position to an entry in this list.
     */
    private var currentTabs = MutableLiveData<List<IndexTabEntity>>()

    /**
     * Runs at construction, so the tab request is already under way before onCreateView. LiveData
     * keeps the last value, so an observer attached later still receives the list.
     */
    init {
        isMenuItemTint = false
        initItemFragments()
    }

    private fun initItemFragments() {
        doAsync {
            val list = try {
                // Each successful load overwrites the cached JSON, so the fallback always holds
                // the most recent list that loaded.
                OriginalIndexRepo.ebookTabsInfoLister.loadMore().apply {
                    Pref.ofDevices().set(
                        EBOOK_CACHE, JsonUtils.toJson(this)
                    )
                }
            } catch (e: Exception) {
                // Fall back to the last cached tab list; with none stored yet (a first launch) the
                // list is empty.
                JsonUtils.fromJson(
                    Pref.ofDevices().getString(EBOOK_CACHE, ""),
                    object : TypeToken<List<IndexTabEntity>>() {}.type
                ) as List<IndexTabEntity>? ?: emptyList()
            }
            // postValue hands the list over from inside doAsync; observers receive it later on the
            // main thread.
            currentTabs.postValue(list)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = run {
        FragChannelTabBinding.inflate(inflater, container, false).also {
            mBinding = it
            it.appbarLayout.elevation = 0f
        }.root.also { v ->
            setViewPager(mBinding?.viewPager)
            setTabLayout(mBinding?.viewPagerTab)
            v.setTrackDataTag(JSONObject().apply {
                put("tab", HomeTabManager.TAB.PUBLICATION_HOME.tabName)
            })

            toolbar = v.findViewById(R.id.toolbar)
            toolbar?.toolbarDelegate = ToolbarDelegate()
            toolbar?.searchViewBgColor = getThemedColor(R.attr.background_container)
            toolbar?.searchViewVerticalMargin = 4.dp
            toolbar?.enableSearch(
                getString(R.string.default_search_text),
                "always",
                null
            )

            // Tied to the view lifecycle, so updates stop once the view is destroyed. A null or
            // blank hot word adds no hint.
            SearchRepo.HotWordsRepo.autoUpdateHotWord.observe(viewLifecycleOwner) {
                if (!it?.text.isNullOrBlank()) {
                    toolbar?.addHint(getString(R.string.hot_search_text, it?.text))
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.let { t ->
            t.setOnSearchClickedCallback {
                // The latest auto-updated hot word is copied into currentHotWord before the search
                // page opens. Returning true from this callback reports the click as handled.
                SearchRepo.HotWordsRepo.autoUpdateHotWord.value?.let {
                    SearchRepo.HotWordsRepo.currentHotWord.postValue(it)
                }

                StoreSearchFragment().showAsActivity(t)
                true
            }
            // Created lazily because it needs a context. It is attached to the toolbar before it
            // becomes the navigation icon.
            cartDrawable.attachView = t
            t.setNavigationIcon(cartDrawable)
            t.setNavigationOnClickListener {
                WishListFragment().showAsActivity(this@BookStoreFragment)
            }
            carryMenu(t)
        }
        // Looks up the same strip that was passed to setTabLayout and sets it to fill and scroll.
        tabContainer = (this.view?.findViewById<View>(R.id.view_pager_tab) as? TabLayout)?.apply {
            tabGravity = TabLayout.GRAVITY_FILL
            tabMode = TabLayout.MODE_SCROLLABLE
        }
        mBinding?.appbarLayout?.elevation = 0f
        mBinding?.appbarLayout?.stateListAnimator = null

        // Each time the view is created, the stored channel is reset to the first name, before any
        // page is selected.
        Pref.ofApp().set("key_last_selected_publication_channel_name", TAB_NAME[0])
        // Each emission appends a page for every entry, using a fixed recommend parameter of 2,
        // the entry's channel and text, and the publication home tab name. It also registers a
        // further page callback.
        currentTabs.observe(viewLifecycleOwner) { list ->
            list?.forEach {
                IndexChannelFragment()
                    .bindArgument("key_recommend_param", 2)
                    .bindArgument("key_channel_name", it.channel)
                    .bindArgument("key_path", "ebook_index")
                    .bindArgument(
                        "tab",
                        HomeTabManager.TAB.PUBLICATION_HOME.tabName
                    )
                    .setTitle(it.text)
                    .let { tab -> appendTab(tab) }
            }
            mViewPager?.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Bounded by TAB_NAME, which has two names, not by the loaded list. Selecting
                    // position 1 stores "en_book". Position 3 stores nothing and skips onExpose,
                    // but the app bar is still recoloured below.
                    if (position in 0 until TAB_NAME.size) {
                        Pref.ofApp().set(
                            "key_last_selected_publication_channel_name",
                            TAB_NAME[position]
                        )
                        (currentTab as? ExposablePage)?.onExpose()
                    }
                    // getOrNull leaves the app bar unchanged for positions past the list. A header
                    // colour is used as the background, otherwise the theme's page colour is used.
                    // Elevation stays 0 in both cases.
                    list?.getOrNull(position)?.let {
                        it.colors?.headerBg.let { color ->
                            if (color != null) {
                                mBinding?.appbarLayout?.background = color
                                mBinding?.appbarLayout?.elevation = 0f
                            } else {
                                mBinding?.appbarLayout?.setBackgroundColor(this@BookStoreFragment.getThemedColor(R.attr.background_page))
                                mBinding?.appbarLayout?.elevation = 0f
                            }
                        }
                    }
                }
            })

        }
    }

    /**
     * The view is styled only when an entry exists at this position. A set text colour locks the
     * colour. Bold and alwaysBold apply only when the entry's name equals the literal compared
     * here.
     */
    override fun customTabItemView(position: Int): View {
        return DefaultTabTitleItemView(requireContext(), null, 0, 3).apply {
            val tabItem = currentTabs.value?.getOrNull(position)
            tabItem?.let {
                indicatorColor = it.colors
                it.images?.let { image ->
                    dynamicIcon(image.normal, image.selected)
                }
                if (it.colors?.color != null) {
                    unChangeColor = true
                }
                autoBold = true
                hasSelectIndicatorColor = true
                alwaysBold = tabItem.name == "会员"
                bold = tabItem.name == "会员"
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.library, menu)
    }

    /**
     * The menu is cleared and inflated again each time it is prepared, so invalidateOptionsMenu
     * rebuilds it from scratch.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
        activity?.menuInflater?.also {
            it.inflate(R.menu.library, menu)
        }
    }

    /**
     * Returns true for every item, including ones this method does not handle.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = run {
        when (item.itemId) {
            R.id.category -> {
                // Opens the category page with VIP storage off and "ebook" as the default root
                // channel. The current tab is the source, or this fragment when there is none, and
                // the module is tagged "category_icon".
                WorksKindFragment()
                    .withArguments(WorksKindFragment.KEY_VIP_STORAGE to false)
                    .bindArgument(
                        WorksKindFragment.KEY_DEFAULT_ROOT_SELECTED_CHANNEL,
                        "ebook"
                    )
                    .showAsActivity(PageOpenHelper.from(currentTab ?: this).apply {
                        fromModule("category_icon")
                    })
            }
        }

        true
    }

    /**
     * Returns null when the shown page is not an IndexChannelFragment, and the forwarding methods
     * below then do nothing.
     */
    override fun getCurrentFrag(): IndexChannelFragment? = super.getCurrentFrag() as? IndexChannelFragment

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
        // selectedTabPosition is -1 when no tab is selected, and takeIf skips the lookup in that
        // case.
        tabContainer?.selectedTabPosition?.takeIf { it >= 0 }?.let {
            (getFragmentAt(it) as? TrackablePage)?.setExtra(extra)
        }
    }

    override fun onExpose() {
        (currentTab as? ExposablePage)?.onExpose()
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ArkEvent) {
        // Delivered on the main thread. Only a completed login rebuilds the options menu.
        if (event == ArkEvent.LOGIN_COMPLETED) {
            activity?.invalidateOptionsMenu()
        }
    }

    override fun getPageInfo(): PageInfo
        = Page.EBook("")

    companion object {
        // Maps pager positions 0 and 1 to the channel names stored on selection.
        val TAB_NAME = arrayOf(
            "cn_book",
            "en_book",
        )
        // Preference key for the JSON form of the last tab list that loaded successfully.
        const val EBOOK_CACHE = "ebook_tabs_cache_v3"

    }
}
