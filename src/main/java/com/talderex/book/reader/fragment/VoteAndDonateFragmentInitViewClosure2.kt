package com.talderex.book.reader.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Page count and order come straight from fragment.pages, so each adapter position maps to the
 * same entry as its tab.
 */
class VoteAndDonateFragmentInitViewClosure2 internal constructor(private val fragment: VoteAndDonateFragment) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fragment.pages.size

    override fun createFragment(position: Int): Fragment = fragment.getFragment(fragment.pages[position])

    // A page is known by its name, so dropping the flower page drops its fragment and keeps the vote page's.
    override fun getItemId(position: Int): Long = fragment.pages[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = fragment.pages.any { it.hashCode().toLong() == itemId }
}
