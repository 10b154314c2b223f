/*
 * Provides an attach hook for the home binding, tabs and tab layout, but its body does nothing.
 */
package com.talderex.book.reader.flavordelegate

import android.view.View
import com.talderex.book.reader.databinding.FragHomeBinding
import com.google.android.material.tabs.TabLayout

class HomeFragmentFlavorDelegate {
    /**
     * 默认不做任何定制
     */
    fun attach(binding: FragHomeBinding, tabs: List<View>, tabLayout: TabLayout) {
    }
}
