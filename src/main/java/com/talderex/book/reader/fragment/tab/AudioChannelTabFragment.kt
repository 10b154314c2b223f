/*
 * Hosts the audio channel's tabbed pager: it builds the pager and a scrollable, centred tab strip
 * from a layout. It then loads the tab list in the background and creates one
 * AudioWorksListFragment per tab. The loaded tab entities are kept so customTabItemView can style
 * each tab title with its icons and background. A failed load shows an error page whose retry
 * reruns the whole load.
 */
package com.talderex.book.reader.fragment.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.store.IndexTabEntity
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.supportFragmentUiThread
import com.talderex.book.reader.fragment.AudioWorksListFragment
import com.talderex.book.reader.fragment.StoreSearchFragment
import com.talderex.book.reader.fragment.TabFragment
import com.talderex.book.reader.repo.AudioIndexRepo
import com.talderex.book.reader.view.DefaultTabTitleItemView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import org.jetbrains.anko.find

class AudioChannelTabFragment : TabFragment() {
    init {
        setActionBarVisible(false)
        forceDarkAllowed = false
        title = "喜马拉雅专区"
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search, menu)
    }

    /**
     * The menu is cleared before inflating so repeated prepares do not stack duplicate search
     * items; nothing is inflated when the fragment has no activity.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val inflater = activity?.menuInflater
        menu.clear()
        inflater?.inflate(R.menu.search, menu)
    }

    /**
     * Any selected item, whatever its id, opens the store search as an activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        StoreSearchFragment().showAsActivity(this)
        return true
    }
    private var tabs: List<IndexTabEntity>? = null

    /**
     * Tab styles come from tabs, so views built before the load finishes, or past the list end,
     * get the default look with no icon or background.
     */
    override fun customTabItemView(position: Int): View? {
        val tabView = DefaultTabTitleItemView(context!!)
        tabView.hasSelectIndicatorColor = true
        tabView.autoBold = true
        tabs?.let {
            it.getOrNull(position)?.images?.apply {
                tabView.dynamicIcon(this.normal, this.selected)
            }
            it.getOrNull(position)?.icon?.let {
                tabView.titleBg = it
            }
        }

        return tabView
    }

    private var tabContainer: TabLayout? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.frag_channel_tab_base, container, false)

        mViewPager = view?.find<ViewPager2>(R.id.view_pager)
        setViewPager(mViewPager)

        tabContainer = view?.find<TabLayout>(R.id.view_pager_tab)
        setTabLayout(tabContainer)
        val appbarLayout = view?.find<AppBarLayout>(R.id.appbar_layout)
        appbarLayout?.stateListAnimator = null // remove shadow

        tabContainer?.tabMode = TabLayout.MODE_SCROLLABLE
        tabContainer?.tabGravity = TabLayout.GRAVITY_CENTER

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting to the tab strip defers the load until after the current view setup pass.
        tabContainer?.post {
            attachTabFragments()
        }
    }

    private fun attachTabFragments() {
        doAsync({
            showLoadErrorPage(it) {
                attachTabFragments()
            }
        }, {
            val tabLister = AudioIndexRepo.audioTabsInfoLister
            val list = tabLister.loadMore()

            supportFragmentUiThread {
                // An empty result leaves the tabs unchanged and shows no error page.
                if (list.isNotEmpty()) {
                    tabs = list
                    updateTabs(
                        list.map{ AudioWorksListFragment(it).setTitle(it.text) as Fragment }
                    )
                    // Layout is requested so the tab strip redraws with the new custom tab views.
                    tabContainer?.requestLayout()
                    tabContainer?.invalidate()
                }
            }
        })
    }
}
