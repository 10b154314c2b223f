/*
 * Hosts three web pages in a tabbed pager, each one a CompetitionWebFragment that loads a fixed
 * URL. onCreate reads the "current_tab" argument to choose the starting page, builds the tab
 * fragments, and points each one's page-finished callback at updateToolbar. updateToolbar shows a
 * back arrow only while the current web view can go back. Switching tabs restyles the custom
 * button headers, updates tabIndex and sends an analytics event naming the source and target tabs.
 * Back presses and toolbar navigation go to the current tab when it is Backable, and the share
 * item shares the current tab's URL.
 */
package com.talderex.book.reader.fragment.tab

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.extension.applyButtonStyle
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.setBackgroundColorArray
import com.talderex.book.reader.fragment.Backable
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.BaseWebFragment
import com.talderex.book.reader.fragment.TabFragment
import com.talderex.book.reader.fragment.share.ShareUrlEditFragment
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.util.AnalysisUtils
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.OverlayToolbar
import com.google.android.material.tabs.TabLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.support.v4.withArguments
import org.json.JSONObject

class CompetitionTabFragment : TabFragment(), Backable {

    companion object {
        const val TAB_RALLY = "rally"
        const val TAB_CONTEST = "contest"
        const val TAB_COMPETITION = "competition"

        const val ANALYSIS_RALLY = "competition_home_rally"
        const val ANALYSIS_CONTEST = "competition_home_contest"
        const val ANALYSIS_COMPETITION = "competition_home_competition"

        const val URL_RALLY = "https://read.talderex.com/rally/"
        const val URL_CONTEST = "https://read.talderex.com/contest/"
        const val URL_COMPETITION = "https://read.talderex.com/competition/"
    }

    /**
     * Position whose header button gets the selected style. attachTabFragments sets it from
     * defaultTab, onTabChanged updates it, and customTabItemView reads it when it builds the
     * headers.
     */
    private var tabIndex = 0
    private var toolbar: OverlayToolbar? = null

    /**
     * Empty when the argument is missing. In that case no tab matches, and tabIndex stays at 0.
     */
    private var defaultTab = ""

    private val SLIDING_TAB_INDICATOR_PADDING = getDp(15)

    /**
     * Looked up from the fragment's view on first access and then cached.
     */
    val tabContainer: TabLayout? by lazy {
        view?.findViewById(R.id.view_pager_tab) as? TabLayout
    }

    /**
     * The list order sets page positions. Titles, analytics descriptions and the share URL are all
     * found by indexing this list with a pager position.
     */
    private val tabs: ArrayList<Tab> = arrayListOf(
        Tab(str(R.string.competition_rally), URL_RALLY, TAB_RALLY, ANALYSIS_RALLY),
        Tab(str(R.string.competition_contest), URL_CONTEST, TAB_CONTEST, ANALYSIS_CONTEST),
        Tab(str(R.string.competition_competition), URL_COMPETITION, TAB_COMPETITION, ANALYSIS_COMPETITION),
    )

    init {
        isActionBarVisible = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        defaultTab = arguments?.getString("current_tab").orEmpty()
        // Runs before onCreateView attaches the pager, so the tabs and defaultPage are already in
        // place at that point.
        attachTabFragments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.frag_competition_tab, container, false)
        setViewPager(view.findViewById<View>(R.id.view_pager) as ViewPager2)
        setTabLayout(view.findViewById(R.id.view_pager_tab))
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater?.inflate(R.menu.share, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (this.view?.findViewById<View>(R.id.view_pager_tab) as? TabLayout)?.apply {
            tabGravity = TabLayout.GRAVITY_FILL
            setBackgroundColorArray(R.array.page_highlight_bg_color)
            // The indicator is hidden with zero height and a transparent colour. Selection is
            // shown by the button style instead.
            setSelectedTabIndicatorHeight(requireActivity().dip(0))
            setSelectedTabIndicatorColor(getColor(R.color.transparent))
            tabMode = TabLayout.MODE_FIXED
            layoutParams?.height = requireActivity().dip(50)
            tabRippleColor = null
            // Pads the tab strip, its first child, by 15dp on each side. Turning off clipToPadding
            // lets child views still draw inside that padding.
            getChildAt(0)?.leftPadding = SLIDING_TAB_INDICATOR_PADDING
            getChildAt(0)?.rightPadding = SLIDING_TAB_INDICATOR_PADDING
            (getChildAt(0) as? ViewGroup)?.clipToPadding = false
        }

        toolbar = view.findViewById(R.id.toolbar)
        toolbar?.title = str(R.string.competition_title)
        // Starts with no icon. updateToolbar adds the back arrow once the current page has
        // history.
        toolbar?.navigationIcon = null
        toolbar?.setNavigationOnClickListener {
            // The Boolean result is ignored here.
            handleBackPressed()
        }
    }

    /**
     * Builds each tab header as a styled Button. Only the button at tabIndex gets the selected
     * style.
     */
    override fun customTabItemView(position: Int): View {
        return Button(ContextThemeWrapper(context, R.style.AppWidget_Button_Primary)).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Utils.dp2pixel(30f)
            )
            applyButtonStyle(position == tabIndex)
            text = tabs[position].title
            // A non-clickable button leaves the touch to the surrounding tab view, so TabLayout
            // still handles selection.
            isClickable = false
            textSize = 13f
            setPadding(0, 0, 0, 0)
        }
    }

    override fun onCustomTabItemAdded(tabView: View?) {
        // Adds 5dp of horizontal spacing around each tab header.
        tabView?.leftPadding = requireActivity().dip(5)
        tabView?.rightPadding = requireActivity().dip(5)
        (tabView as? ViewGroup)?.clipToPadding = false
    }

    private fun attachTabFragments() {
        // Every fragment is created first and then appended in list order. If several tags match,
        // the last match wins. Example: defaultTab "test" is a substring of "contest", so
        // defaultPage and tabIndex become 1.
        tabs.mapIndexed { index, tab ->
            if (tab.isSelected(defaultTab)) {
                defaultPage = index
                tabIndex = index
            }
            tab.toFragment()
        }.forEach { fragment ->
            if (fragment is CompetitionWebFragment) {
                // The finished URL is ignored. Only the back-arrow state is refreshed.
                fragment.pageFinishedCallback = { updateToolbar() }
            }
            appendTab(fragment)
        }
    }

    private fun updateToolbar() {
        val current = currentTab
        // Any tab that is not a BaseWebFragment counts as unable to go back.
        val canGoBack = current is BaseWebFragment && current.canGoBack()
        if (canGoBack) {
            toolbar?.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        } else {
            toolbar?.navigationIcon = null
        }
    }

    override fun onTabChanged(oldPosition: Int, newPosition: Int) {
        super.onTabChanged(oldPosition, newPosition)

        // navigation icon
        updateToolbar()

        // analytics
        val fromPosition = if (oldPosition >= 0) oldPosition else currentTabIndex
        // If oldPosition is negative, currentTabIndex is used as the source. Example: moving from
        // 0 to 2 sends source "competition_home_rally" and target "competition_home_competition".
        AnalysisUtils.sendCompetitionChangeSelectedEvent(
            JSONObject()
                .put("source", tabs[fromPosition].describe)
                .put("target", tabs[newPosition].describe)
        )

        // Updated before restyling, so any header built later through customTabItemView shows the
        // new selection.
        tabIndex = newPosition

        (tabContainer?.getTabAt(oldPosition)?.customView as? Button)
            ?.applyButtonStyle(false)

        (tabContainer?.getTabAt(newPosition)?.customView as? Button)
            ?.applyButtonStyle(true)
    }

    /**
     * Describes one tab: its header title, start URL, the tag matched against "current_tab", and
     * its analytics description.
     */
    data class Tab(
        val title: String?,
        val uri: String?,
        val tag: String?,
        val describe: String?,
    ) : Parcelable {

        /**
         * An empty argument never matches. Otherwise the match is a case-insensitive substring
         * test against tag, so "RALLY" selects the rally tab.
         */
        fun isSelected(currentTab: String): Boolean {
            return currentTab.isNotEmpty() == true && tag?.contains(currentTab, true) == true
        }

        fun toFragment(): BaseFragment {
            // The URL travels in the fragment's arguments under KEY_URL, where targetUrl reads it
            // back.
            return CompetitionWebFragment().withArguments(
                CompetitionWebFragment.KEY_URL to uri
            ).apply { this.title = this@Tab.title }
        }

        /**
         * Reads the fields in the same order writeToParcel writes them. A null field comes back as
         * an empty string.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(title)
                writeString(uri)
                writeString(tag)
                writeString(describe)
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Tab> {
            override fun createFromParcel(parcel: Parcel): Tab {
                return Tab(parcel)
            }

            override fun newArray(size: Int): Array<Tab?> {
                return arrayOfNulls(size)
            }
        }

    }


    class CompetitionWebFragment : BaseWebFragment() {

        /**
         * Set by the host fragment and called after every page finishes loading.
         */
        var pageFinishedCallback: ((url: String?)->Unit)? = null

        /**
         * Read once. It becomes empty when the arguments lack KEY_URL.
         */
        private val targetUrl: String by lazy {
            arguments?.getString(KEY_URL) ?: ""
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            loadUrl(targetUrl)
        }

        /**
         * Instead of closing, the tab resets to its start URL. History is cleared once the reloaded
         * start page finishes loading, so it becomes the bottom of the stack and canGoBack turns
         * false.
         */
        override fun closeWebview() {
            // Nothing happens while mWebView is null. Otherwise the reset runs later on the web
            // view's message queue.
            mWebView?.post {
                // Set before the reload so the flag is already in place when that page finishes.
                needClearHistory = true
                loadUrl(targetUrl)
            }
        }

        override fun onPageFinished(url: String?) {
            super.onPageFinished(url)
            // Called after the base class has handled the finished page, so the host checks
            // canGoBack against the updated state.
            pageFinishedCallback?.invoke(url)
        }

        companion object {
            const val KEY_URL = "key_url"
        }
    }

    override fun handleBackPressed(): Boolean {
        // Returns false when the current tab is missing or is not Backable.
        return (currentTab as? Backable)?.handleBackPressed() ?: false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item?.itemId) {
            R.id.action_share -> {
                // Shares the URL of the tab at currentTabIndex, with the fragment's title as the
                // default text.
                ShareUrlEditFragment().withArguments(
                    "key_share_url" to tabs[currentTabIndex].uri,
                    "key_default_title" to StringUtils.toStr(title),
                ).showAsActivity(PageOpenHelper.from(this))
            }
        }

        // Every item is reported as handled, even ones that matched no branch.
        return true
    }

}
