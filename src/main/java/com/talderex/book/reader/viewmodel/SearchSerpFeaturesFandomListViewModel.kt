/*
 * Wraps a fandom list from search results for binding. Clicks go to the item's own handler, and
 * is_event_style picks the background drawable.
 */
package com.talderex.book.reader.viewmodel

import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.search.FandomList

class SearchSerpFeaturesFandomListViewModel(
    val data: FandomList,
) {
    val onClick = View.OnClickListener { data.onClick(it) }

    val title = data.titleString
    val background = if (data.is_event_style) {
        R.drawable.bg_search_entry_fanfiction
    } else {
        R.drawable.blue_10_eff2f3
    }
}
