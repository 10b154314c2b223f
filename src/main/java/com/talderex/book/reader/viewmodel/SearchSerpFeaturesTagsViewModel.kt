/*
 * Binds a tag works list from search results, forwarding clicks to its handler and exposing its
 * title.
 */
package com.talderex.book.reader.viewmodel

import android.view.View
import com.talderex.book.reader.entity.search.TagWorksList

class SearchSerpFeaturesTagsViewModel(
    val data: TagWorksList,
) {
    val onClick = View.OnClickListener { data.onClick(it) }

    val title = data.getTitleString()
}
