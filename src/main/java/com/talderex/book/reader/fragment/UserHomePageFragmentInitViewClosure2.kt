/*
 * ViewPager2 adapter backed by the fragment's fragmentList: the page count is the list size, and
 * each position returns the entry at that index.
 */
package com.talderex.book.reader.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class UserHomePageFragmentInitViewClosure2 internal constructor(
    private val fragment: UserHomePageFragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return fragment.fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Position stays within 0 until fragmentList.size; the cast throws if an entry is not a
        // Fragment.
        return fragment.fragmentList[position] as Fragment
    }
}
