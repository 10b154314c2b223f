/*
 * Adds ViewPager2 helpers: one raises the inner RecyclerView's drag threshold by reflection; the
 * others find a page's fragment by its tag.
 */
package com.talderex.book.reader.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Doubles the touch slop of the inner RecyclerView via reflection.
 */
fun ViewPager2.reduceDragSensitivity() {
    // The RecyclerView sits in a private field, so reflection must open it.
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView

    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    // Example: a slop of 16 px becomes 32, so a drag must travel farther before paging.
    touchSlopField.set(recyclerView, touchSlop * 2)
}

/**
 *  Find the current item Fragment instance.
 */
fun ViewPager2.findCurrentFragment(fragmentManager: FragmentManager): Fragment? {
    return findFragmentAtPosition(fragmentManager, currentItem)
}

fun ViewPager2.findFragmentAtPosition(fragmentManager: FragmentManager, position: Int): Fragment? {
    // FragmentStateAdapter tags fragments "f" plus the item id, so this holds while ids equal
    // positions.
    return fragmentManager.findFragmentByTag("f$position")
}
