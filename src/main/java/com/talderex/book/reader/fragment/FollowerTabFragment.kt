/*
 * Shows a user's follow lists as three tabs (followed users, followers, followed authors) in a
 * pager under a header. The profile comes from the constructor, or else it is loaded on a
 * background thread using the user id from the arguments. Once the profile is available, the title
 * is set and the tabs are appended in FragmentType order, so a tab's position equals its
 * FragmentType value. After layout, the pager is moved below the header, the default tab is
 * selected, and each selection is recorded in mCurrentTab, which getPageInfo maps to a follow type
 * for tracking.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntDef
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import com.talderex.book.reader.databinding.FragFollowTabBinding
import com.talderex.book.reader.entity.UserProfile
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.getUserRepo
import com.talderex.book.reader.view.DefaultTabTitleItemView
import com.google.android.material.tabs.TabLayout
import kotlin.math.min

class FollowerTabFragment(
    private val profile: UserProfile? = null
) : TabFragment(), TrackablePage {
    /**
     * This title shows only until initTitle replaces it with the profile name.
     */
    init {
        setTitle("用户名")
        setShouldBeConsideredAsAPage(true)
    }

    override fun customTabItemView(position: Int): View {
        return DefaultTabTitleItemView(requireContext()).also {
            it.indicatorBottomPadding = 0.dp
            // the titles keep their layout's 14sp: at 17/19sp 关注的作者 broke onto two lines on a 320 dp screen
            it.selectedTextSize = 14f
            it.unSelectedTextSize = 14f
        }
    }

    private lateinit var followTabBinding: FragFollowTabBinding
    var mCurrentTab: Int = 0
    /**
     * Read once from the arguments; it is 0 when no arguments are set, and it is clamped to the
     * tab count before use.
     */
    val defaultTab: Int by lazy { arguments?.getInt("default_tab_index") ?: 0 }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        followTabBinding = FragFollowTabBinding.inflate(inflater, container, false)
        val view = followTabBinding.root

        setViewPager(followTabBinding.viewPager)
        setTabLayout(followTabBinding.viewPagerTab)
        return view
    }

    /**
     * It falls back to 0 without arguments; the same id drives the profile fetch and the tracked
     * Page.Follow.
     */
    private val userId: Int by lazy { arguments?.getInt(KEY_USER_ID) ?: 0 }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideActionBarShadow()
        if (profile != null) {
            initTitle(profile)
            initTabs(profile)
        } else {
            // If the fetched profile is null, no tabs are appended and the pager stays empty.
            doAsync {
                val profile = getUserRepo().getUserProfileManager(userId).get()
                uiThread {
                    if (profile != null) {
                        initTitle(profile)
                        initTabs(profile)
                    }
                }
            }
        }
    }

    private fun initTabs(profile: UserProfile) {
        appendTab(
            FollowerListFragment(
                FragmentType.FOLLOWED,
                profile
            )
        )
        appendTab(
            FollowerListFragment(
                FragmentType.FOLLOWER,
                profile
            )
        )
        appendTab(
            FollowerListFragment(
                FragmentType.AUTHOR,
                profile
            )
        )
        // This keeps one neighbouring tab on each side alive while another is shown.
        offScreenPageLimit = 1
        // Wait for layout so the pager can be placed below the header container
        followTabBinding.viewPager.post {
            // The code gives up silently if the pager is not laid out inside a CoordinatorLayout.
            val params = followTabBinding.viewPager?.layoutParams as? CoordinatorLayout.LayoutParams ?: return@post
            params.topMargin = followTabBinding.commentTopContainer.height
            followTabBinding.viewPager?.layoutParams = params
            // With defaultTab 5 and 3 tabs this gives min(5, 2) = 2; with no adapter the count
            // falls back to 1, giving index 0.
            followTabBinding.viewPager?.currentItem =
                min(defaultTab, (followTabBinding.viewPager?.adapter?.itemCount ?: 1) - 1)
            mCurrentTab = defaultTab
            onPageLoad(true)
            // Later swipes or tab taps update mCurrentTab, so getPageInfo reports the tab that is
            // visible.
            followTabBinding.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mCurrentTab = position
                    onPageLoad(true)
                }
            })
        }
    }

    fun initTitle(profile: UserProfile) {
        setTitle(profile.name)
    }

    override fun getPageInfo(): PageInfo {
        // This mapping relies on initTabs appending tabs in FragmentType order. The author tab
        // reuses the followees type with an is_author query flag, and any other index gives an
        // empty type.
        val type = when (mCurrentTab) {
            FragmentType.FOLLOWED -> TYPE_FOLLOWEES
            FragmentType.FOLLOWER -> TYPE_FOLLOWERS
            FragmentType.AUTHOR -> "$TYPE_FOLLOWEES?is_author=true"
            else -> ""
        }
        return Page.Follow(
            userId,
            type
        )
    }

    override fun setTabLayout(tabLayout: TabLayout?) {
        super.setTabLayout(tabLayout)
        // Tabs are fixed-width and centred, and the indicator spans only the tab content, not the
        // full tab width.
        tabLayout?.tabMode = TabLayout.MODE_FIXED
        tabLayout?.tabGravity = TabLayout.GRAVITY_CENTER
        tabLayout?.isTabIndicatorFullWidth = false
    }

    /**
     * The annotation exists only in source to constrain ints; its values double as pager
     * positions.
     */
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    @IntDef(FragmentType.FOLLOWED, FragmentType.FOLLOWER, FragmentType.AUTHOR)
    annotation class FragmentType {
        companion object {
            const val FOLLOWED = 0
            const val FOLLOWER = 1
            const val AUTHOR = 2
        }
    }

    companion object {
        @JvmField
        val KEY_USER_ID = "key_user_id"

        const val TYPE_FOLLOWEES = "followees"
        const val TYPE_FOLLOWERS = "followers"
        const val TYPE_FOLLOW_AUTHOR = "followeesAuthors"
    }
}
