/*
 * Puts a strip of three fixed tab names into the activity's overlay toolbar and binds it to the
 * pager that later holds one GroupedChartsTabFragment per chart channel. Once the toolbar hands
 * over its tab layout, a background task loads the channel list and caches it as JSON in device
 * preferences, or reads that cache if loading throws. The UI thread then appends one tab per
 * channel and jumps to the one matching the uri. The share menu looks two levels down, through the
 * current tab and that tab's current page.
 */
package com.talderex.book.reader.fragment.tab

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.ChartChannel
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.reduceDragSensitivity
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.fragment.GroupedChartItemPageFragment
import com.talderex.book.reader.fragment.TabFragment
import com.talderex.book.reader.fragment.share.ShareUrlEditFragment
import com.talderex.book.reader.repo.OriginalIndexRepo
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.UriUtils
import com.talderex.book.reader.view.DefaultTabTitleItemView
import com.talderex.book.reader.view.OverlayToolbar
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken

/**
 * uri supplies the path segment after "charts" and the type, period and index_type query values
 * that every channel tab receives.
 */
class GroupedChartsContainerFragment(val uri: Uri? = null) : TabFragment() {
    /**
     * Set from the toolbar's tab layout inside selectTabMod and passed to setTabLayout; it stays
     * null until then.
     */
    private var tabContainer: TabLayout? = null

    /**
     * Opts out of forced dark rendering as soon as the instance exists, before any view is built.
     */
    init {
        forceDarkAllowed = false
        disableForceDark()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.frag_grouped_chart_tab_container, container, false)?.apply {
            val viewPager = findViewById<ViewPager2>(R.id.view_pager)
            // Hands the pager to the base class here; tabs are only appended later, from the
            // channel load in onViewCreated.
            setViewPager(viewPager)

            setHasOptionsMenu(true)
        }

    /**
     * The share item is added only when the current channel tab's current page is a
     * GroupedChartItemPageFragment with a non-empty share uri. Before any channel has been
     * appended there is no such page, so the load step calls invalidateOptionsMenu afterwards.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val frag =  currentTab as? GroupedChartsTabFragment
       val frag1 =  frag?.currentTab as? GroupedChartItemPageFragment
       val shareUrl = frag1?.getShareUri()
        if (!shareUrl.isNullOrEmpty()) {
            inflater.inflate(R.menu.share, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Opens the share editor with the page's share uri, its channel name plus a fixed
            // suffix as the default title, and its image. The event counts as handled even when no
            // page is found.
            R.id.action_share -> {
                val frag =  currentTab as? GroupedChartsTabFragment
                val frag1 =  frag?.currentTab as? GroupedChartItemPageFragment
                frag1?.let {
                    ShareUrlEditFragment().withArguments(
                            "key_share_url" to frag1.getShareUri().toString(),
                            "key_default_title" to "${frag1.channelName}榜单",
                            "key_share_image" to frag1.getShareImg()
                    ).showAsActivity(PageOpenHelper.from(this))
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.attr.background_page)
        // Selected tabs get a rounded background and a small margin
        val tabListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.background = Res.getThemeDrawable(context, R.drawable.bg_tc_corner_24)
                tab?.view?.params {
                    margin(2.dp)
                }
            }

            // Undoes the selected styling, so only the selected tab keeps the rounded background
            // and the 2dp margin.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.background = null
                tab?.view?.params {
                    margin(0.dp)
                }
            }

            // Reselecting a tab applies the same styling as selecting it.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.view?.background = Res.getThemeDrawable(context, R.drawable.bg_tc_corner_24)
                tab?.view?.params {
                    margin(2.dp)
                }
            }
        }

        ((activity as? BaseActivity)?.activityToolbar as? OverlayToolbar)?.let { toolbar1 ->
            hideActionBarShadow()
            // All toolbar and tab setup here runs only when the activity is a BaseActivity whose
            // toolbar is an OverlayToolbar.
            toolbar1.setBackgroundColor(toolbar1.getThemedColor(R.attr.background_page))

            val tabNames = listOf("原创", "出版", "有声")

            val viewPager = view.findViewById<ViewPager2>(R.id.view_pager)
            viewPager?.reduceDragSensitivity()

            // selectTabMod receives the toolbar's tab layout. It gives the layout 7dp vertical
            // margins and a 244dp width with fixed, centred tabs, stores it in tabContainer and
            // starts the channel load.
            toolbar1.setTabView(tabNames, 0, listener = tabListener, viewPage = viewPager, selectTabMod = { tabLayout, params ->
                params.bottomMargin = 7.dp
                params.topMargin = 7.dp
                tabLayout?.params {
                    width(244.dp)
                }
                tabLayout?.tabMode = TabLayout.MODE_FIXED
                tabLayout?.tabGravity = TabLayout.GRAVITY_CENTER
                tabContainer = tabLayout
                setTabLayout(tabContainer)
                tabContainer?.background = Res.getThemeDrawable(toolbar1.context, R.drawable.bg_container_round_corner_24)
                toolbar1.doAsync {
                    // The cache is read before loading so the catch branch still has the previous
                    // copy.
                    val cache = Pref.ofDevices().getString("app_full_charts_channels_cache_v2", "")
                    // Fall back to the cached channel list when loading fails
                    val channels: List<ChartChannel> = try {
                        val loaded = OriginalIndexRepo.getFullChartsChannels().loadAll()
                        // Each successful load overwrites the cache, so the fallback matches the
                        // last good load.
                        Pref.ofDevices().set("app_full_charts_channels_cache_v2", JsonUtils.toJson(loaded))
                        loaded
                    } catch (e: Exception) {
                        JsonUtils.fromJson(cache, object : TypeToken<List<ChartChannel>>() {}.type) as List<ChartChannel>
                    }
                    uiThread {
                        // Every channel tab gets the same uri-derived arguments. A missing type
                        // falls back to unfinished_column, and a missing period or index_type
                        // falls back to an empty string.
                        channels.forEach {
                            val childFragment = GroupedChartsTabFragment(it)
                            childFragment.withArguments(
                                    "key_channel" to UriUtils.getPathSegmentNextTo(uri, "charts"),
                                    "key_type" to UriUtils.getStringQueryParameter(uri, "type", "unfinished_column"),
                                    "key_period" to UriUtils.getStringQueryParameter(uri, "period", ""),
                                    "key_channel_type" to UriUtils.getStringQueryParameter(uri, "index_type", "")
                            )
                            appendTab(childFragment)
                        }
                        // Picks the first channel whose index_type equals the uri's integer
                        // index_type, which defaults to 0. For example, index_type=3 selects the
                        // first channel with index_type 3, and no parameter selects the first
                        // channel with 0. When nothing matches, indexOfFirst gives -1.
                        val current = channels.indexOfFirst { chartChannel: ChartChannel ->
                            chartChannel.index_type == UriUtils.getIntQueryParameter(uri, "index_type", 0)
                        }
                        // Switches without animation, so the user lands directly on that channel.
                        view.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(current, false)
                        // Rebuilds the options menu now that a page exists whose share uri can be
                        // checked.
                        activity?.invalidateOptionsMenu()
                    }
                }
            }, normalTabMod = { itemView, view, _ ->
                itemView.showIndicator = false
                itemView.hasIndicator = false
                itemView.autoBold = true
                view.params {
                    // Each tab item drops its indicator, bolds automatically and is 80dp wide, so
                    // three items take 240dp of the 244dp container.
                    width(80.dp)
                }

            },gravity = if (WidgetRegisterDelegate.sizeRadio() == 2 ) DefaultTabTitleItemView.Gravity.CHART else DefaultTabTitleItemView.Gravity.CENTER)

        }

        (activity as? BaseActivity)?.setStatusBarColor(getThemedColor(R.attr.blue10_EFF2F3))
    }

    /**
     * Uses CHART gravity when WidgetRegisterDelegate.sizeRadio() returns 2 and CENTER otherwise,
     * matching the gravity passed to setTabView.
     */
    override fun customTabItemView(position: Int): View? {
        return DefaultTabTitleItemView(requireContext(), gravity = if (WidgetRegisterDelegate.sizeRadio() == 2 ) DefaultTabTitleItemView.Gravity.CHART else DefaultTabTitleItemView.Gravity.CENTER)
    }

    override fun customTab(): Boolean = true
}
