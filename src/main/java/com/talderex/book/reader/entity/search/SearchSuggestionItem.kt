/*
 * A suggestion entry whose text comes from its SuggestionItem payload.
 */
package com.talderex.book.reader.entity.search

data class SearchSuggestionItem(val data: SuggestionItem) : BaseSearchSuggestion() {
    override val text get() = data.text
}
