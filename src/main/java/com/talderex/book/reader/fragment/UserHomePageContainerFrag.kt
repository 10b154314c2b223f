/*
 * Defines what a user home page container offers its child pages: actions to refresh the filter
 * count, scroll to top and move the toolbar by a progress value, plus access to its views and the
 * user profile.
 */
package com.talderex.book.reader.fragment

import android.view.View
import androidx.core.widget.NestedScrollView
import com.talderex.book.reader.entity.UserProfile
import com.talderex.book.reader.view.UserHomeFilterView

interface UserHomePageContainerFrag {
    fun refreshFilterCount()
    fun scrollListToTop()
    fun changeToolbar(progress: Float)
    fun getScrollView(): NestedScrollView?
    fun getFilterViewHeader(): UserHomeFilterView?
    fun getTopAnchorView(): View
    fun getUserProfile(): UserProfile?
}

/**
 * These properties only forward to the matching getters, giving shorter call sites.
 */
val UserHomePageContainerFrag.filterViewHeader: UserHomeFilterView? get() = getFilterViewHeader()
val UserHomePageContainerFrag.scrollView: NestedScrollView? get() = getScrollView()
val UserHomePageContainerFrag.userProfile: UserProfile? get() = getUserProfile()
