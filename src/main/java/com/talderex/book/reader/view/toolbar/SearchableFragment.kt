/*
 * Defines what a fragment supplies for search: a query text listener and the hint to show.
 */
package com.talderex.book.reader.view.toolbar

import com.talderex.book.reader.view.SearchView

interface SearchableFragment {
    val onQueryTextListener: SearchView.OnQueryTextListener
    val hintText: String
}
