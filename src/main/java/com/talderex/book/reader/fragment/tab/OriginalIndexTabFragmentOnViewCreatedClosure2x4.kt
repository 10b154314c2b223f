/*
 * Page-change callback for the index tab pager. Every selection posts the position on the event
 * bus, and a position inside tabs is also saved and reported. A valid position also restyles the
 * fragment's app bar from that tab's colours.
 */
package com.talderex.book.reader.fragment.tab

import androidx.viewpager2.widget.ViewPager2
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.store.IndexTabEntity
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.OriginalTabFragmentChangeEvent
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.Pref
import org.jetbrains.anko.setBackgroundColor

class OriginalIndexTabFragmentOnViewCreatedClosure2x4(
    private val tabs: List<IndexTabEntity>,
    private val fragment: OriginalIndexTabFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // The event is posted before the bounds check, so listeners also hear positions outside
        // tabs. For example, with 3 tabs, position 3 posts the event and then does nothing else.
        EventBusUtils.post(OriginalTabFragmentChangeEvent(position))
        // The selected tab saves its channel, sends its visit event and has its page exposed.
        if (position >= 0 && position < tabs.size) {
            Pref.ofApp().set("key_last_selected_original_channel_name", tabs[position].name)
            Analysis.sendEvent("visit_channel_${tabs[position].name}", null, "tab_text", tabs[position].text)
            (fragment.currentTab as? ExposablePage)?.onExpose()
        }
        // getOrNull gives null for an out-of-range position, which leaves the app bar untouched.
        tabs.getOrNull(position)?.let { tab ->
            tab.colors?.headerBg?.let {
                fragment.appbar?.background = it
                fragment.appbar?.elevation = 0f
            } ?: run {
                fragment.appbar?.setBackgroundColor(fragment.getThemedColor(R.attr.background_page))
                fragment.appbar?.elevation = 0f
            }
        }
    }
}
