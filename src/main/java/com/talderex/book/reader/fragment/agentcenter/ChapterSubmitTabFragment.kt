/*
 * Hosts a two-tab pager of one works' chapters, with drafts first and the non-draft list second,
 * under a page toolbar that shows the works' title and an add action. Both tab fragments are built
 * in onCreate from the works id in the arguments, and the starting tab comes from a "current_tab"
 * argument. Each onStart posts ChapterSubmitListChangeEvent, which the draft tab answers with a
 * silent refresh. After each load the draft tab posts TabTitleChangeEvent, so this page redraws
 * its tab titles. Back presses go to the visible tab when it is Backable.
 */
package com.talderex.book.reader.fragment.agentcenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.Backable
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.TabFragment
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.view.DefaultTabTitleItemView
import com.talderex.book.reader.view.OverlayToolbar
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChapterSubmitTabFragment : TabFragment(), Backable {
    init {
        actionBarVisible = false
    }

    /**
     * Missing arguments or a missing key give 0; this same id is handed to both tabs under
     * KEY_WORKS_ID.
     */
    private val worksId: Int by lazy { arguments?.getInt(KEY_WORKS_ID) ?: 0 }
    private val columnId: Int by lazy { arguments?.getInt(KEY_COLUMN_ID) ?: 0 }
    private var menuItemAdd: MenuItem? = null
    private var toolbar: OverlayToolbar? = null
    private val worksTitle: String by lazy { arguments?.getString(KEY_WORKS_TITLE) ?: "" }
    /**
     * Defaults to true, so the add action shows unless the caller passes false explicitly.
     */
    private val canCreateChapter: Boolean by lazy { arguments?.getBoolean(KEY_CAN_CREATE_CHAPTER, true) ?: true }
    /**
     * Set in onCreate and read only in onActivityCreated to pick the starting pager index.
     */
    private var current_tab = ""

    /**
     * A getter, not a stored list: each read builds new fragment instances, draft list at index 0
     * and non-draft list at 1, matching the indices chosen in onActivityCreated.
     */
    private val tabs: ArrayList<BaseFragment>
        get() {
            val fragments = ArrayList<BaseFragment>()
            fragments.add(DraftListFragment().withArguments(KEY_WORKS_ID to worksId))
            fragments.add(NonDraftListFragment().withArguments(KEY_WORKS_ID to worksId))
            return fragments
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        current_tab = arguments?.getString("current_tab") ?: ""
        attachTabFragments()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Unknown or empty values fall back to the draft tab (0); for example "nondraft" gives 1.
        // The index is written before super.onActivityCreated, so it is already in the arguments
        // while that call runs; with null arguments nothing is stored.
        arguments?.putInt("default_tab_index", when (current_tab) {
            TAB_DRAFT -> 0
            TAB_NONDRAFT -> 1
            else -> 0
        })
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_chapter_submit_tab, container, false)
        viewPager = view.findViewById<ViewPager2>(R.id.view_pager)
        tabLayout = view.findViewById<TabLayout>(R.id.view_pager_tab)
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add, menu)
        menuItemAdd = menu.findItem(R.id.action_add)
        // The menu item exists either way; it is only hidden when the caller disallows creating
        // chapters.
        menuItemAdd?.isVisible = canCreateChapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        // The activity's own bar is hidden (actionBarVisible), so the page's toolbar is the action bar: it carries the
        // menu's add action, and the works' title instead of the activity's.
        toolbar?.let { (activity as? AppCompatActivity)?.run { setSupportActionBar(it); supportActionBar?.title = worksTitle } }
        toolbar?.title = worksTitle
        toolbar?.setNavigationIcon(R.drawable.ic_v_back)
        toolbar?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // Anonymous users are sent into the login flow, but the rest of the page setup still runs.
        if (userRepo.isAnonymousUser) {
            LoginDelegate.builder().build().performLogin(this)
        }
        // A limit of 2 keeps both tab pages alive beside the current one, so switching tabs does
        // not rebuild them.
        setOffScreenPageLimit(2)
    }

    override fun onStart() {
        super.onStart()
        // Sent on every start, not just the first; DraftListFragment reloads silently on it, so
        // returning to this page shows fresh drafts without a visible reload.
        EventBusUtils.post(ChapterSubmitListChangeEvent())
    }

    class ChapterSubmitListChangeEvent

    /**
     * Every position gets the same styled view; the text comes from each tab fragment's title.
     */
    override fun customTabItemView(position: Int): View {
        val view = DefaultTabTitleItemView(requireContext()).apply {
            hasSelectIndicatorColor = true
            autoBold = true
        }
        return view
    }

    private fun attachTabFragments() {
        // The getter is read once so that the instances iterated are the instances appended.
        val tabs = tabs
        for (tab in tabs) {
            appendTab(tab)
        }
    }

    override fun handleBackPressed(): Boolean {
        val currentTab = currentTab
        // Returning false when the current tab is not Backable lets the host handle the back press
        // itself.
        return when (currentTab) {
            is Backable -> currentTab.handleBackPressed()
            else -> false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add -> {
                // Opens the editor for columnId (0 when not passed) with 0 as the second argument;
                // the handler then returns true for every item.
                EditorActivity().from(this)
                    .openEditor(columnId, 0)
            }
        }
        return true
    }

    class TabTitleChangeEvent

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        when (event) {
            is TabTitleChangeEvent -> {
                refreshTabTitle()
                refreshTabCustomView(mTabLayout)
            }
        }
    }

    companion object {
        const val KEY_WORKS_ID = "works_id"
        const val KEY_COLUMN_ID = "column_id"
        const val KEY_WORKS_TITLE = "works_title"
        const val KEY_CAN_CREATE_CHAPTER = "can_create_chapter"
        /**
         * Accepted values of the "current_tab" argument.
         */
        const val TAB_DRAFT = "draft"
        const val TAB_NONDRAFT = "nondraft"
    }
}
