/*
 * Holds one contributor from search results and opens its url from whichever view is clicked.
 */
package com.talderex.book.reader.viewmodel

import android.view.View
import com.talderex.book.reader.entity.search.Contributor
import com.talderex.book.reader.extension.openUrl

class SearchSerpFeaturesContributorViewModel(
    val data: Contributor,
) {
    val onClick = View.OnClickListener { it.openUrl(data.url) }
}
