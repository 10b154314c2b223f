/*
 * Smooth scroller that, for vertical scrolls, stops with the target item's top aligned to the
 * list's top.
 */
package com.talderex.book.reader.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class FanfictionExploreFragmentCheckRightByIndexSmoothScrollerClosure(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
