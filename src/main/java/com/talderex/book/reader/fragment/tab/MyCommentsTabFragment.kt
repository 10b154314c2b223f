/*
 * Tab page that holds three child tabs for the user's own discussions, reviews and recommendation
 * posts. A login interceptor is attached to it, and it sets the host activity's toolbar and the
 * tab strip's elevation when its view is built.
 */
package com.talderex.book.reader.fragment.tab

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.fragment.MyDiscussionFragment
import com.talderex.book.reader.fragment.MyReviewsFragment
import com.talderex.book.reader.fragment.MyWorksRecommendsFragment
import com.talderex.book.reader.fragment.TabFragment
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor

class MyCommentsTabFragment : TabFragment() {
    /**
     * Title, dark-mode flag and show interceptor are set at construction, before any view exists.
     */
    init {
        forceDarkAllowed = false
        setTitle("我发布的")
        setShowInterceptor(ForcedLoginInterceptor(false, true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tabs are appended in this order, and that order fixes their positions in the strip.
        appendTab(MyDiscussionFragment().setTitle("讨论"))
        appendTab(MyReviewsFragment().setTitle("书评"))
        appendTab(MyWorksRecommendsFragment().setTitle("推文"))
        (activity as? BaseActivity)?.disableFloatPlayer()
        (activity as? BaseActivity)?.toolbarElevation(0)
        // The toolbar elevation has just been set to 0, so the tab strip gets its own 4 dp
        // elevation.
        mTabLayout?.applyElevation(4.dpF)
    }
}
