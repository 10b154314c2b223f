/*
 * A reading history suggestion that shows the work's title as its text.
 */
package com.talderex.book.reader.entity.search

data class SearchSuggestionReadingHistory(val data: SuggestionWorks) : BaseSearchSuggestion() {
    override val text get() = data.title
}
