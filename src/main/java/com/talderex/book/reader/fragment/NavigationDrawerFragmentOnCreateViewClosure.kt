/*
 * Builds the navigation drawer's view tree for NavigationDrawerFragment with Anko: a full-height
 * scroll view holding one vertical layout, with a header followed by drawer entries that each open
 * a screen. Several created views are written back into fragment fields, such as headerView and
 * cartNumber, so the fragment can read them only after invoke has run. A weighted space pushes the
 * search, settings and feedback entries to the bottom when the content is shorter than the drawer.
 * Debug switches add test entries, and debug builds add a build-time line.
 */
package com.talderex.book.reader.fragment

import android.os.Build.VERSION_CODES
import android.support.v4.app.Fragment
import android.widget.LinearLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.Dimen
import com.talderex.book.reader.constant.apiLevel
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.constant.verticalPaddingNormal
import com.talderex.book.reader.extension.horizontalDivider
import com.talderex.book.reader.extension.secondaryText
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.libs.intSize
import com.talderex.book.reader.util.AppInfo
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.NavigationDrawerHeaderView
import java.text.ParseException
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.space
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout

/**
 * Implements the Anko layout function type, so an instance can be passed where a lambda on an
 * AnkoContext<Fragment> is expected; it keeps the fragment so created views can be stored in its
 * fields.
 */
internal class NavigationDrawerFragmentOnCreateViewClosure(
        internal val fragment: NavigationDrawerFragment
) : (AnkoContext<Fragment>) -> Unit {

    override fun invoke(receiver: AnkoContext<Fragment>) {
        receiver.scrollView {
            lparams {
                width = matchParent
                height = matchParent
            }
            // Stretches the inner layout to the scroll view's height when the content is shorter,
            // which gives the weighted space below room to grow; without it the bottom entries
            // would sit right after the top ones.
            isFillViewport = true
            clipToPadding = true
            backgroundColor = getColor(R.color.blk_0)

            verticalLayout {
                fragment.headerView = viewFactory(
                        { NavigationDrawerHeaderView(app) },
                        {
                            layoutParams = LinearLayout.LayoutParams(matchParent, intSize(R.dimen.navigation_drawer_header_height))
                            // The status-bar top padding is applied only from Lollipop on; on
                            // older levels the header keeps no extra top padding.
                            if (apiLevel >= VERSION_CODES.LOLLIPOP) {
                                topPadding = Dimen.STATUS_BAR_HEIGHT
                            }
                        })

                // drawerItem is a member extension of the fragment, so it needs the fragment in scope
                with(fragment) {
                    space().lparams(matchParent, verticalPaddingNormal)

                    // Each drawerItem result stored in a fragment field stays reachable after
                    // layout; entries whose result is not stored are only added to the layout.
                    fragment.cartNumber = drawerItem(R.drawable.v_cart, R.string.title_cart,
                            action = NavigationDrawerFragmentOnCreateViewSpecialInlinedScrollViewLambda1x1(this@NavigationDrawerFragmentOnCreateViewClosure))

                    fragment.balanceNumber = drawerItem(R.drawable.v_wallet, R.string.btn_account) {
                        AccountBalanceFragment_.builder().build().showAsActivity(fragment)
                    }

                    fragment.couponNumber = drawerItem(R.drawable.v_coupon, R.string.type_record_redeem) {
                        CouponListFragment().showAsActivity(fragment)
                    }

                    fragment.giftNumber = drawerItem(R.drawable.v_gift, R.string.btn_gift) {
                        GiftFragment_.builder().build().showAsActivity(fragment.helper)
                    }

                    // When a switch is off, no view is added at all, so no empty row or gap is
                    // left.
                    if (DebugSwitch.on("app_debug_show_test_field")) {
                        drawerItem(R.drawable.v_read, R.string.title_test_field) {
                            TestFieldFragment().showAsActivity(fragment.helper)
                        }
                    }

                    if (DebugSwitch.on("app_debug_show_test_works")) {
                        drawerItem(R.drawable.v_read, R.string.drawer_menu_test_works) {
                            TestWorksFragment_.builder().build().showAsActivity(fragment.helper)
                        }
                    }

                    // A height of 0 with weight 1 takes all leftover vertical space, so with two
                    // unused pixels rows of spare height it pushes the divider and the following
                    // entries to the bottom.
                    space {
                        lparams(matchParent, 0, 1f)
                    }

                    horizontalDivider()

                    drawerItem(R.drawable.v_search, R.string.action_search, false) {
                        StoreSearchFragment().showAsActivity(fragment.helper)
                    }

                    drawerItem(R.drawable.v_setting, R.string.settings, false) {
                        SettingFragment_.builder().build().showAsActivity(fragment.helper)
                    }

                    // Among the entries built here, only this one sets showRedDot to true.
                    fragment.feedbackNumber = drawerItem(R.drawable.v_feedback, R.string.title_feedback_center, showRedDot = true) {
                        FeedbackCenterFragment().showAsActivity(fragment.helper)
                    }

                    // Debug builds show the build_time resource parsed as ISO 8601, with its
                    // formatted time and the minutes since then; for example, a build 90 minutes
                    // old reads "90 min ago".
                    if (AppInfo.isDebug()) {
                        try {
                            val d = DateUtils.parseIso8601(Res.getString(R.string.built_time))

                            secondaryText("built at: " + DateUtils.formatDateTime(d) + "  " + DateUtils.getMinutesSince(d) + " min ago",
                                    NavigationDrawerFragmentOnCreateViewSpecialInlinedScrollViewLambda1x10(this@NavigationDrawerFragmentOnCreateViewClosure))
                        } catch (e: ParseException) {
                            // unparseable build time: the line is left out
                        }
                    }
                }
            }
        }
    }
}
